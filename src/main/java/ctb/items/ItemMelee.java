/*
 * Implements a melee weapon whose attacks run on the client each tick while its stack is the one
 * in func_71124_b(0). func_77663_a fills the stack's NBT tag with blood fields, ages that blood,
 * washes it off on the server, and hands off to onUpdateClient on the client. onUpdateClient
 * compares fire, melee and sights input with the static prev flags so that only fresh presses act.
 * It starts swing, overhead, thrust or block animations on RenderAnimateable.fpRW, and times
 * sounds and hit checks by the shared CTBClientTicker.hitTime countdown. Hits come from
 * AttackHelperClient and go to the server in PacketAttackEntities; swing state changes are
 * mirrored with PacketCTBPlayer.
 */
package ctb.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.raytrace.AttackHelperClient;
import ctb.handlers.raytrace.HitEntity;
import ctb.loading.Settings;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketMisc;
import ctb.packet.PacketSound;
import ctb.packet.server.PacketAttackEntities;
import ctb.renders.RenderAnimateable;
import ctb.renders.anim.Animation;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class ItemMelee extends ItemAttachment
{
	public float damage;
	/**
	 * Value loaded into CTBClientTicker.hitTime when a fire-button swing starts; swing sound and
	 * hit timings are offsets below it.
	 */
	public int speed;
	public float range;
	public float width;
	/**
	 * When false, func_77663_a only fills a missing NBT tag and returns.
	 */
	public boolean holdable = true;
	public static ArrayList<ItemMelee> melees = new ArrayList<ItemMelee>();

	public ItemMelee(float dmg, int spd, float rng, float wdth, String sName, String name) 
	{
		// Passes a one-element array holding null as the guns list.
		this(new Item[] {null}, dmg, spd, rng, wdth, sName, name);
	}
	
	public ItemMelee(Item[] guns, float dmg, int spd, float rng, float wdth, String sName, String name) 
	{
		super(AttachmentType.barrel, guns, 0F, sName, name);
		damage = dmg;
		speed = spd;
		range = rng;
		width = wdth;
		this.func_77637_a(CTB.tabweapons);
		this.field_77777_bU = 1;
		this.func_77664_n();
		melees.add(this);
		unique = true;
	}
	
	/** Whether the player's head, adjusted for stance, is under water. */
	private boolean isInWater(EntityPlayer thePlayer)
	{
		float height = 0F;
		CTBPlayer player = CTBPlayer.get(thePlayer);
		// Stance 1 lowers the sampled point by 0.8 and stance 2 by 0.5; any other stance leaves
		// the func_70047_e offset unchanged.
		if (player.getStance() == 1)
		{
			height = 0.8F;
		}
		else if (player.getStance() == 2)
		{
			height = 0.5F;
		}
		// The block lookup runs only once func_70090_H() is true. It then compares the material at
		// the lowered head point with Material.field_151586_h.
		if (thePlayer.func_70090_H()) 
		{
            int x = MathHelper.func_76128_c(thePlayer.field_70165_t);
            int y = MathHelper.func_76128_c(thePlayer.field_70163_u + thePlayer.func_70047_e() - height);
            int z = MathHelper.func_76128_c(thePlayer.field_70161_v);
            return (thePlayer.field_70170_p.func_147439_a(x, y, z).func_149688_o() == Material.field_151586_h); 
        }
        return false;
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
	{
		// A missing tag gets its defaults before anything else, even when holdable is false.
		if (stack.field_77990_d == null)
		{
			stack.func_77982_d(new NBTTagCompound());
			stack.field_77990_d.func_74757_a("isSpecial", false);
			stack.field_77990_d.func_74768_a("sSkin", 1);
			stack.field_77990_d.func_74768_a("bloodamount", 0);
			stack.field_77990_d.func_74768_a("prevbloodamount", 0);
			stack.field_77990_d.func_74776_a("bloodtime", 0F);
		}
		if (!holdable)
		{
			return;
		}
		if (stack.field_77990_d != null && (entity instanceof EntityPlayer))
		{
			EntityPlayer player = (EntityPlayer)entity;
			// bloodtime grows by 0.1 per call while blood is present, until it reaches 70, which
			// takes about 700 calls from 0.
			if (stack.field_77990_d.func_74762_e("bloodamount") > 0 && stack.field_77990_d.func_74760_g("bloodtime") < 70)
    		{
    			stack.field_77990_d.func_74776_a("bloodtime", stack.field_77990_d.func_74760_g("bloodtime") + 0.1F);
    		}
			if (player.func_71124_b(0) != null && player.func_71124_b(0) == stack)
    		{
				Random rand = new Random();
				BiomeGenBase biome = world.func_72959_q().func_76935_a((int)player.field_70165_t, (int)player.field_70161_v);
				// blood washes off slowly in water or in the rain
    			if (!world.field_72995_K && stack.field_77990_d.func_74762_e("bloodamount") > 0 && (
						(isInWater(player) && rand.nextInt(30) == 0) || (world.func_72896_J() && biome.func_76738_d() && world.func_72937_j((int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v) && rand.nextInt(1000) == 0)))
				{
					// Only the server lowers bloodamount, one at a time. The chance is 1 in 30 per
					// call when isInWater holds. In rain it is 1 in 1000, and only where
					// func_76738_d and func_72937_j hold at the player's position.
					stack.field_77990_d.func_74768_a("bloodamount", stack.field_77990_d.func_74762_e("bloodamount") - 1);
				}
    			if (world.field_72995_K) onUpdateClient(player);
    		}
		}
	}
	
	/**
	 * Input states from the previous call, shared by all melee items; comparing with them turns
	 * held buttons into single presses. They are refreshed at the end of onUpdateClient.
	 */
	private static boolean prevMouseDown, prevMMouseDown, prevRMouseDown;
	
	@SideOnly(Side.CLIENT)
	private void onUpdateClient(EntityPlayer player)
	{
		// With CTBDataHandler.weakWeapons set, this local is a third of the field, e.g. 9 becomes
		// 3. It shadows the field for all the hit damage below.
		float damage = CTBDataHandler.weakWeapons ? this.damage / 3 : this.damage;
		boolean overhead = false;
		CTBPlayer ctbPlayer = CTBPlayer.get(player);
		// Range over 2.5 counts as long, which selects the long thrust and the sweeping swing.
		boolean is_long = this.range > 2.5F;
		
		// New attacks start only when the player is away from an enemy spawn zone, not blocking,
		// hitTime has run out, field_71462_r is null, fire was not held last call and fpRW exists.
		if (!ctbPlayer.nearEnemySpawnZone() && !ctbPlayer.blocking && CTBClientTicker.hitTime <= 0 && FMLClientHandler.instance().getClient().field_71462_r == null && !prevMouseDown && RenderAnimateable.fpRW != null)
		{
			// Items named shield after the first five characters never start a fire-button swing.
			if (Settings.firePressed() && !prevMouseDown && !this.func_77658_a().substring(5).equalsIgnoreCase("shield"))
			{
				CTBClientTicker.hitTime = this.speed;
				// Range 3 or more, while func_70051_ag() is true or riding an EntityHorse, gives
				// an overhead swing (type 1), which also sends PacketMisc type 8. Otherwise the
				// swing is normal (type 0). Either way hitTime starts at speed.
				if (this.range >= 3F && (player.func_70051_ag() || (player.field_70154_o instanceof EntityHorse)))
				{
					ctbPlayer.weaponSwinging = true;
					ctbPlayer.weaponSwingType = 1;
					CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
					RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/melee/" + resourceName + "/overheadswing.anib"));
					RenderAnimateable.fpRW.anim.active = true;
					RenderAnimateable.fpRW.anim.swinging = true;
					RenderAnimateable.fpRW.anim.overhead = true;
					CTB.ctbChannel.sendToServer(new PacketMisc(8, player, 1F));
				}
				else
				{
					ctbPlayer.weaponSwinging = true;
					ctbPlayer.weaponSwingType = 0;
					CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
					RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/melee/" + resourceName + "/swing.anib"));
					RenderAnimateable.fpRW.anim.active = true;
					RenderAnimateable.fpRW.anim.swinging = true;
				}
			}
			else if (Settings.meleePressed() && !prevMMouseDown && this != CTB.plance)
			{
				ctbPlayer.weaponSwinging = true;
				ctbPlayer.weaponSwingType = 2;
				CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
				if (is_long)
				{
					// A long thrust only sets hitTime here; its sound comes at 9 and its hit at 7
					// further down.
					CTBClientTicker.hitTime = 10;
					RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/melee/long_thrust.anib"));
					RenderAnimateable.fpRW.anim.active = true;
					RenderAnimateable.fpRW.anim.swinging = true;
				}
				else
				{
					Random rand = new Random();
					// A short thrust hits at once with a quarter of the damage over range - 1,
					// e.g. damage 8 and range 2 give 2 damage at reach 1.
					CTBClientTicker.hitTime = 4;
					RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/melee/thrust.anib"));
					if (RenderAnimateable.fpRW.model != null && RenderAnimateable.fpRW.anim != null)
					{
						RenderAnimateable.fpRW.anim.active = true;
						RenderAnimateable.fpRW.anim.swinging = true;
						RenderAnimateable.fpRW.anim.update(RenderAnimateable.fpRW.model, "");
					}
					player.func_85030_a("ctb:thrust", 1F, 1F);
					CTB.ctbChannel.sendToServer(new PacketSound("ctb:thrust", Minecraft.func_71410_x().field_71439_g));
					AttackHelperClient attack = new AttackHelperClient(this);
					attack.damage = damage / 4;
					attack.width = this.width;
					attack.stab = true;
					ArrayList<HitEntity> hitEntities = attack.attack(player, this.range - 1);
					if (hitEntities != null && !hitEntities.isEmpty())
					{
						CTB.ctbChannel.sendToServer(new PacketAttackEntities(hitEntities,player));
					}
				}
			}
		}
		if (CTBClientTicker.hitTime > 0 && RenderAnimateable.fpRW != null && RenderAnimateable.fpRW.anim != null && RenderAnimateable.fpRW.anim.overhead)
		{
			overhead = true;
			// anim.stic is true only while fire is held on frame 4, or on frame 6 for CTB.plance.
			RenderAnimateable.fpRW.anim.stic = Settings.firePressed() && RenderAnimateable.fpRW.anim.frame == (this == CTB.plance ? 6 : 4);
		}

		// weaponSwinging clears once hitTime falls to 1 or below.
		if (CTBClientTicker.hitTime <= 1 && ctbPlayer.weaponSwinging)
		{
			ctbPlayer.weaponSwinging = false;
		}
		
		if (ctbPlayer.weaponSwingType == 2)
		{
			if (is_long)
			{
				if (CTBClientTicker.hitTime == 9)
				{
					player.func_85030_a("ctb:melee", 1F, 1F);
					CTB.ctbChannel.sendToServer(new PacketSound("ctb:melee", Minecraft.func_71410_x().field_71439_g));
				}
				
				if (CTBClientTicker.hitTime == 7)
				{
					AttackHelperClient attack = new AttackHelperClient(this);
					attack.damage = damage;
					attack.width = this.width;
					attack.stab = true;
					// The long thrust hits with full damage out to range + 1.
					ArrayList<HitEntity> hitEntities = attack.attack(player, this.range + 1);
					if (hitEntities != null && !hitEntities.isEmpty())
					{
						CTB.ctbChannel.sendToServer(new PacketAttackEntities(hitEntities,player));
					}
				}
			}
		}
		else
		{
			// The swing sound plays at speed minus 8 for CTB.plance, minus 6 overhead, otherwise
			// minus 3; speed 12 on a normal swing plays at 9. The plance, ricepaddle, broom and
			// masClub use the melee sound; other weapons use the sword sound.
			if (CTBClientTicker.hitTime == this.speed - (this == CTB.plance ? 8 : (overhead ? 6 : 3)))
			{
				if (this == CTB.plance || this == CTB.ricepaddle || this == CTB.broom || this == CTB.masClub)
				{
					player.func_85030_a("ctb:melee", 1F, 1F);
					CTB.ctbChannel.sendToServer(new PacketSound("ctb:melee", Minecraft.func_71410_x().field_71439_g));
				}
				else
				{
					player.func_85030_a("ctb:sword", 1F, 1F);
					CTB.ctbChannel.sendToServer(new PacketSound("ctb:sword", Minecraft.func_71410_x().field_71439_g));
				}
				ctbPlayer.weaponSwinging = false;
				CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
			}
			// Hits are checked while hitTime is from 1 up to speed - 6, e.g. 1 to 6 for speed 12.
			if (CTBClientTicker.hitTime <= (this.speed - 6) && CTBClientTicker.hitTime > 0)
			{
				// A long normal swing, on anything but the lance, sweeps once at the start of that
				// window instead of checking every tick.
				if (is_long && ctbPlayer.weaponSwingType == 0 && this != CTB.plance)
				{
					if (CTBClientTicker.hitTime == this.speed - 6)
					{
						// sweep across 40 angles, splitting damage among everything hit
						AttackHelperClient attack = new AttackHelperClient(this);
						ArrayList<HitEntity> hitEntities = new ArrayList<HitEntity>();
						int hitAmount = 1;
						for (int i = -20; i < 20; i++)
						{
							// hitAmount rises on every angle after the first hit, so later angles
							// deal damage / 2, then / 3, and so on.
							if (!hitEntities.isEmpty())
							{
								hitAmount++;
							}
							attack.damage = damage / hitAmount;
							attack.width = this.width;
							hitEntities.addAll(attack.attack(player, this.range, 0, i));
						}
						if (hitEntities != null && !hitEntities.isEmpty())
						{
							CTB.ctbChannel.sendToServer(new PacketAttackEntities(hitEntities,player));
						}
					}
				}
				else
				{
					boolean lance = this == CTB.plance;
					// Motion sums the absolute field_70159_w and field_70179_y of the mount when
					// riding. Unmounted, it is the player's own sum while func_70051_ag() is true,
					// otherwise 0.
					double motion = player.func_70051_ag() ? Math.abs(player.field_70159_w) + Math.abs(player.field_70179_y) : 0;
					if (player.field_70154_o != null)
					{
						motion = Math.abs(player.field_70154_o.field_70159_w) + Math.abs(player.field_70154_o.field_70179_y);
					}
					// Other weapons check every tick of the window. The lance checks only from
					// speed - 9 to speed - 7, or at any tick while motion exceeds 0.185.
					if (!lance || ((CTBClientTicker.hitTime <= this.speed - 7 && CTBClientTicker.hitTime >= this.speed - 9) || motion > 0.185F))
					{
						AttackHelperClient attack = new AttackHelperClient(this);
						// Lance damage is damage / 1.5 when not overhead. Overhead, it is full at
						// speed - 7 or below; earlier it scales by motion, e.g. 9 / 3 * (0.2 * 10)
						// = 6. Other weapons deal full damage when long and half when short.
						attack.damage = lance ? (!overhead ? damage / 1.5F : (CTBClientTicker.hitTime <= this.speed - 7 ? damage : damage / 3 * ((float) motion * 10))) : (is_long ? damage : damage / 2);
						attack.width = this.width;
						// Lance reach at speed - 7 or below is the full range overhead and half of
						// it otherwise; earlier it is 4 when mounted, else 3. Other weapons use
						// range.
						ArrayList<HitEntity> hitEntities = attack.attack(player, lance ? (CTBClientTicker.hitTime <= this.speed - 7 ? (overhead ? this.range : this.range / 2) : (player.field_70154_o != null ? 4F : 3F)) : this.range);
						if (hitEntities != null && !hitEntities.isEmpty())
						{
							CTB.ctbChannel.sendToServer(new PacketAttackEntities(hitEntities,player));
						}
					}
				}
			}
		}
		
		if (Settings.sightsPressed())
		{
			// Blocking starts once per press and cancels any swing by zeroing hitTime and the
			// swing fields.
			if (!ctbPlayer.blocking && !prevRMouseDown)
			{
				ctbPlayer.blocking = true;
				CTBClientTicker.hitTime = 0;
				ctbPlayer.weaponSwinging = false;
				ctbPlayer.weaponSwingTime = 0;
				CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
				if (RenderAnimateable.fpRW != null)
				{
					RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/melee/" + resourceName + "/block.anib"));
					RenderAnimateable.fpRW.anim.active = true;
					RenderAnimateable.fpRW.anim.hold = true;
				}
			}
		}
		else if (ctbPlayer.blocking)
		{
			ctbPlayer.blocking = false;
			CTB.ctbChannel.sendToServer(new PacketCTBPlayer(player, true));
			// On release, a block animation that is not yet retracting gets retracting set, hold
			// cleared and its frame stepped back by one.
			if (RenderAnimateable.fpRW != null && RenderAnimateable.fpRW.anim != null && RenderAnimateable.fpRW.anim.path != null && RenderAnimateable.fpRW.anim.path.contains("block") && !RenderAnimateable.fpRW.anim.retracting)
			{
				RenderAnimateable.fpRW.anim.retracting = true;
				RenderAnimateable.fpRW.anim.hold = false;
				RenderAnimateable.fpRW.anim.frame -= 1F;
			}
		}
		
		prevMouseDown = Settings.firePressed();
		prevMMouseDown = Settings.meleePressed();
		prevRMouseDown = Settings.sightsPressed();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		// Melee icons are looked up under the ctb:melee/ prefix.
		this.field_77791_bV = iconRegister.func_94245_a("ctb:melee/" + (this.func_77658_a().substring(5)));
	}
}
