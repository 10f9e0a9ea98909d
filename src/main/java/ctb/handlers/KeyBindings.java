/*
 * Turns mod key bindings into client-side actions once per client tick: reloading and fire-mode
 * changes, holstering, stances, bipod and machine-gun placement, interacting with the targeted
 * block or entity, and opening game menus. The KeyInputHandler constructor fills the static
 * keyBinds list. onKeyInput then handles key presses on start-phase ticks when a player exists and
 * chat is closed, and calls update on every listed bind on all other ticks. Most actions change
 * state in CTBPlayer, CTBClientTicker, RenderAnimateable.fpRW or the held stack's tag, then tell
 * the server with packets on CTB.ctbChannel. Keys are checked in a fixed order, and many branches
 * return, so such a press ends handling for that tick.
 */
package ctb.handlers;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.entity.EntityFallschirmjagerCrate;
import ctb.entity.EntityMachineGun;
import ctb.entity.EntitySoldier;
import ctb.handlers.api.CTBVConnector;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemAttachment;
import ctb.items.ItemGun;
import ctb.items.ItemSpecialGun;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketGunServer;
import ctb.packet.PacketHolster;
import ctb.packet.PacketMGServer;
import ctb.packet.PacketMisc;
import ctb.packet.PacketOpenGui;
import ctb.packet.PacketReload;
import ctb.packet.PacketSound;
import ctb.packet.PacketStance;
import ctb.renders.CTBCameraRenderer;
import ctb.renders.RenderAnimateable;
import ctb.renders.anim.Animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;

/**
 * Each bind is a static field that onKeyInput reads as KeyBindings.name. Each is built from a
 * display name, a numeric code and the shared category string.
 */
@SideOnly(Side.CLIENT)
public class KeyBindings {
	
	public static CTBKeyBind reload = new CTBKeyBind("Reload", 19, "key.categories.ww2");
	
	public static CTBKeyBind fireMode = new CTBKeyBind("Change Mode", 45, "key.categories.ww2");
	public static CTBKeyBind attachMenu = new CTBKeyBind("Attachment Menu", 49, "key.categories.ww2");
	public static CTBKeyBind snipSights = new CTBKeyBind("Sights", 41, "key.categories.ww2");
	
	public static CTBKeyBind crouch = new CTBKeyBind("Crouch", 46, "key.categories.ww2");
	public static CTBKeyBind prone = new CTBKeyBind("Prone", 44, "key.categories.ww2");

	public static CTBKeyBind kill = new CTBKeyBind("Suicide", 37, "key.categories.ww2");
	public static CTBKeyBind holster = new CTBKeyBind("Holster", 35, "key.categories.ww2");

	public static CTBKeyBind placeMG = new CTBKeyBind("Place MG", 25, "key.categories.ww2");
	public static CTBKeyBind bipod = new CTBKeyBind("Deploy Bipod", 48, "key.categories.ww2");
	public static CTBKeyBind viewMap = new CTBKeyBind("View Map", 24, "key.categories.ww2");
	
	public static CTBKeyBind chooseSide = new CTBKeyBind("Choose Side", 50, "key.categories.ww2");
	public static CTBKeyBind chooseClass = new CTBKeyBind("Choose Class", 51, "key.categories.ww2");
	public static CTBKeyBind editLoadout = new CTBKeyBind("Edit Loadout", 52, "key.categories.ww2");
	
	public static CTBKeyBind showBases = new CTBKeyBind("Tactical View", 21, "key.categories.ww2");

    public static CTBKeyBind interact = new CTBKeyBind("Interact", 33, "key.categories.ww2");

    public static CTBKeyBind select_skin = new CTBKeyBind("Select Skin", 39, "key.categories.ww2");
	
	/**
	 * Only this constructor fills keyBinds, so it must run before ticks arrive. A bind left out of
	 * the list never gets update called.
	 */
	public static class KeyInputHandler {

	    public KeyInputHandler() {

            keyBinds.add(reload);
            keyBinds.add(fireMode);
            keyBinds.add(attachMenu);
            keyBinds.add(snipSights);
            keyBinds.add(kill);
            keyBinds.add(placeMG);
            keyBinds.add(bipod);
            keyBinds.add(holster);

            // Crouch and prone are listed only when CTB.disableMoves is false. Their fields exist
            // either way, and onKeyInput still polls them.
            if(!CTB.disableMoves) {
                keyBinds.add(crouch);
                keyBinds.add(prone);
            }

            // The four menu binds are listed only when CTB.disableKeys is false.
            if(!CTB.disableKeys) {
                keyBinds.add(viewMap);
                keyBinds.add(chooseSide);
                keyBinds.add(chooseClass);
                keyBinds.add(editLoadout);
            }

            keyBinds.add(showBases);
            keyBinds.add(interact);
            keyBinds.add(select_skin);
        }

