/*
 * A throwable grenade item whose throw is driven by a client-side first-person animation and sent
 * to the server as PacketGrenade messages. Every instance joins the static grenades list. While
 * held on the client, pressing sights with no screen open loads and starts the toss animation and
 * resets the shared CTBClientTicker.fuse. During frames marked spawnBullet, the fuse counts down
 * while sights stay held and sends a type 1 packet at zero. Frames marked swing send a type 0
 * packet that carries the remaining fuse. Once the held stack is empty, func_71028_bD is called on
 * the holder.
 */
package ctb.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.loading.Settings;
import ctb.models.ModelBeardieBase;
import ctb.packet.PacketGrenade;
import ctb.renders.RenderAnimateable;
import ctb.renders.anim.Animation;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ItemGrenade extends Item {
	
	public boolean sc = false;
	public boolean shrapnel = true;
	public String shortName = "";
	public String resourceName;
	public float speed = 0;
	public boolean falls = false;

	/**
	 * Every constructed grenade is appended here, in construction order.
	 */
	public static ArrayList<ItemGrenade> grenades = new ArrayList<ItemGrenade>();

	public ModelBeardieBase model;

	/**
	 * File name of the animation loaded from "ctb:animations/generic/" when the throw starts.
	 */
	public String anim = "grenadeToss";

	/**
	 * Value CTBClientTicker.fuse is reset to when the animation starts and after a type 1 packet.
	 */
	private int fuseLength;

	public boolean smoke = false;
	public boolean impact = false;

	public ItemGrenade(String name, boolean hasFrags, String sn, int fuse) {
		field_77777_bU = 4;
		this.func_77637_a(CTB.guntab);
		this.shrapnel = hasFrags;
		this.func_77645_m();
		fuseLength = fuse;
		shortName = sn;
		resourceName = name;
		grenades.add(this);

		CTB.itemList.add(this);
	}

	/**
	 * speed and falls are set only by this constructor; the shorter one leaves them at 0 and
	 * false.
	 */
	public ItemGrenade(String name, boolean hasFrags, String sn, int fuse, float sp, boolean fall) {
		this(name, hasFrags, sn, fuse);
		speed = sp;
		falls = fall;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if(world.field_72995_K){
			// The right-click makes three calls to the first-person renderer's func_78441_a, only
			// on the field_72995_K side; the stack is returned unchanged.
			for (int i = 0; i < 3; i++) {
				Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
			}
       	}
		return stack;
	}
	
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister){
       this.field_77791_bV = iconRegister.func_94245_a("ctb:grenades/" + this.func_77658_a().substring(5));
    }

    @SideOnly(Side.CLIENT)
    public void onUpdateClient(ItemStack is, World world, EntityPlayer player, int slot, boolean isCurrentItem)
    {
    	// An active first-person animation means a throw is already under way; otherwise this
    	// update may start one.
    	boolean shouldHandleAnims = RenderAnimateable.fpRW != null && RenderAnimateable.fpRW.anim != null && RenderAnimateable.fpRW.anim.active;
    	if (shouldHandleAnims) {
    		Animation anim = RenderAnimateable.fpRW.anim;
    		if (anim.getFrame() < anim.frames.size() && anim.frames.get(anim.getFrame()).spawnBullet) {
    			if (Settings.sightsPressed()) {
    				anim.stic = true;
    				// The countdown reads the fuse before decrementing. From a fuse of 60 the
    				// check sees 60, 59 and so on down to 0, so the packet goes out on the 61st
    				// qualifying update. Impact grenades skip the countdown entirely.
    				if (!impact && CTBClientTicker.fuse-- <= 0) {
						if (smoke) {
							anim.stic = false;
						} else {
							// Type 1 is sent only for non-smoke grenades; smoke grenades simply
							// release stic when the fuse runs out.
							CTB.ctbChannel.sendToServer(new PacketGrenade(player, 1));
							if (!player.field_71075_bZ.field_75098_d) {
								// In creative the fuse is not reset, so it keeps going further
								// below zero and the check passes on every later qualifying
								// update.
								CTBClientTicker.fuse = fuseLength;
								anim.stic = false;
							}
						}
    				}
    			} else {
    				anim.stic = false;
    			}
    		} else if (anim.stic) {
				anim.stic = false;
			}
    		
			if (anim.getFrame() < anim.frames.size() && anim.frames.get(anim.getFrame()).swing) {
				// Sends type 0 with the current fuse, so the server receives however much of the
				// fuse is left.
				CTB.ctbChannel.sendToServer(new PacketGrenade(player, 0, CTBClientTicker.fuse));
			}
    	} else {
        	if (RenderAnimateable.fpRW != null) {
				// A throw starts only when no GUI screen is open, and only when the first-person
				// renderer exists.
				if (Settings.sightsPressed() && FMLClientHandler.instance().getClient().field_71462_r == null) {
					RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/generic/"+anim+".anib"));
					RenderAnimateable.fpRW.anim.active = true;
					CTBClientTicker.fuse = fuseLength;
				}
        	}
    	}
       	
    }

	@Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isCurrentItem)
    {
		if (entity instanceof EntityPlayer)
        {
			EntityPlayer player = (EntityPlayer)entity;
            if (world.field_72995_K && player.func_71124_b(0) != null && player.func_71124_b(0) == stack)
            {
                this.onUpdateClient(stack, world, player, slot, isCurrentItem);
            } 
           
            // Runs on both sides; once the held stack's size reaches zero or below, func_71028_bD
            // is called on the player.
            if (player.func_71124_b(0) != null && player.func_71124_b(0) == stack && stack.field_77994_a <= 0) {
            	player.func_71028_bD();
            }
        }
    }

	public String getShortName() {
		return shortName;
	}

	public int getFuseLength() {
		return fuseLength;
	}
}
