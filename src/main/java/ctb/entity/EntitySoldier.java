package ctb.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBServerTicker;
import ctb.entity.ai.CTBPathFinder;
import ctb.entity.ai.EntityAIFollowVIP;
import ctb.entity.ai.EntityAIGunAttack;
import ctb.entity.ai.EntityAIMoveHorseTowardsBase;
import ctb.entity.ai.EntityAISoldierAttackOnCollide;
import ctb.entity.ai.EntityAISoldierAvoidEntity;
import ctb.entity.ai.EntityAISoldierTarget;
import ctb.entity.ai.EntityAISoldierWander;
import ctb.entity.ai.EntityAIWatchClosestCTB;
import ctb.gui.GuiPoseSoldier;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.gamemodes.GamemodeArmsRace;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

/**
 * AI soldier. It belongs to a side (1 Allies, 2 Axis, 3 zombie side, 0 none), picks enemies in
 * sight (EntityAISoldierTarget), shoots them with its gun (EntityAIGunAttack through GunHelper) or
 * charges them with a blade, flees zombies when it cannot shoot, follows the VIP when defending,
 * and without a target walks to its objective (the next capture point or the enemy's spawn) on
 * paths from CTBPathFinder. It takes free machine guns near it, rides horses to the objective, and
 * in a game comes back at its side's spawn after dying while its side has lives. A statue keeps
 * the pose a creative player gave it (GUI 22).
 */
public class EntitySoldier extends EntityCreature implements IRangedAttackMob
{
	/** Soldiers alive in the server world. */
	public static ArrayList<EntitySoldier> soldiers = new ArrayList<EntitySoldier>();

	/** Horses that have been given the ride-to-objective task. */
	private static WeakHashMap<EntityHorse, Boolean> steeredHorses = new WeakHashMap<EntityHorse, Boolean>();

	public EntityMachineGun mg;
	/** Ticks before the soldier may take a machine gun again. */
	public int offTime = 0;
	/** On a bayonet charge: targets at once, and its death costs no life. */
	public boolean charging = false;
	/** Fires its mounted gun without a gun in hand or a line of sight. */
	public boolean mgGunner = false;
	/** Walking to its objective. */
	public boolean movingToBase = false;
	/** A preview of the local player in a screen. */
	public boolean player = false;
	public String playerName = "";
	public boolean isStatue = false, hide = false;

	/** Statue pose, degrees. */
	public int headRot, forwardRot;
	public int rHandRotX, rHandRotY, rHandRotZ, lHandRotX, lHandRotY, lHandRotZ;
	public int rLegRotX, rLegRotY, rLegRotZ, lLegRotX, lLegRotY, lLegRotZ;
	public float rLeg2RotX, rLeg2RotY, rLeg2RotZ, lLeg2RotX, lLeg2RotY, lLeg2RotZ;
	/** Eased crouch angle: 70 standing, falling to 0 while crouched. */
	public int crouchRot = 70;
	/** The model last used to draw this soldier. */
	public ModelBiped model;

	private Random rand = new Random();
	private int pathDelay = 0;
	private boolean deathHandled = false;
	/** The mounted gun as worked by a gunner with empty hands. */
	private ItemStack mgStack;
	/** Set once the soldier has had its role; saved soldiers come back with theirs. */
	private boolean joined = false;