	    /**
	     * A static list shared by every instance. Each construction appends the binds again, so a
	     * second handler would list each bind twice, and each would then be updated twice per
	     * tick.
	     */
	    public static ArrayList<CTBKeyBind> keyBinds = new ArrayList<>();
		
		@SubscribeEvent
		public void onKeyInput(TickEvent.ClientTickEvent event) {
			
			Minecraft mc = Minecraft.func_71410_x();
			// Presses are handled only in the start phase, with a player present and no GuiChat
			// open. Every other tick goes to the else branch, which updates the listed binds
			// instead.
			if(!FMLClientHandler.instance().isGUIOpen(GuiChat.class) && event.phase != TickEvent.Phase.END && mc.field_71439_g != null) {
				EntityPlayer player = mc.field_71439_g;
				CTBPlayer data = CTBPlayer.get(player);

                // headmins is checked before select_skin.isPressed(), so the skin bind is only
                // polled for players whose name is in that array.
                if(Arrays.asList(ItemSpecialGun.headmins).contains(player.func_70005_c_()) && select_skin.isPressed() && mc.field_71462_r == null)
                    player.openGui(CTB.instance, 23, mc.field_71441_e, 0, 0, 0);

                // Interact first acts on whatever field_71476_x holds. The parachute step below
                // runs on any accepted interact press, even when that target is null.
                if(interact.isPressed() && mc.field_71462_r == null) {
                    MovingObjectPosition mop = mc.field_71476_x;
                    if (mop != null) {
                        if (mop.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                            // use the block with an empty hand, then give the held item back
                            ItemStack prevStack = player.func_70694_bm();
                            player.func_70062_b(0, (ItemStack) null);
                            mc.field_71442_b.func_78760_a(
                                    player,
                                    mc.field_71441_e,
                                    player.func_70694_bm(),
                                    mop.field_72311_b,
                                    mop.field_72312_c,
                                    mop.field_72309_d,
                                    mop.field_72310_e,
                                    mop.field_72307_f);
                            // Putting prevStack back in slot 0 is what returns the held item.
                            // Without it, the slot would stay null after the block use.
                            player.func_70062_b(0, prevStack);
                        }
                        if (mop.field_72308_g instanceof EntityPlayer) {  
                            EntityPlayer p = (EntityPlayer) mop.field_72308_g;

                            CTBPlayer ctbPlayer = CTBPlayer.get(player);
                            CTBPlayer otherPlayer = CTBPlayer.get(p);
                            // Only a target whose class is Support or Paratrooper and who holds an
                            // ItemGun with a non-empty ammo array can be resupplied.
                            if(otherPlayer.getClassName().equalsIgnoreCase("Support") || otherPlayer.getClassName().equalsIgnoreCase("Paratrooper")) {
                                ItemStack stack = p.func_70694_bm();
                                if(stack != null && stack.func_77973_b() instanceof ItemGun) {
                                    ItemGun gun = (ItemGun) stack.func_77973_b();
                                    if(gun.ammo != null && gun.ammo.length > 0) {
                                        ItemAmmo ammo = null;
                                        // Takes the first entry of the target gun's ammo array
                                        // that the local player carries. That match decides
                                        // whether PacketMisc 13 is sent with the target's entity
                                        // id.
                                        for(int i = 0; i < gun.ammo.length; i++) {
                                            if(mc.field_71439_g.field_71071_by.func_146028_b(gun.ammo[i])) {
                                                ammo = gun.ammo[i];
                                                break;
                                            }
                                        }
                                        if(ammo != null) {
                                            CTB.ctbChannel.sendToServer(new PacketMisc(13, player, mop.field_72308_g.func_145782_y(), 0));
                                        }
                                        else if(ctbPlayer.getClassName().equalsIgnoreCase("Rifleman")) {
                                            ChatComponentText text = new ChatComponentText("No spare " +gun.func_77653_i(stack) + " ammo left");

                                            ChatStyle st = new ChatStyle();
                                            st.func_150238_a(EnumChatFormatting.RED);
                                            st.func_150217_b(true);
                                            text.func_150255_a(st);
                                            player.func_146105_b(text);
                                        }
                                    }
                                }
                            }
                        }
                        else if (CTB.ctbvInstalled && CTBVConnector.isSeat(mop.field_72308_g)) {
                            mop.field_72308_g.func_130002_c(player);
                            CTB.ctbChannel.sendToServer(new PacketMisc(12, player, mop.field_72308_g.func_145782_y(), 0));
                        }
                        else if (mop.field_72308_g instanceof EntitySoldier) {
                            mop.field_72308_g.func_130002_c(player);
                            CTB.ctbChannel.sendToServer(new PacketMisc(14, player, mop.field_72308_g.func_145782_y(), 0));
                        }
                        else if (mop.field_72308_g instanceof EntityFallschirmjagerCrate) {
                            mop.field_72308_g.func_130002_c(player);
                        }
                        else if (mop.field_72308_g != null) {
                            PacketMGServer pms = new PacketMGServer(player, 5);
                            CTB.ctbChannel.sendToServer(pms);
                        }
                    }

                    // Only when field_70143_R is positive and a CTB.parachute is in the inventory.
                    // Every parachute stack gets func_77659_a, then a single PacketMisc 9 is sent.
                    if (mc.field_71439_g.field_70143_R > 0.0F && mc.field_71439_g.field_71071_by.func_146028_b(CTB.parachute)) {
                        for (int i = 0; i < mc.field_71439_g.field_71071_by.func_70302_i_(); ++i) {
                            ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(i);
                            if (stack != null && stack.func_77973_b() == CTB.parachute) {
                                stack.func_77973_b().func_77659_a(stack, mc.field_71439_g.field_70170_p, mc.field_71439_g);
                            }
                        }
                        CTB.ctbChannel.sendToServer(new PacketMisc(9, mc.field_71439_g, 0.0F));
                    }
                }
				
				// holster.isPressed() is evaluated first. A press made while reloading, firing or
				// with field_71462_r set is still read, but does nothing.
				if (KeyBindings.holster.isPressed() && mc.field_71462_r == null && !data.reloading() && !data.firing) {
					if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) {
						ItemStack stack = player.func_71124_b(0);
						ItemGun gun = (ItemGun) stack.func_77973_b();
						Animation anime = Animation.readAnim(new ResourceLocation("ctb:animations/generic/holster.anib"));
						// Pistols and revolvers use their own holster animation. Every other gun
						// type keeps the generic one.
						if ((gun.gType == ItemGun.GunType.pistol) || (gun.gType == ItemGun.GunType.revolver))
							anime = Animation.readAnim(new ResourceLocation("ctb:animations/generic/holsterPistol.anib"));
						if (anime != null) {
							// A new holster animation starts when none is active or a holster is
							// already retracting. Pressing again during an active, non-retracting
							// holster reverses it by setting retracting and stepping back one
							// frame, and clears data.holster.
							if (RenderAnimateable.fpRW.anim == null || !RenderAnimateable.fpRW.anim.active ||
									(RenderAnimateable.fpRW.anim.holster && RenderAnimateable.fpRW.anim.retracting)) {
								RenderAnimateable.fpRW.anim = anime;
								RenderAnimateable.fpRW.anim.holster = true;
								RenderAnimateable.fpRW.anim.active = true;
								data.holster = true;
							} else if (RenderAnimateable.fpRW.anim.holster) {
								RenderAnimateable.fpRW.anim.retracting = true;
								RenderAnimateable.fpRW.anim.frame -= 1;
								data.holster = false;
							}
						}
					}

					// The holster state is sent only when field_72995_K is true. The return below
					// runs after every accepted holster press, so no later key is handled that
					// tick.
					if (mc.field_71439_g.field_70170_p.field_72995_K) 
						CTB.ctbChannel.sendToServer(new PacketHolster(player, data.holster ? 1 : 0));

					return;
				}
				// Skipped when field_75098_d is set. The animation only starts with at least one
				// round in the gun and a loaded animation file.
				if (KeyBindings.kill.isPressed() && !(player.field_71075_bZ.field_75098_d) && mc.field_71462_r == null) {
					if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) {
						ItemStack stack = player.func_71124_b(0);
						ItemGun gun = (ItemGun) stack.func_77973_b();
						Animation anime = Animation.readAnim(new ResourceLocation("ctb:animations/generic/handgunSuicide.anib"));
						if (gun.getAmmoCount(stack) > 0 && anime != null) {
							// Uses the same start-or-reverse pattern as the holster branch, but
							// sends no packet and changes no CTBPlayer state.
							if (RenderAnimateable.fpRW.anim == null || !RenderAnimateable.fpRW.anim.active ||
									(RenderAnimateable.fpRW.anim.suicide && RenderAnimateable.fpRW.anim.retracting)) {
								RenderAnimateable.fpRW.anim = anime;
								RenderAnimateable.fpRW.anim.suicide = true;
								RenderAnimateable.fpRW.anim.active = true;
							} else if (RenderAnimateable.fpRW.anim.suicide) {
								RenderAnimateable.fpRW.anim.retracting = true;
								RenderAnimateable.fpRW.anim.frame -= 1;
							}
						}
					}
				}
				
