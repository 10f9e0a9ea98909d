/*
 * Client-to-server message for machine gun actions, chosen by an action id: 0 deploys the held
 * gun, 1 clears mgItem-tagged guns, 2 gives an empty-handed gunner a copy of the mounted gun, 3
 * clears a gun's gunner in every world, 4 selects a hotbar slot and interacts with a gun, and 5
 * mounts the machine gun the player is looking at. The acting player is always the one on the
 * sending connection, not the pID written in the packet. The handler's ray-trace methods rebuild a
 * look test on the server, with the eye lowered by stance, to find the targeted entity within 5
 * blocks.
 */
package ctb.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.entity.EntityMachineGun;
import ctb.items.ItemGun;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PacketMGServer implements IMessage
{
	private int id;
	private int mgid;
	private boolean mount;
	/**
	 * Not written to the buffer; the handler sets it from the connection.
	 */
	private EntityPlayer player;
	private ItemStack gunStack;
	/**
	 * Hotbar slot for action 4; no constructor sets it, so it stays 0 unless a sender assigns it.
	 */
	public int otID;
    private int pID;

	public PacketMGServer() {}
	public PacketMGServer(EntityPlayer p,int id)
	{
		this.id = id;
		this.player = p;
        // p must be non-null; its id is written, but the handler acts on the connection's player
        // instead.
        pID = player.func_145782_y();
	}
	public PacketMGServer(EntityPlayer p,int id,EntityMachineGun mg)
	{
		this(p,id);

		if (mg != null)
		{
			this.mgid = mg.func_145782_y();
			// The stack is sent with the message, but action 2 on the server copies gunStack from
			// its own machine gun entity.
			this.gunStack = mg.gunStack;
		}
	}

	public PacketMGServer(EntityPlayer p,int id,int mg)
	{
		this(p,id);
		this.mgid = mg;
	}

	@Override
	public void fromBytes(ByteBuf data)
	{
		this.id = data.readInt();
        pID = data.readInt();
		this.mount = data.readBoolean();
		this.otID = data.readInt();
		this.mgid = data.readInt();
		// gunStack is optional: the flag written by toBytes tells whether a stack follows.
		boolean hasGunStack = data.readBoolean();
		if(hasGunStack)
		    gunStack = ByteBufUtils.readItemStack(data);

	}

	@Override
	public void toBytes(ByteBuf data)
	{
		data.writeInt(id);
        data.writeInt(pID);
		data.writeBoolean(mount);
		data.writeInt(otID);
		data.writeInt(mgid);
		data.writeBoolean(gunStack!=null);
		if(gunStack != null)
		    ByteBufUtils.writeItemStack(data, gunStack);
	}

	public static class Handler implements IMessageHandler<PacketMGServer,IMessage>
	{
	    @Override
		public IMessage onMessage(PacketMGServer message, MessageContext ctx)
		{
			message.player = ctx.getServerHandler().field_147369_b;

			if (message.player != null)
			{
				// Equipment slot 0 is the held item, used by actions 0 and 2.
				ItemStack stack = message.player.func_71124_b(0);
				CTBPlayer ctbPlayer = CTBPlayer.get(message.player);

				if (message.id == 0)
				{
					// Action 0 passes deployment to the held item, only if it is an ItemGun.
					if (stack != null && stack.func_77973_b() instanceof ItemGun)
					{
				          ItemGun gun = (ItemGun)stack.func_77973_b();
				          gun.deployMG(stack, message.player.field_70170_p, message.player, true);
					}
				}
				else if (message.id == 1)
				{
					// Action 1 mirrors the client's dismount cleanup: every stack tagged mgItem is
					// removed and bipodOut reset to 0.
					for (int inv = 0; inv < message.player.field_71071_by.func_70302_i_(); inv++)
					{
						if (message.player.field_71071_by.func_70301_a(inv) != null && message.player.field_71071_by.func_70301_a(inv).func_77973_b() instanceof ItemGun)
						{
							ItemStack s = message.player.field_71071_by.func_70301_a(inv);
							if (s.field_77990_d != null && s.field_77990_d.func_74767_n("mgItem")) message.player.field_71071_by.func_70299_a(inv, null);
						}
					}

					ctbPlayer.bipodOut = 0;
				}
				else if (message.id == 2)
				{
					// Action 2 fills only an empty hand, and only when mgid names a machine gun
					// whose gunner is this player and which holds a gun stack; the copy is tagged
					// mgItem so action 1 can remove it later.
					if (stack == null)
					{
						Entity target = message.player.field_70170_p.func_73045_a(message.mgid);

						if (target instanceof EntityMachineGun && ((EntityMachineGun)target).gunner == message.player && ((EntityMachineGun)target).gunStack != null)
						{
							ItemStack s = ((EntityMachineGun)target).gunStack.func_77946_l();
							message.player.func_70062_b(0, s);
							s.field_77990_d.func_74757_a("mgItem", true);
							ctbPlayer.bipodOut = 1;
						}
					}
				}
				else if (message.id == 3) // Sync with dismount
				{
					// The id is looked up in every loaded world, and each match has its gunner
					// cleared.
					for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++)
					{
						if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.mgid) instanceof EntityMachineGun)
						{
							EntityMachineGun mg = (EntityMachineGun)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.mgid);
							mg.gunner = null;
						}
					}
				}
				else if (message.id == 4)
				{
					for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++)
					{
						if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.mgid) instanceof EntityMachineGun)
						{
							EntityMachineGun mg = (EntityMachineGun)MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.mgid);
							// otID outside 0-8 leaves the selected slot unchanged before the gun
							// handles the player's interaction.
							if (message.otID >= 0 && message.otID < 9) message.player.field_71071_by.field_70461_c = message.otID;
							mg.func_130002_c(message.player);
						}
					}
				}
				else if (message.id == 5) // Right-clicked
				{
					EntityPlayer player = message.player;
					CTBPlayer data = CTBPlayer.get(player);

					// The partial tick 1.0 is passed through, but getPosition uses the player's
					// current position.
					MovingObjectPosition mop = this.getMouseOver(player, 1.0F);

					// Mounts only when not already bipod-out and the look hits a machine gun; with
					// all nine hotbar slots filled nothing happens.
					if (mop != null && data.bipodOut == 0 && mop.field_72308_g instanceof EntityMachineGun)
					{
						for (int i = 0; i < 9; i++)
						{
							if (player.field_71071_by.func_70301_a(i) == null)
							{
								player.field_71071_by.field_70461_c = i;
								// The client is sent action 2 with no actor before the
								// interaction, so it selects a free slot too; e.g. slots 0-3 full
								// gives slot 4 here, and the client's own first-empty search picks
								// the same slot when both inventories match.
								CTB.ctbChannel.sendTo(new PacketMGClient(null, 2), (EntityPlayerMP)player);
								mop.field_72308_g.func_130002_c(message.player);
								break;
							}
						}
					}
				}
			}

			return null;
		}

		// Eye position, lowered according to the player's stance
		public Vec3 getPosition(float partialTicks, EntityPlayer p)
		{
			CTBPlayer data = CTBPlayer.get(p);
			float blind = 0.0F;
			// Stance 1 lowers the eye by 0.42 and stance 2 by 0.92; any other stance leaves the
			// default eye height, e.g. eye height h at stance 2 gives h - 0.92 above the feet.
			float diff = data.getStance() == 1 ? 0.42F : data.getStance() == 2 ? 0.92F : 0.0F;

			return Vec3.func_72443_a(p.field_70165_t, p.field_70163_u + p.getDefaultEyeHeight() - diff, p.field_70161_v);
		}

		/**
		 * Traces blocks along the look vector from the stance-adjusted eye, ending at start plus
		 * look times distance.
		 */
		public MovingObjectPosition rayTrace(double distance, float partialTicks, EntityPlayer p)
		{
			Vec3 start = this.getPosition(partialTicks, p);
			Vec3 look = p.func_70676_i(partialTicks);
			Vec3 end = start.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
			return this.clip(start, end, p.field_70170_p);
		}

		public MovingObjectPosition clip(Vec3 start, Vec3 end, World world)
		{
			return world.func_147447_a(start, end, false, false, false);
		}

		/**
		 * Block trace first sets the reach limit, then each collidable entity in the swept box is
		 * tested, and the nearest one closer than the block wins; a null result means neither was
		 * hit.
		 */
		public MovingObjectPosition getMouseOver(EntityPlayer p, float partialTicks)
		{
			World world = p.field_70170_p;
			MovingObjectPosition objectMouseOver = null;

			if (p != null && world != null)
			{
				double reach = 5D;
				objectMouseOver = this.rayTrace(reach, partialTicks, p);
				double hitDistance = reach;
				Vec3 eyePos = this.getPosition(partialTicks, p);

				// A block hit shrinks the limit, e.g. a wall 3 blocks away allows only entities
				// nearer than 3.
				if (objectMouseOver != null) hitDistance = objectMouseOver.field_72307_f.func_72438_d(eyePos);

				Vec3 lookVec = p.func_70676_i(partialTicks);
				Vec3 endPos = eyePos.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
				Entity pointedEntity = null;
				Vec3 hitVec = null;
				float expand = 1.0F;

				// Candidates come from the player's box stretched by reach along the look vector
				// and grown by 1 on every side, excluding the player.
				List entities = world.func_72839_b(p, p.field_70121_D.func_72321_a(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach).func_72314_b(expand, expand, expand));
				double closestDistance = hitDistance;

				for (int i = 0; i < entities.size(); i++)
				{
					Entity entity = (Entity)entities.get(i);

					// Machine guns are tested even when they are not collidable.
					if ((entity.func_70067_L() || entity instanceof EntityMachineGun))
					{
						float borderSize = entity.func_70111_Y();
						AxisAlignedBB box = entity.field_70121_D.func_72314_b(borderSize, borderSize, borderSize);
						MovingObjectPosition intercept = box.func_72327_a(eyePos, endPos);

						// An eye inside an entity's box counts as distance 0, which no later hit
						// can beat.
						if (box.func_72318_a(eyePos))
						{
							if (0.0D < closestDistance || closestDistance == 0.0D)
							{
								pointedEntity = entity;
								hitVec = intercept == null ? eyePos : intercept.field_72307_f;
								closestDistance = 0.0D;
							}
						}
						else if (intercept != null)
						{
							double distance = eyePos.func_72438_d(intercept.field_72307_f);

							if (distance < closestDistance || closestDistance == 0.0D)
							{
								// The ridden entity, unless it allows rider interaction, is taken
								// only while closestDistance is 0 and never lowers it.
								if (entity == p.field_70154_o && !entity.canRiderInteract())
								{
									if (closestDistance == 0.0D)
									{
										pointedEntity = entity;
										hitVec = intercept.field_72307_f;
									}
								}
								else
								{
									pointedEntity = entity;
									hitVec = intercept.field_72307_f;
									closestDistance = distance;
								}
							}
						}
					}
				}

				// The entity replaces the block result only when nearer, or when no block was hit.
				if (pointedEntity != null && (closestDistance < hitDistance || objectMouseOver == null))
					objectMouseOver = new MovingObjectPosition(pointedEntity, hitVec);
			}

			return objectMouseOver;
		}
	}
}
