/*
 * A fire-based explosion that works in two calls: first it collects the blocks a blast reaches and
 * hurts or ignites nearby entities, then it sprays flame particles, burns or removes blocks and
 * places fire. func_77278_a must run first, because it fills field_77281_g with ray-traced
 * positions and field_77288_k with per-player push vectors, using a temporarily doubled radius.
 * func_77279_a then walks field_77281_g, turning wood into burnt variants or deleting flammable
 * blocks at random. It hands removals to DestructionPhysics and records changed blocks through
 * saveBlock into CTBDataHandler. Team sides from CTBPlayer and EntitySoldier decide who is set
 * alight.
 */
package ctb.entity;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.SavedBlock;
import ctb.particle.ParticleEffects;
import ctb.physics.DestructionPhysics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Extends Explosion but keeps its own copies of the world, center, radius and exploder, and the
 * methods below read only these copies.
 */
public class FlameSplosion extends Explosion
{
    @SuppressWarnings("unused")
    public boolean field_77286_a = true;

    /**
     * Whether or not this explosion spawns particles and leaves fire behind.
     */
    public boolean field_82755_b = true;

    /**
     * Grid size for ray casting: one ray starts from each cell on the surface of a 16×16×16 cube,
     * which is 16³ − 14³ = 1352 rays.
     */
    private int field_77289_h = 16;

    private Random explosionRNG = new Random();
    private World worldObj;

    /**
     * Blast center, used as x, y and z throughout.
     */
    public double field_77284_b;
	public double field_77285_c;
	public double field_77282_d;

    /**
     * The exploder.
     */
    public Entity field_77283_e;

    /**
     * Blast radius; func_77278_a doubles it while it runs and restores it before returning.
     */
    public float field_77280_f;

    /**
     * A list of ChunkPositions of blocks affected by this explosion.
     */
    public List field_77281_g = new ArrayList();
    /**
     * Filled by func_77278_a with one push vector per player in range, keyed by the player and
     * returned by func_77277_b.
     */
    private Map field_77288_k = new HashMap();
    
    DestructionPhysics physics = new DestructionPhysics();

    /**
     * Passes the arguments to Explosion and also stores them in this class's own fields, which are
     * the ones the methods here use.
     */
    public FlameSplosion(World par1World, Entity par2Entity, double par3, double par5, double par7, float par9)
    {
    	super(par1World, par2Entity, par3, par5, par7, par9);
        this.worldObj = par1World;
        this.field_77283_e = par2Entity;
        this.field_77280_f = par9;
        this.field_77284_b = par3;
        this.field_77285_c = par5;
        this.field_77282_d = par7;
        physics.flame = true;
    }
    