				// A plain toggle with no return, so later keys are still checked in the same tick.
				if (KeyBindings.showBases.isPressed())
					CTBClientTicker.tactView = !CTBClientTicker.tactView;
				
				if (KeyBindings.reload.isPressed()) {
					// Reload always cancels holstering first and tells the server, even when the
					// reload below does not go ahead.
					if (data.holster) {
						data.holster = false;
						CTB.ctbChannel.sendToServer(new PacketHolster(player, data.holster ? 1 : 0));
					}
					if (!data.reloading() && player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) {
						ItemStack stack = player.func_71124_b(0);
						ItemGun gun = (ItemGun) stack.func_77973_b();
						// whether the secondary barrel / grenade launcher gets reloaded instead of the main weapon
						boolean useSec = ((gun == CTB.m30Drilling) || (gun == CTB.mp40i)) &&
								(stack.field_77990_d.func_74762_e("usingGL") == 1) &&
								((gun.getAmmoCount(stack) > 0) || !player.field_71071_by.func_146028_b((gun == CTB.mp40i) ? CTB.mp40Mag : CTB.trShell)) &&
								((stack.field_77990_d.func_74762_e("secAmmo") <= 0) || ((gun == CTB.mp40i) && (stack.field_77990_d.func_74762_e("usingGL") == 1)));
						// These guns only reload when empty. With any rounds left, the press ends
						// the tick here.
						if ((gun.resourceName.contains("carcano") || (gun == CTB.benetMercie) ||
								(gun.resourceName.startsWith("berthier") && gun != CTB.berthier34) ||
								(gun.resourceName.startsWith("mann")) ||
								(gun.resourceName.contains("breda")) ||
								(gun.resourceName.equalsIgnoreCase("fiatmods"))) && gun.getAmmoCount(stack) > 0)
							return;
						// Toggles the mp40i between main gun and launcher instead of reloading. In
						// launcher mode this needs secAmmo 32 and an empty main gun; otherwise it
						// needs secAmmo at or below 0 and a main ammo count of 32.
						if (gun == CTB.mp40i && ((stack.field_77990_d.func_74762_e("usingGL") == 1) ?
								(stack.field_77990_d.func_74762_e("secAmmo") == 32 && (gun.getAmmoCount(stack) <= 0)) :
								(stack.field_77990_d.func_74762_e("secAmmo") <= 0 && (gun.getAmmoCount(stack) == 32)))) {
							gun.toggleGrenadeLauncher(player, stack);
							player.func_85030_a("ctb:fireMode", 1F, 1F);
							return;
						}
						boolean found = false;
						int foundType = 0;
						for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
							// This test sits inside the slot loop, but it breaks out on the first
							// pass. It takes the stack's ammo type, or the last mag entry of
							// gun.ammo when getAmmoType returns 25.
							if ((stack.field_77990_d.func_74767_n("mgItem") && CTBDataHandler.infMgs && CTBDataHandler.hasGame()) && !player.field_71075_bZ.field_75098_d) {
								if (gun.getAmmoType(stack) != 25) {
									foundType = gun.getAmmoType(stack);
									found = true;
								} else {
									for (int x = 0; x < gun.ammo.length; x++)
										if (gun.ammo[x].type == AmmoType.mag) {
											foundType = x;
											found = true;
										}
								}
								break;
							}
							ItemStack it = player.field_71071_by.func_70301_a(i);
							// Only ammo items with ammo left count. Each one is matched against
							// gun.ammo, or, when useSec is set, against the fixed secondary item
							// for that gun.
							if (it != null && it.func_77973_b() instanceof ItemAmmo)
								if (((ItemAmmo) it.func_77973_b()).getAmmo(it) > 0) {
									for (int x = 0; x < gun.ammo.length; x++)
										if ((!useSec && gun.ammo[x] == it.func_77973_b()) || (useSec && gun == CTB.m30Drilling && it.func_77973_b() == CTB.mmR74) || (useSec && gun == CTB.mp40i && it.func_77973_b() == CTB.mp40Mag)) {
											if (gun.ammo[x].type == AmmoType.bullet) {
												// Loose rounds are accepted while the count is below
												// max plus one for closed-bolt guns. For example,
												// with max 5 and no open bolt, a count of 5 still
												// reloads and a count of 6 does not.
												if (((!useSec && gun.getAmmoCount(stack) < gun.getMaxAmmo() + (gun.stats.openBolt ? 0 : 1)) || (useSec && stack.field_77990_d.func_74762_e("secAmmo") <= 0))) {
													found = true;
													foundType = x;
													break;
												}
											} else {
												// Magazines and any type other than bullet or sclip
												// are accepted at once. Stripper clips need room for
												// the whole clip.
												if (!(gun.ammo[x].type == AmmoType.sclip)) {
													found = true;
													foundType = x;
													break;
												} else {
													// The clip fits when the count, minus one if bolted,
													// plus the clip's maxAmmo stays within max. For
													// example, max 10 and a clip of 5 with a bolted
													// count of 6 gives 5+5=10, which fits, while a count
													// of 7 gives 11, which does not.
													if ((((gun.getAmmoCount(stack) - (stack.field_77990_d.func_74767_n("bolted") ? 1 : 0)) + gun.ammo[x].maxAmmo) <= gun.getMaxAmmo()) &&
															(!gun.hasScope(stack) || gun.getRearSight(stack).allowClips)) {
														if (!gun.hasScope(stack) || gun.getRearSight(stack).allowClips) {
															found = true;
															foundType = x;
															break;
														}
													} else if (!player.field_71071_by.func_146028_b(gun.ammo[x].cartridge)) {
														if (!player.field_71075_bZ.field_75098_d)
															player.field_71071_by.func_146026_a(it.func_77973_b());
														CTB.ctbChannel.sendToServer(new PacketReload(4, x));
														found = true;
														int index = Arrays.asList(((ItemGun) stack.func_77973_b()).ammo).indexOf(it.func_77973_b());
														if (index >= 0) {
															stack.field_77990_d.func_74768_a("pammoType", ((ItemGun) stack.func_77973_b()).getAmmoCount(stack));
															((ItemGun) stack.func_77973_b()).setAmmoType(stack, index);
														}
														for (int x2 = 0; x2 < gun.ammo.length; x2++)
															if (gun.ammo[x2].type == AmmoType.bullet) {
																foundType = x2;
																break;
															}
														break;
													}
												}
											}
										}
								}
							if (found)
								break;
						}
						// This fallback applies only when nothing was found and field_75098_d is
						// set. Trace for ammo [bullet, sclip]: index 0 is taken as the first
						// entry, then index 1 replaces it because the current pick is a bullet. A
						// mag always takes over; the last mag wins, except the BAR, which keeps
						// the first.
						if (!found && player.field_71075_bZ.field_75098_d && gun.ammo.length > 0)
							for (int i = 0; i < gun.ammo.length; i++) {
								if (gun.ammo[i].type == AmmoType.mag) {
									foundType = i;
									found = true;
									if (gun == CTB.bar)
										break;
								} else if (gun.ammo[i].type == AmmoType.sclip && gun.ammo[foundType].type == AmmoType.bullet) {
									foundType = i;
									found = true;
								} else if (!found) {
									foundType = i;
									found = true;
								}
							}
						// In Isolation and ZombieSurv, the result above is discarded. Reloading
						// depends only on carrying the generic ammo item for the gun's type, and
						// types not listed here never reload.
						if ((CTBDataHandler.gameType.equalsIgnoreCase("Isolation") || CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) && gun.ammo.length > 0) {
							found = false;
							if (gun.gType == ItemGun.GunType.pistol) {
								if (player.field_71071_by.func_146028_b(CTB.pistolAmmo))
									found = true;
							} else if (gun.gType == ItemGun.GunType.revolver) {
								if (player.field_71071_by.func_146028_b(CTB.revolverAmmo))
									found = true;
							} else if (gun.gType == ItemGun.GunType.smg) {
								if (player.field_71071_by.func_146028_b(CTB.smgAmmo))
									found = true;
							} else if (gun == CTB.m1carbine || gun == CTB.m2carbine || gun == CTB.sturmgewehr || gun == CTB.mkb42) {
								if (player.field_71071_by.func_146028_b(CTB.arAmmo))
									found = true;
							} else if ((gun.gType == ItemGun.GunType.rifle) || (gun.gType == ItemGun.GunType.shotgun)) {
								if (player.field_71071_by.func_146028_b(CTB.rifleAmmo))
									found = true;
							} else if ((gun.gType == ItemGun.GunType.lmg) || (gun.gType == ItemGun.GunType.mg)) {
								if (player.field_71071_by.func_146028_b(CTB.lmgAmmo))
									found = true;
							}
							// A stack whose ammo type reads 25 falls back to the first ammo entry
							// in these modes.
							if (gun.getAmmoType(stack) == 25) foundType = 0;
						}
						// Any ammo type other than 25 replaces the scanned foundType. The scan
						// result therefore only picks the reload animation when the stack reports
						// 25. Revolvers send no PacketReload 2 here.
						if (found && RenderAnimateable.fpRW != null) {
							if (gun.gType != ItemGun.GunType.revolver)
								CTB.ctbChannel.sendToServer(new PacketReload(2));
							if (gun.getAmmoType(stack) != 25)
								foundType = gun.getAmmoType(stack);
							if ((stack.field_77990_d.func_74762_e("usingGL") == 1) && useSec) {
								RenderAnimateable.fpRW.anim = Animation.readAnim(new ResourceLocation("ctb:animations/" + gun.gType.toString() + "/" + gun.resourceName + "/loadgl.anib"));
								CTB.ctbChannel.sendToServer(new PacketGunServer(player, 4));
							} else
								RenderAnimateable.fpRW.anim = gun.getReloadAnimation(stack, foundType + 1);
							RenderAnimateable.fpRW.anim.reload = true;
							RenderAnimateable.fpRW.anim.active = true;
							// A reload drops sighted state 1 back to 0.
							if (data.sighted == 1) data.sighted = 0;
						} else if (!found && gun.getAmmo(stack) != null && gun.getAmmo(stack).type == AmmoType.mag && !stack.field_77990_d.func_74767_n("mgItem") && !data.reloading())
							CTB.ctbChannel.sendToServer(new PacketGunServer(player, 6));
					}
				}
				
