package ctb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.entity.EntityCTBFallingBlock;
import ctb.entity.EntityGrenade;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.SavedBlock;
import ctb.handlers.api.CTBVConnector;
import ctb.items.ItemWireCutters;
import ctb.packet.PacketKill;
import ctb.progression.ProgressionSystem;
import ctb.renders.tile.RenderBarbedWire;
import ctb.tileentity.TileBarbedWire;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockBarbedWire extends BlockContainer {

	public static int yHelper;
	public static int editing = 1;
	public static IIcon postIcon;
	public static IIcon barbIcon;

	public BlockBarbedWire(Material par2Block) {
		super(Material.field_151577_b);
		this.func_149647_a(CTB.tabmisc);
		this.func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
		CTB.blockList.add(this);
	}

	public void func_149719_a(IBlockAccess par1IBlockAccess, int par2, int par3, int par4)
    {
        this.func_149676_a(0.1F, 0.0F, 0.1F, 0.9F, 1F, 0.9F);
    }
	
	@Override
	public boolean func_149686_d() {
		return false;
	}	

	 @Override
	public int func_149645_b()
	    {
	        return RenderBarbedWire.renderId;
	    }
	
	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override	
	public boolean func_149727_a(World world, int par2, int par3, int par4, EntityPlayer ep, int par6, float par7, float par8, float par9)
	{
		if(ep.func_70694_bm()!=null&&ep.func_70694_bm().func_77973_b() instanceof ItemWireCutters)
		{
			
			if(world.func_147438_o(par2, par3, par4) instanceof TileBarbedWire)
	        {
				TileBarbedWire wire = (TileBarbedWire)world.func_147438_o(par2, par3, par4);
				
				
				if(wire.health>0)
				{
					wire.health-=30;
					ep.func_85030_a("mob.sheep.shear", 1, 1);
				}
				
				if(wire.health<=0)
				{
					CTBPlayer ctbPlayer = CTBPlayer.get(ep);
					if(ctbPlayer.training) {
						wire.health = 200;
						if(!world.field_72995_K) {
						  	ep.func_146105_b(new ChatComponentText(EnumChatFormatting.ITALIC
                            	+ "You can't break barbed wire in training mode."));
						 }
						return true;
					}
					SavedBlock bl = new SavedBlock();
					bl.blockType = func_149729_e(this.func_149682_b(this));
					bl.meta = world.func_72805_g(par2, par3, par4);
					bl.pos = new Position(par2, par3, par4);
					if(!CTBDataHandler.removeContains(bl.pos) && CTBDataHandler.hasGame()) {
						if(bl.blockType != Blocks.field_150350_a)
						{
							CTBDataHandler.brokenBlocks.add(bl);					
						}
					}
					if(!world.field_72995_K && (!CTBDataHandler.gameType.equalsIgnoreCase("Assault")
								|| ctbPlayer.side == CTBDataHandler.attackingSide)) {
						ProgressionSystem.addXP(ep, "wirecut");
					}
					world.func_147480_a(par2, par3, par4, false);	
				}
	        }	
			return true;
		}
		return false;
	}
	
	@Override	
    public TileEntity func_149915_a(World world, int idk)
    {
        return new TileBarbedWire();
    }
	
	@SideOnly(Side.CLIENT)
    @Override
	
	public void func_149651_a(IIconRegister par1IconRegister)
    {
        this.field_149761_L = par1IconRegister.func_94245_a("ctb:" + this.func_149739_a().substring(5));
        postIcon = par1IconRegister.func_94245_a("ctb:barbPost");
        barbIcon = par1IconRegister.func_94245_a("ctb:barbedWireChan");
    }
	
	@Override	
	public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLivingBase, ItemStack par6ItemStack)
    {
        byte meta = 0;
        int facing = MathHelper.func_76128_c((double)(par5EntityLivingBase.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

        if (facing == 0)
        {
            meta = 0;
        }

        if (facing == 1)
        {
            meta = 1;
        }

        if (facing == 2)
        {
            meta = 2;
        }

        if (facing == 3)
        {
            meta = 3;
        }

        par1World.func_72921_c(par2, par3, par4, meta, 3);
    }
	
	@Override	
	public void func_149670_a(World par1World, int par2, int par3, int par4, Entity par5Entity)
    {
		
		if(par5Entity.field_70154_o!=null)
		{
			return;
		}
		if(!(!(par5Entity instanceof EntityPlayer))||
				(par5Entity.field_70169_q)!=par5Entity.field_70165_t||
				par5Entity.field_70167_r!=par5Entity.field_70163_u||
				par5Entity.field_70166_s!=par5Entity.field_70161_v) 
		{
	
			if(par5Entity instanceof EntitySoldier)
			{
				Random rand = new Random();
				if(rand.nextInt(3)==0)
				{
					par5Entity.func_70097_a(DamageSource.field_76367_g, 2);
				}
				return;
			}
			
			if(par5Entity instanceof EntityPlayer)
			{
				if(par1World.field_72995_K)
				{
					EntityPlayer p = (EntityPlayer)par5Entity;
					if(!p.field_71075_bZ.field_75098_d)
					{
						if(p.func_70681_au().nextInt(40)==0)
						{
							CTB.ctbChannel.sendToServer(new PacketKill(p,7));
						}
					}
					if(p.func_70681_au().nextInt(4)==0)
					{
						par5Entity.func_70110_aj();
						if(p.field_70173_aa%4==0)
						{
							p.func_85030_a("ctb:barb", 1, 1);
						}
					}

					par5Entity.field_70159_w = 0;
					par5Entity.field_70179_y = 0;
					CTB.ctbChannel.sendToServer(new PacketKill(p,6));

				}
			}
			else
			{
				if (!(par5Entity instanceof EntityCTBFallingBlock)
						&& !(par5Entity instanceof EntityHorse))
					par5Entity.func_70110_aj();
				
				boolean isVehiclePart = false;
				if(CTB.ctbvInstalled)
				{
					isVehiclePart = (CTBVConnector.isSeat(par5Entity) || CTBVConnector.isVehicle(par5Entity));
				}
				
				if (!(par5Entity instanceof EntityGrenade) && !(par5Entity instanceof EntityItem)) {
					if (!isVehiclePart)
						par5Entity.func_70097_a(DamageSource.field_76367_g, 2);
				}
			}
		}
    }
	
	@Override	
	public AxisAlignedBB func_149668_a(World par1World, int par2, int par3, int par4)
    {
        return null;
    }

}