    /**
     * Does the first part of the explosion (collects affected blocks and damages entities)
     */
    public void func_77278_a()
    {
    	// Kept so the doubling below can be undone; anything reading field_77280_f during this
    	// call sees twice the radius.
    	float originalradius = this.field_77280_f;
    	
        HashSet hashset = new HashSet();
        int i;
        int j;
        int k;        
        
        field_77280_f *= 2.0F;

        for (i = 0; i < this.field_77289_h; ++i)
        {
            for (j = 0; j < this.field_77289_h; ++j)
            {
                for (k = 0; k < this.field_77289_h; ++k)
                {
                    // Only the outer shell of the grid starts a ray; interior cells would repeat
                    // directions already covered.
                    if (i == 0 || i == this.field_77289_h - 1 || j == 0 || j == this.field_77289_h - 1 || k == 0 || k == this.field_77289_h - 1)
                    {
                        // Maps index 0..15 to −1..1 (i = 5 gives 5/15·2 − 1 ≈ −0.33); dividing by
                        // d3 makes a unit direction, and d3 is never zero because a shell cell
                        // always has a coordinate of ±1.
                        double d0 = (double)((float)i / ((float)this.field_77289_h - 1.0F) * 2.0F - 1.0F);
                        double d1 = (double)((float)j / ((float)this.field_77289_h - 1.0F) * 2.0F - 1.0F);
                        double d2 = (double)((float)k / ((float)this.field_77289_h - 1.0F) * 2.0F - 1.0F);
                        double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                        d0 /= d3;
                        d1 /= d3;
                        d2 /= d3;
                        // Ray strength varies from 0.7 to 1.3 times the doubled radius, which
                        // gives the blast a ragged edge.
                        float f = this.field_77280_f * (0.7F + this.worldObj.field_73012_v.nextFloat() * 0.6F);
                        double d4 = this.field_77284_b;
                        double d6 = this.field_77285_c;
                        double d8 = this.field_77282_d;

                        // Each step moves 0.3 blocks and loses 0.225 strength even in air, plus
                        // (resistance + 0.3) × 0.3 inside a solid block. Example: a doubled radius
                        // of 4 with a roll of 1.0 gives strength 4, and through air alone that
                        // lasts 18 steps, about 5.4 blocks.
                        for (float f1 = 0.3F; f > 0.0F; f -= f1 * 0.75F)
                        {
                            int l = MathHelper.func_76128_c(d4);
                            int i1 = MathHelper.func_76128_c(d6);
                            int j1 = MathHelper.func_76128_c(d8);
                            Block block = this.worldObj.func_147439_a(l, i1, j1);

                            if (block != Blocks.field_150350_a)
                            {
                                // When there is an exploder it supplies the resistance; otherwise
                                // the block's own getExplosionResistance is used with the blast
                                // center.
                                float f2 = this.field_77283_e != null ? this.field_77283_e.func_145772_a(this, this.worldObj, l, i1, j1, block) : block.getExplosionResistance(field_77283_e, worldObj, l, i1, j1, field_77284_b, field_77285_c, field_77282_d);
                                f -= (f2 + 0.3F) * f1;
                            }

                            // A cell is kept while strength remains, empty cells included, which
                            // func_77279_a needs as fire candidates; the exploder can reject it.
                            // The set adds a cell crossed by several rays only once.
                            if (f > 0.0F && (this.field_77283_e == null || this.field_77283_e.func_145774_a(this, this.worldObj, l, i1, j1, block, f)))
                            {
                                hashset.add(new ChunkPosition(l, i1, j1));
                            }

                            d4 += d0 * (double)f1;
                            d6 += d1 * (double)f1;
                            d8 += d2 * (double)f1;
                        }
                    }
                }
            }
        }
        this.field_77281_g.addAll(hashset);
        float f3 = this.field_77280_f;
        i = MathHelper.func_76128_c(this.field_77284_b - (double)f3 - 1.0D);
        j = MathHelper.func_76128_c(this.field_77284_b + (double)f3 + 1.0D);
        k = MathHelper.func_76128_c(this.field_77285_c - (double)f3 - 1.0D);
        int k1 = MathHelper.func_76128_c(this.field_77285_c + (double)f3 + 1.0D);
        int l1 = MathHelper.func_76128_c(this.field_77282_d - (double)f3 - 1.0D);
        int i2 = MathHelper.func_76128_c(this.field_77282_d + (double)f3 + 1.0D);
        List list = this.worldObj.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a((double)i, (double)k, (double)l1, (double)j, (double)k1, (double)i2));
        Vec3 vec3 = Vec3.func_72443_a(this.field_77284_b, this.field_77285_c, this.field_77282_d);