				if (KeyBindings.fireMode.isPressed()) {
					if (!data.reloading()) {
						ItemStack stack = player.func_71124_b(0);
						if (stack != null && stack.func_77973_b() instanceof ItemGun) {
							ItemGun gun = (ItemGun) stack.func_77973_b();
							// The m30Drilling and mp40i use this key to switch to their secondary
							// weapon instead of cycling fire modes.
							if (!(gun == CTB.m30Drilling) && !(gun == CTB.mp40i)) {
								int md = gun.getMode(stack);
								CTB.ctbChannel.sendToServer(new PacketGunServer(player, 0));
								ItemAttachment grip = gun.getGrip(stack);
								// Cycles the mode and wraps to 0. With 2 fire modes and no grip
								// mode, 0 becomes 1 and 1 becomes 0. With a grip that has fMode, 1
								// becomes the extra mode 2, and 2 wraps to 0.
								stack.field_77990_d.func_74768_a("mode", ((md >= gun.stats.fireModes.length - 1) && ((grip == null) || (grip.fMode == null) || (md >= gun.stats.fireModes.length))) ? 0 : md + 1);
							} else {
								gun.toggleGrenadeLauncher(player, stack);
								player.func_85030_a("ctb:fireMode", 1F, 1F);
							}
						}
					}
				}
				
