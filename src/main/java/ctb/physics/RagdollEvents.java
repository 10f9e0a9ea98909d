/*
 * Keeps physics corpses for dead entities whose class is registered as able to ragdoll. Deaths
 * feed spawnCorpse, which puts each new corpse at the front of the static corpseList and, for
 * player corpses, also at the front of pcorpseList. Server and client ticks age corpses out, and
 * the client draws them after the world renders. The client also cancels the normal model and name
 * rendering for dead entities that can ragdoll. Every read or write of the two lists happens
 * inside a synchronized block on corpseList.
 */
package ctb.physics;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.loading.Settings;
import ctb.packet.PacketCorpseClient;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.lwjgl.opengl.GL11;

public class RagdollEvents
{
	/**
	 * Only the constructor fills this list, so canRagdoll returns false for everything until an
	 * instance exists; each further instance appends the same two classes again, which only
	 * repeats the check.
	 */
	static ArrayList<Class<? extends Entity>> ents = new ArrayList<Class<? extends Entity>>();

	public RagdollEvents()
	{
		ents.add(EntityPlayer.class);
		ents.add(EntitySoldier.class);
	}

	/**
	 * Returns true when e's class is one of the registered classes or a subclass of one; the loop
	 * checks every entry without stopping early.
	 */
	public static boolean canRagdoll(Entity e)
	{
		boolean rg = false;

		for(Class<? extends Entity> c : ents)
		{
			if(c.isAssignableFrom(e.getClass()))
				rg = true;
		}

		return rg;
	}

	/**
	 * x, y, z give the position the hit came from; all three zero means no knockback.
	 */
	public static RagdollCorpse spawnCorpse(Entity e, double x, double y, double z)
	{
		if(canRagdoll(e))
		{
			// The corpse starts half a block over on x and z and one block above the entity's
			// position.
			RagdollCorpse corpse = new RagdollCorpse((float)e.field_70165_t + 0.5F, (float)e.field_70163_u + 1.0F, (float)e.field_70161_v + 0.5F, e);
			Vec3 knockback      = Vec3.func_72443_a(0, 0, 0);
		
			// Example: entity at (0,0,0) and source at (3,0,4) give a difference of (3,0,4), which
			// normalizes to (0.6,0,0.8).
			if (x != 0 || y != 0 || z != 0)
			{
				knockback      = Vec3.func_72443_a((float)x, (float)y, (float)z);
				knockback.field_72450_a = (float)(knockback.field_72450_a - e.field_70165_t);
				knockback.field_72448_b = (float)(knockback.field_72448_b - e.field_70163_u);
				knockback.field_72449_c = (float)(knockback.field_72449_c - e.field_70161_v);
				knockback = knockback.func_72432_b();
			}

			// Scaling by -0.1 turns the push away from the source, so the example becomes
			// (-0.06,0,-0.08); a zero vector stays zero.
			knockback.field_72450_a *= -0.1F;
			knockback.field_72448_b *= -0.1F;
			knockback.field_72449_c *= -0.1F;
			synchronized(RagdollCorpse.corpseList)
			{
			// Inserting at index 0 keeps the newest corpses first, which is what the render limit
			// relies on.
			RagdollCorpse.corpseList.add(0, corpse);

			if(corpse.isPlayer)
				RagdollCorpse.pcorpseList.add(0, corpse);
			}
			
			// The skeleton is pushed only when the entity's world has field_72995_K set.
			if(e.field_70170_p.field_72995_K)
				corpse.skeleton.push((float)knockback.field_72450_a, (float)knockback.field_72448_b, (float)knockback.field_72449_c);
			
			return corpse;
		}
		
		return null;
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onWorldRenderPre(RenderWorldLastEvent event)
	{
		if (Settings.airsoft_mode)
		{
			return;
		}

		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		CTBPlayer ctbPlayer = CTBPlayer.get(player);
		Entity entity = mc.field_71451_h;

		// Interpolates between the last and current tick; for example, previous 10, current 11 and
		// partialTicks 0.25 give 10.25.
		double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * (double)event.partialTicks;
		double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * (double)event.partialTicks;
		double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * (double)event.partialTicks;
		
	    GL11.glPushMatrix();

		mc.field_71460_t.func_78463_b(event.partialTicks);
		RenderHelper.func_74519_b();
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        
        // Shifts the origin by minus the camera position so corpses can draw at their world
        // coordinates.
        GL11.glTranslated(-x, -y, -z);

		if(player.field_70170_p.field_72995_K) synchronized(RagdollCorpse.corpseList)
		{
			// Draws at most maxCorpses corpses, the newest ones; a maxCorpses of 0 draws none.
			for (int i = 0; i < RagdollCorpse.corpseList.size() && i <= Settings.maxCorpses - 1; i++)
			{					
				RagdollCorpse corpse = RagdollCorpse.corpseList.get(i);
				
				// The local player's own corpse is hidden while their deathTime is above zero.
				if(corpse.p == null || corpse.p != player || ctbPlayer.deathTime <= 0)
				{
					corpse.display(event.partialTicks);
				}
	
	        } 		
		}

        // Reverses the two setup calls made before the loop, then pops the matrix pushed at the
        // start.
        RenderHelper.func_74518_a();
		mc.field_71460_t.func_78483_a(event.partialTicks);

        GL11.glPopMatrix();
	}
	
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event)
	{
		synchronized(RagdollCorpse.corpseList)
		{
		for(int i = 0; i < RagdollCorpse.corpseList.size(); i++)
		{
			RagdollCorpse corpse = RagdollCorpse.corpseList.get(i);

			if(corpse != null && (corpse.ticksExisted > CTB.corpseLife))
			{
				// All clients get a packet built from the corpse before the server drops it.
				CTB.ctbChannel.sendToAll(new PacketCorpseClient(corpse));
				RagdollCorpse.corpseList.remove(i);
				
				if(RagdollCorpse.pcorpseList.contains(corpse))
					RagdollCorpse.pcorpseList.remove(corpse);
				
				// Stepping back makes the element that shifted into slot i get checked.
				i--;
			}
		}
		}
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		synchronized(RagdollCorpse.corpseList)
		{
		for(int i = 0; i < RagdollCorpse.corpseList.size(); i++)
		{
			RagdollCorpse corpse = RagdollCorpse.corpseList.get(i);
			// Each corpse advances one step before its age is checked, and expired corpses are
			// removed without a packet.
			corpse.update();
			if(corpse.ticksExisted > CTB.corpseLife)
			{
				RagdollCorpse.corpseList.remove(i);
				
				if(RagdollCorpse.pcorpseList.contains(corpse))
					RagdollCorpse.pcorpseList.remove(corpse);
				
				i--;
			}
		}
		}
	}
	
