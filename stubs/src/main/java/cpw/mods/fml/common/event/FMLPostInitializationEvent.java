// Stand-in for FML's FMLPostInitializationEvent: the third lifecycle event.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent
{
}
