/*
 * Client-to-server melee request carrying an action id and the sender's entity id. The handler
 * acts on the connection's player and does nothing near an enemy spawn zone or with an empty hand.
 * Otherwise action 1 makes a held ItemGun perform its bayonet attack, and any action then removes
 * the stance speed modifier.
 */
package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTBPlayer;
import ctb.items.ItemGun;
import ctb.items.ItemMelee;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PacketMelee implements IMessage
{
	private int id;
	private EntityPlayer player;
    private int pID;

	public PacketMelee() {}
	public PacketMelee(EntityPlayer p,int id)
	{
		this.id = id;
		this.player = p;
        // p must be non-null; the server handler uses the connection's player, not pID.
        pID = player.func_145782_y();
	}


	@Override
	public void fromBytes(ByteBuf data)
	{
		this.id = data.readInt();
        pID = data.readInt();
	}

	@Override
	public void toBytes(ByteBuf data)
	{
		data.writeInt(id);
        data.writeInt(pID);
	}

	public static class Handler implements IMessageHandler<PacketMelee,IMessage>
	{
	    @Override
		public IMessage onMessage(PacketMelee message, MessageContext ctx)
		{
			message.player = ctx.getServerHandler().field_147369_b;

			if (message.player != null)
			{
				ItemStack stack = message.player.func_71124_b(0);
				CTBPlayer ctbPlayer = CTBPlayer.get(message.player);

				// A player near an enemy spawn zone gets no action and keeps the stance modifier.
				if (!ctbPlayer.nearEnemySpawnZone())
				{
					if (stack != null)
					{
						if (message.id == 0)
						{
							if (stack.func_77973_b() instanceof ItemMelee)
							{
								ItemMelee melee = (ItemMelee)stack.func_77973_b();
							}
						}
						else if (message.id == 1)
						{
							if (stack.func_77973_b() instanceof ItemGun)
							{
								ItemGun gun = (ItemGun)stack.func_77973_b();
								gun.bayonet(message.player, stack);
							}
						}

						// Remove stance modifiers as well.
						UUID stanceUUID = UUID.fromString("B6366B59-9566-4112-BC6F-2AA2A276D831");
						// The movement-speed modifier with the fixed UUID is removed only when
						// present, so a player without it is left unchanged.
						AttributeModifier remove = message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID);

						if (remove != null) message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
					}
				}
			}

			return null;
		}
	}
}
