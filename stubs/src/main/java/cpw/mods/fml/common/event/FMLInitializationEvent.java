// Stand-in for FML's FMLInitializationEvent: the second lifecycle event.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent
{
}