        for (int j2 = 0; j2 < list.size(); ++j2)
        {
            Entity entity = (Entity)list.get(j2);
            // Distance as a fraction of the doubled radius, 0 at the center and 1 at the edge;
            // entities beyond 1 are skipped.
            double d10 = entity.func_70011_f(this.field_77284_b, this.field_77285_c, this.field_77282_d) / (double)f3;

            if (d10 <= 1.0D)
            {
                double d5 = entity.field_70165_t - this.field_77284_b;
                double d7 = entity.field_70163_u + (double)entity.func_70047_e() - this.field_77285_c;
                double d9 = entity.field_70161_v - this.field_77282_d;
                double d11 = (double)MathHelper.func_76133_a(d5 * d5 + d7 * d7 + d9 * d9);

                // An entity whose eye sits exactly at the center has no push direction and is left
                // untouched.
                if (d11 != 0.0D)
                {
                    d5 /= d11;
                    d7 /= d11;
                    d9 /= d11;
                    // d12 is the share of the entity's box exposed to the center, and d13 scales
                    // it by closeness, so a hidden or edge entity gets little or nothing.
                    double d12 = (double)this.worldObj.func_72842_a(vec3, entity.field_70121_D);
                    double d13 = (1.0D - d10) * d12;
                    
                    EntityDamageSource dmgSource = new EntityDamageSource("inFire", func_94613_c());
                    boolean isOnFire = true;
                    int playerSide = -1;
                    int entitySide = -1;
                    // Only the exploder or an entity the blast can see (exposure above 0) is hurt
                    // or set alight here.
                    if (d12 > 0.0D || this.field_77283_e == entity) {
                        // Damage is (d13² + d13)/2 × 8 × doubled radius + 1, truncated to an
                        // integer and then halved as a float. Example: d13 = 0.5 with a doubled
                        // radius of 4 gives 0.375 × 32 + 1 = 13, so 6.5. This is applied whatever
                        // the sides.
                        entity.func_70097_a(dmgSource, (float)(int)((d13 * d13 + d13) / 2.0D * 8.0D * (double)field_77280_f + 1.0D) / 2);
                        if (this.field_77283_e == entity) {
                        	entity.func_70015_d(10);
                        } else {
                        	// Sides default to −1, and a soldier's side overrides a player's. Fire
                        	// (20) is set when the sides differ, when the exploder's side is 0
                        	// outside co-op, or whenever team damage is on, so two sideless
                        	// entities (−1 and −1) burn only with team damage on.
                        	if (this.field_77283_e instanceof EntityPlayer) playerSide = CTBPlayer.get((EntityPlayer)field_77283_e).side;
                        	if (entity instanceof EntityPlayer) entitySide = CTBPlayer.get((EntityPlayer)entity).side;
                        	if (this.field_77283_e instanceof EntitySoldier) playerSide = ((EntitySoldier)field_77283_e).getSide();
                        	if (entity instanceof EntitySoldier) entitySide = ((EntitySoldier)entity).getSide();
                        	if (playerSide != entitySide || (playerSide == 0 && !CTBDataHandler.isCoOp()) || CTBDataHandler.teamDamage) {
                        		entity.func_70015_d(20);
                        	}
                        }
                    }

                    EnchantmentProtection.func_92092_a(entity, d13);

                    if (entity instanceof EntityPlayer)
                    {
                        // The vector points from the center toward the player's eye and has length
                        // d13.
                        field_77288_k.put((EntityPlayer)entity, Vec3.func_72443_a(d5 * d13, d7 * d13, d9 * d13));
                    }
                }
            }
        }
        // Restores the constructor radius, so func_77279_a works with the original value.
        field_77280_f = originalradius;
    }

    /**
     * Does the second part of the explosion (particles, burning blocks, placing fire)
     */
    public void func_77279_a(boolean par1)
    {
    	if (this.worldObj.field_72995_K)
        {
    		ParticleEffects.spawnParticle("FlameExplode", field_77284_b, field_77285_c, field_77282_d, 1, 0, 0);
        }


        if (this.field_82755_b)
        {
            Iterator iterator = this.field_77281_g.iterator();
            int i = 0;
            while (iterator.hasNext())
            {
                i++;
                ChunkPosition chunkposition = (ChunkPosition)iterator.next();
                int j = chunkposition.field_151329_a;
                int k = chunkposition.field_151327_b;
                int l = chunkposition.field_151328_c;
                Block block = this.worldObj.func_147439_a(j, k, l);

                if (par1)
                {
                    double d0 = (double)((float)j + this.worldObj.field_73012_v.nextFloat());
                    double d1 = (double)((float)k + this.worldObj.field_73012_v.nextFloat());
                    double d2 = (double)((float)l + this.worldObj.field_73012_v.nextFloat());
                    double d3 = d0 - this.field_77284_b;
                    double d4 = d1 - this.field_77285_c;
                    double d5 = d2 - this.field_77282_d;
                    double d6 = (double)MathHelper.func_76133_a(d3 * d3 + d4 * d4 + d5 * d5);
                    d3 /= d6;
                    d4 /= d6;
                    d5 /= d6;
                    // Speed falls with distance, 0.5 / (distance / radius + 0.1), then scales by a
                    // random factor of 0.3 to 1.3. Example: distance 1 with radius 2 gives 0.5/0.6
                    // ≈ 0.83 before the factor.
                    double d7 = 0.5D / (d6 / (double)this.field_77280_f + 0.1D);
                    d7 *= (double)(this.worldObj.field_73012_v.nextFloat() * this.worldObj.field_73012_v.nextFloat() + 0.3F);
                    d3 *= d7;
                    d4 *= d7;
                    d5 *= d7;
                    // Limited to the client world, cells with even x and points within 1.5 blocks
                    // of the center on each axis; each particle is placed halfway between its
                    // point and the center.
                    if (worldObj.field_72995_K && j % 2 == 0 && d0 < field_77284_b + 1.5D && d0 > field_77284_b - 1.5D && d1 < field_77285_c + 1.5D && d1 > field_77285_c - 1.5D && d2 < field_77282_d + 1.5D && d2 > field_77282_d - 1.5D) ParticleEffects.spawnParticle("FlameExplode", (d0 + field_77284_b * 1.0D) / 2.0D, (d1 + field_77285_c * 1.0D) / 2.0D, (d2 + field_77282_d * 1.0D) / 2.0D, d3, d4, d5);
                }
            }
        }
        
        Iterator iterator = this.field_77281_g.iterator();

        while (iterator.hasNext())
        {
            ChunkPosition chunkposition = (ChunkPosition)iterator.next();
            int j = chunkposition.field_151329_a;
            int k = chunkposition.field_151327_b;
            int l = chunkposition.field_151328_c;
            // block is read before any change, so the fire test at the end still sees the old
            // block even when this pass removed it.
            Block block = this.worldObj.func_147439_a(j, k, l);
            Block block2 = this.worldObj.func_147439_a(j, k - 1, l);
            // True when any of the four horizontal neighbours is flammable on its top face, so
            // fire can appear beside burnable blocks with no support below.
            boolean fireabove = (worldObj.func_147439_a(j + 1, k, l).isFlammable(worldObj, j + 1, k, l, ForgeDirection.UP) || (worldObj.func_147439_a(j - 1, k, l).isFlammable(worldObj, j - 1, k, l, ForgeDirection.UP)) || (worldObj.func_147439_a(j, k, l + 1).isFlammable(worldObj, j, k, l + 1, ForgeDirection.UP)) || (worldObj.func_147439_a(j, k, l - 1).isFlammable(worldObj, j, k, l - 1, ForgeDirection.UP)));
            // Seeded from the clocks for each position, independent of the world's random
            // generator.
            Random rand = new Random(System.currentTimeMillis() * System.nanoTime());
            if (CTBDataHandler.explosionBreak)
            {
	            Block oldid = worldObj.func_147439_a(j, k, l);
	            ArrayList<Position> updateBlocks = new ArrayList<Position>();
	            // Dirt and grass kinds become CTB.wrdirt one time in 10.
	            if (block == CTB.lightdirt || block == Blocks.field_150349_c || block == Blocks.field_150346_d) {
	            	if (rand.nextInt(10) == 0) {
	            		saveBlock(worldObj, j, k, l);
	            		worldObj.func_147449_b(j, k, l, CTB.wrdirt);
	            	}
	            } else if (block.func_149688_o() == Material.field_151597_y) {
	            	saveBlock(worldObj, j, k, l);
	            	worldObj.func_147449_b(j, k, l, Blocks.field_150350_a);
	            } else if (block.func_149688_o() == Material.field_151584_j || block.func_149688_o() == Material.field_151585_k || block.func_149688_o() == Material.field_151582_l) {
	            	if (rand.nextInt(5) == 0) {
		            	saveBlock(worldObj, j, k, l);
	            		worldObj.func_147449_b(j, k, l, Blocks.field_150350_a);
	            		updateBlocks.add(new Position(j, k, l));
	            	} else {
	            		updateBlocks.add(new Position(j, k, l));
	            		continue;
	            	}
	            } else if (block instanceof net.minecraft.block.BlockLog && block != CTB.genBurnLog) {
	            	saveBlock(worldObj, j, k, l);
	            	// Logs become the generated burnt log keeping only metadata bits 4 and 8 (meta
	            	// 6 becomes 4); continue skips physics and fire for this cell.
	            	worldObj.func_147465_d(j, k, l, CTB.genBurnLog, (worldObj.func_72805_g(j, k, l) & 12), 2);
	            	continue;
            	} else if (block == CTB.genBurnPlank) {
            		// These blocks are removed 1 time in 36 and are passed to saveBlock first.
            		if (rand.nextInt(36) == 0) {
            			saveBlock(worldObj, j, k, l);
            			worldObj.func_147449_b(j, k, l, Blocks.field_150350_a);
            			continue;
            		}
            	} else if (block == Blocks.field_150344_f || block == CTB.burnPlank) {
	            	if (rand.nextInt(36) == 0 && block == CTB.burnPlank) {
		            	saveBlock(worldObj, j, k, l);
	            		worldObj.func_147449_b(j, k, l, Blocks.field_150350_a);
	            		updateBlocks.add(new Position(j, k, l));
	            	} else {
	            		if (block != CTB.genBurnPlank) {
	            			saveBlock(worldObj, j, k, l);
	            			worldObj.func_147449_b(j, k, l, CTB.genBurnPlank);
	            			continue;
	            		}
	            	}
            	} else if (block == CTB.crate || block == CTB.sandbag || block == CTB.sandbaghf) {
	            	// Crates and sandbags are removed only one time in 36 and are otherwise left
	            	// as they are.
	            	if (rand.nextInt(36) == 0) {
		            	saveBlock(worldObj, j, k, l);
	            		worldObj.func_147449_b(j, k, l, Blocks.field_150350_a);
	            		updateBlocks.add(new Position(j, k, l));
	            	}
	            } else if (block == CTB.genBurnLog || block == CTB.genBurnPlank || block == CTB.burnLog || block == CTB.burnPlank) {
	            	// already burnt blocks are left as they are
	            } else if (block.getFlammability(worldObj, j, k, l, ForgeDirection.UP) > 0) {
	            	// Any other flammable block is removed; saveBlock runs first so the record
	            	// holds the original block.
	            	saveBlock(worldObj, j, k, l);
	            	worldObj.func_147449_b(j, k, l, Blocks.field_150350_a);
	            	updateBlocks.add(new Position(j, k, l));
	            }
	            physics.flame = true;
	            // Only cells removed in this iteration are queued, so at most one position reaches
	            // the physics calls per pass.
	            for (Position pos : updateBlocks) {
		            physics.testBlock(worldObj, (int)pos.x, (int)pos.y, (int)pos.z);
	            	physics.testBlocksAround(worldObj, (int)pos.x, (int)pos.y, (int)pos.z);
	            }
            }
            
            
            // Fire needs field_82755_b, a cell whose old material was field_151579_a, and a block
            // below for which func_149730_j holds or a flammable neighbour; then it wins one time
            // in 10. During a game its position goes into removeBlocks.
            if (this.field_82755_b && block.func_149688_o() == Material.field_151579_a && (block2.func_149730_j() || fireabove) && rand.nextInt(10) == 0)
            {
            	Position pos = new Position(j, k, l);
            	if (CTBDataHandler.hasGame()) CTBDataHandler.removeBlocks.add(pos);
                this.worldObj.func_147449_b(j, k, l, CTB.ctbFire);
            }
        }
    
    }
    
    /**
     * Records the type, metadata and position of a block, with sec set to 0, in brokenBlocks; call
     * it before overwriting the block, or the new block is recorded.
     */
    public void saveBlock(World worldObj, int x, int y, int z) {
    	Block block = worldObj.func_147439_a(x, y, z);
        SavedBlock bl = new SavedBlock();
        bl.blockType = Block.func_149729_e(Block.func_149682_b(block));
        bl.meta = worldObj.func_72805_g(x, y, z);
        bl.sec = 0;
        bl.pos = new Position(x, y, z);
        boolean contains = false;
        // Only during a game, and only when the position is in neither the remove list nor the
        // saved list, so each cell keeps its first recorded block; air is never stored.
        if (CTBDataHandler.hasGame()) {
	        if (!CTBDataHandler.removeContains(bl.pos)) {
	        	if (!CTBDataHandler.savedBlocksContains(bl.pos)) {
	                contains = true;
	            }
	        }
	        if (contains && bl.blockType != Blocks.field_150350_a) {
	        	CTBDataHandler.brokenBlocks.add(bl);
	        }
        }
    }

    /**
     * Empty until func_77278_a has run.
     */
    public Map func_77277_b()
    {
        return this.field_77288_k;
    }

    /**
     * Picks the living entity credited with the blast: for an EntityGrenade the result of its
     * func_85052_h, otherwise the exploder if it is an EntityLivingBase, else null; func_77278_a
     * uses it in the damage source.
     */
    public EntityLivingBase func_94613_c()
    {
        return this.field_77283_e == null ? null : (this.field_77283_e instanceof EntityGrenade ? ((EntityGrenade)this.field_77283_e).func_85052_h() : (this.field_77283_e instanceof EntityLivingBase ? (EntityLivingBase)this.field_77283_e : null));
    }
}