	@SubscribeEvent
	public void onPlayerInteract(PlayerInteractEvent event)
	{		
		// Only when the field_75098_d flag is set: an empty hand or the first item type does
		// nothing, and the second item type clears both lists.
		if(event.entityPlayer.field_71075_bZ.field_75098_d)
		{
			EntityPlayer player = event.entityPlayer;
		
			if(player.field_71071_by.func_70448_g() == null)
				return;
	
			if(player.field_71071_by.func_70448_g().func_77973_b() == Items.field_151032_g)
				return;
			
			if(player.field_71071_by.func_70448_g().func_77973_b() == Items.field_151045_i)
			{
				synchronized(RagdollCorpse.corpseList)
				{
				RagdollCorpse.corpseList.clear();
				RagdollCorpse.pcorpseList.clear();
				}
			}
		}
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onLivingDeath(LivingDeathEvent event)
	{
		if(event.entity instanceof EntityPlayer)
		{
			// A player's death is sent to every client, while other entities spawn their corpse
			// here, pushed from the source entity's position or given no push when there is no
			// source.
			CTB.ctbChannel.sendToAll(new PacketCorpseClient((EntityPlayer)event.entity, event.source));
		}
		else
		{
			if(event.source.func_76364_f() != null)
				spawnCorpse(event.entity, event.source.func_76364_f().field_70165_t, event.source.func_76364_f().field_70163_u, event.source.func_76364_f().field_70161_v);
			else
				spawnCorpse(event.entity, 0, 0, 0);
		}
	}

	/*
	 * Called when Minecraft attempts to render an Entity that is an instance of an EntityLivingBase.
	 */

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onRenderLiving(RenderLivingEvent.Pre event)
	{
		// before drawing an entity this happen

		boolean dead = event.entity.field_70725_aQ > 0;

		// For players while a game is running, CTBPlayer.dead replaces the death-timer test.
		if(event.entity instanceof EntityPlayer && CTBDataHandler.hasGame())
		{
			CTBPlayer ctbPlayer = CTBPlayer.get((EntityPlayer) event.entity);
			dead = ctbPlayer.dead;
		}

		if (dead && canRagdoll(event.entity))
		{
			// dead entities that can ragdoll are drawn as corpses instead

			if (event.entity instanceof EntityPlayer)
			{
				GL11.glPopMatrix();
			}

			// Canceling skips the normal model draw; for players a GL matrix is popped before
			// that.
			event.setCanceled(true);
		}
	}

	/*
	 * RenderLivingEvent.Specials is called when rendering various specials for an EntityLivingBase.
	 */

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onRenderLiving(RenderLivingEvent.Specials.Pre event)
	{
		// before drawing the name of the target this happen
		
		boolean dead = event.entity.field_70725_aQ > 0;

		// The same death test as the model handler, applied here to the name drawing.
		if(event.entity instanceof EntityPlayer && CTBDataHandler.hasGame())
		{
			CTBPlayer ctbPlayer = CTBPlayer.get((EntityPlayer) event.entity);
			dead = ctbPlayer.dead;
		}

		if (dead && canRagdoll(event.entity))
		{
			// dead entities that can ragdoll are drawn as corpses instead

			if (event.entity instanceof EntityPlayer)
			{
				GL11.glPopMatrix();
			}

			event.setCanceled(true);
		}
	}

}