				if (KeyBindings.attachMenu.isPressed()) {
					if (mc.field_71462_r == null) CTB.ctbChannel.sendToServer(new PacketOpenGui(player, 7));
					// Returns even when field_71462_r is set, so a press always ends this tick's
					// handling.
					return;
				}
				
				if (KeyBindings.snipSights.isPressed()) {
					if (mc.field_71462_r == null && (mc.field_71439_g.func_71124_b(0) != null) &&
							(mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun) && 
							(mc.field_71439_g.func_71124_b(0).field_77990_d != null)) {
						ItemStack stack = mc.field_71439_g.func_71124_b(0);
						ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();
						if (gun.hasScope(stack) && (gun.getRearSight(stack).allowSights)) {
							// Any stored value other than 1 becomes 1, and 1 becomes 0. The new
							// value is what PacketGunServer mode 2 carries.
							stack.field_77990_d.func_74768_a("usingGScope", (stack.field_77990_d.func_74762_e("usingGScope") == 1) ? 0 : 1);
							CTB.ctbChannel.sendToServer(new PacketGunServer(player, 2, stack.field_77990_d.func_74762_e("usingGScope"), 0));
						}
					}
					return;
				}
				
				CTBPlayer ctbPlayer = CTBPlayer.get(player);
				// Prone is polled with getIsKeyPressed, unlike the isPressed checks used by the
				// other keys.
				if (KeyBindings.prone.getIsKeyPressed()) {
					if (CTB.ctbvInstalled && CTBVConnector.isSeat(player.field_70154_o)) 
                        return;
					EntityMachineGun mg = CTBClientTicker.mg;
					if (mg != null) {
						// Turns the gun's quarter-turn direction into a unit offset. Direction 0
						// gives dX 0 and dZ -1; direction 1 (90 degrees) gives dX 1 and dZ about
						// 0.
						float angle = mg.direction * 90;
						double dX = 1.0D * Math.sin(angle * Math.PI / 180.0D);
						double dZ = -(1.0D * Math.cos(angle * Math.PI / 180.0D));
						// Prone is refused when func_147437_c is true for the block one level
						// below in front of the placed gun, or when the gun is an hmg.
						if ((mc.field_71441_e.func_147437_c(MathHelper.func_76128_c(mg.blockX + 0.5D + dX), mg.blockY - 1, MathHelper.func_76128_c(mg.blockZ + 0.5D + dZ))) || ((mg.getGun() != null) && (mg.getGun().hmg))) return;
					}
					// stance 0 = standing, 1 = crouching, 2 = prone
					if (ctbPlayer.getStance() == 2) {
						// Leaving prone retracts the bipod and syncs CTBPlayer. Going prone
						// instead sets noFireOff to 75 and, under CTBCameraRenderer with
						// field_74336_f set and a gun in hand, rolls the camera by 3 with matching
						// sRecoil.
						ctbPlayer.bipodOut = 0;
						CTB.ctbChannel.sendToServer(new PacketCTBPlayer(mc.field_71439_g));
					} else {
						ctbPlayer.noFireOff = 75;
						if ((CTBClientTicker.renderer instanceof CTBCameraRenderer) && Minecraft.func_71410_x().field_71474_y.field_74336_f) {
							CTBCameraRenderer ctbCameraRenderer = (CTBCameraRenderer) CTBClientTicker.renderer;
							if ((player.func_70694_bm() != null) && (player.func_70694_bm().func_77973_b() instanceof ItemGun)) {
								ctbCameraRenderer.setRoll(3F);
								ctbPlayer.sRecoil = -3F;
							}
						}
					}
					// Prone toggles with standing. Pressing it while crouched (1) goes straight to
					// prone (2).
					ctbPlayer.setStance(ctbPlayer.getStance() == 2 ? 0 : 2);
					if (mc.field_71439_g.field_70170_p.field_72995_K) {
						CTB.ctbChannel.sendToServer(new PacketStance(player, ctbPlayer.stance));
					}
					return;
				}