	public EntitySoldier(World world)
	{
		super(world);
		this.func_70105_a(0.6F, 1.8F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(1, new EntityAISoldierAvoidEntity(this, EntityCTBZombie.class, 8.0F, 1.0D, 1.2D));
		this.field_70714_bg.func_75776_a(2, new EntityAIGunAttack(this, 1.0D, 20, 80.0F));
		this.field_70714_bg.func_75776_a(3, new EntityAISoldierAttackOnCollide(this, 1.2D, true));
		this.field_70714_bg.func_75776_a(4, new EntityAIFollowVIP(this, 1.0D, 4.0F, 20.0F));
		this.field_70714_bg.func_75776_a(5, new EntityAISoldierWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosestCTB(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		this.field_70715_bh.func_75776_a(1, new EntityAISoldierTarget(this, EntityPlayer.class, 10, true));
		this.field_70715_bh.func_75776_a(2, new EntityAISoldierTarget(this, EntitySoldier.class, 10, true));
		this.field_70715_bh.func_75776_a(3, new EntityAISoldierTarget(this, EntityCTBZombie.class, 10, true));
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(80.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// 16 side, 17 mounted, 18 stance, 19 blocking, 20 defending, 21 spawn timer, 22 kills,
		// 23 name, 24 arms level, 25 skin, 26-28 destination, 29 interest.
		this.field_70180_af.func_75682_a(16, new Integer(0));
		this.field_70180_af.func_75682_a(17, new Integer(0));
		this.field_70180_af.func_75682_a(18, new Integer(0));
		this.field_70180_af.func_75682_a(19, new Integer(0));
		this.field_70180_af.func_75682_a(20, new Integer(0));
		this.field_70180_af.func_75682_a(21, new Integer(0));
		this.field_70180_af.func_75682_a(22, new Integer(0));
		this.field_70180_af.func_75682_a(23, "");
		this.field_70180_af.func_75682_a(24, new Integer(0));
		this.field_70180_af.func_75682_a(25, new Integer(0));
		this.field_70180_af.func_75682_a(26, new Float(0));
		this.field_70180_af.func_75682_a(27, new Float(0));
		this.field_70180_af.func_75682_a(28, new Float(0));
		this.field_70180_af.func_75682_a(29, new Integer(0));
	}

	public int getSide() { return this.field_70180_af.func_75679_c(16); }
	public void setSide(int side) { this.field_70180_af.func_75692_b(16, side); }
	public int getMounted() { return this.field_70180_af.func_75679_c(17); }
	public void setMounted(int mounted) { this.field_70180_af.func_75692_b(17, mounted); }
	/** 0 standing, 1 crouching. */
	public int getStance() { return this.field_70180_af.func_75679_c(18); }
	public void setStance(int stance) { this.field_70180_af.func_75692_b(18, stance); }
	public boolean getBlocking() { return this.field_70180_af.func_75679_c(19) == 1; }
	public void setBlocking(boolean blocking) { this.field_70180_af.func_75692_b(19, blocking ? 1 : 0); }
	/** 1 for a defender of its side's points, 0 for an attacker. */
	public int getDefending() { return this.field_70180_af.func_75679_c(20); }
	public void setDefending(int defending) { this.field_70180_af.func_75692_b(20, defending); }
	/** Ticks of spawn protection left. */
	public int getSpawnTimer() { return this.field_70180_af.func_75679_c(21); }
	public void setSpawnTimer(int time) { this.field_70180_af.func_75692_b(21, time); }
	public int getKills() { return this.field_70180_af.func_75679_c(22); }
	public void setKills(int kills) { this.field_70180_af.func_75692_b(22, kills); }
	public String getName() { return this.field_70180_af.func_75681_e(23); }
	public void setName(String name) { this.field_70180_af.func_75692_b(23, name); }
	public int getArmsLevel() { return this.field_70180_af.func_75679_c(24); }
	public void setArmsLevel(int level) { this.field_70180_af.func_75692_b(24, level); }
	public int getSkin() { return this.field_70180_af.func_75679_c(25); }
	public void setSkin(int skin) { this.field_70180_af.func_75692_b(25, skin); }
	public float getX() { return this.field_70180_af.func_111145_d(26); }
	public void setX(float x) { this.field_70180_af.func_75692_b(26, x); }
	public float getY() { return this.field_70180_af.func_111145_d(27); }
	public void setY(float y) { this.field_70180_af.func_75692_b(27, y); }
	public float getZ() { return this.field_70180_af.func_111145_d(28); }
	public void setZ(float z) { this.field_70180_af.func_75692_b(28, z); }
	/** Ticks before a new objective is chosen. */
	public int getInterest() { return this.field_70180_af.func_75679_c(29); }
	public void setInterest(int interest) { this.field_70180_af.func_75692_b(29, interest); }

	/**
	 * The soldier's name, for chat and the kill feed.
	 */
	@Override
	public String func_70005_c_()
	{
		String name = this.getName();
		return name == null || name.isEmpty() ? super.func_70005_c_() : name;
	}

	@Override
	protected boolean func_70650_aV()
	{
		return !this.isStatue;
	}

	@Override
	protected boolean func_70692_ba()
	{
		return false;
	}

	@Override
	public IEntityLivingData func_110161_a(IEntityLivingData data)
	{
		this.setSkin(this.rand.nextInt(16) + 1);
		this.setSpawnTimer(100);
		return data;
	}

	/**
	 * Puts the held gun in order: NBT made and a full load of its last ammo type.
	 */
	public void createGun()
	{
		ItemStack stack = this.func_70694_bm();
		if (stack == null || !(stack.func_77973_b() instanceof ItemGun))
			return;
		ItemGun gun = (ItemGun)stack.func_77973_b();
		gun.createNBTData(stack);
		if (gun.ammo != null && gun.ammo.length > 0)
		{
			int index = gun.ammo.length - 1;
			ItemAmmo ammo = gun.ammo[index];
			gun.setAmmoType(stack, index);
			gun.setAmmoCount(stack, ammo.type == AmmoType.bullet ? gun.getMaxAmmo() : ammo.maxAmmo);
		}
	}

	/**
	 * Sends soldier s to a spawn point of its side for the running game type, healed, with a fresh
	 * spawn protection and no target or objective.
	 */
	public void tryToSpawn(EntitySoldier s)
	{
		Position pos = null;
		String type = CTBDataHandler.gameType;
		ArrayList<Position> spawns = new ArrayList<Position>();

		if (type.equalsIgnoreCase("TDM") || type.equalsIgnoreCase("ArmsRace"))
		{
			spawns = s.getSide() == 1 ? CTBDataHandler.allySpawns : s.getSide() == 2 ? CTBDataHandler.axisSpawns : CTBDataHandler.spawnPosTDM;
			if (spawns.isEmpty())
				spawns = CTBDataHandler.spawnPosTDM;
		}
		else if ((type.equalsIgnoreCase("Assault") || type.equalsIgnoreCase("FinalStand")) && s.getSide() == CTBDataHandler.attackingSide)
		{
			spawns = CTBDataHandler.attackSpawns;
		}
		else
		{
			for (CTBBase base : CTBDataHandler.bases)
			{
				if (base != null && base.side == s.getSide())
				{
					if (!base.getSpawnPos().isEmpty())
						spawns.addAll(base.getSpawnPos());
					else if (base.position != null)
						spawns.add(base.position);
				}
			}
		}

		if (!spawns.isEmpty())
			pos = spawns.get(this.rand.nextInt(spawns.size()));
		else if (CTBDataHandler.lobbySpawn != null && !CTBDataHandler.lobbySpawn.isZero())
			pos = CTBDataHandler.lobbySpawn;

		if (pos != null)
		{
			s.func_70012_b(pos.x + 0.5D, pos.y, pos.z + 0.5D, s.field_70177_z, 0.0F);
		}
		s.func_70606_j(s.func_110138_aP());
		s.setSpawnTimer(100);
		s.func_70624_b((EntityLivingBase)null);
		s.func_70661_as().func_75499_g();
		s.setX(0);
		s.setY(0);
		s.setZ(0);
		s.setInterest(0);
		s.movingToBase = false;
	}

	@Override
	public void func_70071_h_()
	{
		if (!this.field_70170_p.field_72995_K && this.func_110143_aJ() <= 0.0F && !this.deathHandled)
		{
			this.deathHandled = true;
			this.onSoldierDeath();
		}
		if (!this.field_70170_p.field_72995_K && !this.field_70128_L && !this.deathHandled && !soldiers.contains(this))
		{
			soldiers.add(this);
			if (this.getName().isEmpty())
				this.setName("Soldier " + (this.rand.nextInt(900) + 100));
			// Defenders hold their side's points: the defending side in Assault, Final Stand and
			// Escort, one soldier in three elsewhere. A soldier read from a save keeps its role.
			if (CTBDataHandler.hasGame() && !this.joined)
			{
				String type = CTBDataHandler.gameType;
				if (type.equalsIgnoreCase("Assault") || type.equalsIgnoreCase("FinalStand") || type.equalsIgnoreCase("Escort"))
					this.setDefending(this.getSide() == CTBDataHandler.getDefendingSide() ? 1 : 0);
				else
					this.setDefending(this.rand.nextInt(3) == 0 ? 1 : 0);
				this.joined = true;
			}
		}
		super.func_70071_h_();
	}

	@Override
	public void func_70636_d()
	{
		if (this.isStatue)
		{
			// A statue holds still in its pose, where the pose screen put it: with its AI off the
			// living update would walk it about as an old-style creature.
			this.field_70159_w = 0.0D;
			this.field_70179_y = 0.0D;
			if (this.field_70181_x > 0.0D)
				this.field_70181_x = 0.0D;
			return;
		}

		// The gun's data must be there before the attack task reads it.
		ItemStack held = this.func_70694_bm();
		if (!this.field_70170_p.field_72995_K && held != null && held.func_77973_b() instanceof ItemGun)
			GunHelper.updateGun(this, held);

		super.func_70636_d();

		if (this.field_70170_p.field_72995_K)
		{
			// Eases the crouch angle towards the synced stance.
			if (this.getStance() == 1 && this.crouchRot > 0)
				this.crouchRot = Math.max(0, this.crouchRot - 10);
			else if (this.getStance() != 1 && this.crouchRot < 70)
				this.crouchRot = Math.min(70, this.crouchRot + 10);
			return;
		}

		if (this.getSpawnTimer() > 0)
			this.setSpawnTimer(this.getSpawnTimer() - 1);
		if (this.offTime > 0)
			--this.offTime;
		if (this.getInterest() > 0)
			this.setInterest(this.getInterest() - 1);

		if (this.mg != null && this.mg.field_70128_L)
		{
			this.mg = null;
			this.setMounted(0);
		}
		// Off the gun the soldier needs its own gun and sight again.
		if (this.mg == null)
		{
			this.mgGunner = false;
			this.mgStack = null;
		}
		else if (this.mgStack != null)
		{
			GunHelper.updateGun(this, this.mgStack);
		}

		EntityLivingBase target = this.func_70638_az();
		if (target != null && (target.field_70128_L || target.field_70725_aQ > 0))
		{
			this.func_70624_b((EntityLivingBase)null);
			target = null;
		}

		// Crouches to shoot when standing at a target; stands up to move, charge or man a gun.
		boolean crouch = target != null && !this.charging && this.mg == null && this.func_70661_as().func_75500_f() && held != null && held.func_77973_b() instanceof ItemGun;
		if (crouch != (this.getStance() == 1))
			this.setStance(crouch ? 1 : 0);

		if (this.field_70154_o instanceof EntityHorse)
			this.steerHorse((EntityHorse)this.field_70154_o);

		if (target != null || this.mg != null || this.field_70154_o != null)
			return;

		if (this.offTime <= 0 && !this.charging && this.findMachineGun())
			return;

		this.moveToDestination();
	}

	/**
	 * Walks to a free machine gun within 8 blocks and takes it once there. True while one is
	 * being gone for.
	 */
	private boolean findMachineGun()
	{
		List list = this.field_70170_p.func_72872_a(EntityMachineGun.class, this.field_70121_D.func_72314_b(8.0D, 3.0D, 8.0D));
		EntityMachineGun best = null;
		double bestDist = Double.MAX_VALUE;
		for (Object o : list)
		{
			EntityMachineGun gun = (EntityMachineGun)o;
			// Only guns set up on their block; a loose one would go back to a player's hands.
			if (gun.gunner != null || gun.field_70128_L || gun.getGun() == null || gun.getPlaced() == 0)
				continue;
			double d = this.func_70068_e(gun);
			if (d < bestDist)
			{
				bestDist = d;
				best = gun;
			}
		}
		if (best == null)
			return false;

		if (bestDist < 2.25D)
		{
			best.mountGun(this, true);
			this.mgGunner = true;
		}
		else if (this.func_70661_as().func_75500_f())
		{
			this.pathTo(best.field_70165_t, best.field_70163_u, best.field_70161_v);
			if (this.func_70661_as().func_75500_f())
			{
				this.offTime = 20;
				return false;
			}
		}
		return true;
	}

	/**
	 * Keeps walking to the destination (set by following or by the objective); clears it on
	 * arrival and picks a new objective once interest has run out.
	 */
	private void moveToDestination()
	{
		float x = this.getX(), y = this.getY(), z = this.getZ();
		boolean hasDest = x != 0 || y != 0 || z != 0;

		if (hasDest)
		{
			double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
			if (dx * dx + dz * dz < 4.0D && Math.abs(dy) < 3.0D)
			{
				this.setX(0);
				this.setY(0);
				this.setZ(0);
				this.movingToBase = false;
				return;
			}
			if (this.func_70661_as().func_75500_f() && --this.pathDelay <= 0)
			{
				this.pathDelay = 20;
				this.pathTo(x, y, z);
			}
		}
		else if (this.getInterest() <= 0 && CTBDataHandler.hasGame())
		{
			Position pos = this.pickObjective();
			this.setInterest(600);
			if (pos != null)
			{
				this.setX((float)pos.x);
				this.setY((float)pos.y);
				this.setZ((float)pos.z);
				this.movingToBase = true;
			}
		}
	}

	/**
	 * Sets a path to x, y, z found by CTBPathFinder (ladders, doors and rubble included), or by the
	 * navigator when that finds none.
	 */
	public void pathTo(double x, double y, double z)
	{
		CTBPathFinder finder = new CTBPathFinder(this.field_70170_p, true, true, false, true);
		PathEntity path = finder.createEntityPathTo(this, (int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z), 80.0F);
		if (path != null)
			this.func_70661_as().func_75484_a(path, 1.0D);
		else
			this.func_70661_as().func_75492_a(x, y, z, 1.0D);
	}

	/**
	 * Where the soldier should head in the running game: the next capture point to take or hold,
	 * the enemy's spawn, or the central point.
	 */
	public Position pickObjective()
	{
		String type = CTBDataHandler.gameType;
		if (type.equalsIgnoreCase("QuickSkirmish"))
		{
			return CTBDataHandler.centralPoint.isZero() ? null : CTBDataHandler.centralPoint;
		}
		if (type.equalsIgnoreCase("TDM") || type.equalsIgnoreCase("ArmsRace"))
		{
			ArrayList<Position> points = this.getSide() == 1 ? CTBDataHandler.axisSpawns : CTBDataHandler.allySpawns;
			return points.isEmpty() ? null : points.get(this.rand.nextInt(points.size()));
		}

		ArrayList<CTBBase> points;
		if (type.equalsIgnoreCase("Assault") || type.equalsIgnoreCase("FinalStand"))
		{
			points = CTBDataHandler.getNextCP(CTBDataHandler.getDefendingSide());
			if (this.getSide() == CTBDataHandler.getDefendingSide())
				points = CTBDataHandler.getNextCP(CTBDataHandler.attackingSide);
		}
		else
		{
			int side = this.getDefending() == 0 ? (this.getSide() == 1 ? 2 : 1) : this.getSide();
			points = CTBDataHandler.getNextCP(side);
		}
		if (points.isEmpty())
			return null;
		CTBBase base = points.get(this.rand.nextInt(points.size()));
		return base.position;
	}

	/**
	 * Gives a horse this soldier rides the task of riding to the objective, once per horse.
	 */
	private void steerHorse(EntityHorse horse)
	{
		if (!steeredHorses.containsKey(horse))
		{
			steeredHorses.put(horse, Boolean.TRUE);
			horse.field_70714_bg.func_75776_a(1, new EntityAIMoveHorseTowardsBase(horse, 1.5D));
		}
	}

	/**
	 * Fires the held gun (or the mounted one) at target.
	 */
	@Override
	public void func_82196_d(EntityLivingBase target, float distanceFactor)
	{
		ItemStack stack = this.func_70694_bm();
		if (stack == null && this.mg != null && this.mg.getGun() != null)
		{
			// A gunner with empty hands works the mounted gun through a stack of its own, which
			// keeps the gun's delay between shots.
			if (this.mgStack == null || this.mgStack.func_77973_b() != this.mg.getGun())
			{
				this.mgStack = new ItemStack(this.mg.getGun());
				this.mg.getGun().createNBTData(this.mgStack);
			}
			stack = this.mgStack;
		}
		if (stack != null && stack.func_77973_b() instanceof ItemGun)
			GunHelper.fireGun(this, stack);
	}

	/**
	 * A blow with the blade, the gun butt or the fist.
	 */
	@Override
	public boolean func_70652_k(Entity target)
	{
		ItemStack held = this.func_70694_bm();
		float damage = 2.0F;
		if (held != null && held.func_77973_b() instanceof ItemMelee)
			damage = ((ItemMelee)held.func_77973_b()).damage;
		else if (held != null && held.func_77973_b() instanceof ItemGun)
			damage = 4.0F;
		return target.func_70097_a(new EntityDamageSource("mob", this), damage);
	}

	/**
	 * A kill counts for the scoreboard; in Arms Race it also moves the soldier to the next gun.
	 */
	@Override
	public void func_70074_a(EntityLivingBase victim)
	{
		super.func_70074_a(victim);
		if (this.field_70170_p.field_72995_K)
			return;
		this.setKills(this.getKills() + 1);

		if ((victim instanceof EntityPlayer || victim instanceof EntitySoldier) && CTBDataHandler.gameType.equalsIgnoreCase("ArmsRace") && CTBServerTicker.gamemode instanceof GamemodeArmsRace)
		{
			GamemodeArmsRace armsRace = (GamemodeArmsRace)CTBServerTicker.gamemode;
			this.setArmsLevel(this.getArmsLevel() + 1);
			if (this.getArmsLevel() < armsRace.guns.size())
			{
				this.func_70062_b(0, new ItemStack(armsRace.guns.get(this.getArmsLevel())));
				this.createGun();
			}
			else
			{
				this.func_70062_b(0, new ItemStack(CTB.katana));
			}
		}
	}

	/**
	 * A creative player poses the soldier as a statue (GUI 22); the click makes it a statue on both
	 * sides so it keeps still and is saved as one.
	 */
	@Override
	protected boolean func_70085_c(EntityPlayer player)
	{
		if (player.field_71075_bZ.field_75098_d)
		{
			this.isStatue = true;
			if (this.field_70170_p.field_72995_K)
				this.openPoseScreen(player);
			return true;
		}
		return super.func_70085_c(player);
	}

	@SideOnly(Side.CLIENT)
	private void openPoseScreen(EntityPlayer player)
	{
		GuiPoseSoldier.es = this;
		player.openGui(CTB.instance, 22, this.field_70170_p, (int)this.field_70165_t, (int)this.field_70163_u, (int)this.field_70161_v);
	}

	/**
	 * Runs once on the server when the soldier's health has run out. In a game, a soldier of a
	 * side that still has lives comes back at its spawn with the same kit, name and score.
	 */
	private void onSoldierDeath()
	{
		soldiers.remove(this);
		if (this.mg != null)
		{
			this.mg.mountGun(this, false);
			this.mg = null;
		}

		if (this.field_70170_p.field_72995_K || !CTBDataHandler.hasGame() || this.isStatue)
			return;
		boolean lives = this.getSide() == 1 ? CTBDataHandler.allyLives > 0 : this.getSide() == 2 ? CTBDataHandler.axisLives > 0 : false;
		if (!lives && !CTBDataHandler.gameType.equalsIgnoreCase("Warzone") && !CTBDataHandler.gameType.equalsIgnoreCase("KOTH"))
			return;

		EntitySoldier next = new EntitySoldier(this.field_70170_p);
		next.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, 0.0F);
		for (int i = 0; i < 5; i++)
			next.func_70062_b(i, this.func_71124_b(i) != null ? this.func_71124_b(i).func_77946_l() : null);
		next.setSide(this.getSide());
		next.setSkin(this.getSkin());
		next.setName(this.getName());
		next.setKills(this.getKills());
		next.setArmsLevel(this.getArmsLevel());
		next.setDefending(this.getDefending());
		next.joined = true;
		next.createGun();
		this.tryToSpawn(next);
		this.field_70170_p.func_72838_d(next);
	}

	@Override
	public void func_70106_y()
	{
		super.func_70106_y();
		soldiers.remove(this);
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
		super.func_70014_b(tag);
		tag.func_74768_a("side", this.getSide());
		tag.func_74768_a("defending", this.getDefending());
		tag.func_74768_a("kills", this.getKills());
		tag.func_74778_a("name", this.getName());
		tag.func_74768_a("armsLevel", this.getArmsLevel());
		tag.func_74768_a("skin", this.getSkin());
		tag.func_74776_a("inX", this.getX());
		tag.func_74776_a("inY", this.getY());
		tag.func_74776_a("inZ", this.getZ());
		tag.func_74768_a("interest", this.getInterest());
		tag.func_74757_a("charging", this.charging);
		tag.func_74757_a("mgGunner", this.mgGunner);
		tag.func_74757_a("statue", this.isStatue);
		tag.func_74757_a("hide", this.hide);
		tag.func_74783_a("pose", new int[] {this.headRot, this.forwardRot, this.rHandRotX, this.rHandRotY, this.rHandRotZ, this.lHandRotX, this.lHandRotY, this.lHandRotZ, this.rLegRotX, this.rLegRotY, this.rLegRotZ, this.lLegRotX, this.lLegRotY, this.lLegRotZ});
		tag.func_74776_a("rLeg2RotX", this.rLeg2RotX);
		tag.func_74776_a("rLeg2RotY", this.rLeg2RotY);
		tag.func_74776_a("rLeg2RotZ", this.rLeg2RotZ);
		tag.func_74776_a("lLeg2RotX", this.lLeg2RotX);
		tag.func_74776_a("lLeg2RotY", this.lLeg2RotY);
		tag.func_74776_a("lLeg2RotZ", this.lLeg2RotZ);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
		super.func_70037_a(tag);
		this.setSide(tag.func_74762_e("side"));
		this.setDefending(tag.func_74762_e("defending"));
		this.joined = true;
		this.setKills(tag.func_74762_e("kills"));
		this.setName(tag.func_74779_i("name"));
		this.setArmsLevel(tag.func_74762_e("armsLevel"));
		this.setSkin(tag.func_74762_e("skin"));
		this.setX(tag.func_74760_g("inX"));
		this.setY(tag.func_74760_g("inY"));
		this.setZ(tag.func_74760_g("inZ"));
		this.setInterest(tag.func_74762_e("interest"));
		this.charging = tag.func_74767_n("charging");
		this.mgGunner = tag.func_74767_n("mgGunner");
		this.isStatue = tag.func_74767_n("statue");
		this.hide = tag.func_74767_n("hide");
		int[] pose = tag.func_74759_k("pose");
		if (pose.length == 14)
		{
			this.headRot = pose[0];
			this.forwardRot = pose[1];
			this.rHandRotX = pose[2];
			this.rHandRotY = pose[3];
			this.rHandRotZ = pose[4];
			this.lHandRotX = pose[5];
			this.lHandRotY = pose[6];
			this.lHandRotZ = pose[7];
			this.rLegRotX = pose[8];
			this.rLegRotY = pose[9];
			this.rLegRotZ = pose[10];
			this.lLegRotX = pose[11];
			this.lLegRotY = pose[12];
			this.lLegRotZ = pose[13];
		}
		this.rLeg2RotX = tag.func_74760_g("rLeg2RotX");
		this.rLeg2RotY = tag.func_74760_g("rLeg2RotY");
		this.rLeg2RotZ = tag.func_74760_g("rLeg2RotZ");
		this.lLeg2RotX = tag.func_74760_g("lLeg2RotX");
		this.lLeg2RotY = tag.func_74760_g("lLeg2RotY");
		this.lLeg2RotZ = tag.func_74760_g("lLeg2RotZ");
	}
}
