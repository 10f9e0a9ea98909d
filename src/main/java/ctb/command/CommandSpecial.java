/*
 * Handles the getSpecialGun chat command for player senders. Depending on the first argument, it
 * spawns groups of mobs or equipped soldiers at the sender's position, adds kits of guns and
 * magazines to the sender's inventory, or writes a skin string into the held gun's NBT. Which kit
 * and skin branches run depends on whether the sender's name is in the devs, usernames or headmins
 * arrays of ItemSpecialGun. The mob-spawning branches check none of these arrays. Tab completion
 * offers a fixed list of names, and only to senders in usernames.
 */
package ctb.command;

import ctb.CTB;
import ctb.CTBServerTicker;
import ctb.entity.EntityCTBZombie;
import ctb.entity.EntitySoldier;
import ctb.items.ItemGun;
import ctb.items.ItemSpecialGun;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandSpecial extends CommandBase
{
	@Override
	public int func_82362_a()
    {
        return 0;
    }
	
    @Override
	public String func_71517_b() {
        return "getSpecialGun";
    }

    @Override
	public String func_71518_a(ICommandSender sender) {
        return "/getSpecialGun";
    }

    /**
     * The argument checks are separate ifs rather than else-ifs, so every matching branch runs.
     * Only knight and knight2 return early, which skips the access checks and the denial message
     * at the end. The other spawn words fall through: a sender outside all three arrays who runs
     * /getSpecialGun creeper gets 20 creepers and then the red not-available message.
     */
    @Override
	public void func_71515_b(ICommandSender sender, String[] split)
    {
        // Non-player senders get no output at all, because every branch needs the sender's world,
        // position or inventory.
        if (sender instanceof EntityPlayer)
        {
            EntityPlayer p = (EntityPlayer)sender;
            // Tool items go only to names in ItemSpecialGun.devs. The name lookup uses
            // List.contains, so it is case-sensitive, while the argument itself is compared
            // ignoring case.
            if (Arrays.asList(ItemSpecialGun.devs).contains(p.func_70005_c_())){
            	if (split[0] != null && split[0].equalsIgnoreCase("breakTool")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.breakTool));
            	}
            	if (split[0] != null && split[0].equalsIgnoreCase("pTool")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.pathPointTool));
            	}
            	if (split[0] != null && split[0].equalsIgnoreCase("cTool")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.calculationTool));
            	}
            }
            if (split[0] != null && split[0].equalsIgnoreCase("knight")){
            	// Ten soldiers are created at exactly the sender's coordinates. Each slot from 0
            	// to 4 of func_70062_b gets its own new ItemStack, so no stack object is shared
            	// between soldiers.
            	for (int i = 0;i < 10;i++){
                	EntitySoldier soldier = new EntitySoldier(p.field_70170_p);
                    soldier.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
                    soldier.func_110161_a(null);
                    // Side 1 here and side 2 in knight2 are, besides the equipment items, the only
                    // difference between the two branches.
                    soldier.setSide(1);
            		soldier.func_70062_b(0, new ItemStack(CTB.uruSword));
                    soldier.func_70062_b(1, new ItemStack(CTB.itBoots));
                    soldier.func_70062_b(2, new ItemStack(CTB.itPantsGeneral));
                    soldier.func_70062_b(3, new ItemStack(CTB.itShirtGeneral));
                    soldier.func_70062_b(4, new ItemStack(CTB.itHelmGeneral));
                    p.field_70170_p.func_72838_d(soldier);
            	}
            	// Returning here means a knight request never reaches the kit, skin or denial
            	// steps below.
            	return;
            }
            if (split[0] != null && split[0].equalsIgnoreCase("knight2")){
            	for (int i = 0;i < 10;i++){
                	EntitySoldier soldier = new EntitySoldier(p.field_70170_p);
                    soldier.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
                    soldier.func_110161_a(null);
                    soldier.setSide(2);
            		soldier.func_70062_b(0, new ItemStack(CTB.katana));
                    soldier.func_70062_b(1, new ItemStack(CTB.jaBoots));
                    soldier.func_70062_b(2, new ItemStack(CTB.jaPants));
                    soldier.func_70062_b(3, new ItemStack(CTB.itTunicAsTrop));
                    soldier.func_70062_b(4, new ItemStack(CTB.ushankaOp));
                    p.field_70170_p.func_72838_d(soldier);
            	}
            	return;
            }
            if (split[0] != null && split[0].equalsIgnoreCase("creeper")){
            	// The vanilla mob branches spawn twenty entities each, twice the soldier count,
            	// and do not return.
            	for (int i = 0;i < 20;i++){
                	EntityCreeper creeper = new EntityCreeper(p.field_70170_p);
                    creeper.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
                    creeper.func_110161_a(null);
                    p.field_70170_p.func_72838_d(creeper);
            	}
            }
            if (split[0] != null && split[0].equalsIgnoreCase("zombie")){
            	for (int i = 0;i < 20;i++){
            		EntityZombie creeper = new EntityZombie(p.field_70170_p);
                    creeper.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
                	creeper.func_110161_a(null);
            		// Only slot 4 is filled, with a headgear item; the other slots keep what the
            		// entity starts with.
            		creeper.func_70062_b(4, new ItemStack(CTB.germanHelm));
                    p.field_70170_p.func_72838_d(creeper);
            	}
            }
            if (split[0] != null && split[0].equalsIgnoreCase("zombie2")){
            	for (int i = 0;i < 20;i++){
            		EntityCTBZombie creeper = new EntityCTBZombie(p.field_70170_p);
                    creeper.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
                	creeper.func_110161_a(null);
            		creeper.func_70062_b(4, new ItemStack(CTB.germanHelm));
                	// When a game mode is active, each zombie is tagged with its match ID and
                	// setDespawns(false) is called. With no game mode, both keep the entity's own
                	// defaults.
                	if (CTBServerTicker.gamemode!=null){
                		creeper.matchId = CTBServerTicker.gamemode.getMatchID();
                		creeper.setDespawns(false);
                	}
                    p.field_70170_p.func_72838_d(creeper);
            	}
            }
            if (split[0] != null && split[0].equalsIgnoreCase("pigman")){
            	for (int i = 0;i < 20;i++){
            		EntityPigZombie creeper = new EntityPigZombie(p.field_70170_p);
                    creeper.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
                	creeper.func_110161_a(null);
            		creeper.func_70062_b(4, new ItemStack(CTB.ssCap));
                    p.field_70170_p.func_72838_d(creeper);
            	}
            }
            if (split[0] != null && split[0].equalsIgnoreCase("skeleton")){
            	for (int i = 0;i < 20;i++){
            		EntitySkeleton creeper = new EntitySkeleton(p.field_70170_p);
                    creeper.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
                	creeper.func_110161_a(null);
            		creeper.func_70062_b(4, new ItemStack(CTB.germanCap));
                    p.field_70170_p.func_72838_d(creeper);
            	}
            }
            // Names in usernames get these kits. Each magazine line adds a single stack of several
            // items; for example, new ItemStack(CTB.kClip, 5) adds one stack of five.
            if ((Arrays.asList(ItemSpecialGun.usernames)).contains(p.func_70005_c_()))
            {
            	if (split[0].equalsIgnoreCase("volkssturm")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.panzerfaust));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.einstoss));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.vg1));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.mp3008));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.mg34));
            		
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.kClip, 5));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.mp40Mag, 5));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.mg42Drum, 5));
            	}
            	
            	if (split[0].equalsIgnoreCase("ussr")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.mosin));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.mosinM38));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.mosinPU));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.svt38));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.svt40));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.svt40k));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.ppsh));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.dp28));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.tt33));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.obrez));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.izh43));
            		
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.mClip, 5));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.svtMag, 5));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.dp28Drum, 5));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.ppshDrum, 5));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.tt33Mag, 5));
            	}
            	if (split[0].equalsIgnoreCase("finland")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.drupal8));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.suomi));
            		
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.kClip, 5));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.suomiMag, 3));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.suomiMag2, 3));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.suomiDrum, 2));
            	}
            }
            // A name in both headmins and usernames gets the usernames kits above and then this
            // block, and never reaches the else-if below.
            if ((Arrays.asList(ItemSpecialGun.headmins)).contains(p.func_70005_c_()))
            {
            	if (split[0].equalsIgnoreCase("ppsh")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.ppsh));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.ppshDrum, 5));
            	}
            	if (split[0].equalsIgnoreCase("ppsg")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.ppsG));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.ppshDrum, 5));
            	}
            	if (split[0].equalsIgnoreCase("scar")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.scar));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.barMag, 5));
            	}
            	if (split[0].equalsIgnoreCase("poland")){
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.wz98a));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.wz35));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.karabinek26));
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.karabinek269));
            	}
            	if (split[0].equalsIgnoreCase("ckd")){
            		// createNBTData runs before the skin string is written into the stack's
            		// field_77990_d compound. Ammo type 0 and a count of 10 are then set, before
            		// the stack goes into the inventory.
            		ItemStack stack = new ItemStack(CTB.gewehr43);
            		((ItemGun)stack.func_77973_b()).createNBTData(stack);
            		stack.field_77990_d.func_74778_a("skin", "chedecal");
            		((ItemGun)stack.func_77973_b()).setAmmoType(stack, 0);
            		((ItemGun)stack.func_77973_b()).setAmmoCount(stack, 10);
            		p.field_71071_by.func_70441_a(stack);
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.gewMag, 5));
            	}
            	// The ckdc branch differs from ckd only in the skin string it stores.
            	if (split[0].equalsIgnoreCase("ckdc")){
            		ItemStack stack = new ItemStack(CTB.gewehr43);
            		((ItemGun)stack.func_77973_b()).createNBTData(stack);
            		stack.field_77990_d.func_74778_a("skin", "chedecalg");
            		((ItemGun)stack.func_77973_b()).setAmmoType(stack, 0);
            		((ItemGun)stack.func_77973_b()).setAmmoCount(stack, 10);
            		p.field_71071_by.func_70441_a(stack);
            		p.field_71071_by.func_70441_a(new ItemStack(CTB.gewMag, 5));
            	}
            	// This step runs for every argument a headmin passes, kit names included. For
            	// example, /getSpecialGun ckd adds the rifle and then, if p.func_70694_bm() is an
            	// ItemGun, stores "ckd" as that held gun's skin. The held item need not be the
            	// stack just added.
            	if (split.length > 0 && p.func_70694_bm() != null && p.func_70694_bm().func_77973_b() instanceof ItemGun) {
            		p.func_70694_bm().field_77990_d.func_74778_a("skin", split[0]);
            	}
            }
            else if ((Arrays.asList(ItemSpecialGun.usernames)).contains(p.func_70005_c_()))
            {
            	// Names only in usernames can set any string as the held gun's skin but get no
            	// headmin kits.
            	if (split.length > 0 && p.func_70694_bm() != null && p.func_70694_bm().func_77973_b() instanceof ItemGun) {
            		p.func_70694_bm().field_77990_d.func_74778_a("skin", split[0]);
            	}
            }
            else
            {
        		// This is reached by any sender in neither headmins nor usernames, including a dev
        		// who was just given a tool above.
        		p.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "This Command is not available to you"));
            }
        }
    }

    /**
     * These are the suggestions for the first argument. m2B, thomS, thomM, type64 and werke have
     * no kit branch, so choosing one only reaches the skin-setting step.
     */
    private String[] tabCompleteNames = {
    		"ckd", "ckdc",
    		"m2B",
    		"ppsg",
    		"thomS", "thomM",
    		"type64",
    		"werke"
    };
    
    /**
     * Suggestions are null for non-players and for names outside usernames, and are produced only
     * while exactly one argument is present.
     */
    @Override
    public List func_71516_a(ICommandSender command, String[] args) {
    	if (!(command instanceof EntityPlayer)){
    		return null;
    	}
    	
    	if (!Arrays.asList(ItemSpecialGun.usernames).contains(((EntityPlayer) command).func_70005_c_())){
    		return null;
    	}
    	
        return args.length == 1 ? func_71530_a(args, tabCompleteNames) : null;
    }

    /**
     * Bridges the raw compareTo to the typed ICommand overload. An argument that is not an
     * ICommand makes the cast throw ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareTo((ICommand) o);
    }
}