				if (KeyBindings.crouch.isPressed()) {
					if (CTB.ctbvInstalled && CTBVConnector.isSeat(player.field_70154_o)) 
                        return;
					// Crouch toggles with standing, so pressing it while prone moves to crouch.
					ctbPlayer.setStance(ctbPlayer.getStance() == 1 ? 0 : 1);
					if (Minecraft.func_71410_x().field_71474_y.field_74336_f) {
						Random random = new Random();
						// With field_74336_f set, entering crouch with a gun kicks sideways recoil
						// of +1 or -1 at random, with recoil 5.
						if ((ctbPlayer.getStance() == 1) && (player.func_70694_bm() != null) && (player.func_70694_bm().func_77973_b() instanceof ItemGun)) {
							ctbPlayer.sRecoil = (random.nextInt(2) == 0) ? 1 : -1;
							ctbPlayer.recoil = 5;
						}
					}
					if (mc.field_71439_g.field_70170_p.field_72995_K)
						CTB.ctbChannel.sendToServer(new PacketStance(player, ctbPlayer.stance));
					return;
				}

				if (KeyBindings.placeMG.isPressed()) {
					ItemStack stack = mc.field_71439_g.func_71124_b(0);
					if (stack != null && stack.func_77973_b() instanceof ItemGun) {
						// Only the request goes to the server, as PacketMGServer mode 0. No local
						// state changes here.
						CTB.ctbChannel.sendToServer(new PacketMGServer(mc.field_71439_g, 0));
					}
					return;
				}

