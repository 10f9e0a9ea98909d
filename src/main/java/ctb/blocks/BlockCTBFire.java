/*
 * A fire block that uses its own spread when the doFireTick game rule is off. On each scheduled
 * tick it may go out in rain, ages its metadata, then tries to burn one of its six neighbours,
 * turning it into air, a charred variant or primed TNT. Each block it changes is first recorded
 * through saveBlock into CTBDataHandler.brokenBlocks while a game runs. Burned positions are then
 * passed to the shared DestructionPhysics. On the client it randomly emits embers near wood, and
 * it damages players, soldiers and most other moving entities inside it.
 */
package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.entity.EntityGrenade;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.SavedBlock;
import ctb.handlers.api.CTBVConnector;
import ctb.particle.ParticleEffects;
import ctb.physics.DestructionPhysics;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockCTBFire extends BlockFire {

    /**
     * Random ticks are enabled and the block is registered in CTB.blockList with the other mod
     * blocks.
     */
    public BlockCTBFire() {
        this.func_149675_a(true);
        this.func_149649_H();
        CTB.blockList.add(this);
    }
    
    @SideOnly(Side.CLIENT)
    protected String func_149641_N(){
    	// Returns "fire" as the texture name on the client.
    	return "fire";
    }
    
    /**
     * One physics instance per block object, shared by every fire position.
     */
    DestructionPhysics physics = new DestructionPhysics();
	
    /**
     * Ticks the block if it's been scheduled
     */
    public void func_149674_a(World worldIn, int x, int y, int z, Random random)
    {
        // With the game rule on, the inherited fire behaviour runs unchanged.
        if (worldIn.func_82736_K().func_82766_b("doFireTick"))
        {
            super.func_149674_a(worldIn, x, y, z, random);
        } else
        {

            // A fire source below keeps the fire burning even in rain.
            boolean flag = worldIn.func_147439_a(x, y - 1, z).isFireSource(worldIn, x, y - 1, z, ForgeDirection.UP);

            // Fire that can no longer stand here is removed without spreading.
            if (!func_149742_c(worldIn, x, y, z))
            {
                worldIn.func_147468_f(x, y, z);
                return;
            }

            // Rain reaching the fire or any of its four horizontal neighbours puts it out.
            if (!flag && worldIn.func_72896_J() && (worldIn.func_72951_B(x, y, z) 
            		|| worldIn.func_72951_B(x - 1, y, z) 
            		|| worldIn.func_72951_B(x + 1, y, z) 
            		|| worldIn.func_72951_B(x, y, z - 1) 
            		|| worldIn.func_72951_B(x, y, z + 1)))
            {
                worldIn.func_147468_f(x, y, z);
            } else
            {
                int meta = worldIn.func_72805_g(x, y, z);

                if (meta < 15){
                	// nextInt(3)/2 is 1 only for a roll of 2, so the age rises by one about one
                	// tick in three and stops below 15.
                	worldIn.func_72921_c(x, y, z, meta + random.nextInt(3) / 2, 4);
                }

                // The next tick is scheduled at the tick rate plus a random 0–9 extra ticks.
                worldIn.func_147464_a(x, y, z, this, this.func_149738_a(worldIn) + random.nextInt(10));
                
                boolean flag1 = worldIn.func_72958_C(x, y, z);
                byte bonus = 0;

                if (flag1){
                	bonus = (byte) -50;
                }
                	
                
                // Neighbours are tried in the order +x, -x, below, above, -z, +z, and the && chain
                // stops at the first one that burns, so at most one block burns per tick.
                if (!this.tryCatchFire(worldIn, x + 1, y, z, 300 + bonus, random, meta, ForgeDirection.WEST) 
                		&& !this.tryCatchFire(worldIn, x - 1, y, z, 300 + bonus, random, meta, ForgeDirection.EAST) 
                		&& !this.tryCatchFire(worldIn, x, y - 1, z, 250 + bonus, random, meta, ForgeDirection.UP) 
                		&& !this.tryCatchFire(worldIn, x, y + 1, z, 250 + bonus, random, meta, ForgeDirection.DOWN) 
                		&& !this.tryCatchFire(worldIn, x, y, z - 1, 300 + bonus, random, meta, ForgeDirection.SOUTH) 
                		&& !this.tryCatchFire(worldIn, x, y, z + 1, 300 + bonus, random, meta, ForgeDirection.NORTH))
                {

                    // When nothing burned, the fire dies out with chance 1 in 5, or 1 in 12 when
                    // next to wood.
                    if (random.nextInt(5 + (nextToWood(worldIn, x, y, z) ? 7 : 0)) == 0){
                        worldIn.func_147449_b(  x, y, z, Blocks.field_150350_a);
                    }
                }else{
                    // Once a neighbour has burned, the fire at this position is cleared.
                    worldIn.func_147449_b(  x, y, z, Blocks.field_150350_a);
                }
            }
        }
    }
    
    private boolean tryCatchFire(World world, int x, int y, int z, int chance, Random random, int meta, ForgeDirection face)
    {
        // TNT is burned, then cleared and passed to its destroy hook with metadata 1, and it
        // always counts as burned.
        boolean flag = world.func_147439_a(x, y, z) == Blocks.field_150335_W;

        if (flag)
        {
        	this.burnBlock(world, x, y, z);
            
            if (flag){
            	 world.func_147449_b(x, y, z, Blocks.field_150350_a);
                Blocks.field_150335_W.func_149664_b(world, x, y, z, 1);
                return true;
            }
            
            return false;
        }else{
        	// Other blocks count only if burnBlock handled them, and then DestructionPhysics tests
        	// the blocks around that position.
        	boolean burned = this.burnBlock(world, x, y, z);
        	if (burned) {
        		physics.testBlocksAround(world, x, y, z);
        	}
        	return burned;
        }
    }
    
    /**
     * Checks run in order and the first match decides. The method returns true when the block was
     * handled, even if it stays in place. A burnLog matches nothing and returns false, so charred
     * logs do not burn again.
     */
    public boolean burnBlock(World world, int x, int y, int z) {
        Random rand = new Random();
        Block block = world.func_147439_a(x, y, z);

        // Leaves, plants and vines are saved and removed.
        if (block.func_149688_o() == Material.field_151584_j || block.func_149688_o() == Material.field_151585_k || block.func_149688_o() == Material.field_151582_l) {
        	this.saveBlock(world, x, y, z);
        	world.func_147449_b(x, y, z, Blocks.field_150350_a);
        	return true;
        } else if (block instanceof BlockLog && block != CTB.burnLog) {
        	this.saveBlock(world, x, y, z);
        	// Logs become burnLog; masking with 12 keeps only the two high metadata bits, so
        	// metadata 6 becomes 4.
        	world.func_147465_d(x, y, z, CTB.burnLog, world.func_72805_g(x, y, z) & 12, 2);
        	return true;
        } else if (block == CTB.genBurnPlank) {
        	// A genBurnPlank is removed 1 time in 5 without being saved again, and counts as
        	// burned either way.
        	if (rand.nextInt(5) == 0)
        		world.func_147449_b(x, y, z, Blocks.field_150350_a);
        	return true;
        } else if (block == Blocks.field_150344_f || block == CTB.burnPlank) {
        	// Planks and burnPlank are removed 1 time in 5, or otherwise charred into
        	// genBurnPlank; in both cases the original is saved first.
        	if (rand.nextInt(5) == 0) { //__% chance it breaks
        		this.saveBlock(world, x, y, z);
	        	world.func_147449_b(x, y, z, Blocks.field_150350_a);
	        	return true;
        	} else if (block != CTB.genBurnPlank) {
        		this.saveBlock(world, x, y, z);
        		world.func_147449_b(x, y, z, CTB.genBurnPlank);
        		return true;
        	}
        	return true;
        } else if (block == CTB.crate || block == CTB.sandbag || block == CTB.sandbaghf) {
        	this.saveBlock(world, x, y, z);
            world.func_147449_b(x, y, z, Blocks.field_150350_a);
        	return true;
        } else if (block != CTB.burnLog && block != CTB.burnPlank 
        		&& block.getFlammability(world, x, y, z, ForgeDirection.UP) > 0) {
        	this.saveBlock(world, x, y, z);
	        world.func_147449_b(x, y, z, Blocks.field_150350_a);
	        
	        return true;
        }
        
        return false;
    }
    
    public void saveBlock(World world, int x, int y, int z) {
    	Block block = world.func_147439_a(x, y, z);
		SavedBlock bl = new SavedBlock();
		bl.blockType = Block.func_149729_e(Block.func_149682_b(block));
		bl.meta = world.func_72805_g(x, y, z);
		bl.sec = 0;
		bl.pos = new Position(x, y, z);
		
		// A record is only added during a game, for a non-air block whose position is not already
		// reported by removeContains or savedBlocksContains; sec starts at 0.
		if (CTBDataHandler.hasGame()
				&& !CTBDataHandler.removeContains(bl.pos)
				&& !CTBDataHandler.savedBlocksContains(bl.pos)
				&& bl.blockType != Blocks.field_150350_a)
			CTBDataHandler.brokenBlocks.add(bl);
    }
    
    public boolean nextToWood(World world, int x, int y, int z) {
        // Checks the block itself and its six face neighbours for wood material.
        return world.func_147439_a(x, y, z).func_149688_o() == Material.field_151575_d 
        		|| world.func_147439_a(x + 1, y, z).func_149688_o() == Material.field_151575_d 
        		|| world.func_147439_a(x - 1, y, z).func_149688_o() == Material.field_151575_d 
        		|| world.func_147439_a(x, y, z + 1).func_149688_o() == Material.field_151575_d 
        		|| world.func_147439_a(x, y, z - 1).func_149688_o() == Material.field_151575_d 
        		|| world.func_147439_a(x, y - 1, z).func_149688_o() == Material.field_151575_d 
        		|| world.func_147439_a(x, y + 1, z).func_149688_o() == Material.field_151575_d;
    }
    
    /**
     * A randomly called display update to be able to add particles or other items for display
     */
    @Override
    public void func_149734_b(World par1World, int par2, int par3, int par4, Random par5Random)
    {
        super.func_149734_b(par1World, par2, par3, par4, par5Random);
        {
        	// Embers are only spawned on the client and only next to wood, three per call.
        	if (par1World.field_72995_K) {
        		if (nextToWood(par1World, par2, par3, par4)){
        			
	                for (int l = 0; l < 3; ++l)
	                {
	                    double spare = (double)((float)par2 + par5Random.nextFloat());
	                    double py = (double)((float)par3 + par5Random.nextFloat());
	                    spare = (double)((float)par4 + par5Random.nextFloat());
	                    double vx = 0.0D;
	                    double vy = 0.0D;
	                    double vz = 0.0D;
	                    int offsetX = par5Random.nextInt(2) * 2 - 1;
	                    int offsetZ = par5Random.nextInt(2) * 2 - 1;
	                    vx = ((double)par5Random.nextFloat() - 0.5D) * 0.125D;
	                    vy = ((double)par5Random.nextFloat() - 0.5D) * 0.125D;
	                    vz = ((double)par5Random.nextFloat() - 0.5D) * 0.125D;
	                    double pz = (double)par4 + 0.5D + 0.25D * (double)offsetZ;
	                    vz = (double)(par5Random.nextFloat() * 1.0F * (float)offsetZ);
	                    // Each ember starts a quarter block from the centre on x and z, toward a
	                    // random corner, at a random height within the block.
	                    double px = (double)par2 + 0.5D + 0.25D * (double)offsetX;
	                    vx = (double)(par5Random.nextFloat() * 1.0F * (float)offsetX);
	                    ParticleEffects.spawnParticle("Ember", px, py, pz, 0, 25D, 0, 60D);
	                }
        		}
	        }
        }
    }
    
    //Damages entities inside the fire
    @Override
    public void func_149670_a(World par1World, int par2, int par3, int par4, Entity par5Entity)
    {
    	// Only players and entities that moved since their previous position are hurt, so entities
    	// standing still are spared.
    	if(par5Entity instanceof EntityPlayer || par5Entity.field_70169_q != par5Entity.field_70165_t || par5Entity.field_70167_r != par5Entity.field_70163_u || par5Entity.field_70166_s != par5Entity.field_70161_v){
	    	if(par5Entity instanceof EntitySoldier){
	    		Random rand = new Random();
	    		// Soldiers have a 1 in 3 chance per collision of taking 2 fire damage.
	    		if(rand.nextInt(3) == 0){
	    			par5Entity.func_70097_a(DamageSource.field_76372_a, 2.0F);
	    		}
	    	}else if(par5Entity instanceof EntityPlayer){
	    		// Players take 2 damage once every 20 ticks of their age, not on every collision.
	    		if(par5Entity.field_70173_aa % 20 == 0)
	    			par5Entity.func_70097_a(DamageSource.field_76372_a, 2.0F);
	    	}else{
	    		// Grenades, dropped items and, when CTBV is installed, its vehicles and seats are
	    		// never damaged; any other moving entity takes 2 damage per collision.
	    		boolean isVehiclePart = CTB.ctbvInstalled && (CTBVConnector.isSeat(par5Entity) || CTBVConnector.isVehicle(par5Entity));
	    		if(!(par5Entity instanceof EntityGrenade) && !(par5Entity instanceof EntityItem) && !isVehiclePart)
	    			par5Entity.func_70097_a(DamageSource.field_76372_a, 2.0F);
	    	}
    	}
    }
    
}
