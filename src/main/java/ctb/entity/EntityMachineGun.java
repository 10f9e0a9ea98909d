/*
 * Represents a deployed machine gun that stays on one block and is crewed by a player or an
 * EntitySoldier. Each tick it pins itself to the block's centre and clamps its aim. It keeps a
 * soldier gunner seated behind it within its traverse. It copies ammo back from the player's
 * flagged held gun, and it removes itself when left unplaced or when the block under it turns to
 * air. Mounting and leaving both go through mountGun, which sends PacketMGClient to clients in
 * several paths. Shared state lives in placed_mgs, in data-watcher slots 20 (fire timer) and 21
 * (placed flag), and in CTBDataHandler.brokenMGs, where guns removed during a game are recorded
 * with their block position.
 */
package ctb.entity;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBServerTicker;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.SavedMG;
import ctb.items.ItemGun;
import ctb.models.BeardieModelRenderer;
import ctb.packet.PacketMGClient;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityMachineGun extends Entity implements IEntityAdditionalSpawnData
{
	/**
	 * Server-side marker of the match whose ammo refill has been given. It starts null, so the
	 * first check after 40 ticks in a game always refills once.
	 */
	public UUID matchId;

	/**
	 * Block the gun stands on. Every tick the entity is forced to its centre, and it is saved in
	 * NBT and spawn data.
	 */
	public int blockX;
	public int blockY;
	public int blockZ;
	/**
	 * Facing in quarter turns, 0 to 3; times 90 gives the world yaw the gun points along.
	 */
	public int direction;
	public int directionD;
	public int reloadTimer;
	public int soundDelay;
	public EntityLivingBase gunner;
	public int delay;
	/**
	 * Distance in blocks from the gun's centre to the gunner's spot. With direction 0 the offset
	 * is dX 0, dZ -1, and with direction 1 it is dX 1, dZ 0.
	 */
	public float behind = 1F;
	public float dBehind = 1F;
	public float zbehind = 0.6F;
	/**
	 * Set to 20 when someone mounts. While it is above zero, the player dismount check in onUpdate
	 * is skipped.
	 */
	public int fixPosTime = 0;
	public int reloadTime;
	public int damage = 18;
	/**
	 * Yaw limits in degrees relative to the facing, for positive and negative turns. They are
	 * applied only in updateRot on the client; pitch is clamped to plus or minus pitchViewLimit
	 * every tick.
	 */
	public int yawViewLimit = 40;
	public int yawViewLimitN = 40;
	public int pitchViewLimit = 25;
	/**
	 * Each constructed gun is added here; setDead removes it.
	 */
	public static List<EntityMachineGun> placed_mgs = Collections.synchronizedList(new ArrayList<EntityMachineGun>());
	public boolean updateFire;
	public ItemStack gunStack;
	public int spawnTime = 0;

	/**
	 * Returns null when there is no stack or its item is not an ItemGun, so callers use it as a
	 * presence test.
	 */
	public ItemGun getGun()
	{
		return gunStack != null && gunStack.func_77973_b() instanceof ItemGun ? (ItemGun)gunStack.func_77973_b() : null;
	}

	public EntityMachineGun(World par1World)
	{
		super(par1World);
		func_70105_a(1F, 1F);
		field_70158_ak = false;

		placed_mgs.add(this);
	}

	/**
	 * Sets previous and current position to the block centre together. The constructor's starting
	 * pitch is -25 / 2 in integer arithmetic, which is -12.
	 */
	public EntityMachineGun(World par1World, int x, int y, int z, int dir)
	{
		super(par1World);
		func_70105_a(1F, 1F);
		blockX = x;
		blockY = y;
		blockZ = z;
		field_70169_q = x + 0.5D;
		field_70167_r = y;
		field_70166_s = z + 0.5D;
		func_70107_b(x + 0.5D, y, z + 0.5D);

		direction = dir;
		directionD = dir;
		field_70177_z = 0.0F;
		field_70125_A = -pitchViewLimit / 2;
		field_70158_ak = false;

		placed_mgs.add(this);
	}

	@Override
	public void func_70088_a()
	{
		// Slot 20 holds the fire countdown and slot 21 the placed flag, which starts at 1.
		field_70180_af.func_75682_a(20, Integer.valueOf(0));
		field_70180_af.func_75682_a(21, Integer.valueOf(1));
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	public int getFire()
	{
		return field_70180_af.func_75679_c(20);
	}

	@Override
	public void func_70015_d(int par1)
	{
		field_70180_af.func_75692_b(20, Integer.valueOf(par1));
	}

	public int getPlaced()
	{
		return field_70180_af.func_75679_c(21);
	}

	/**
	 * 0 means unplaced. Such a gun is removed and dropped after 5 ticks with no gunner, and also
	 * when its gunner leaves.
	 */
	public void setPlaced(int par1)
	{
		field_70180_af.func_75692_b(21, Integer.valueOf(par1));
	}

	/**
	 * Gives 0 when there is no gun.
	 */
	public int getAmmo()
	{
		return getGun() != null ? getGun().getAmmoCount(gunStack) : 0;
	}

	public ArrayList<BeardieModelRenderer> bulletArray = new ArrayList();
	public ArrayList<Integer> bulletAlive = new ArrayList();

	/**
	 * On the client, aims the model from the gunner's rotation unless the gunner is the local
	 * player in first-person view. For example, gunner yaw 250 with direction 1 gives 160, which
	 * is clamped to 40; pitch is copied as is.
	 */
	@SideOnly(Side.CLIENT)
	public void updateRot()
	{
		if (gunner != null && (gunner != Minecraft.func_71410_x().field_71439_g || Minecraft.func_71410_x().field_71474_y.field_74320_O != 0))
		{
			field_70177_z = gunner.field_70177_z - direction * 90;

			while (field_70177_z < -180.0F)
			{
				field_70177_z += 360.0F;
			}

			while (field_70177_z > 180.0F)
			{
				field_70177_z -= 360.0F;
			}

			field_70125_A = (gunner.field_70125_A);

			if (field_70177_z > yawViewLimit)
			{
				field_70126_B = field_70177_z = yawViewLimit;
			}

			if (field_70177_z < -yawViewLimitN)
			{
				field_70126_B = field_70177_z = -yawViewLimitN;
			}

			float angle = direction * 90 + field_70177_z;
			double dX = behind * Math.sin(angle * Math.PI / 180);
			double d = -(behind * Math.cos(angle * Math.PI / 180));
		}
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		// Condition for the once-per-match refill: server side, past 40 ticks, with a running game
		// whose match id differs from matchId.
		if (this.field_70173_aa > 40 && !field_70170_p.field_72995_K && CTBDataHandler.hasGame() && CTBServerTicker.gamemode != null
				&& !CTBServerTicker.gamemode.getMatchID().equals(matchId))
		{
			matchId = CTBServerTicker.gamemode.getMatchID();

			if (gunStack != null && gunStack.func_77973_b() instanceof ItemGun)
			{
				ItemGun gun = (ItemGun)gunStack.func_77973_b();
				gun.setAmmoCount(gunStack, gun.getMaxAmmo());
			}
		}

		// Setting previous and current position together keeps the gun fixed, whatever moved it.
		field_70169_q = field_70165_t = blockX + 0.5D;
		field_70167_r = field_70163_u = blockY;
		field_70166_s = field_70161_v = blockZ + 0.5D;

		if (gunStack != null && gunStack.func_77973_b() instanceof ItemGun)
		{
			ItemGun gun = (ItemGun)gunStack.func_77973_b();

			// Heavy guns get a 1.5-block-tall hitbox.
			if (gun.hmg)
			{
				func_70105_a(1F, 1.5F);
			}
		}

		if (gunner != null && gunner instanceof EntitySoldier)
		{
			EntitySoldier soldier = (EntitySoldier)gunner;
			EntityMachineGun mg = this;
			float yaw = soldier.field_70177_z - direction * 90;
			// Counts the full turns removed from yaw, so that the limit check compares the
			// soldier's raw yaw minus those turns.
			int off = 0;

			// bring the soldier's yaw relative to the gun's facing into -180..180 and remember the
			// full turns removed
			while (yaw > 180.0F)
			{
				yaw -= 360.0F;
				off += 360;
			}

			while (yaw < -180.0F)
			{
				yaw += 360.0F;
				off -= 360;
			}

			// keep the soldier's yaw within the gun's traverse
			int yawLim = 55;

			// Example: soldier yaw 520 with direction 1 gives 520 - 360 - 90 = 70, which is over
			// 55, so the yaw becomes 55 + 360 + 90 = 505.
			if (soldier.field_70177_z - off - direction * 90 > yawLim)
			{
				soldier.field_70177_z = yawLim + off + direction * 90;
			}

			if (soldier.field_70177_z - off - direction * 90 < -yawLim)
			{
				soldier.field_70177_z = -yawLim + off + direction * 90;
			}

			// Copies the clamped yaw into previous, head and body rotations so none of them lags
			// behind it.
			soldier.field_70127_C = soldier.field_70125_A;
			float soldierYaw = soldier.field_70177_z;
			soldier.field_70759_as = soldierYaw;
			soldier.field_70758_at = soldierYaw;
			soldier.field_70126_B = soldierYaw;
			float angle = mg.direction * 90.0F;
			double dX = mg.behind * Math.sin(angle * Math.PI / 180);
			double dZ = -(mg.behind * Math.cos(angle * Math.PI / 180));

			// The soldier stands one block behind along the facing. If the block there passes this
			// block test, he is put one block higher.
			if (field_70170_p.func_147439_a(MathHelper.func_76128_c(mg.blockX + 0.5D + dX), (int)(mg.blockY + soldier.func_70033_W() - 0.5D), MathHelper.func_76128_c(mg.blockZ + 0.5D + dZ)).func_149730_j())
			{
				soldier.func_70634_a(mg.blockX + 0.5D + dX, mg.blockY + soldier.func_70033_W() - 0.5D + 1.0D, mg.blockZ + 0.5D + dZ);
			}
			else
			{
				soldier.func_70634_a(mg.blockX + 0.5D + dX, mg.blockY + soldier.func_70033_W() - 0.5D, mg.blockZ + 0.5D + dZ);
			}
		}

		if (fixPosTime > 0)
		{
			--fixPosTime;
		}

		if (field_70170_p.field_72995_K)
		{
			updateRot();
		}

		// Pitch clamp on both sides, applied after updateRot has copied the gunner's pitch.
		if (field_70125_A < -pitchViewLimit)
		{
			field_70127_C = field_70125_A = -pitchViewLimit;
		}

		if (field_70125_A > pitchViewLimit)
		{
			field_70127_C = field_70125_A = pitchViewLimit;
		}

		// dieFully stops setDead from recording this unplaced gun in brokenMGs.
		if (gunner == null && getPlaced() == 0 && field_70173_aa > 5)
		{
			this.dieFully = true;
			dropMGItem();
		}

		// A dead or dying gunner is cleared directly, without mountGun, so no drop or packet
		// happens.
		if (gunner != null && (gunner.field_70128_L || gunner.field_70725_aQ > 0))
		{
			gunner = null;
		}

		// On the server, air under the gun releases the gunner and removes the entity; during a
		// game, setDead records it. The stack is then dropped with its ammo written and sAmmo set
		// to 0.
		if (field_70170_p.func_147439_a(blockX, blockY - 1, blockZ) == Blocks.field_150350_a && !field_70170_p.field_72995_K)
		{
			if (gunner != null)
			{
				mountGun(gunner, false);
			}

			func_70106_y();

			if (gunStack != null)
			{
				ItemStack stack = gunStack;
				((ItemGun)stack.func_77973_b()).createNBTData(stack);
				stack.field_77990_d.func_74768_a("ammo", getAmmo());
				stack.field_77990_d.func_74768_a("sAmmo", 0);
				func_70099_a(stack, 1.0F);
			}
		}

		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;

		// While the gunner holds an ItemGun flagged mgItem, that item's NBT is copied into
		// gunStack, so the ammo it spends is kept by the gun.
		if (getGun() != null && gunner != null && gunner.func_71124_b(0) != null && gunner.func_71124_b(0).func_77973_b() instanceof ItemGun && gunner.func_71124_b(0).field_77990_d != null && gunner.func_71124_b(0).field_77990_d.func_74767_n("mgItem"))
		{
			gunStack.field_77990_d = (NBTTagCompound)gunner.func_71124_b(0).field_77990_d.func_74737_b();
		}

		if (reloadTimer > 0)
		{
			--reloadTimer;
		}

		if (delay > 0)
		{
			--delay;
		}

		if (this.getFire() > 0)
		{
			this.func_70015_d(this.getFire() - 1);
		}

		// A player gunner whose hand is empty, or holds a stack whose tag lacks the mgItem flag,
		// is dismounted once fixPosTime has run out.
		if (gunner != null && !field_70170_p.field_72995_K && gunner instanceof EntityPlayer && (gunner.func_71124_b(0) == null || (gunner.func_71124_b(0).field_77990_d != null && !gunner.func_71124_b(0).field_77990_d.func_74767_n("mgItem"))) && fixPosTime <= 0)
		{
			CTB.ctbChannel.sendToAll(new PacketMGClient((EntityPlayer)gunner, 0, false, this));
			mountGun(gunner, false);
		}

		if (soundDelay > 0)
		{
			--soundDelay;
		}
	}

	@Override
	public boolean func_70097_a(DamageSource damagesource, float i)
	{
		if (damagesource.field_76373_n.equals("player"))
		{
			Entity player = ((EntityDamageSource)damagesource).func_76346_g();

			if (player != gunner && gunner == null && player instanceof EntityPlayer && (!CTBDataHandler.hasGame() || ((EntityPlayer)player).field_71075_bZ.field_75098_d))
			{
				dieFully = true;
				dropMGItem();
				return true;
			}
		}

		return false;
	}

	/**
	 * Server only, and only when a gun exists. With no gunner, the stack drops only outside a
	 * game. With a gunner, every inventory stack flagged mgItem is cleared first. The entity is
	 * removed in both cases.
	 */
	public void dropMGItem()
	{
		if (!field_70170_p.field_72995_K)
		{
			if (getGun() != null)
			{
				ItemStack stack = gunStack;

				if (gunner == null)
				{
					if (!CTBDataHandler.hasGame())
					{
						func_70099_a(stack, 1);
					}
				}
				else
				{
					EntityPlayer p = (EntityPlayer)gunner;

					for (int inv = 0; inv < p.field_71071_by.func_70302_i_(); ++inv)
					{
						if (p.field_71071_by.func_70301_a(inv) != null && p.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
						{
							ItemStack stack2 = p.field_71071_by.func_70301_a(inv);

							if (stack2.field_77990_d != null && stack2.field_77990_d.func_74767_n("mgItem"))
							{
								p.field_71071_by.func_70299_a(inv, null);
							}
						}
					}

					// During a game the stack is neither given nor dropped. Outside a game it is
					// dropped only when it does not fit in the inventory.
					if ((CTBDataHandler.hasGame() || p.field_71071_by.func_70441_a(stack)) ? false : true)
					{
						func_70099_a(stack, 1);
					}
				}

				func_70106_y();
			}
		}
	}

	@Override
	public boolean func_130002_c(EntityPlayer player)
	{
		// A soldier gunner is always pushed off first, with an offTime of 40.
		if (gunner instanceof EntitySoldier)
		{
			((EntitySoldier)gunner).mg = null;
			((EntitySoldier)gunner).setMounted(0);
			((EntitySoldier)gunner).offTime = 40;
			mountGun(gunner, false);
		}

		if (gunner != null && gunner instanceof EntityPlayer && gunner != player)
		{
			return true;
		}
		else if (gunner == player)
		{
			if (!field_70170_p.field_72995_K)
			{
				CTB.ctbChannel.sendToAll(new PacketMGClient((EntityPlayer)gunner, 0, false, this));
				mountGun(player, false);
			}

			return true;
		}
		else
		{
			// Quantises the player's yaw to a quarter turn. Yaw 100 gives floor(1.61) & 3 = 1, and
			// yaw -90 gives floor(-0.5) & 3 = 3. Mounting needs this to equal direction and an
			// empty hand.
			int dir = MathHelper.func_76128_c((player.field_70177_z * 4F) / 360F + 0.5D) & 3;

			if (dir == direction && !field_70170_p.field_72995_K && player.func_71124_b(0) == null)
			{
				mountGun(player, true);
				CTB.ctbChannel.sendToAll(new PacketMGClient((EntityPlayer)gunner, 0, true, this));
				// Resetting the tick count makes the 40-tick wait before the match-refill check
				// start over.
				field_70173_aa = 0;
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * Null is ignored. Mounting teleports the gunner behind the gun and sets fixPosTime. Leaving
	 * drops an unplaced gun while gunner is still set, so the return path uses the gunner's
	 * inventory, and only then clears gunner.
	 */
	public void mountGun(EntityLivingBase player, boolean on)
	{
		if (player == null)
		{
			return;
		}

		if (on)
		{
			gunner = player;

			if (gunner instanceof EntitySoldier)
			{
				((EntitySoldier)gunner).mg = this;
				((EntitySoldier)gunner).setMounted(1);
				((EntitySoldier)gunner).func_70661_as().func_75499_g();
			}

			float angle = direction * 90;
			double dX = behind * Math.sin(angle * Math.PI / 180);
			double dZ = -(behind * Math.cos(angle * Math.PI / 180));

			if (!field_70170_p.field_72995_K)
			{
				if (gunner instanceof EntityPlayer)
				((EntityPlayer)gunner).func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Press " + EnumChatFormatting.YELLOW + "B or Q " + EnumChatFormatting.GRAY + "to quit using"));

				// drop the gunner one block if the spot behind the gun has no floor
				if (field_70170_p.func_147439_a(MathHelper.func_76128_c(blockX + 0.5D + dX), blockY - 1, MathHelper.func_76128_c(blockZ + 0.5D + dZ)).isAir(field_70170_p, MathHelper.func_76128_c(blockX + 0.5D + dX), blockY - 1, MathHelper.func_76128_c(blockZ + 0.5D + dZ)))
				{
					gunner.func_70634_a(blockX + 0.5D + dX, blockY - 1, blockZ + 0.5D + dZ);
				}
				else
				{
					gunner.func_70634_a(blockX + 0.5D + dX, blockY, blockZ + 0.5D + dZ);
				}
			}

			fixPosTime = 20;
		}
		else
		{
			if (getPlaced() == 0)
			{
				dropMGItem();
			}

			if (gunner instanceof EntitySoldier)
			{
				((EntitySoldier)gunner).mg = null;
				((EntitySoldier)gunner).setMounted(0);
				((EntitySoldier)gunner).offTime = 80;

				// Soldier gunners get an 80-tick offTime on leaving.
				if (!player.field_70170_p.field_72995_K)
				{
					CTB.ctbChannel.sendToAll(new PacketMGClient(gunner, 0, false, this));
				}
			}

			gunner = null;
		}
	}

	public int findAmmo(EntityPlayer player)
	{
		// Always returns -1.
		return -1;
	}

	/**
	 * When true, setDead skips recording this gun in brokenMGs.
	 */
	boolean dieFully = false;

	@Override
	public void func_70106_y()
	{
		if (placed_mgs.contains(this))
		{
			placed_mgs.remove(this);
		}

		if (!dieFully && CTBDataHandler.hasGame() && !field_70170_p.field_72995_K)
		{
			SavedMG mg = new SavedMG();
			mg.pos = new Position(blockX, blockY, blockZ);
			mg.gunStack = gunStack;
			mg.dir = direction;

			for (int i = 0; i < CTBDataHandler.brokenMGs.size(); ++i)
			{
				if (CTBDataHandler.brokenMGs.get(i).pos.isEqualTo(mg.pos))
				{
					super.func_70106_y();
					return;
				}
			}

			CTBDataHandler.brokenMGs.add(mg);
		}

		super.func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		nbt.func_74768_a("BlockX", blockX);
		nbt.func_74768_a("BlockY", blockY);
		nbt.func_74768_a("BlockZ", blockZ);
		// Directions are 0 to 3, so a byte holds them.
		nbt.func_74774_a("Dir", (byte)direction);
		nbt.func_74774_a("DirD", (byte)directionD);
		nbt.func_74768_a("placed", this.getPlaced());
		NBTTagCompound gs = nbt.func_74764_b("gunStack") ? nbt.func_74775_l("gunStack") : new NBTTagCompound();
		nbt.func_74782_a("gunStack", gs);

		if (gunStack != null)
		{
			gunStack.func_77955_b(gs);
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		blockX = nbt.func_74762_e("BlockX");
		blockY = nbt.func_74762_e("BlockY");
		blockZ = nbt.func_74762_e("BlockZ");
		direction = nbt.func_74771_c("Dir");
		directionD = nbt.func_74771_c("DirD");
		this.setPlaced(nbt.func_74762_e("placed"));

		if (nbt.func_74764_b("gunStack"))
		{
			// Without the key, gunStack stays null and getGun returns null.
			gunStack = ItemStack.func_77949_a(nbt.func_74775_l("gunStack"));
		}
	}

	@Override
	public void writeSpawnData(ByteBuf data)
	{
		// The field order here must match readSpawnData exactly: direction, block x, y, z,
		// directionD, then a flag and an optional stack.
		data.writeInt(direction);
		data.writeInt(blockX);
		data.writeInt(blockY);
		data.writeInt(blockZ);
		data.writeInt(directionD);
		data.writeBoolean(getGun() != null);

		if (getGun() != null)
		{
			ByteBufUtils.writeItemStack(data, gunStack);
		}
	}

	@Override
	public void readSpawnData(ByteBuf data)
	{
		// On failure the stack trace is printed, and fields read before the error keep their
		// values.
		try
		{
			direction = data.readInt();
			blockX = data.readInt();
			blockY = data.readInt();
			blockZ = data.readInt();
			directionD = data.readInt();
			boolean hasGunStack = data.readBoolean();

			if (hasGunStack)
			{
				gunStack = ByteBufUtils.readItemStack(data);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