				if (KeyBindings.bipod.isPressed()) {
					boolean inSeat = false;
					if (CTB.ctbvInstalled && CTBVConnector.isSeat(player.field_70154_o)) {
                        inSeat = true;
                    }
					// No bipod action in a vehicle seat or while field_71462_r is set, and no
					// packet is sent.
					if (mc.field_71462_r != null || inSeat) 
                        return;

                    if ((mc.field_71439_g.func_71124_b(0) != null) && (mc.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun) && (mc.field_71439_g.func_71124_b(0).field_77990_d != null)) {
						boolean shouldStop = false;
						ItemStack stack = mc.field_71439_g.func_71124_b(0);
						ItemGun gun = (ItemGun) mc.field_71439_g.func_71124_b(0).func_77973_b();

						// Guns whose resourceName contains welgun send PacketMisc 15 on this key
						// instead of using a bipod.
						if ((gun.resourceName.contains("welgun")) && !data.reloading()) {
							CTB.ctbChannel.sendToServer(new PacketMisc(15, player, 0.0F));
						} else if (gun.hasBipod(stack) && stack.field_77990_d.func_74767_n("mgItem")) {
							ctbPlayer.setBipod((ctbPlayer.bipodOut == 0) ? 1 : 0);
							// Deploying is undone unless prone, or unless deployMG succeeds while
							// standing. deployMG is evaluated before the stance check, so it still
							// runs when crouched, and the bipod is then reset anyway.
							if ((ctbPlayer.bipodOut == 1) && (ctbPlayer.getStance() != 2) && (!gun.deployMG(stack, mc.field_71439_g.field_70170_p, mc.field_71439_g, false) || ctbPlayer.getStance() == 1)) {
								ctbPlayer.setBipod(0);
								shouldStop = true;
							}
							// After a retract or an undone deploy, any placed gun in
							// CTBClientTicker.mg is released. The server gets modes 3 (with the
							// gun's id) and 1, and the local gunner and mg references are cleared.
							if ((ctbPlayer.bipodOut == 0) && (CTBClientTicker.mg != null)) {
								CTB.ctbChannel.sendToServer(new PacketMGServer(mc.field_71439_g, 3, CTBClientTicker.mg.func_145782_y()));
								CTBClientTicker.mg.gunner = null;
								CTBClientTicker.mg = null;
								CTB.ctbChannel.sendToServer(new PacketMGServer(mc.field_71439_g, 1));
								ctbPlayer.setBipod(0);
								CTB.ctbChannel.sendToServer(new PacketCTBPlayer(mc.field_71439_g));
							}
							if (!shouldStop) {
								// Snaps the angle to one of 4 quarters with & 3. For example, 90
								// gives floor(1.5)=1, 350 gives floor(4.39)=4, which masks to 0,
								// and -90 gives floor(-0.5)=-1, which masks to 3.
								CTBClientTicker.direction = MathHelper.func_76128_c(mc.field_71439_g.field_70177_z * 4F / 360F + 0.5D) & 3;
								if (ctbPlayer.bipodOut == 0) {
									CTBClientTicker.bipodSoundTime = 0;
									mc.field_71439_g.func_85030_a("ctb:bipodRetract", 1F, 1F);
									CTB.ctbChannel.sendToServer(new PacketSound("ctb:bipodRetract", mc.field_71439_g));
								} else {
                                    CTBClientTicker.bipodSoundTime = 8;
                                }
							}
						} else {
                            ctbPlayer.setBipod(0);
                        }
					} else {
                        ctbPlayer.setBipod(0);
                    }
					// Every bipod press that got past the early return ends by syncing CTBPlayer
					// to the server, including the branches that only reset the bipod.
					CTB.ctbChannel.sendToServer(new PacketCTBPlayer(mc.field_71439_g));
					return;
				}

