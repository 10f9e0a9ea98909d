package ctb.blocks;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.handlers.CTBDataHandler;
import ctb.items.AmmoType;
import ctb.items.InventoryHelper;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.progression.CTB2Class;
import ctb.progression.CTBClassGun;
import ctb.progression.ProgressionSystem;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import org.apache.commons.lang3.StringUtils;

public class BlockAmmoBox extends BlockDecorationModeled {
    public BlockAmmoBox(Material material, float height) {
        super(material, height);
    }

    @Override
    public boolean func_149727_a(World world, int par2, int par3, int par4,
                                  EntityPlayer ep, int par6, float par7, float par8, float par9) {
        if(!ep.field_71075_bZ.field_75098_d && CTBDataHandler.hasGame() && !world.field_72995_K) {
            CTBPlayer ctbPlayer = CTBPlayer.get(ep);
            ArrayList<CTB2Class> classes = ProgressionSystem.classes.get(ctbPlayer.getNation());
            if(classes != null && ctbPlayer.selClass >= 0 && ctbPlayer.selClass < classes.size()
                    && ctbPlayer.selPrim.containsKey(ctbPlayer.getNation())
                    && ctbPlayer.selPrim.get(ctbPlayer.getNation()).containsKey(ctbPlayer.getClassName())) {
                CTB2Class ctb2Class = classes.get(ctbPlayer.selClass);
                int selPrim = ctbPlayer.selPrim.get(ctbPlayer.getNation()).get(ctbPlayer.getClassName());
                int selSeco = ctbPlayer.selSeco.get(ctbPlayer.getNation()).get(ctbPlayer.getClassName());

                // Add sidearm ammo
                if(selSeco >= 0 && selSeco < ProgressionSystem.sidearmList.get(ctbPlayer.getNation()).size()) {
                    CTBClassGun secoGun = ProgressionSystem.sidearmList.get(ctbPlayer.getNation()).get(selSeco);
                    ItemGun gun = secoGun.getItem();
                    if(ep.field_71071_by.func_146028_b(gun) && secoGun.getAmmo().length > 0) {
                        ItemAmmo ammo = (ItemAmmo)secoGun.getAmmo()[0];
                        ep.field_71071_by.func_146027_a(ammo, -1);
                        InventoryHelper.addItemStackPastHotbar(new ItemStack(ammo, secoGun.getAmmoCount()[0]), ep.field_71071_by);
                        if(ep.field_71071_by.func_70301_a(1) != null
                        && ep.field_71071_by.func_70301_a(1).func_77973_b() == gun) {							
                            ItemStack gunStack = ep.field_71071_by.func_70301_a(1);								
                            gun.setAmmoCount(gunStack, ammo.type != AmmoType.sclip 
                            && ammo.type != AmmoType.bullet ? ammo.maxAmmo : gun.getMaxAmmo());							
                        }
                    }
                }

                // Add primary ammo
                if(selPrim >= 0 && selPrim < ctb2Class.getGunList().size()) {
                    CTBClassGun classGun = (CTBClassGun)ctb2Class.getGunList().get(selPrim);
                    ItemGun gun = classGun.getItem();

                    if(!ep.field_71071_by.func_146028_b(gun)) {
                        for(int i = 0; i < 2; i++){
                            if(ep.field_71071_by.func_70301_a(i) != null
                            && ep.field_71071_by.func_70301_a(i).func_77973_b() instanceof ItemGun) {
                                ItemGun g = (ItemGun)ep.field_71071_by.func_70301_a(i).func_77973_b();
                                ItemStack stack = ep.field_71071_by.func_70301_a(i);
                                ItemAmmo ammo = g.getAmmo(stack);
                                if(stack != null && g != null && ammo != null) {
                                    int base = (ammo.type == AmmoType.sclip) ? 4 :
                                            (ammo.type == AmmoType.bullet) ? 10 : (ammo.type == AmmoType.belt) ? 1 : 3;
                                    Random rand = new Random();
                                    int count = rand.nextInt(4) + base;
                                    ep.field_71071_by.func_146027_a(ammo, -1);
                                    InventoryHelper.addItemStackPastHotbar(new ItemStack(ammo, count), ep.field_71071_by);
                                    ChatComponentText text = new ChatComponentText("Given " + count + " of "
                                                        + ammo.sName);
                                    ChatStyle style = new ChatStyle();
                                    style.func_150217_b(true);
                                    text.func_150255_a(style);

                                    ep.func_146105_b(text);
                                }
                            }
                        }
                    } else {
                        if(classGun.getAmmo() != null && classGun.getAmmo().length > 0) {
                            ItemAmmo ammo = (ItemAmmo)classGun.getAmmo()[0];
                            ep.field_71071_by.func_146027_a(ammo, -1);
                            InventoryHelper.addItemStackPastHotbar(
                                new ItemStack(ammo, classGun.getAmmoCount()[0]), ep.field_71071_by);
                            String ammoName;
                            if(ammo.type == AmmoType.sclip) {
                                ammoName = "Clips";
                            } else {
                                ammoName = StringUtils.capitalize(ammo.type.toString()) + "s";
                            }
                            ChatComponentText text = new ChatComponentText("Replaced " + classGun.shortName
                                    + " ammo with " + classGun.getAmmoCount()[0] + " new " + ammoName);
                            ChatStyle style = new ChatStyle();
                            style.func_150217_b(true);
                            text.func_150255_a(style);

                            ep.func_146105_b(text);
                            if(ep.field_71071_by.func_70301_a(0) != null
                            && ep.field_71071_by.func_70301_a(0).func_77973_b() == gun) {							
                                ItemStack gunStack = ep.field_71071_by.func_70301_a(0);								
                                gun.setAmmoCount(gunStack, ammo.type != AmmoType.sclip 
                                && ammo.type != AmmoType.bullet ? ammo.maxAmmo : gun.getMaxAmmo());							
                            }
                            return true;
                        } else if(classGun.getItem() == CTB.einstoss) {
                            ep.field_71071_by.func_146027_a(CTB.einstoss, -1);
                            ep.field_71071_by.func_70441_a(new ItemStack(CTB.einstoss));
                            ChatComponentText text = new ChatComponentText(EnumChatFormatting.ITALIC
                                                    + "Replaced your Einstossflammenwerfer");
                            ep.func_146105_b(text);
                            return true;
                        }
                    }
                } else {
                    ep.func_146105_b(new ChatComponentText(EnumChatFormatting.RED
                                    + "You don't have a valid primary selected in your class."));
                }
            }
        }

        return false;
    }
}
