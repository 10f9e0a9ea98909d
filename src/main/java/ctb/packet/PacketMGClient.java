/*
 * Server-to-client message that tells a client to mount or dismount a machine gun, to explode a
 * grenade, or to pick a hotbar slot before mounting. It carries an action id, the acting entity's
 * id (-1 when there is none), a mount flag and the id of the target machine gun or grenade, and
 * fromBytes reads them in the same order toBytes writes them. The handler looks the ids up in the
 * client world and branches first on whether a living actor was found, then on the action id. When
 * the actor is the local player, dismounting clears items tagged mgItem and sends PacketMGServer
 * action 1, and mounting with an empty hand sends action 2.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.entity.EntityGrenade;
import ctb.entity.EntityMachineGun;
import ctb.items.ItemGun;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PacketMGClient implements IMessage
{
	private int id;
	private boolean mount;
	/**
	 * Filled only on the receiving side, by the handler, from pID; it is not written to the
	 * buffer.
	 */
	private EntityLivingBase player;
	private int mid,pID;
	private String name;

	public PacketMGClient() {}
	public PacketMGClient(EntityLivingBase p, int id)
	{
		this.id = id;
		// With no entity given the id stays -1, expecting no living entity to be found, so the
		// handler takes its no-actor branch (actions 1 and 2).
		this.pID = -1;
		if(p != null) {
		    this.pID = p.func_145782_y();
		}
	}

	/**
	 * Use when mounting a machine gun
	 * @param gunner
	 * @param id
	 * @param m -- whether the gunner mounts or dismounts
	 * @param gun
	 */
	public PacketMGClient(EntityLivingBase gunner, int id, boolean m, Entity gun)
	{
		this(gunner,id);
		this.mount = m;
		// gun must be non-null; its id goes in mid so the handler can look the machine gun up.
		this.mid = gun.func_145782_y();
	}

	/**
	 * Use when exploding grenades; the id is always 1
	 * @param id
	 * @param gun
	 */
	public PacketMGClient(int id, Entity gun)
	{
		this.id = 1;
		// pID of -1 sends the handler past the player branches to the grenade case.
		this.pID = -1;
		this.mid = gun.func_145782_y();
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
		this.pID = buf.readInt();
		this.mount = buf.readBoolean();
		this.mid = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.id);
		buf.writeInt(this.pID);
		buf.writeBoolean(this.mount);
		buf.writeInt(this.mid);
	}

	public static class Handler implements IMessageHandler<PacketMGClient,IMessage>
	{
		@Override
		public IMessage onMessage(PacketMGClient message, MessageContext ctx)
		{
			// Only the client side runs the message; any other side returns null and sends no
			// reply.
			switch(ctx.side)
			{
			case CLIENT:
				return runMessage(message,ctx);

			default: return null;
			}
		}

		@SideOnly(Side.CLIENT)
		public IMessage runMessage(final PacketMGClient message, final MessageContext ctx)
		{
            // Only a living entity is taken as the actor; otherwise player stays null and the
            // final else branch handles grenades and hotbar selection.
            if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityLivingBase)
                message.player = (EntityLivingBase)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
			if (message.player != null)
			{
				if (message.player instanceof EntityPlayer)
				{
					EntityPlayer p = (EntityPlayer)message.player;
					CTBPlayer ctbPlayer = CTBPlayer.get(p);

					if (message.id == 0)
					{
						EntityMachineGun mg = (EntityMachineGun)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.mid);

						if (mg != null)
						{
							mg.mountGun(p, message.mount);

							// Inventory and ticker state change only when the gunner is this
							// client's own player, compared by UUID; other gunners just get
							// mountGun.
							if (p.func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au()))
							{
								// A null ticker gun marks the dismounted state and selects the
								// branch below.
								CTBClientTicker.mg = (message.mount ? mg : null);

								if (CTBClientTicker.mg == null)
								{
									// Dismounted: drop the temporary machine gun items
									for (int inv = 0; inv < p.field_71071_by.func_70302_i_(); inv++)
									{
										if (p.field_71071_by.func_70301_a(inv) != null && p.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
										{
											ItemStack s = p.field_71071_by.func_70301_a(inv);
											// Only stacks tagged mgItem, the temporary copies made
											// on mount, are removed.
											if (s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem")) p.field_71071_by.func_70299_a(inv, null);
										}
									}

									ctbPlayer.bipodOut = 0;
									// Action 1 asks the server to remove the same tagged stacks,
									// keeping both inventories in step.
									CTB.ctbChannel.sendToServer(new PacketMGServer(p, 1));
								}
								else
								{
									KeyBinding useKey = Minecraft.func_71410_x().field_71474_y.field_74313_G;
									// Releases every held key and marks the right button as
									// already down, so the click that mounted the gun does not
									// carry over.
									KeyBinding.func_74506_a();
									CTBClientTicker.prevRDown = true;

									mg.field_70173_aa = 0;

									// Only with an empty hand: the server is asked for action 2,
									// and the client places the same tagged copy locally, as the
									// server does.
									if (p.func_71124_b(0) == null)
									{
										CTB.ctbChannel.sendToServer(new PacketMGServer(p, 2, mg));
										ctbPlayer.bipodOut = 1;

										if (mg.getGun() != null)
										{
											ItemStack s = mg.gunStack.func_77946_l();
											p.func_70062_b(0, s);
											// The mgItem tag is what the dismount loops on both
											// sides look for.
											s.field_77990_d.func_74757_a("mgItem", true);
											CTBClientTicker.bipodSoundTime = 2;
										}
									}
								}
							}
						}
					}
				}
				else
				{
					// Gunners that are not players are only mounted; no inventory or ticker state
					// applies to them.
					if (message.id == 0)
					{
						EntityMachineGun mg = (EntityMachineGun)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.mid);
						if (mg != null)
						{
							mg.mountGun(message.player, message.mount);
							mg.field_70173_aa = 0;
						}
					}
				}
			}
			else
			{
				// No actor found: action 1 explodes the grenade named by mid.
				if (message.id == 1)
				{
					EntityGrenade grenade = (EntityGrenade)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.mid);
					if (grenade != null) grenade.explode();
				}
				else if (message.id == 2)
				{
					EntityPlayer p = Minecraft.func_71410_x().field_71439_g;
					CTBPlayer data = CTBPlayer.get(p);

					// Action 2 picks a slot only while bipodOut is 0, choosing the first empty
					// hotbar slot 0-8, e.g. slots 0 and 1 filled gives slot 2, and starts
					// mountMGTime at 40; with all nine filled no slot changes.
					if (data.bipodOut == 0)
					{
						data.bipodOut = 1;

						// Select the first empty hotbar slot
						for (int i = 0; i < 9; i++)
						{
							if (p.field_71071_by.func_70301_a(i) == null)
							{
								p.field_71071_by.field_70461_c = i;
								CTBClientTicker.mountMGTime = 40;
								break;
							}
						}
					}
				}
			}

			return null;
		}
	}
}
