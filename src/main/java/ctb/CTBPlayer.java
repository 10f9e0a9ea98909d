/*
 * Holds one player's extended state under the key "CTBPlayer": team side, nation and class choice,
 * per-nation and per-class levels, XP and loadout indexes, recoil, stance, cooldowns and death
 * timers. Two per-tick methods drive it. tick handles spawn zones, client animation and reload
 * frames, server light, match, mud and weight effects, then stance sizing, ending in setSpeed.
 * endTick advances timers, revival, swing progress and recoil applied to the player's rotation.
 * saveNBTData and loadNBTData persist part of the fields, with the nested maps handled by
 * saveClassData and loadClassData under keys built from getClassNameFor names.
 */
package ctb;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.CTBEventHandler;
import ctb.handlers.Position;
import ctb.handlers.api.CTBVConnector;
import ctb.handlers.squads.Squad;
import ctb.items.AmmoType;
import ctb.items.GunStats;
import ctb.items.ItemAmmo;
import ctb.items.ItemAttachment;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;
import ctb.misc.ReflectedFields;
import ctb.packet.PacketCTBPlayerClient;
import ctb.packet.PacketGunServer;
import ctb.packet.PacketReload;
import ctb.packet.PacketSound;
import ctb.packet.client.PacketLevelUp;
import ctb.renders.CTBRenderPlayer;
import ctb.renders.RenderAnimateable;
import ctb.renders.anim.Animation;
import ctb.renders.item.RenderGun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class CTBPlayer implements IExtendedEntityProperties
{

    /**
     * Fixed id of the additive modifier that setSpeed keeps on attribute field_111263_d; a
     * constant id lets the old modifier be found and removed before a new amount is applied.
     */
    private static UUID stanceUUID = UUID.fromString("B9366B59-9577-4102-BC6F-2EE2A276D826");
    /**
     * Id of a modifier on the same field_111263_d attribute; tick removes it when the held item is
     * neither ItemMelee nor ItemGun, or differs from prevItem.
     */
    private static UUID msUUID = UUID.fromString("B6366B59-9566-4112-BC6F-2AA2A276D831");
    /**
     * Id of a modifier on attribute field_111267_a; tick removes it once field_70154_o is null.
     */
    private static UUID healthUUID = UUID.fromString("B9366B59-9577-4102-BC6F-2EE2A276D816");
    
    /**
     * Compared on the server each tick with the running gamemode's match id; a mismatch means a
     * new match, which resets side, class and kit unless training is set. It starts as a random
     * id, so the first comparison normally differs.
     */
    public UUID matchId = UUID.randomUUID();
    
    /**
     * 1 or 0. tick sets it from gun.isStable for held guns without the "mgItem" tag, and setBipod
     * can set it directly. While it is 1, notTooHeavy passes and the client skips the noFireOff
     * lowering.
     */
    public int bipodOut = 0;
    
    public final EntityPlayer player;
    public int money = 0;

    /**
     * 0=standing,1=crouching,2=prone
     **/
    public int stance = 0;

    /**
     * Spawned as. 0=spectator,1=ally,2=axis
     */
    public int side;
    /**
     * 0 selects the side's main country; a value n above 0 selects entry n-1 of the side's
     * comma-separated secondary nation list in getNation.
     */
    public int selNation;

    /**
     * Ticks until a forced kill: tick counts it down and, where field_72995_K is false, applies
     * 10000 damage when it reaches 0, credited to lastHit when that is set.
     */
    public int fadeOut;

    /**
     * Index into the nation's class list; getClassName and getEquipmentSlots turn it into a class
     * name and a slot count. The constructor sets -1.
     */
    public int selClass;
    public int prevSelClass;

    /** 
     * -1=default
     **/
    public int selKit;

    /**
     * While dead, endTick counts deathTime up and revives after more than 50 ticks; the first tick
     * after revival broadcasts a sync and clears deathTime.
     */
    public boolean dead;
    public int deathTime;
    public EntityPlayer lastHit;

    /**
     * Amount of blood out of max blood
     **/
    public float blood = 100;
    
    /**
     * Index into CTBDataHandler.allySquads or axisSquads chosen by side, -1 for none; loadNBTData
     * rejoins this squad at squadSlot.
     */
    public int squad = -1;
    public int squadSlot = -1;
    
    public int gasPressed = 0;
    public int prevGasPressed = 0;
    public int sidePressed = 0;
    public int brakePressed = 0;
    
    /**
     * Spawn cooldowns in ticks. endTick lowers each by one per tick down to 0, saveNBTData
     * persists them, and getCooldownForClass picks one by class name.
     */
    public int marksmanCooldown;
    public int utilityCooldown;
    public int transportCooldown;
    public int armoredCarCooldown;
    public int lightTankCooldown;
    public int mediumTankCooldown;
    public int heavyTankCooldown;
    
    public String battalion = "";
    public int battalionRole = 0;
    
    /**
     * When true, a new match id is adopted without resetting side, class or kit.
     */
    public boolean training;

    /**
     * Countdown lowered by one per tick in endTick; other code reaches it through getDelay and
     * setDelay.
     */
    private int delay = 0;

    /**
     * Sideways recoil. endTick adds a fifth of it to field_70177_z each tick, then moves it 0.2
     * toward zero from either sign.
     */
    public float sRecoil = 0;
    /**
     * Vertical recoil. endTick subtracts a share of it from field_70125_A each tick and then
     * reduces it by recoil2, never below 0.
     */
    public float recoil = 0;
    /**
     * Recovery step that grows on every tick a tagged gun is held, so long bursts recover faster.
     * It returns to 0 once recoil is spent.
     */
    private float recoil2 = 0;

    /**
     * endTick sets this to 0 on every tick where firing is false.
     */
    public int heldTime = 0;
    public boolean firing = false;

    public int sighted = 0;

    /**
     * Client counter lowered each tick. While above 0, guns not in bolt or pump mode spawn bullet
     * models.
     */
    public int fire = 0;
    /**
     * Value from func_72849_a at the player's position divided by 15, so 0 to 1 for readings 0 to
     * 15. The server recomputes it each tick and pushes it to the client only when it changes.
     */
    public float light = 0;

    /**
     * Built only where field_72995_K is true. On the local player, tick replaces it with the
     * first-person renderer's animation; reloading, swinging and suiciding read it and return
     * false while it is null.
     */
    @SideOnly(Side.CLIENT)
    private Animation anim;

    public float proneRot;
    public float crouchRot;
    public float eqRot;

    public int prevStance;
    /**
     * Item in slot 0 at the end of the last endTick, or null. tick compares against it to detect
     * weapon switches for smoke, bipod teardown and modifier removal.
     */
    public Item prevItem;
    /** The list of the loot spot whose item screen the player opened last; one pick is taken from it. */
    public ArrayList<Item> lootChoice;
    public int sProg;
    /**
     * Client weapon-lowering amount, capped at 75, or 45 while func_70051_ag is true. inFirePos
     * blocks MG fire while it is above 10.
     */
    public int noFireOff = 0;
    /**
     * Companion amount that rises toward 35 only while func_70051_ag is true and decays otherwise.
     */
    public int noFireOffX = 0;
    /**
     * Client countdown; noFireOff can only grow while it is 1 or less.
     */
    public int fireTime;
    /**
     * Ticks until the flame loop sound replays; 0 means no loop is running.
     */
    public int fsTime = 0;
    public boolean fancyScopes = false;

    /**
     * Smoke puffs still to emit from the first-person weapon, one every third tick.
     */
    public int smoke = 0;
    /**
     * Ticks left before the next puff may be emitted.
     */
    private int smDel = 0;

    public int supportCooldown = 0;

    public int chatType = 0;
    
    /**
     * Counts down only on ticks where the player is outside every friendly spawn protection area.
     */
    public int spawnProtect = 0;
    
    public int skin;
    
    public int aftershockDuration;
    public float aftershockIntensity;
    
    /**
     * While true, endTick raises weaponSwingTime toward 150; while false it falls back toward 0.
     */
    public boolean weaponSwinging = false;
    /**
     * Chooses the swing step sizes: type 2 rises by 50 per tick with a short weapon, type 0 falls
     * by 15, and other types fall by 50.
     */
    public int weaponSwingType = 0;
    public int weaponSwingTime = 0;
    
    /**
     * Loadout choices keyed by nation, then by class name. setDefaultClassValues seeds class
     * indexes 0 to 8 for each nation, and saveClassData writes one int per entry.
     */
    public HashMap<String, HashMap<String, Integer>> selPrim = new HashMap<String, HashMap<String, Integer>>();
    public HashMap<String, HashMap<String, Integer>> selVehicle = new HashMap<String, HashMap<String, Integer>>();
    public HashMap<String, HashMap<String, Integer>> selSeco = new HashMap<String, HashMap<String, Integer>>();
    public HashMap<String, HashMap<String, Integer>> selGren = new HashMap<String, HashMap<String, Integer>>();
    public HashMap<String, HashMap<String, Integer>> selMel = new HashMap<String, HashMap<String, Integer>>();
    public HashMap<String, HashMap<String, Integer>> selUniform = new HashMap<String, HashMap<String, Integer>>();
    public HashMap<String, HashMap<String, Integer>> selEquip1 = new HashMap<String, HashMap<String, Integer>>();
    public HashMap<String, HashMap<String, Integer>> selEquip2 = new HashMap<String, HashMap<String, Integer>>();
    public HashMap<String, HashMap<String, Integer>> selEquip3 = new HashMap<String, HashMap<String, Integer>>();

    /**
     * Level per nation. loadClassData never stores a level below 1, which keeps the XP thresholds
     * positive.
     */
    private HashMap<String, Integer> nationalLevel = new HashMap<String, Integer>();
    /**
     * Level per nation and class name, seeded with 1 for each name getClassNameFor returns.
     */
    private HashMap<String, HashMap<String, Integer>> classLevel = new HashMap<String, HashMap<String, Integer>>();
    /**
     * Running XP totals. tryLevelUp compares the total with the threshold for the current level
     * and never subtracts from it.
     */
    private HashMap<String, Integer> nationalXP = new HashMap<String, Integer>();
    private HashMap<String, HashMap<String, Integer>> classXP = new HashMap<String, HashMap<String, Integer>>();

    public int kills;
    public int armsLevel;
    /**
     * Set to 120 on a class level-up and lowered by one per tick in tick.
     */
    public int levelUpTime = 0;

    public boolean dualWield = false;
    public boolean killing = false;
    public boolean holster = false;
    public ItemStack dualWieldGun;
    public boolean blocking = false;

    /**
     * Sets the class level when clas is non-empty and otherwise the nation level, then sets the
     * matching XP to the next-level threshold for that level. Example: for a valid nation N with
     * an empty clas, setLevel(N, "", 3) stores level 3 and XP getXPToNextLevelForNation(3) = 300 +
     * 2*2 + 3 = 307.
     */
    public void setLevel(String nation, String clas, int level)
    {
        // A nation missing from nationalLevel also takes the class branch, which changes nothing
        // unless classLevel holds that nation and class.
        if((clas != null && !clas.isEmpty()) || !nationalLevel.containsKey(nation))
        {
            if(classLevel.containsKey(nation) && classLevel.get(nation).containsKey(clas))
            {
                classLevel.get(nation).put(clas, level);
                // The level is read back through getLevelFromClass, which gives 0 for a nation
                // CTB.isValidNation rejects; a level of 0 makes the stored XP 0.
                classXP.get(nation).put(clas, getXPToNextLevelForClass(getLevelFromClass(nation, clas)));
            }
        }
        else
        {
            nationalLevel.put(nation, level);
            nationalXP.put(nation, getXPToNextLevelForNation(getLevelFromNation(nation)));
        }
    }

    /**
     * Sets plain fields to their starting values, builds the animation only where field_72995_K is
     * true, and seeds every nation's maps. The map fields are created by their initializers, which
     * run before this body, so setDefaultClassValues can fill them.
     */
    public CTBPlayer(final EntityPlayer player)
    {
        this.stance = 0;
        this.bipodOut = 0;
        this.money = 0;
        this.blood = 100;

        this.side = 0;
        this.armsLevel = 0;
        this.player = player;
        this.selClass = -1;
        this.prevSelClass = -1;
        this.selKit = -1;

        kills = 0;
        
        training = false;

        if(player.field_70170_p.field_72995_K)
        {
            defineAnim();
        }
        setDefaultClassValues();
        
        this.skin = 1;
    }

    /**
     * Seeds every nation in CTB.nations with level 1, XP 0 and default loadouts for class indexes
     * 0 to 8.
     */
    private void setDefaultClassValues()
    {
        for(int i = 0; i < CTB.nations.length; i++)
        {
            String nation = CTB.nations[i];

            nationalLevel.put(nation, 1);
            nationalXP.put(nation, 0);

            classLevel.put(nation, new HashMap<String, Integer>());
            classXP.put(nation, new HashMap<String, Integer>());

            selPrim.put(nation, new HashMap<String, Integer>());
            selVehicle.put(nation, new HashMap<String, Integer>());
            selSeco.put(nation, new HashMap<String, Integer>());
            selEquip1.put(nation, new HashMap<String, Integer>());
            selEquip2.put(nation, new HashMap<String, Integer>());
            selEquip3.put(nation, new HashMap<String, Integer>());
            selGren.put(nation, new HashMap<String, Integer>());
            selMel.put(nation, new HashMap<String, Integer>());
            selUniform.put(nation, new HashMap<String, Integer>());

            // Indexes past a nation's class count all map to "Git NO", so that name gets one entry
            // per nation, overwritten on each such index; saveClassData and loadClassData skip it.
            for(int x = 0; x < 9; x++)
            {
                String s = getClassNameFor(nation, x);
                
                classLevel.get(nation).put(s, 1);
                classXP.get(nation).put(s, 0);

                selPrim.get(nation).put(s, 0);
                selVehicle.get(nation).put(s, 0);
                selSeco.get(nation).put(s, -1);
                selGren.get(nation).put(s, 0);
                // Polish Cavalry starts on melee choice 1; every other class starts on 0.
                if(nation.equalsIgnoreCase("Poland") && s.equalsIgnoreCase("Cavalry"))
                {
                    selMel.get(nation).put(s, 1);
                }
                else
                {
                    selMel.get(nation).put(s, 0);
                }
                selUniform.get(nation).put(s, 0);

                // Equipment defaults go by class name. Support, Marksman and Paratrooper also
                // change the secondary choice from -1 to 0, and names not listed, such as most
                // vehicle classes, get -1 in all three slots.
                if(s.equalsIgnoreCase("Rifleman"))
                {
                    selEquip1.get(nation).put(s, 1);
                    selEquip2.get(nation).put(s, 2);
                    selEquip3.get(nation).put(s, 5);
                }
                else if(s.equalsIgnoreCase("Assault") || s.equalsIgnoreCase("Assault/Technician") || s.equalsIgnoreCase("Technician"))
                {
                    selEquip1.get(nation).put(s, 2);
                    selEquip2.get(nation).put(s, 3);
                    selEquip3.get(nation).put(s, -1);
                }
                else if(s.equalsIgnoreCase("Support"))
                {
                    selEquip1.get(nation).put(s, 0);
                    selEquip2.get(nation).put(s, 3);
                    selEquip3.get(nation).put(s, -1);
                    selSeco.get(nation).put(s, 0);
                }
                else if(s.equalsIgnoreCase("Marksman"))
                {
                    selEquip1.get(nation).put(s, 0);
                    selEquip2.get(nation).put(s, -1);
                    selEquip3.get(nation).put(s, -1);
                    selSeco.get(nation).put(s, 0);
                }
                else if(s.equalsIgnoreCase("Paratrooper"))
                {
                    selEquip1.get(nation).put(s, 0);
                    selEquip2.get(nation).put(s, -1);
                    selEquip3.get(nation).put(s, -1);
                    selSeco.get(nation).put(s, 0);
                }
                else if(s.equalsIgnoreCase("Utility Vehicle"))
                {
                    selEquip1.get(nation).put(s, 3);
                    selEquip2.get(nation).put(s, 2);
                    selEquip3.get(nation).put(s, 5);
                }
                else
                {
                    selEquip1.get(nation).put(s, -1);
                    selEquip2.get(nation).put(s, -1);
                    selEquip3.get(nation).put(s, -1);
                }

            }

        }
    }

    @SideOnly(Side.CLIENT)
    private void defineAnim()
    {
        this.anim = new Animation();
    }

    /**
     * Must run for a player before get is used, since get casts whatever is stored under the same
     * key.
     */
    public static void register(EntityPlayer player)
    {
        player.registerExtendedProperties("CTBPlayer", new CTBPlayer(player));
    }

    /**
     * Returns the instance that register stored under "CTBPlayer" for this player.
     */
    public static CTBPlayer get(EntityPlayer player)
    {
        return (CTBPlayer)player.getExtendedProperties("CTBPlayer");
    }

    /**
     * Writes into a "CTBPlayer" sub-compound, reusing one already on the tag so other entries in
     * it survive, then adds the class data inside that same sub-compound. Fields not written here,
     * such as dead, supportCooldown and spawnProtect, take their constructed values after a load.
     */
    @Override
    public void saveNBTData(NBTTagCompound compound)
    {
        NBTTagCompound properties = new NBTTagCompound();

        if(!compound.func_74764_b("CTBPlayer"))
        {
            compound.func_74782_a("CTBPlayer", properties);
        }
        else
        {
            properties = (NBTTagCompound)compound.func_74781_a("CTBPlayer");
        }

        properties.func_74768_a("kills", kills);

        properties.func_74768_a("money", money);

        // The keys "pside" and "selClas" differ from the field names; loadNBTData reads the same
        // spellings, so both places must change together.
        properties.func_74768_a("pside", side);
        properties.func_74768_a("selNation", selNation);
        properties.func_74768_a("stance", stance);
        properties.func_74776_a("blood", blood);

        properties.func_74768_a("selClas", selClass);
        properties.func_74768_a("prevSelClass", prevSelClass);
        properties.func_74768_a("selKit", selKit);

        properties.func_74768_a("fadeOut", fadeOut);
        
        properties.func_74768_a("marksmanCooldown", marksmanCooldown);
        properties.func_74768_a("utilityCooldown", utilityCooldown);
        properties.func_74768_a("transportCooldown", transportCooldown);
        properties.func_74768_a("armoredCarCooldown", armoredCarCooldown);
        properties.func_74768_a("lightTankCooldown", lightTankCooldown);
        properties.func_74768_a("mediumTankCooldown", mediumTankCooldown);
        properties.func_74768_a("heavyTankCooldown", heavyTankCooldown);
        
        properties.func_74768_a("squad", squad);
        properties.func_74768_a("squadSlot", squadSlot);
        
        properties.func_74768_a("armsLevel", armsLevel);

        properties.func_74768_a("chatType", chatType);

        saveClassData(properties);
    }

    /**
     * For each nation in CTB.nations it writes level and XP, then for each real class name its
     * level, XP and every loadout choice under keys "<nation>_<class>_<suffix>". Example: a nation
     * named Italy at class index 4 gives keys such as "Italy_Cavalry_selMel". It returns the
     * compound it was given, with a "classData" child created or reused.
     */
    public NBTTagCompound saveClassData(NBTTagCompound compound)
    {
        NBTTagCompound classData = new NBTTagCompound();

        if(!compound.func_74764_b("classData"))
        {
            compound.func_74782_a("classData", classData);
        }
        else
        {
            classData = (NBTTagCompound)compound.func_74781_a("classData");
        }

        for(int i = 0; i < CTB.nations.length; i++)
        {
            String nation = CTB.nations[i];

            // The map values are unboxed straight into ints, so each nation in CTB.nations must
            // already be seeded, which the constructor does.
            classData.func_74768_a(nation + "_level", nationalLevel.get(nation));
            classData.func_74768_a(nation + "_xp", nationalXP.get(nation));

            for(int x = 0; x < 9; x++)
            {
                String name = getClassNameFor(nation, x);

                // Skipping "Git NO" keeps the filler name of unused indexes out of the tag.
                if(name.equalsIgnoreCase("Git NO"))
                {
                    continue;
                }

                classData.func_74768_a(nation + "_" + name + "_level", classLevel.get(nation).get(name));
                classData.func_74768_a(nation + "_" + name + "_xp", classXP.get(nation).get(name));

                classData.func_74768_a(nation + "_" + name + "_selPrim", selPrim.get(nation).get(name));
                classData.func_74768_a(nation + "_" + name + "_selVehicle", selVehicle.get(nation).get(name));
                classData.func_74768_a(nation + "_" + name + "_selSeco", selSeco.get(nation).get(name));
                
                // The three equipment keys are written only when selEquip1 holds the class name.
                // All three maps are seeded together in setDefaultClassValues.
                if(selEquip1.get(nation).containsKey(name))
                {
                    classData.func_74768_a(nation + "_" + name + "_selEquip1", selEquip1.get(nation).get(name));
                    classData.func_74768_a(nation + "_" + name + "_selEquip2", selEquip2.get(nation).get(name));
                    classData.func_74768_a(nation + "_" + name + "_selEquip3", selEquip3.get(nation).get(name));
                }

                classData.func_74768_a(nation + "_" + name + "_selGren", selGren.get(nation).get(name));
                classData.func_74768_a(nation + "_" + name + "_selMel", selMel.get(nation).get(name));
                
                classData.func_74768_a(nation + "_" + name + "_selUniform", selUniform.get(nation).get(name));
            }
        }

        return compound;
    }

    /**
     * Reads back the fields saveNBTData wrote, rejoins the saved squad and then restores class
     * data. side is assigned before the squad list is chosen because that choice depends on it.
     */
    @Override
    public void loadNBTData(NBTTagCompound compound)
    {
        // The "CTBPlayer" sub-compound is used with no presence check, so the tag is expected to
        // come from saveNBTData.
        NBTTagCompound properties = (NBTTagCompound)compound.func_74781_a("CTBPlayer");

        kills = properties.func_74762_e("kills");

        money = properties.func_74762_e("money");

        side = properties.func_74762_e("pside");
        selNation = properties.func_74762_e("selNation");
        stance = properties.func_74762_e("stance");
        blood = properties.func_74760_g("blood");

        selClass = properties.func_74762_e("selClas");
        prevSelClass = properties.func_74762_e("prevSelClass");

        selKit = properties.func_74762_e("selKit");

        fadeOut = properties.func_74762_e("fadeOut");

        marksmanCooldown = properties.func_74762_e("marksmanCooldown");
        utilityCooldown = properties.func_74762_e("utilityCooldown");
        transportCooldown = properties.func_74762_e("transportCooldown");
        armoredCarCooldown = properties.func_74762_e("armoredCarCooldown");
        lightTankCooldown = properties.func_74762_e("lightTankCooldown");
        mediumTankCooldown = properties.func_74762_e("mediumTankCooldown");
        heavyTankCooldown = properties.func_74762_e("heavyTankCooldown");
        
        squad = properties.func_74762_e("squad");
        squadSlot = properties.func_74762_e("squadSlot");
        
        armsLevel = properties.func_74762_e("armsLevel");
        
        // Side 2 selects the axis squads; any other side, including 0, selects the ally squads.
        Squad[] squads = side == 2 ? CTBDataHandler.axisSquads : CTBDataHandler.allySquads;
        
        // Runs only where field_72995_K is false. The default -1 is never rejoined, and the
        // index must lie inside the squad array.
        if(player != null && !player.field_70170_p.field_72995_K && squad >= 0 && squad < squads.length && squadSlot >= 0)
        {
            Squad playerSquad = squads[squad];
            
            playerSquad.setMember(player, squadSlot);
        }

        chatType = properties.func_74762_e("chatType");

        loadClassData(properties);
    }

    /**
     * Returns without changes when there is no "classData" entry, so the constructor defaults
     * stay. Otherwise it overwrites every seeded entry with what the tag holds, including all
     * three equipment slots. The nested maps must already hold each nation, because
     * classLevel.get(nation) and the others are used directly.
     */
    public void loadClassData(NBTTagCompound compound)
    {
        if(!compound.func_74764_b("classData"))
        {
            return;
        }

        NBTTagCompound classData = (NBTTagCompound)compound.func_74781_a("classData");

        for(int i = 0; i < CTB.nations.length; i++)
        {
            String nation = CTB.nations[i];

            int nlevel = classData.func_74762_e(nation + "_level");

            // A stored level of 0 or less loads as 1, for example 0 becomes 1 and 7 stays 7. With
            // level 0 the threshold methods would return 0 and tryLevelUp would never fire.
            nationalLevel.put(nation, nlevel > 0 ? nlevel : 1);

            nationalXP.put(nation, classData.func_74762_e(nation + "_xp"));

            for(int x = 0; x < 9; x++)
            {
                String name = getClassNameFor(nation, x);

                if(name.equalsIgnoreCase("Git NO"))
                {
                    continue;
                }

                int clevel = classData.func_74762_e(nation + "_" + name + "_level");

                classLevel.get(nation).put(name, clevel > 0 ? clevel : 1);

                classXP.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_xp"));

                selPrim.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selPrim"));
                selVehicle.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selVehicle"));
                selSeco.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selSeco"));

                selEquip1.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selEquip1"));
                selEquip2.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selEquip2"));
                selEquip3.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selEquip3"));

                selGren.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selGren"));
                selMel.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selMel"));
                
                selUniform.get(nation).put(name, classData.func_74762_e(nation + "_" + name + "_selUniform"));
            }

        }
    }

    /**
     * Intentionally empty; all setup happens in the constructor.
     */
    @Override
    public void init(Entity entity, World world)
    {

    }
    
    /**
     * True only while an animation exists, is active and is flagged as a reload. Where anim was
     * never built, this is always false.
     */
    public boolean reloading()
    {
        return anim != null && anim.active && anim.reload;
    }
    
    public boolean swinging()
    {
        return anim != null && anim.active && anim.swinging;
    }

    /**
     * An active suicide animation counts only until it starts retracting.
     */
    public boolean suiciding()
    {
        return anim != null && anim.active && anim.suicide && !anim.retracting;
    }

    /**
     * 
     * @param stack
     * @return Can fire now
     */
    public boolean canFire(ItemStack stack)
    {
        // All of these must hold: not driving a CTBV vehicle, no reload, swing or suicide
        // animation, inFirePos passes, not near an enemy spawn zone, and not holstered. The
        // stack's item is cast to ItemGun in inFirePos, so callers must pass a gun stack.
        return !drivingVehicle() && !reloading() && !swinging() && inFirePos(stack) && !suiciding() && !nearEnemySpawnZone() && !holster;
    }

    /**
     * While func_70051_ag is true, only pistols and CTB.cr1918 pass. The gun must also pass
     * notTooHeavy and must not be againstBlock. An MG also needs noFireOff at 10 or less: from the
     * cap of 75, decay of 7 per tick takes ten ticks (75 to 5).
     */
    private boolean inFirePos(ItemStack stack)
    {
        final ItemGun gun = (ItemGun)stack.func_77973_b();
        return (!player.func_70051_ag() || gun.isPistol() || gun == CTB.cr1918) && notTooHeavy(stack) && !gun.againstBlock() && (noFireOff <= 10 || !gun.isMG());
    }

    /**
     * CTBVConnector is consulted only when CTB.ctbvInstalled is set; otherwise the answer is
     * false.
     */
    public boolean drivingVehicle()
    {
        return CTB.ctbvInstalled && CTBVConnector.drivingVehicle(player);
    }

    /**
     * A bayonet lets melee go ahead while func_70051_ag is true. Unlike canFire, this does not
     * look at reload animations, spawn zones or noFireOff.
     */
    public boolean canMelee(ItemStack stack)
    {
        final ItemGun gun = (ItemGun)stack.func_77973_b();
        return !drivingVehicle() && ((!player.func_70051_ag() || gun.hasBayonet(stack)) && notTooHeavy(stack) && !gun.againstBlock() && !holster);
    }

    /**
     * Checks are ordered: driving fails first, sitting in a CTBV seat passes, and bipodOut 1
     * passes. After that, only a gun of gType mg can fail, and only when standing (stance 0) with
     * loaded ammo that is belt type or antitank. Example: belt-fed mg, bipod 0, stance 0 gives
     * false; the same gun crouched gives true.
     */
    private boolean notTooHeavy(ItemStack stack)
    {
        final ItemGun gun = (ItemGun)stack.func_77973_b();
        if(drivingVehicle()) return false;
        if(CTB.ctbvInstalled && CTBVConnector.inSeat(player)) return true;
        return bipodOut == 1 || (gun.gType != ItemGun.GunType.mg || gun.getAmmo(stack) == null || ((gun.getAmmo(stack).type != AmmoType.belt && !gun.getAmmo(stack).antitank) || stance != 0));
    }
    
    /**
     * Reset to false at the start of every tick and set again by the spawn-zone scan; while true,
     * canFire fails and the client lowers the weapon.
     */
    private boolean nearEnemySpawnZone = false;

    public boolean nearEnemySpawnZone()
    {
        return nearEnemySpawnZone;
    }

    /**
     * Second half of per-tick work. It handles revival after death, countdowns for cooldowns,
     * sProg and delay, melee swing progress and recoil applied to field_70125_A and field_70177_z,
     * and finally records prevItem. Only revival and the fire countdown depend on field_72995_K;
     * the rest runs on both sides.
     */
    public void endTick()
    {
        if(!firing)
        {
            heldTime = 0;
        }

        if(dead)
        {
            // Revival happens only where field_72995_K is false, once deathTime passes 50, so
            // after 51 ticks dead. The player is sent to the spawn lobby and given potion
            // field_76441_p for 70 ticks at amplifier 1.
            deathTime++;
            if(!player.field_70170_p.field_72995_K && deathTime > 50)
            {
                this.dead = false;
                player.field_70128_L = false;
                player.field_70725_aQ = 0;
                player.func_70066_B();
                CTBEventHandler.setSpawnLob(player, true);
                player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 70, 1, false));
            }
        }
        else if(deathTime > 0)
        {
            CTB.ctbChannel.sendToAll(new PacketCTBPlayerClient(player));
            deathTime = 0;
        }

        // && binds tighter than ||, so this reads (not dead and field_70128_L) or field_70725_aQ >
        // 0; whenever field_70725_aQ is positive, both fields are cleared.
        if(!dead && player.field_70128_L || player.field_70725_aQ > 0)
        {
            player.field_70128_L = false;
            player.field_70725_aQ = 0;
        }

        if(player.field_70170_p.field_72995_K)
        {
            if(fire > 0)
            {
                fire--;
            }
        }

        if(this.supportCooldown > 0)
        {
            this.supportCooldown--;
        }
        
        if(this.marksmanCooldown > 0)
        {
            this.marksmanCooldown--;
        }
        if(this.utilityCooldown > 0)
        {
            this.utilityCooldown--;
        }
        if(this.transportCooldown > 0)
        {
            this.transportCooldown--;
        }
        if(this.armoredCarCooldown > 0)
        {
            this.armoredCarCooldown--;
        }
        if(this.lightTankCooldown > 0)
        {
            this.lightTankCooldown--;
        }
        if(this.mediumTankCooldown > 0)
        {
            this.mediumTankCooldown--;
        }
        if(this.heavyTankCooldown > 0)
        {
            this.heavyTankCooldown--;
        }

        // Example: type 2 with a short weapon rises 0, 50, 100, 150 over three ticks; other cases
        // step by 30 and reach 150 on the fifth tick. A weapon counts as long only when it is an
        // ItemMelee with range over 2.5.
        if(weaponSwinging)
        {
            if(weaponSwingTime < 150)
            {
                boolean is_long = player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemMelee && ((ItemMelee)player.func_71124_b(0).func_77973_b()).range > 2.5F;
                
                weaponSwingTime += weaponSwingType == 2 && !is_long ? 50 : 30;
                
                if(weaponSwingTime > 150)
                {
                    weaponSwingTime = 150;
                }
            }
        }
        else
        {
            // Falling back takes ten ticks from 150 for type 0 (step 15) and three ticks for other
            // types (step 50), clamped at 0.
            if(weaponSwingTime > 0)
            {
                weaponSwingTime -= weaponSwingType == 0 ? 15 : 50;
                
                if(weaponSwingTime < 0)
                {
                    weaponSwingTime = 0;
                }
            }
        }
        
        // A larger pitchModifier shrinks the divisors in the normal-mode formula below, giving
        // more kick per tick; pistols get -5, which widens the divisors and softens the kick.
        float pitchModifier = 0.0F;

        if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
        {
            final ItemStack stack = player.func_71124_b(0);
            final ItemGun gun = (ItemGun)player.func_71124_b(0).func_77973_b();

            if(stack.field_77990_d != null)
            {
                final int mode = stack.field_77990_d.func_74762_e("mode");

                // This local delay shadows the field and holds the gun's fire delay for the
                // current mode.
                final int delay = gun.getFireDelay(stack, mode);

                // Fast automatics grow recoil2 by vertRecoil split over the delay times 3, or
                // times 4 for hmg, with delay 0 counted as 1. Example: vertRecoil 12 and delay 1
                // give 4 per tick, or 3 for hmg. Everything else grows recoil2 by 0.5 per tick.
                if(gun.getFireMode(stack, mode) == GunStats.FireModes.auto && delay <= 1)
                {
                    recoil2 += gun.stats.vertRecoil / ((delay + (delay == 0 ? 1 : 0)) * (gun.hmg ? 4 : 3));
                }
                else
                {
                    recoil2 += 0.5F;
                }

                if(gun.getFireMode(stack, mode) == GunStats.FireModes.auto)
                {
                    if(delay == 2)
                    {
                        pitchModifier = 1.5F;
                    }
                    else if(delay < 2)
                    {
                        pitchModifier = gun.hmg ? 1.0F : 2.0F;
                    }
                }
                else if(gun.gType == ItemGun.GunType.pistol)
                {
                    pitchModifier -= 5.0F;
                }
            }
        }

        // Realism mode uses fixed divisors: recoil/17, plus another recoil/17 standing or
        // recoil/19 crouched; prone gets only the first share.
        if(CTBDataHandler.realismMode)
        {
            player.field_70125_A -= (this.recoil / 17.0F);
            if(stance == 0)
            {
                player.field_70125_A -= (this.recoil / 17.0F);
            }
            else if(stance == 1)
            {
                player.field_70125_A -= (this.recoil / 19.0F);
            }
        }
        else
        {
            // Example: recoil 10, standing, pitchModifier 2 gives 10/6.4 + 10/13, about 1.56 +
            // 0.77 = 2.33 taken from field_70125_A this tick; in realism mode the same case takes
            // 20/17, about 1.18.
            player.field_70125_A -= (this.recoil / (8.4F - pitchModifier));
            if(stance == 0)
            {
                player.field_70125_A -= (this.recoil / (15.0F - pitchModifier));
            }
            else if(stance == 1)
            {
                player.field_70125_A -= (this.recoil / (17.0F - pitchModifier));
            }
        }

        player.field_70177_z += this.sRecoil / 5F;

        // recoil shrinks only while positive. The clamps below fix any overshoot past 0 and return
        // recoil2 to 0 once recoil is spent.
        if(recoil > 0)
        {
            recoil -= recoil2;
        }

        // Example: sRecoil 0.5 goes to 0.3, then 0.1, then 0, clamped rather than overshooting to
        // -0.1.
        if(this.sRecoil > 0)
        {
            this.sRecoil -= 0.2F;
            if(this.sRecoil < 0)
            {
                this.sRecoil = 0;
            }
        }
        if(this.sRecoil < 0)
        {
            this.sRecoil += 0.2F;
            if(this.sRecoil > 0)
            {
                this.sRecoil = 0;
            }
        }

        if(this.recoil < 0)
        {
            this.recoil = 0;
        }
        if(this.recoil <= 0 || recoil2 < 0)
        {
            recoil2 = 0;
        }
        if(this.sProg > 0)
        {
            this.sProg--;
        }

        if(this.delay > 0)
        {
            this.delay--;
        }

        // prevItem is recorded last, so the next tick's weapon-switch checks compare against what
        // is held now.
        if(player.func_71124_b(0) != null)
        {
            prevItem = player.func_71124_b(0).func_77973_b();
        }
        else
        {
            prevItem = null;
        }
    }

    /**
     * Source for the per-tick mud chances in tick.
     */
    private Random rand = new Random();

    /**
     * Plays the sound locally with volume and pitch 1 through func_85030_a, then sends PacketSound
     * so the server learns of it. Client-only because it reaches Minecraft.func_71410_x().
     */
    @SideOnly(Side.CLIENT)
    private void sendSoundPacket(String sound)
    {
        Minecraft.func_71410_x().field_71439_g.func_85030_a(sound, 1.0F, 1.0F);
        CTB.ctbChannel.sendToServer(new PacketSound(sound, Minecraft.func_71410_x().field_71439_g));
    }

    /**
     * Position stored on the server on ticks a gun is held; mud pickup measures movement against
     * it, so the sample only advances on those ticks.
     */
    private double pX;
    private double pY;
    private double pZ;

    /**
     * First half of per-tick work. It checks spawn zones on both sides, makes prone cancel
     * func_70051_ag and runs the fadeOut kill. Then either the client branch (animation, flame
     * sound, noFireOff, smoke, reload frames, bullets) or the server branch (light, match reset,
     * mud, weight, bipod teardown, modifiers, spawn protection) runs. Both sides finish with bipod
     * stability, the full-weight penalty, stance sizing and setSpeed. speed starts at 0, collects
     * negative offsets and is applied once at the end.
     */
    public void tick()
    {
        double speed = 0.00D;
        nearEnemySpawnZone = false;
        if(side > 0)
        {
            // Bases come from getNextCP for the opposing side: side 1 queries 2, and side 2
            // queries 1.
            ArrayList<CTBBase> bases = CTBDataHandler.getNextCP(side == 1 ? 2 : 1);
            // Warzone never flags spawn zones. In FinalStand only the defending side checks enemy
            // bases, while the attack-spawn check for defenders applies in every mode except
            // Warzone.
            if(!CTBDataHandler.gameType.equalsIgnoreCase("Warzone"))
            {
                if(!CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") || side == CTBDataHandler.getDefendingSide())
                {
                    for(CTBBase base : bases)
                    {
                        if(base.side != 0 && base.side != side)
                        {
                            // The spawn list depends on ownership. A base with originalSide 0 uses
                            // spawns while side 1 holds it and enSpawns otherwise; a base with an
                            // original owner uses spawns while that owner holds it and enSpawns
                            // after capture.
                            ArrayList<Position> spawns = base.originalSide == 0 ? (base.side == 1 ? base.spawns : base.enSpawns) : base.side == base.originalSide ? base.spawns : base.enSpawns;
                            if(CTBDataHandler.nearSpawn(player, spawns))
                            {
                                nearEnemySpawnZone = true;
                                break;
                            }
                        }
                    }
                }
                if(CTBDataHandler.getDefendingSide() == side && CTBDataHandler.nearSpawn(player, CTBDataHandler.attackSpawns))
                {
                    nearEnemySpawnZone = true;
                }
            }
        }

        // Prone stance calls func_70031_b(false) on any tick func_70051_ag reports true.
        if(stance == 2 && player.func_70051_ag())
        {
            player.func_70031_b(false);
        }

        if(fadeOut > 0)
        {
            fadeOut--;
            // The 10000-damage kill happens only where field_72995_K is false; the other side just
            // counts down.
            if(!player.field_70170_p.field_72995_K && fadeOut <= 0)
            {
                if(lastHit != null)
                {
                    player.func_70097_a(CTB.causeGunDamage(lastHit), 10000F);
                }
                else
                {
                    player.func_70097_a(CTB.gun, 10000F);
                }
            }
        }

        if(player.field_70170_p.field_72995_K)
        {
            CTBRenderPlayer.doAnim(player);

            // While firing, fsTime counts down and at 0 replays "ctb:flameLoop" and resets to 32
            // ticks. When firing stops, fsTime clears and "ctb:flameEnd" plays once.
            if(fsTime > 0)
            {
                if(!firing)
                {
                    fsTime = 0;
                    sendSoundPacket("ctb:flameEnd");
                }
                else
                {
                    fsTime--;
                    if(fsTime == 0)
                    {
                        sendSoundPacket("ctb:flameLoop");
                        fsTime = 32;
                    }
                }
            }

            if(player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemGun)
            {
                final ItemStack stack = player.func_71045_bC();

                final ItemGun gun = (ItemGun)stack.func_77973_b();

                // Only tagged guns outside melee mode and without a reload animation adjust the
                // lowering amounts; in every other case both are reset to 0 at once.
                if(stack.field_77990_d != null && !CTBClientTicker.melee_mode && !reloading())
                {
                    // The weapon lowers when bipodOut is not 1 and fireTime is 1 or less, and when
                    // either an MG is in a reload pose or one of these holds: func_70051_ag
                    // without a swing, notTooHeavy rejects the gun, againstBlock, or an enemy
                    // spawn zone. Reload-time exceptions cover pistols, SMGs other than
                    // CTB.ermaemp, prone non-MGs and rockets.
                    if(bipodOut != 1
                            && ((gun.isMG() && reloading() && (stance == 0 || (gun.getAmmo(stack) != null && gun.getAmmo(stack).type == AmmoType.belt && stance == 1)))
                            || (((player.func_70051_ag() && !swinging()) || !notTooHeavy(stack) || gun.againstBlock() || nearEnemySpawnZone())
                            && (!reloading() || (!(gun.isPistol() || (gun.gType == ItemGun.GunType.smg && gun != CTB.ermaemp)) && !(stance == 2 && gun.gType != ItemGun.GunType.mg && gun.gType != ItemGun.GunType.lmg) && gun.gType != ItemGun.GunType.rocket))))
                            && fireTime <= 1)
                    {
                        // Without func_70051_ag the amount climbs to a cap of 75: +13 against a
                        // block or with a pistol, +5 for a reloading MG, else +9. Example: a rifle
                        // goes 9, 18, ..., 72, then 81 clamped to 75 on the ninth tick.
                        if(!player.func_70051_ag())
                        {
                            if(noFireOff < 75)
                            {
                                noFireOff += gun.againstBlock() || gun.isPistol() ? 13 : (reloading() && gun.isMG() ? 5 : 9);
                            }
                            if(noFireOff > 75)
                            {
                                noFireOff = 75;
                            }
                        }
                        else
                        {
                            // With func_70051_ag the cap is 45, and a larger value left from
                            // before decays by 7 (MG) or 13 per tick until it rests at 45.
                            if(noFireOff < 45)
                            {
                                noFireOff += gun.againstBlock() || gun.isPistol() ? 13 : (reloading() && gun.isMG() ? 5 : 9);
                            }
                            if(noFireOff > 45)
                            {
                                noFireOff -= gun.isMG() ? 7 : 13;
                                if(noFireOff < 45)
                                {
                                    noFireOff = 45;
                                }
                            }
                        }

                        // noFireOffX rises toward 35 only while func_70051_ag is true and
                        // otherwise decays by 7 for MGs or 13, never below 0.
                        if(player.func_70051_ag())
                        {
                            if(noFireOffX < 35)
                            {
                                noFireOffX += gun.againstBlock() || gun.isPistol() ? 13 : (reloading() && gun.isMG() ? 5 : 9);
                            }
                            if(noFireOffX > 35)
                            {
                                noFireOffX = 35;
                            }
                        }
                        else
                        {
                            if(noFireOffX > 0)
                            {
                                noFireOffX -= gun.isMG() ? 7 : 13;
                            }
                            if(noFireOffX < 0)
                            {
                                noFireOffX = 0;
                            }
                        }
                    }
                    else
                    {
                        // When the weapon is not being lowered, both amounts decay by 7 per tick
                        // for MGs or 13 otherwise, never below 0.
                        if(noFireOff > 0)
                        {
                            noFireOff -= gun.isMG() ? 7 : 13;
                        }
                        if(noFireOff < 0)
                        {
                            noFireOff = 0;
                        }

                        if(noFireOffX > 0)
                        {
                            noFireOffX -= gun.isMG() ? 7 : 13;
                        }
                        if(noFireOffX < 0)
                        {
                            noFireOffX = 0;
                        }
                    }
                }
                else
                {
                    noFireOffX = 0;
                    noFireOff = 0;
                }
            }

            if(fireTime > 0)
            {
                fireTime--;
            }

            // Smoke, reload frames and bullet models run only for the local player and only once a
            // first-person renderer exists.
            if(RenderAnimateable.fpRW != null && player == Minecraft.func_71410_x().field_71439_g)
            {
                // Switching items drops any pending smoke.
                if(player.func_71124_b(0) != null && prevItem != player.func_71124_b(0).func_77973_b())
                {
                    smoke = 0;
                }
                // Puffs come every third tick: emitting sets smDel to 3 and the decrement below
                // makes it 2, then 1, then 0, and the tick after that emits again.
                if(smoke > 0 && smDel <= 0)
                {
                    smoke--;
                    RenderAnimateable.fpRW.addSmoke();
                    smDel = 3;
                }
                smDel--;
                RenderAnimateable.fpRW.updateSmoke();
                // Taking the renderer's animation here is what makes reloading(), swinging() and
                // suiciding() see the live first-person state.
                anim = RenderAnimateable.fpRW.anim;

                if(anim != null && anim.active && player.func_71045_bC() != null)
                {
                    Item item = player.func_71045_bC().func_77973_b();

                    anim.update(RenderAnimateable.fpRW.model, item instanceof ItemGun ? ((ItemGun)item).baseName : "");

                    if(player.func_71045_bC().func_77973_b() instanceof ItemGun)
                    {
                    	final ItemStack stack = player.func_71045_bC();
                        final ItemGun gun = (ItemGun)stack.func_77973_b();
                        if(anim.getFrame() < anim.frames.size())
                        {
                            // A swch frame tells the server through PacketReload and runs the same
                            // ammo lookup locally. If the current animation file was not made for
                            // this ammo type, meaning its path does not end in type+1 then ".anib"
                            // (type 1 expects "2.anib"), the matching reload animation replaces it
                            // and playback resumes one frame past its first swch frame. An ammo
                            // type of 25 is reset to 0 first.
                            if(anim.frames.get(anim.getFrame()).swch)
                            {
                                CTB.ctbChannel.sendToServer(new PacketReload());
                                PacketReload.Handler.getReloadAmmo(player);
                                if(anim.path != null && !anim.path.endsWith("" + (gun.getAmmoType(stack) + 1) + ".anib"))
                                {
                                    if(gun.getAmmoType(stack) == 25)
                                    {
                                        gun.setAmmoType(stack, 0);
                                    }

                                    anim = RenderAnimateable.fpRW.anim = gun.getReloadAnimation(stack, gun.getAmmoType(stack) + 1);
                                    // Returning here ends the whole tick, so bipod stability,
                                    // weight, stance sizing and setSpeed are skipped for this
                                    // tick.
                                    if(anim == null)
                                        return;
                                    anim.active = true;
                                    anim.reload = true;

                                    for(int i = 0; i < anim.length; i++)
                                    {
                                        if(anim.frames.get(i).swch)
                                        {
                                            anim.frame = i + 1;
                                            anim.update(RenderAnimateable.fpRW.model, ((ItemGun)player.func_71045_bC().func_77973_b()).baseName);
                                            break;
                                        }
                                    }
                                }
                            }
                            
                            // Revolvers holding fewer than 7 rounds send PacketReload(2) exactly
                            // five frames after the animation's swch index.
                            if(anim.frame == anim.swch + 5 && gun.gType == ItemGun.GunType.revolver && gun.getMaxAmmo() < 7)
                            {
                                CTB.ctbChannel.sendToServer(new PacketReload(2));
                            }

                            // A load frame sends PacketReload(1) and runs loadGun locally, so
                            // client and server load the gun on the same frame.
                            if(anim.frames.get(anim.getFrame()).load)
                            {
                                CTB.ctbChannel.sendToServer(new PacketReload(1));
                                PacketReload.Handler.loadGun(player);
                            }

                            // A jump frame skips to jumpFrame when prevAmmo is 0 or below.
                            if(anim.frames.get(anim.getFrame()).jump && stack.field_77990_d.func_74762_e("prevAmmo") <= 0)
                            {
                                anim.frame = anim.frames.get(anim.getFrame()).jumpFrame;
                            }
                            
                            // A repeat frame loads one more unit per pass. If suitable ammo is
                            // found and there is room, the animation restarts at the repeat point;
                            // otherwise it plays on.
                            if(anim.frames.get(anim.getFrame()).repeat)
                            {
                                boolean found = false;
                                ItemAmmo foundItem = null;
                                
                                // Once the main magazine is full, guns with a secondary barrel or launcher load that instead
                                boolean useSec = (gun == CTB.m30Drilling || gun == CTB.mp40i) && gun.getAmmoCount(stack) >= gun.getMaxAmmo() && (stack.field_77990_d.func_74762_e("secAmmo") <= 0 || (gun == CTB.mp40i && stack.field_77990_d.func_74762_e("usingGL") == 1));
                                
                                // For a normal load, the first gun.ammo entry matching a slot's
                                // item becomes the ammo type. Loose bullets are taken only while
                                // below max (plus one when "bolted" and not open bolt), and
                                // stripper clips only if the whole clip fits and, on a scoped gun,
                                // the rear sight allows clips. Example: a 5-round clip into a gun
                                // holding 2 of 5 is skipped since 2+5 > 5.
                                for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
                                {
                                    final ItemStack s = player.field_71071_by.func_70301_a(i);
                                    if(s != null && s.func_77973_b() instanceof ItemAmmo && ((ItemAmmo)s.func_77973_b()).getAmmo(s) > 0)
                                    {
                                        for(int x = 0; x < gun.ammo.length; x++)
                                        {
                                            // For a secondary load, CTB.m30Drilling takes
                                            // CTB.mmR74 and CTB.mp40i takes CTB.mp40Mag from any
                                            // slot holding ammo, and the ammo type is left
                                            // unchanged.
                                            if(useSec)
                                            {
                                                if(gun == CTB.m30Drilling && s.func_77973_b() == CTB.mmR74)
                                                {
                                                    found = true;
                                                    foundItem = (ItemAmmo)CTB.mmR74;
                                                    break;
                                                }
                                                if(gun == CTB.mp40i && s.func_77973_b() == CTB.mp40Mag)
                                                {
                                                    found = true;
                                                    foundItem = (ItemAmmo)CTB.mp40Mag;
                                                }
                                            }
                                            else
                                            {
                                                if(gun.ammo[x] == s.func_77973_b() && (gun.ammo[x].type != AmmoType.bullet || gun.getAmmoCount(stack) < gun.getMaxAmmo() + (stack.field_77990_d.func_74767_n("bolted") && !gun.stats.openBolt ? 1 : 0)) && (gun.ammo[x].type != AmmoType.sclip || (gun.getAmmoCount(stack) + gun.ammo[x].maxAmmo <= gun.getMaxAmmo() && (!gun.hasScope(stack) || gun.getRearSight(stack).allowClips))))
                                                {
                                                    gun.setAmmoType(stack, x);
                                                    found = true;
                                                    foundItem = gun.ammo[x];
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // A bullet match lets the scan continue through later slots;
                                    // any other type ends it.
                                    if(found && foundItem.type != AmmoType.bullet)
                                    {
                                        break;
                                    }
                                }
                                // When field_71075_bZ.field_75098_d is set, ammo comes from the
                                // gun's own list without checking the inventory. A mag or belt
                                // entry wins (the last one, or the first for CTB.bar,
                                // CTB.m1carbine and CTB.m1a1carbine), then a stripper clip over
                                // loose bullets, then the first entry. An ammo type of 25 is
                                // replaced with the index being examined.
                                if(player.field_71075_bZ.field_75098_d)
                                {
                                    for(int i = 0; i < gun.ammo.length; i++)
                                    {
                                        if(gun.ammo[i].type == AmmoType.mag || gun.ammo[i].type == AmmoType.belt)
                                        {
                                            foundItem = gun.ammo[i];
                                            if(gun == CTB.bar || gun == CTB.m1carbine || gun == CTB.m1a1carbine)
                                            {
                                                break;
                                            }
                                        }
                                        else if(gun.ammo[i].type == AmmoType.sclip && (foundItem == null || foundItem.type == AmmoType.bullet))
                                        {
                                            foundItem = gun.ammo[i];
                                        }
                                        else if(foundItem == null)
                                        {
                                            foundItem = gun.ammo[i];
                                        }
                                        
                                        if(foundItem != null && gun.getAmmoType(stack) == 25)
                                        {
                                            gun.setAmmoType(stack, i);
                                        }
                                    }
                                    if(foundItem != null)
                                    {
                                        found = true;
                                    }
                                }
                                // Looping continues only when ammo was found and there is room, or
                                // for a secondary load. Room means the count is below max, plus
                                // one when prevAmmo > 0 on a closed-bolt gun. Example: max 5,
                                // count 5, prevAmmo 1, closed bolt gives 5 < 6, so it loops again.
                                if(anim != null && found && (gun.getAmmoCount(stack) < gun.getMaxAmmo() + (stack.field_77990_d.func_74762_e("prevAmmo") > 0 && !gun.stats.openBolt ? 1 : 0) || useSec))
                                {
                                    if(!useSec)
                                    {
                                        // Secondary loads skip the type-3 reload packet.
                                        CTB.ctbChannel.sendToServer(new PacketReload(3, gun.getAmmoType(stack)));
                                    }
                                    // If the scan changed the ammo type, the reload file for that
                                    // type is loaded from
                                    // "ctb:animations/<gType>/<resourceName>/reload<type+1>.anib";
                                    // a missing file ends the tick here.
                                    if(!anim.path.endsWith("" + (gun.getAmmoType(stack) + 1) + ".anib"))
                                    {
                                        RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/" + gun.gType.toString() + "/" + gun.resourceName + "/reload" + (gun.getAmmoType(stack) + 1) + ".anib"));
                                        anim = RenderAnimateable.fpRW.anim;
                                        if(anim == null)
                                            return;
                                        anim.active = true;
                                        anim.reload = true;
                                    }

                                    // When several frames are marked repeat, the last one's
                                    // repeatFrame becomes the restart point.
                                    for(int i = 0; i < anim.frames.size(); i++)
                                    {
                                        if(anim.frames.get(i).repeat)
                                        {
                                            anim.frame = anim.frames.get(i).repeatFrame;
                                        }
                                    }
                                    anim.update(RenderAnimateable.fpRW.model, ((ItemGun)player.func_71045_bC().func_77973_b()).baseName);
                                }
                            }
                        }
                        
                        // At the very end of a CTB.m30Drilling reload, while "usingGL" is 1 and
                        // ammo is loaded, toggleGrenadeLauncher runs.
                        if(anim != null && gun == CTB.m30Drilling && anim.reload && anim.getFrame() == anim.frames.size() && stack.field_77990_d.func_74762_e("usingGL") == 1 && gun.getAmmoCount(stack) > 0)
                        {
                            gun.toggleGrenadeLauncher(player, stack);
                        }
                    }
                }

                // On a tryBolt frame with prevAmmo at 0 or below, or a jammed gun, the rack
                // animation "rack.anib" is loaded and PacketGunServer type 5 is sent; the packet
                // goes out even when that file is missing.
                if(anim != null && anim.reload && anim.active && anim.getFrame() < anim.frames.size())
                {
                    if(anim.frames.get(anim.getFrame()).tryBolt)
                    {
                        final ItemStack stack = player.func_71124_b(0);

                        if(stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null)
                        {
                            if(stack.field_77990_d.func_74762_e("prevAmmo") <= 0 || ((ItemGun)stack.func_77973_b()).isJammed(stack))
                            {
                                final ItemGun gun = (ItemGun)player.func_71124_b(0).func_77973_b();

                                Animation rackAnim = Animation.readAnim(new ResourceLocation("ctb:animations/" + gun.gType.toString() + "/" + gun.resourceName + "/rack.anib"));

                                CTB.ctbChannel.sendToServer(new PacketGunServer(player, 5));

                                if(rackAnim != null)
                                {
                                    RenderAnimateable.fpRW.anim = rackAnim;
                                    RenderAnimateable.fpRW.anim.active = true;
                                    RenderAnimateable.fpRW.anim.reload = true;
                                    anim.update(RenderAnimateable.fpRW.model, ((ItemGun)player.func_71045_bC().func_77973_b()).baseName);
                                }
                            }
                        }
                    }
                }

                // Bullet models are added while fire > 0 for modes other than bolt and pump, or on
                // spawnBullet frames; CTB.ptrd and CTB.pznb39 never add any. Existing bullet
                // models update every tick regardless.
                if(RenderAnimateable.fpRW instanceof RenderGun && ((RenderGun)RenderAnimateable.fpRW).bulletModel != null)
                {
                    final ItemStack stack = player.func_71124_b(0);

                    if(stack != null && stack.func_77973_b() instanceof ItemGun)
                    {
                        final ItemGun gun = (ItemGun)stack.func_77973_b();
                        int mode = gun.getMode(stack);
                        if(gun != CTB.ptrd && gun != CTB.pznb39)
                        {
                            if((fire > 0 && gun.getFireMode(stack, mode) != GunStats.FireModes.bolt && gun.getFireMode(stack, mode) != GunStats.FireModes.pump) || (anim != null && anim.active && anim.getFrame() < anim.frames.size() && anim.frames.get(anim.getFrame()).spawnBullet))
                            {
                                RenderAnimateable.fpRW.model.addBullet(((RenderGun)RenderAnimateable.fpRW).bulletModel, gun);
                            }
                        }
                    }

                    RenderAnimateable.fpRW.model.updateBullets();
                }
            }
        }
        else
        {
        	// The reading is taken one block toward negative z, and one block up when standing,
        	// then divided by 15; for example 12 gives 0.8. Only a change calls syncLight.
        	float prevLight = light;
        	int sub1 = 0;
        	int sub = -1;
        	light = player.field_70170_p.func_72849_a((int)(player.field_70165_t + sub1), (int)player.field_70163_u + (this.getStance() == 0 ? 1 : 0), (int)(player.field_70161_v + sub), true) / 15.0F;
            
            if(light != prevLight)
            {
                syncLight();
            }
            
            // Training players follow match changes silently and keep their side, class and kit.
            if(this.training)
            {
                if(CTBServerTicker.gamemode != null && CTBServerTicker.gamemode.getMatchID() != null && !CTBServerTicker.gamemode.getMatchID().equals(matchId))
                {
                    matchId = CTBServerTicker.gamemode.getMatchID();
                }
            }
            else if(!CTBServerTicker.voting && player.field_70173_aa > 40 && !player.field_70170_p.field_72995_K && CTBDataHandler.hasGame() && CTBServerTicker.gamemode != null && !CTBServerTicker.gamemode.getMatchID().equals(matchId))
            {
                // Other players are reset only when not voting, more than 40 ticks after
                // field_70173_aa starts counting, and with a game running. They become side 0 with
                // class 0 and the default kit, go to the spawn lobby unless the mode is Isolation,
                // and are synced.
                matchId = CTBServerTicker.gamemode.getMatchID();
                this.side = 0;
                this.selClass = 0;
                this.selKit = -1;
                if(!CTBDataHandler.gameType.equalsIgnoreCase("Isolation"))
                {
                    CTBEventHandler.setSpawnLob(player, true);
                }
                sync();
            }
            
            if(player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemGun)
            {
                final ItemStack stack = player.func_71045_bC();

                final ItemGun gun = (ItemGun)stack.func_77973_b();
                
                
                // Movement is the sum of absolute coordinate changes since pX, pY and pZ were last
                // stored.
                double motion = Math.abs(player.field_70165_t - pX) + Math.abs(player.field_70163_u - pY) + Math.abs(player.field_70161_v - pZ);
                
                // Mud builds only while prone and moving with mud under 7, on a 1 in 100 chance
                // per tick, and only over the three listed materials.
                if(this.getStance() == 2 && gun.getMudAmount(stack) < 7 && motion > 0.01 && rand.nextInt(100) == 0)
                {
                    Material material = player.field_70170_p.func_147439_a((int) player.field_70165_t, (int) (player.field_70163_u - 1.0), (int) player.field_70161_v).func_149688_o();
                    
                    if(material == Material.field_151577_b || material == Material.field_151578_c || material == Material.field_151595_p)
                    {
                        gun.setMudAmount(stack, gun.getMudAmount(stack) + 1);
                    }
                }
                
                // When func_70090_H is true, mud and blood each drop by one on separate 1 in 15
                // chances per tick.
                if(gun.getMudAmount(stack) > 0 && player.func_70090_H() && rand.nextInt(15) == 0)
                {
                    gun.setMudAmount(stack, gun.getMudAmount(stack) - 1);
                }
                
                if(gun.getBloodAmount(stack) > 0 && player.func_70090_H() && rand.nextInt(15) == 0)
                {
                    gun.setBloodAmount(stack, gun.getBloodAmount(stack) - 1);
                }
                
                // Without fullWeight only the held gun slows the player, by weight/1000; for
                // example weight 12 gives -0.012.
                if(!CTBDataHandler.fullWeight)
                {
                    speed -= (double)gun.weight / 1000;
                }
                
                pX = player.field_70165_t;
                pY = player.field_70163_u;
                pZ = player.field_70161_v;
            }
            
            // With fullWeight, outside a CTBV seat and without field_75098_d, every gun in the
            // inventory costs weight/1000. Together with the later block that runs on both sides,
            // a gun of weight 10 costs 0.010 here plus 0.006 there, before attachments.
            if((!CTB.ctbvInstalled || !CTBVConnector.inSeat(player)) && CTBDataHandler.fullWeight && !player.field_71075_bZ.field_75098_d)
            {
                double weight = 0;
                for(int inv = 0; inv < player.field_71071_by.func_70302_i_(); ++inv)
                {
                    if(player.field_71071_by.func_70301_a(inv) != null && player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
                    {
                        final ItemGun weightGun = (ItemGun)player.field_71071_by.func_70301_a(inv).func_77973_b();
                        weight += weightGun.weight;
                    }
                }
                speed -= (weight / 1000);
            }

            if((!CTB.ctbvInstalled || !CTBVConnector.inSeat(player)) && bipodOut == 1)
            {
                // && binds tighter than ||: teardown happens when slot 0 is empty, or when it
                // holds an item other than prevItem that lacks the "mgItem" tag.
                if(player.func_71124_b(0) == null || player.func_71124_b(0).func_77973_b() != prevItem && (player.func_71124_b(0).field_77990_d == null ||
                        !player.func_71124_b(0).field_77990_d.func_74767_n("mgItem")))
                {
                    for(int inv = 0; inv < player.field_71071_by.func_70302_i_(); ++inv)
                    {
                        if(player.field_71071_by.func_70301_a(inv) != null && player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
                        {
                            ItemStack s = player.field_71071_by.func_70301_a(inv);
                            if(s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem"))
                            {
                                // Every gun tagged "mgItem" is removed from the inventory,
                                // bipodOut returns to 0 and the client is synced.
                                player.field_71071_by.func_70299_a(inv, null);
                            }
                        }
                    }

                    bipodOut = 0;

                    sync();
                }
            }

            // The msUUID modifier is removed once the held item is missing, is neither melee nor
            // gun, or differs from prevItem.
            AttributeModifier remove = player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(msUUID);

            if(remove != null && (player.func_70694_bm() == null || (!(player.func_70694_bm().func_77973_b() instanceof ItemMelee) && !(player.func_70694_bm().func_77973_b() instanceof ItemGun)) || player.func_70694_bm().func_77973_b() != prevItem))
            {
                player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
            }

            AttributeModifier health = player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111127_a(healthUUID);

            if(health != null && player.field_70154_o == null)
            {
                player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111124_b(health);
            }
            
            // spawnProtect holds while the player is near a friendly spawn and counts down
            // otherwise. Bases come from getNextCP for the player's own side and count only while
            // that side holds them; the attacking side also counts its attack spawns.
            if(spawnProtect > 0)
            {
                boolean nearFriendlySpawn = false;
                
                ArrayList<CTBBase> bases = CTBDataHandler.getNextCP(side);
                
                for(CTBBase base : bases)
                {
                    if(base.side != side)
                    {
                        continue;
                    }
                    
                    ArrayList<Position> spawns = base.originalSide == 0 ? (base.side == 1 ? base.spawns : base.enSpawns) : base.side == base.originalSide ? base.spawns : base.enSpawns;
                    if(CTBDataHandler.nearSpawnProtection(player, spawns))
                    {
                        nearFriendlySpawn = true;
                        
                        break;
                    }
                }
                
                if(CTBDataHandler.attackingSide == side && CTBDataHandler.nearSpawnProtection(player, CTBDataHandler.attackSpawns))
                {
                    nearFriendlySpawn = true;
                }
                
                if(!nearFriendlySpawn)
                {
                    this.spawnProtect--;
                }
            }
        }

        // On both sides, a held gun without the "mgItem" tag sets bipodOut from isStable each
        // tick, which overrides any earlier setBipod call.
        if(player.func_71045_bC() != null && player.func_71045_bC().func_77973_b() instanceof ItemGun)
        {
            final ItemStack stack = player.func_71045_bC();

            final ItemGun gun = (ItemGun)stack.func_77973_b();
            if(stack.field_77990_d != null && !stack.field_77990_d.func_74767_n("mgItem"))
            {
                bipodOut = gun.isStable(stack, player.field_70170_p, player) ? 1 : 0;
            }
        }

        if(levelUpTime > 0)
        {
            levelUpTime--;
        }
        
        // Full-weight penalty on both sides, per gun: grip, barrel, stock and rear sight at
        // weight/40, ammo at weight/50, plus (weight-5)/1000 for gType mg or (weight-4)/1000
        // otherwise. Example: a rifle of weight 9 with a weight-2 sight and weight-5 ammo costs
        // 0.05 + 0.1 + 0.005 = 0.155.
        if(CTBDataHandler.fullWeight && !player.field_71075_bZ.field_75098_d)
        {

            float attachmentWeight = 0;
            for(int inv = 0; inv < player.field_71071_by.func_70302_i_(); ++inv)
            {
                if(player.field_71071_by.func_70301_a(inv) != null && player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
                {
                    final ItemGun invGun = (ItemGun)player.field_71071_by.func_70301_a(inv).func_77973_b();
                    final ItemStack stack = player.field_71071_by.func_70301_a(inv);

                    if(stack != null)
                    {
                        ItemAttachment grip = invGun.getGrip(stack);
                        ItemAttachment barrel = invGun.getBarrel(stack);
                        ItemAttachment stock = invGun.getStock(stack);
                        ItemAttachment sight = invGun.getRearSight(stack);
                        ItemAmmo ammo = invGun.getAmmo(stack);

                        if(grip != null)
                            attachmentWeight += (grip.weight / 40F);
                        if(barrel != null)
                            attachmentWeight += (barrel.weight / 40F);
                        if(stock != null)
                            attachmentWeight += (stock.weight / 40F);
                        if(sight != null)
                            attachmentWeight += (sight.weight / 40F);
                        if(ammo != null)
                            attachmentWeight += (ammo.weight / 50F);
                    }

                    speed -= attachmentWeight;
                    // Reset after each gun so every gun counts only its own attachments.
                    attachmentWeight = 0;
                    
                    if(invGun.gType == ItemGun.GunType.mg)
                    {
                        speed -= ((double)invGun.weight-5) / 1000;
                    }
                    else
                    {
                        speed -= ((double)invGun.weight-4) / 1000;
                    }
                }
            }
        }

        // Crouching sets a 0.6 by 1.5 box, raises the box top to match, zeroes field_70747_aH and
        // subtracts 0.03 from speed. The eye height depends on field_72995_K: -0.30 on one side
        // and 1.3 on the other.
        if(stance == 1)
        {
            ReflectedFields.forceSetSize(player, 0.6F, 1.5F);
            player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 1.5D;
            player.field_70747_aH = 0.0F;
            if(player.field_70170_p.field_72995_K)
            {
                player.eyeHeight = -0.30F;
            }
            else
            {
                player.eyeHeight = 1.3F;
            }
            speed -= 0.03;
        }
        else if(stance == 2)
        {
            // Prone sets a 0.6 by 0.6 box with eye heights -0.8 and 0.8 and subtracts 0.06 from
            // speed.
            ReflectedFields.forceSetSize(player, 0.6F, 0.6F);
            player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 0.6000000238418579D;
            player.field_70747_aH = 0.0F;
            if(player.field_70170_p.field_72995_K)
            {
                player.eyeHeight = -0.8F;
            }
            else
            {
                player.eyeHeight = 0.8F;
            }
            speed -= 0.06;
        }
        else if(player.field_70131_O != 1.8F)
        {
            // Standing resizes only when field_70131_O is not already 1.8, so a standing player is
            // not resized every tick.
            ReflectedFields.forceSetSize(player, 0.6F, 1.8F);
            player.field_70121_D.field_72337_e = player.field_70121_D.field_72338_b + 1.7999999523162842D;
            player.eyeHeight = player.getDefaultEyeHeight();
        }

        // Aiming subtracts 0.02 and blocking 0.03; for example prone while aiming and blocking
        // gives -0.06 - 0.02 - 0.03 = -0.11 before weight.
        if(sighted == 1)
        {
            speed -= 0.02;
        }

        if(blocking)
        {
            speed -= 0.03;
        }
        
        // setSpeed changes the attribute only where field_72995_K is false.
        setSpeed(speed);
    }

    /**
     * Acts only where field_72995_K is false, and only when the stanceUUID modifier is missing or
     * has a different amount, so unchanged speed costs nothing. The old modifier is removed first
     * so just one modifier with this id remains. Operation 0 adds the amount, so speed is a
     * negative offset such as -0.06 when prone.
     */
    public void setSpeed(double speed)
    {
        if(!player.field_70170_p.field_72995_K && (player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID) == null || player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID).func_111164_d() != speed))
        {
            if(player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID) != null)
            {
                AttributeModifier remove = player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID);
                player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
            }

            AttributeModifier modifier = new AttributeModifier(stanceUUID, "ww2stance", speed, 0);
            modifier.func_111168_a(false);
            player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(modifier);
        }
    }

    /**
     * Sends the full state only to an EntityPlayerMP; for any other player type it does nothing.
     */
    private void sync()
    {
        if(player instanceof EntityPlayerMP)
        {
            CTB.ctbChannel.sendTo(new PacketCTBPlayerClient(player), (EntityPlayerMP)player);
        }
    }
    
    /**
     * Like sync, but builds the packet with the extra true flag used for light updates.
     */
    private void syncLight()
    {
        if(player instanceof EntityPlayerMP)
        {
            CTB.ctbChannel.sendTo(new PacketCTBPlayerClient(player, true), (EntityPlayerMP)player);
        }
    }

    public int getDelay()
    {
        return delay;
    }

    public int getStance()
    {
        return stance;
    }

    public void setStance(int i)
    {
        stance = i;
    }

    /**
     * 1 holsters the weapon; any other value clears the holster.
     */
    public void setHolster(int i)
    {
        holster = i == 1;
    }

    public void setBipod(int i)
    {
        bipodOut = i;
    }

    /**
     * The only setter here that syncs the client right away.
     */
    public void setMoney(int i)
    {
        money = i;
        sync();
    }

    public void setArmsLevel(int i)
    {
        armsLevel = i;
    }

    public void setSide(int i)
    {
        side = i;
    }

    public void setDelay(int i)
    {
        delay = i;
    }

    /**
     * Side 1 reads CTBDataHandler.secondaryAllies and side 2 reads secondaryAxis, taking entry
     * selNation-1 when it exists and is not empty, and otherwise the side's main country. Any
     * other side returns "". Example: with secondaryAllies "Canada,Poland", selNation 1 gives
     * "UK", 2 gives "Poland" and 3 gives the ally country.
     */
    public String getNation()
    {
        if(side == 1)
        {
            if(selNation > 0)
            {
                String[] nations = CTBDataHandler.secondaryAllies.split(",");
                if(selNation - 1 < nations.length)
                {
                    String nation = nations[selNation - 1];
                    if(!nation.equals(""))
                    {
                        // Australia and Canada share the UK entry, so they also share its levels
                        // and loadouts.
                        return nation.equalsIgnoreCase("Australia") || nation.equalsIgnoreCase("Canada") ? "UK" : nation;
                    }
                }
            }
            return CTBDataHandler.getAllyCountry();
        }
        else if(side == 2)
        {
            if(selNation > 0)
            {
                String[] nations = CTBDataHandler.secondaryAxis.split(",");
                if(selNation - 1 < nations.length)
                {
                    String nation = nations[selNation - 1];
                    if(!nation.equals(""))
                    {
                        return nations[selNation - 1];
                    }
                }
            }
            return CTBDataHandler.axisCountry;
        }
        return "";
    }
    
    String getNationFullName()
    {
        String nation = getNation();
        
        return getNationFullName(nation);
    }
    
    /**
     * Case-insensitive lookup. Any unlisted name, including "US" and "", falls through to a United
     * States label chosen by whether CTBDataHandler.axisCountry is Japan.
     */
    public static String getNationFullName(String nation)
    {
        if(nation.equalsIgnoreCase("Britain"))
        {
            return "Great Britain";
        }
        else if(nation.equalsIgnoreCase("Colonies"))
        {
            return "Thirteen Colonies";
        }
        else if(nation.equalsIgnoreCase("Germany"))
        {
            return "The Third Reich";
        }
        else if(nation.equalsIgnoreCase("Japan"))
        {
            return "Imperial Japan";
        }
        else if(nation.equalsIgnoreCase("USSR"))
        {
            return "The Soviet Union";
        }
        else if(nation.equalsIgnoreCase("Volkssturm"))
        {
            return "Volkssturm Militia";
        }
        else if(nation.equalsIgnoreCase("Norway"))
        {
            return "Kingdom of Norway";
        }
        else if(nation.equalsIgnoreCase("UK"))
        {
            return "Kingdom of Great Britain";
        }
        else if(nation.equalsIgnoreCase("Romania"))
        {
            return "Kingdom of Romania";
        }
        else if(nation.equalsIgnoreCase("Canada"))
        {
            return "Commonwealth of Canada";
        }
        else if(nation.equalsIgnoreCase("Australia"))
        {
            return "Commonwealth of Australia";
        }
        else if(nation.equalsIgnoreCase("India"))
        {
            return "Commonwealth of India";
        }
        else if(nation.equalsIgnoreCase("Italy"))
        {
            return "Kingdom of Italy";
        }
        else if(nation.equalsIgnoreCase("Poland"))
        {
            return "Second Polish Republic";
        }
        else if(nation.equalsIgnoreCase("Finland"))
        {
            return "Republic of Finland";
        }
        else if(nation.equalsIgnoreCase("France"))
        {
            return "French Third Republic";
        }
        else if(nation.equalsIgnoreCase("Belgium"))
        {
            return "Kingdom of Belgium";
        }
        else if(nation.equalsIgnoreCase("Netherlands"))
        {
            return "Kingdom of the Netherlands";
        }
        else if(nation.equalsIgnoreCase("Greece"))
        {
            return "Hellenic Republic";
        }
        else if(nation.equalsIgnoreCase("China"))
        {
            return "Republic of China";
        }
        
        return CTBDataHandler.axisCountry.equalsIgnoreCase("Japan") ? "United States Marine Corps" : "United States Army";
    }

    /**
     * Returns 1 for a nation CTB.isValidNation rejects. For US, Germany and USSR, classes 1 to 3
     * get 2 slots, classes 4 and 5 get 1, and the rest get 3. For other nations, classes 1 and 2
     * get 2 slots, 3 and 4 get 1, and the rest get 3. Example: selClass 3 gives 2 for Germany and
     * 1 for Italy.
     */
    public int getEquipmentSlots()
    {
        String nation = getNation();
        if(!CTB.isValidNation(nation))
        {
            return 1;
        }
        if(nation.equalsIgnoreCase("US") || nation.equalsIgnoreCase("Germany") || nation.equalsIgnoreCase("USSR"))
        {
        	return selClass == 1 ? 2 : (selClass == 2 ? 2 : (selClass == 3 ? 2 : (selClass == 4 ? 1 : (selClass == 5 ? 1 : 3))));
        }
        return selClass == 1 ? 2 : (selClass == 2 ? 2 : (selClass == 3 ? 1 : (selClass == 4 ? 1 : 3)));
    }

    /**
     * Matches getClassNameFor for indexes 0 to 8, but an unmapped selClass such as -1 gives
     * "Rifleman" in most lists, while Belgium, the Netherlands and France give "Git NO". Poland's
     * index 2 is checked before the shared Norway and Poland rule.
     */
    public String getClassName()
    {
        String nation = getNation();
        if(!CTB.isValidNation(nation))
        {
            return "Rifleman";
        }
        if(nation.equalsIgnoreCase("Belgium") || nation.equalsIgnoreCase("Netherlands"))
        {
        	return selClass == 0 ? "Rifleman" : (selClass == 1 ? "Technician" : (selClass == 2 ? "Support" : "Git NO"));
        }
        if(nation.equalsIgnoreCase("France"))
        {
        	return selClass == 0 ? "Rifleman" : (selClass == 1 ? "Technician" : (selClass == 2 ? "Support" : "Git NO"));
        }
        if(nation.equalsIgnoreCase("US") || nation.equalsIgnoreCase("Germany") || nation.equalsIgnoreCase("USSR"))
        {
        	return selClass == 1 ? "Assault" : (selClass == 2 ? "Technician" : (selClass == 3 ? "Support" : (selClass == 4 ? "Marksman" : (selClass == 5 ? "Paratrooper" : (selClass == 6 ? "Utility Vehicle" : (selClass == 7 ? "Transport Vehicle" : (selClass == 8 ? "Armored Car" : "Rifleman")))))));
        }
        if(nation.equalsIgnoreCase("Italy"))
        {
        	return selClass == 1 ? "Assault" : (selClass == 2 ? "Technician" : (selClass == 3 ? "Support" : (selClass == 4  ? "Cavalry" : "Rifleman")));
        }
        if(nation.equalsIgnoreCase("Poland") && selClass == 2)
        {
        	return "Cavalry";
        }
        if(nation.equalsIgnoreCase("Norway") || nation.equalsIgnoreCase("Poland"))
        {
        	return selClass == 1 ? "Support" : "Rifleman";
        }
        return selClass == 1 ? "Assault/Technician" : (selClass == 2 ? "Support" : (selClass == 3 ? "Marksman" : (selClass == 4 ? "Paratrooper" : "Rifleman")));
    }
    
    public boolean isVehicleClass()
    {
        return isVehicleClass(getClassName());
    }
    
    /**
     * Matches by substring, so "Utility Vehicle", "Transport Vehicle" and any name containing
     * "tank" qualify, while "Armored Car" does not.
     */
    public boolean isVehicleClass(String name)
    {
        return name.toLowerCase().contains("vehicle") || name.toLowerCase().contains("tank");
    }
    
    public boolean isTankClass()
    {
        return isTankClass(getClassName());
    }
    
    private boolean isTankClass(String name)
    {
        return name.toLowerCase().contains("tank");
    }
    
    public int getCooldownForClass()
    {
        return getCooldownForClass(getClassName());
    }
    
    /**
     * Names not listed fall back to utilityCooldown.
     */
    public int getCooldownForClass(String name)
    {
        if(name.equalsIgnoreCase("Marksman"))
        {
            return marksmanCooldown;
        }
        else
        {
            return name.equalsIgnoreCase("Utility Vehicle") ? utilityCooldown : name.equalsIgnoreCase("Transport Vehicle") ? transportCooldown : name.equalsIgnoreCase("Armored Car") ? armoredCarCooldown : name.equalsIgnoreCase("Light Tank") ? lightTankCooldown : name.equalsIgnoreCase("Medium Tank") ? mediumTankCooldown : name.equalsIgnoreCase("Heavy Tank") ? heavyTankCooldown : utilityCooldown;
        }
    }
    
    /**
     * Lowercases the class name; "assault/technician" shares the "assault" icon.
     */
    String getClassIcon()
    {
        String nation = getNation();
        if(!CTB.isValidNation(nation))
        {
            return "rifleman";
        }
        
        String className = getClassName().toLowerCase();
        
        return className.equalsIgnoreCase("assault/technician") ? "assault" : className;
    }

    /**
     * Index i runs 0 to 8 in callers. Indexes a nation does not use return "Git NO", which
     * saveClassData and loadClassData skip.
     */
    public String getClassNameFor(String nation, int i)
    {
        if(nation.equalsIgnoreCase("Belgium") || nation.equalsIgnoreCase("Netherlands"))
        {
            return i == 0 ? "Rifleman" : (i == 1 ? "Technician" : (i == 2 ? "Support" : "Git NO"));
        }
        if(nation.equalsIgnoreCase("France"))
        {
            return i == 0 ? "Rifleman" : (i == 1 ? "Technician" : (i == 2 ? "Support" : "Git NO"));
        }
        if(nation.equalsIgnoreCase("US") || nation.equalsIgnoreCase("Germany") || nation.equalsIgnoreCase("USSR"))
        {
            return i == 0 ? "Rifleman" : (i == 1 ? "Assault" : (i == 2 ? "Technician" : (i == 3 ? "Support" : (i == 4 ? "Marksman" : (i == 5 ? "Paratrooper" : (i == 6 ? "Utility Vehicle" : (i == 7 ? "Transport Vehicle" : (i == 8 ? "Armored Car" : "Git NO" )))))))); 
        }
        if(nation.equalsIgnoreCase("Italy"))
        {
            return i == 0 ? "Rifleman" : (i == 1 ? "Assault" : (i == 2 ? "Technician" : (i == 3 ? "Support" : (i == 4 ? "Cavalry" : "Git NO"))));
        }
        if(nation.equalsIgnoreCase("Poland") && i == 2)
        {
            return "Cavalry";
        }
        if(nation.equalsIgnoreCase("Norway") || nation.equalsIgnoreCase("Poland"))
        {
            return i == 0 ? "Rifleman" : (i == 1 ? "Support" : "Git NO");
        }
        return i == 0 ? "Rifleman" : (i == 1 ? "Assault/Technician" : (i == 2 ? "Support" : (i == 3 ? "Marksman" : (i == 4 ? "Paratrooper" : "Git NO"))));
    }

    /**
     * Unboxes the map value directly, so a valid nation must be present in nationalLevel.
     */
    private int getLevelFromNation(String nation)
    {
        if(CTB.isValidNation(nation))
        {
            return nationalLevel.get(nation);
        }
        return 0;
    }

    private int getLevelFromClass(String nation, String clas)
    {
        if(CTB.isValidNation(nation))
        {
            return classLevel.get(nation).get(clas);
        }
        return 0;
    }

    public int getNationalLevel()
    {
        String nation = getNation();
        if(CTB.isValidNation(nation))
        {
            return nationalLevel.get(nation);
        }
        return 0;
    }
    
    public int getNationalLevel(String nation)
    {
        if(CTB.isValidNation(nation) && nationalLevel.containsKey(nation))
        {
            return nationalLevel.get(nation);
        }
        return 0;
    }

    private void addNationalLevel()
    {
        String nation = getNation();
        if(CTB.isValidNation(nation))
        {
            nationalLevel.put(nation, getNationalLevel() + 1);
        }
    }

    private void addClassLevel()
    {
        String nation = getNation();
        if(CTB.isValidNation(nation))
        {
            classLevel.get(nation).put(getClassName(), getClassLevel() + 1);
        }
    }

    public int getClassLevel()
    {
        String nation = getNation();
        if(CTB.isValidNation(nation) && classLevel.get(nation).containsKey(getClassName()))
        {
            return classLevel.get(nation).get(getClassName());
        }
        return 0;
    }
    
    public int getClassLevel(String nation, String className)
    {
        if(CTB.isValidNation(nation) && classLevel.containsKey(nation) && classLevel.get(nation).containsKey(className))
        {
            return classLevel.get(nation).get(className);
        }
        return 0;
    }

    /**
     * Adds to the current nation's running total and then checks both level-ups; it does nothing
     * when getNation gives a nation CTB.isValidNation rejects.
     */
    public void addNationalXP(int i)
    {
        String nation = getNation();
        if(!CTB.isValidNation(nation))
        {
            return;
        }
        nationalXP.put(nation, getXPForNation() + i);
        tryLevelUp();
    }

    public int getXPForNation()
    {
        String nation = getNation();
        if(CTB.isValidNation(nation))
        {
            return nationalXP.get(nation);
        }
        return 0;
    }
    
    public int getXPForNation(String nation)
    {
        if(CTB.isValidNation(nation) && nationalXP.containsKey(nation))
        {
            return nationalXP.get(nation);
        }
        return 0;
    }

    public int getXPToNextLevelForNation()
    {
        int level = getNationalLevel();
        return getXPToNextLevelForNation(level);
    }

    /**
     * Level 1 needs 100; higher levels need 100L + (L-1)(L/5+2) + L with integer division.
     * Example: L=5 gives 500 + 4*3 + 5 = 517; L=2 gives 200 + 2 + 2 = 204. Level 0 or less gives
     * 0, which tryLevelUp treats as no threshold.
     */
    public static int getXPToNextLevelForNation(int level)
    {
        if(level > 0)
        {
            return level == 1 ? 100 : 100 * level + (level - 1) * ((level / 5) + 2) + level;
        }
        return 0;
    }

    public int getXPToNextLevelForClass()
    {
        int level = getClassLevel();
        return getXPToNextLevelForClass(level);
    }

    /**
     * Level 1 needs 60. From level 2 the formula is 60L + (L-1)*k + L, with k = 20 below level 10,
     * 30 below 15, 50 below 18 and 70 below 20; from 20 up, k = (L/5+2)*10. Example: L=3 gives 180
     * + 40 + 3 = 223; L=20 gives 1200 + 19*60 + 20 = 2360.
     */
    public static int getXPToNextLevelForClass(int level)
    {
        if(level > 0)
        {
            return level == 1 ? 60 : (level < 10 ? ((60 * level) + (level - 1) * 20 + level) : (level < 15 ? ((60 * level) + (level - 1) * 30 + level) : (level < 18 ? ((60 * level) + (level - 1) * 50 + level) : (level < 20 ? ((60 * level) + (level - 1) * 70 + level) : ((60 * level) + (level - 1) * ((level / 5) + 2) * 10 + level)))));
        }
        return 0;
    }

    /**
     * Adds to the current class's running total, then tryLevelUp checks both nation and class, so
     * class XP can also finish a pending nation level-up.
     */
    public void addClassXP(int i)
    {
        String nation = getNation();
        if(!CTB.isValidNation(nation))
        {
            return;
        }
        classXP.get(nation).put(getClassName(), getXPForClass() + i);
        tryLevelUp();
    }

    public int getXPForClass()
    {
        String nation = getNation();
        if(CTB.isValidNation(nation))
        {
            return classXP.get(nation).get(getClassName());
        }
        return 0;
    }

    public int getXPForClass(String nation, String className)
    {
        if(CTB.isValidNation(nation) && classXP.containsKey(nation) && classXP.get(nation).containsKey(className))
        {
            return classXP.get(nation).get(className);
        }
        return 0;
    }

    /**
     * Only raises a level and ignores nations not in the map; the three setters below follow the
     * same rule.
     */
    public void setNationalLevel(String nation, int level)
    {
        if(nationalLevel.containsKey(nation) && level > nationalLevel.get(nation))
        {
            nationalLevel.put(nation, level);
        }
    }

    public void setNationalXP(String nation, int xp)
    {
        if(nationalXP.containsKey(nation) && xp > nationalXP.get(nation))
        {
            nationalXP.put(nation, xp);
        }
    }

    public void setClassLevel(String nation, String className, int level)
    {
        if(classLevel.containsKey(nation) && classLevel.get(nation).containsKey(className))
        {
            if(level > classLevel.get(nation).get(className))
            {
                classLevel.get(nation).put(className, level);
            }
        }
    }

    public void setClassXP(String nation, String className, int xp)
    {
        if(classXP.containsKey(nation) && classXP.get(nation).containsKey(className))
        {
            if(xp > classXP.get(nation).get(className))
            {
                classXP.get(nation).put(className, xp);
            }
        }
    }

    /**
     * Raises each of nation and class by at most one level per call and never subtracts XP.
     * Example: class level 1 at 60 XP becomes level 2, whose next step needs a total of 142.
     * Nation levels stop at 100 and class levels at 50. Only a class level-up notifies, and it
     * casts player to EntityPlayerMP, so this must run for a server-side player.
     */
    private void tryLevelUp()
    {
        int nextLvlXP = getXPToNextLevelForNation();
        int xp = getXPForNation();

        if(nextLvlXP > 0 && xp >= nextLvlXP && getNationalLevel() < 100)
        {
            addNationalLevel();
        }

        int nextCLvlXP = getXPToNextLevelForClass();
        int Cxp = getXPForClass();

        if(nextCLvlXP > 0 && Cxp >= nextCLvlXP && getClassLevel() < 50)
        {
            addClassLevel();

            CTB.ctbChannel.sendTo(new PacketLevelUp(player, 0), (EntityPlayerMP)player);

            levelUpTime = 120;
        }
    }

}