				if (KeyBindings.viewMap.isPressed()) {
					if (mc.field_71462_r == null) {
						// Names in ItemSpecialGun.devs, or one other fixed name, get menu 6 (or 33
						// with no game) when field_75098_d is set and func_70093_af is false.
						// Everyone else gets menu 27.
						if ((Arrays.asList(ItemSpecialGun.devs).contains(mc.field_71439_g.func_70005_c_()) || mc.field_71439_g.func_70005_c_().equalsIgnoreCase("DevTester")) && mc.field_71439_g.field_71075_bZ.field_75098_d && !mc.field_71439_g.func_70093_af()) {
							if (CTBDataHandler.hasGame()) mc.field_71439_g.openGui(CTB.instance, 6, mc.field_71439_g.field_70170_p, 0, 0, 0);
							else mc.field_71439_g.openGui(CTB.instance, 33, mc.field_71439_g.field_70170_p, 0, 0, 0);
						} else {
                            mc.field_71439_g.openGui(CTB.instance, 27, mc.field_71439_g.field_70170_p, 0, 0, 0);
                        }
					}
					return;
				}
				
				if (KeyBindings.chooseSide.isPressed()) {
					// The side menu is not offered in FFA or ZombieSurv.
					if (mc.field_71462_r == null && !CTBDataHandler.gameType.equalsIgnoreCase("FFA") && !CTBDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
                        mc.field_71439_g.openGui(CTB.instance, 17, mc.field_71439_g.field_70170_p, 0, 0, 0);
                    }
					return;
				}

				// dist is recomputed on every tick that gets this far. A distance of 8 or less
				// passes 9 as a menu argument: for example, 5 gives 9 and 12 gives 0.
				double dist = CTBDataHandler.distBetween(player, CTBDataHandler.lobbySpawn);
				if (KeyBindings.chooseClass.isPressed() && CTBDataHandler.hasGame()) {
					if (mc.field_71462_r == null) {
						// Side 0 blocks the class menu unless the player is training with a
						// non-empty trainingCountry.
						if ((ctbPlayer.side == 0) && (!ctbPlayer.training || CTBClientTicker.trainingCountry.isEmpty()))
							mc.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Must choose a side before picking a class"));
						else 
                            mc.field_71439_g.openGui(CTB.instance, 12, mc.field_71439_g.field_70170_p, (dist <= 8.0D) ? 9 : 0, 0, 0);
					}
					return;
				}
				
				if (KeyBindings.editLoadout.isPressed() && CTBDataHandler.hasGame()) {
					if (mc.field_71462_r == null) {
						if ((ctbPlayer.side == 0) && (!ctbPlayer.training || CTBClientTicker.trainingCountry.isEmpty())) {
							mc.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Must choose a side before changing loadout"));
						} else if (ctbPlayer.selClass != -1) {
							// Vehicle classes open menu 29 with the distance flag as the first
							// argument. Others open menu 13 with selClass first and the distance
							// flag second.
							mc.field_71439_g.openGui(CTB.instance, data.isVehicleClass() ? 29 : 13, 
									mc.field_71439_g.field_70170_p, data.isVehicleClass() ? ((dist <= 8.0D) ? 9 : 0) : ctbPlayer.selClass, (dist <= 8.0D) ? 9 : 0, 0);
                        } else {
                            mc.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Must choose a class before changing loadout"));
                        }
					}
				}

			} else {

                // Runs on end-phase ticks, while chat is open, or with no player, so binds are
                // only updated on ticks when no presses are handled.
                for(CTBKeyBind bind : keyBinds) {
                    bind.update();
                }

            }
		}

	}
	
}
