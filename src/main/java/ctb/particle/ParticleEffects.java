/*
 * Client factory that turns a particle name into an EntityFX and registers it with
 * mc.field_71452_i. It spawns nothing unless mc.field_71441_e, mc.field_71451_h and
 * mc.field_71452_i all exist. It culls by squared distance from mc.field_71451_h, using 40 blocks
 * unless another distance is given. The client particle setting thins out blood and ember
 * particles. Unknown names return null and add nothing.
 */
package ctb.particle;

import ctb.loading.Settings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class ParticleEffects
{
	/**
	 * These values are captured once, when the class loads; theWorld is refreshed on each spawn
	 * call below.
	 */
	private static Minecraft mc = Minecraft.func_71410_x();
	private static World theWorld = mc.field_71441_e;
	private static TextureManager renderEngine = mc.field_71446_o;
	
	public static EntityFX spawnParticle(String particleName, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
	{
		return spawnParticle(particleName, x, y, z, xSpeed, ySpeed, zSpeed, 40);
	}
	
	public static EntityFX spawnParticle(String particleName, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, double maxDistance)
	{
		if (mc != null && mc.field_71441_e != null && mc.field_71451_h != null && mc.field_71452_i != null)
		{
			theWorld = mc.field_71441_e;
			int particleSetting = mc.field_71474_y.field_74362_aa;
			// Setting 1 is promoted to 2 one time in three. The gated effects below are therefore
			// dropped at random on setting 1 and always on 2 or higher.
			if (particleSetting == 1 && theWorld.field_73012_v.nextInt(3) == 0)
			{
				particleSetting = 2;
			}
				
			
			double dx = mc.field_71451_h.field_70165_t - x;
			double dy = mc.field_71451_h.field_70163_u - y;
			double dz = mc.field_71451_h.field_70161_v - z;
			EntityFX particle = null;
			double maxDist = maxDistance;
			// The squared distance is compared with maxDist squared. For example, dx 30, dy 0 and
			// dz 30 give 1800, which is more than 1600, so the default 40 culls it.
			double dist = dx*dx + dy*dy + dz*dz;
			// explode and smoke are built before the distance check and get null when too far. No
			// later branch matches them, so within range they are added as built.
			if(particleName.equals("explode"))
				particle = new EntityExplodeFX(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed);
			else if(particleName.equals("smoke"))
				particle = new EntitySmokeFX(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed);

			if(dist > maxDist*maxDist)
				return null;
			
			// Names are compared case-sensitively, except Ember.
			if(particleName.equals("FlameThrower"))
				particle = new ParticleFlameThrower(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed);
			else if(particleName.equals("Tracer"))
				particle = new ParticleTracer(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed);
			else if(particleName.equals("FlameExplode"))
				particle = new ParticleFlameSplosion(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed);
			else if(particleName.equals("grenadesmoke"))
				// grenade smoke spawns no particle
				{}
			else if(particleName.equals("bombing"))
				particle = new ParticleBombing(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed, 6);
			else if(particleName.equals("bombingsmall"))
				particle = new ParticleBombing(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed, 5);
			else if(particleName.equals("hugeexplode"))
				particle = new ParticleFlameSplosion2(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed);
			else if(particleName.equals("largeexplode"))
			{
				// largeexplode builds the same particle class as hugeexplode but clears dies.
				particle = new ParticleFlameSplosion2(theWorld, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed);
				((ParticleFlameSplosion2)particle).dies = false;
			}
			else if(particleName.equals("WWBlood") && Settings.blood)
			{
				// This branch needs Settings.blood; with it off, the name matches no branch and
				// null is returned.
				if(particleSetting > 1)
					return null;
				particle = new ParticleBlood(theWorld, x, y, z);
			}
			else if(particleName.equals("WWBloodGround") && Settings.blood)
			{
				if(particleSetting > 1)
					return null;
				particle = new ParticleGroundBlood(theWorld, x, y, z);
			}
			else if(particleName.equalsIgnoreCase("Ember"))
			{
				if(particleSetting > 1)
            		return null;
				
				particle = new ParticleEmber(theWorld, x, y, z);
			}
			
			// Only a created particle is registered, and the same reference is returned to the
			// caller.
			if(particle != null)
				mc.field_71452_i.func_78873_a(particle);
				
			return particle;
		}
		return null;
	}
}
