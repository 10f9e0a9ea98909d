/*
 * Implements a consumable healing item. When it is used on the client, checkMouseOver first
 * reports any looked-at player to the server. Then func_71008_a is called with the 20 from
 * func_77626_a, unless the item is CTB.medKit. When func_77654_b runs, the stack count may drop,
 * and affectPlayer then weakens or clears the CTB.blood effect, adds CTB.numb for morphine, may
 * reset the CTBPlayer fadeOut, and always passes health to func_70691_i.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.packet.PacketMisc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemHeal extends Item 
{
	private boolean stopsBlood;
	private float amount;
	private float health;
	/**
	 * Amplifier levels taken off the blood effect; bloodHeal + 1 is also the divisor for the
	 * effect's remaining duration.
	 */
	private int bloodHeal;
	
    public ItemHeal(float amnt, float hlth, boolean stpsBld, int bldhl)
    {
        this.field_77777_bU = this == CTB.morphine ? 2 : 64;
        this.func_77637_a(CTB.tabmisc);
        amount = amnt;
        stopsBlood = stpsBld;
    	health = hlth;
    	bloodHeal = bldhl;
    	CTB.itemList.add(this);
    }
    
    @SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + (this.func_77658_a().substring(5)));
	}
    
    /** Tells the server which player is being looked at, if any. */
    @SideOnly(Side.CLIENT)
    public void checkMouseOver() 
    {
    	if (Minecraft.func_71410_x().field_71476_x != null && Minecraft.func_71410_x().field_71476_x.field_72308_g != null && Minecraft.func_71410_x().field_71476_x.field_72308_g instanceof EntityPlayer)
		{
    		// The looked-at player's entity id goes in as both numeric arguments of PacketMisc
    		// type 3.
    		CTB.ctbChannel.sendToServer(new PacketMisc(3, Minecraft.func_71410_x().field_71439_g, Minecraft.func_71410_x().field_71476_x.field_72308_g.func_145782_y(), Minecraft.func_71410_x().field_71476_x.field_72308_g.func_145782_y()));
		}
	}

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) 
    {
    	// checkMouseOver is client-only, so it is called only when the world's field_72995_K flag
    	// is set.
    	if (player.field_70170_p.field_72995_K)
    	{
    		checkMouseOver();
    	}
    	// CTB.medKit returns the stack without calling func_71008_a.
    	if (this != CTB.medKit)
    	{
    		player.func_71008_a(stack, this.func_77626_a(stack));
    	}
        return stack;
    }
    
    public void affectPlayer(EntityPlayer player)
    {
    	// The blood effect is changed only when the player has it and this item has stopsBlood
    	// set.
    	if (player.func_70644_a(CTB.blood) && this.stopsBlood)
		{
			if (player.func_70660_b(CTB.blood).func_76458_c() <= 0)
			{
				player.func_82170_o(CTB.blood.field_76415_H);
			}
			else
			{
				int duration = player.func_70660_b(CTB.blood).func_76459_b();
				int amp = player.func_70660_b(CTB.blood).func_76458_c();
				// The effect is removed and added back weaker: amp 2, bloodHeal 1 and duration 600
				// give amp 1 for 300. If amp - bloodHeal is negative, it stays removed.
				player.func_82170_o(CTB.blood.field_76415_H);
				if (amp - this.bloodHeal >= 0)
				{
					player.func_70690_d(new PotionEffect(CTB.blood.field_76415_H, duration / (bloodHeal + 1), amp - this.bloodHeal));
				}
			}
		}
    	CTBPlayer ctbPlayer = CTBPlayer.get(player);
    	if (this == CTB.morphine)
		{
			player.func_70690_d(new PotionEffect(CTB.numb.field_76415_H, 800, 0));
			ctbPlayer.fadeOut = 0;
		}
		else
		{
			// Items other than morphine reset fadeOut only when func_110143_aJ() plus health
			// reaches 19, e.g. 12 + 8 = 20.
			if (player.func_110143_aJ() + this.health >= 19.0F)
			{
				ctbPlayer.fadeOut = 0;
			}
		}
		player.func_70691_i(health);
    }

    public int func_77626_a(ItemStack stack)
    {
        return 20;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.block;
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int time)
    {
    	
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
        // field_77994_a drops by one unless field_75098_d is set or the player is training; the
        // effects apply either way.
        if (!player.field_71075_bZ.field_75098_d && !CTBPlayer.get(player).training) 
        {
            --stack.field_77994_a;            
        }
        this.onFoodEaten(stack, world, player);
        return stack;        
    }
    
    protected void onFoodEaten(ItemStack stack, World world, EntityPlayer player)
    {
    	affectPlayer(player);
    }
}
