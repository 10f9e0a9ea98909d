/*
 * A RenderGlobal subclass that copies two private RenderGlobal fields into itself through
 * reflection. The constructor looks up both fields into static slots and copies rBR's value from
 * the game's current RenderGlobal. Each func_72719_a call then copies dBI's value from
 * CTBClientTicker.rgp before delegating to the superclass.
 */
package ctb.renders;

import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBClientTicker;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.IWorldAccess;

@SideOnly(Side.CLIENT)
public class RenderGlobalCTB extends RenderGlobal implements IWorldAccess
{
	public static Field rBR,dBI;

	public static RenderGlobalCTB instance;

	public static boolean isObfuscated;

	public RenderGlobalCTB(Minecraft mc)
	{
		super(mc);

		// The launch blackboard entry must be present, because unboxing a null Boolean throws
		// NullPointerException.
		isObfuscated = !(Boolean)Launch.blackboard.get("fml.deobfuscatedEnvironment");

		/* SRG field names outside the dev environment, MCP names inside it */
		if(isObfuscated)
		{
			rBR = ReflectionHelper.findField(RenderGlobal.class,new String[]{"field_147592_B"});
			dBI = ReflectionHelper.findField(RenderGlobal.class,new String[]{"field_94141_F"});
		}

		else
		{
			rBR = ReflectionHelper.findField(RenderGlobal.class,new String[]{"renderBlocksRg"});
			dBI = ReflectionHelper.findField(RenderGlobal.class,new String[]{"destroyBlockIcons"});
		}

		try 
		{
			// A failed copy is only printed, and construction still completes.
			rBR.set(this,rBR.get(Minecraft.func_71410_x().field_71438_f));
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	public static boolean ran = false;

	Minecraft field_72777_q = Minecraft.func_71410_x();

	@Override
	public int func_72719_a(EntityLivingBase p_72719_1_, int p_72719_2_, double p_72719_3_)
	{
		try 
		{
			// The copy runs on every call, so the current value in rgp is in place before each
			// super call.
			dBI.set(this,dBI.get(CTBClientTicker.rgp));
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}

		int result = super.func_72719_a(p_72719_1_, p_72719_2_, p_72719_3_);

		if(!ran)
		{
			ran = true;
		}

		return result;
	}
}
