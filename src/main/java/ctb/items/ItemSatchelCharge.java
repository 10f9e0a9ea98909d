/*
 * Satchel charge built on ItemGrenade with the sc flag set; the short constructor uses a fuse of
 * 125. Right-click only calls a renderer method three times, on the client. While the satchel is
 * held, the client counts down the shared CTBClientTicker fuse. Aiming pulls it, value 107 plays
 * the pull sound and sends it to the server, and at 105 a PacketGrenade is sent. The fuse then
 * resets to 125 with a 20-tick delay. func_77663_a drives this on each inventory tick and destroys
 * the held item once the stack is empty.
 */
package ctb.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.loading.Settings;
import ctb.packet.PacketGrenade;
import ctb.packet.PacketSound;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemSatchelCharge extends ItemGrenade
{
	public ItemSatchelCharge(String name, boolean shrapnel, String shortname)
	{
		super(name, shrapnel, shortname, 125);
		this.sc = true;
	}

	public ItemSatchelCharge(String name, boolean shrapnel, String shortname,
			int defaultfuse, float explosiveforce, boolean fall)
	{
		super(name, shrapnel, shortname, defaultfuse, explosiveforce, fall);
		this.sc = true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
    {
		if(world.field_72995_K)
		{
			for(int i = 0; i < 3; i++)
			{
				Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
			}
		}
		return itemstack;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
    }
	
	@Override
	public String getShortName()
	{
		return shortName;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void onUpdateClient(ItemStack itemstack, World world, EntityPlayer player, int par4, boolean par5)
    {
		// Above 110 the fuse only counts down. From the reset value of 125 this takes 15 ticks,
		// which works as a cooldown before a new pull.
		if(CTBClientTicker.fuse <= 110)
		{
			// A pull starts only while sights are pressed, no screen is open and grenadeDelay has
			// run out.
			if(Settings.sightsPressed() && (FMLClientHandler.instance().getClient().field_71462_r == null && CTBClientTicker.grenadeDelay <= 0))
			{
				CTBClientTicker.sightTime = 10;
				CTBClientTicker.pinPulled = true;
			}

			if(CTBClientTicker.pinPulled)
			{
				CTBClientTicker.fuse--;
				// Counting from a pull at 110, the sound plays after 3 ticks (107) and the throw
				// packet goes out after 5 ticks (105).
				if(CTBClientTicker.fuse == 107)
				{
					player.func_85030_a("ctb:satchelPull", 1.0F, 1.0F);
					CTB.ctbChannel.sendToServer(new PacketSound("ctb:satchelPull", player));
				}
				if(CTBClientTicker.fuse <= 105)
				{
	                CTB.ctbChannel.sendToServer(new PacketGrenade(player,0, this.getFuseLength()));
	                CTBClientTicker.pinPulled = false;
	                CTBClientTicker.grenadeDelay = 20;
	                CTBClientTicker.fuse = 125;
				}
			}
		}
		else
		{
			CTBClientTicker.fuse--;
		}
    }
	
	@Override
	public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5)
    {
    	if(par3Entity instanceof EntityPlayer)
    	{
    		EntityPlayer player = (EntityPlayer)par3Entity;
    		
    		// The identity check limits the countdown to the exact stack in the player's hand.
    		if(par2World.field_72995_K && player.func_71124_b(0) != null && player.func_71124_b(0) == par1ItemStack)
    		{
    			onUpdateClient(par1ItemStack, par2World, player, par4, par5);
    		}
    		
    		if(player.func_71124_b(0) != null && player.func_71124_b(0) == par1ItemStack && par1ItemStack.field_77994_a <= 0)
    		{
    			player.func_71028_bD();
    		}
    	}
    }
}
