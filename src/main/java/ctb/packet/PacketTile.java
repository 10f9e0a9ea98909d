package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import ctb.CTBPlayer;
import ctb.items.ItemGun;
import ctb.tileentity.TileBuy;
import ctb.tileentity.TileItemS;
import ctb.tileentity.TileShop;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Client to server from a tile's screen. Id 7 buys at a shop: size of the item for price, paid
 * from the player's money (free in creative). A gun comes loaded.
 */
public class PacketTile implements IMessage
{
    private int id;
    private int pid;
    private int itemId;
    private int size;
    private int price;
    // Set-up screens (creative): the tile's position and a third value. Ids 1 and 2 add an item to
    // a loot spawner (none: settings only) or clear its list, with size = type, price = country,
    // extra = refill time; 3 and 4 add (price, size) to a shop or clear it; 5 sets a buy point.
    private int x, y, z, extra;

    public PacketTile() {}

    public PacketTile(EntityPlayer p, int id, TileEntity tile, Item item, int i1, int i2, int i3)
    {
        this(id, p, item != null ? Item.func_150891_b(item) : -1, i2, i1);
        this.x = tile.field_145851_c;
        this.y = tile.field_145848_d;
        this.z = tile.field_145849_e;
        if(id == 1 || id == 2)
        {
            this.size = i1;
            this.price = i2;
        }
        this.extra = i3;
    }

    public PacketTile(int id, EntityPlayer p, int itemId, int size, int price)
    {
        this.id = id;
        if(p != null) this.pid = p.func_145782_y();
        this.itemId = itemId;
        this.size = size;
        this.price = price;
    }

    public static class Handler implements IMessageHandler<PacketTile, IMessage>
    {
        @Override
        public IMessage onMessage(PacketTile message, MessageContext ctx)
        {
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            if(player != null && message.id >= 1 && message.id <= 5 && player.field_71075_bZ.field_75098_d)
                return setUp(message, player);
            if(player == null || message.id != 7)
                return null;

            Item item = Item.func_150899_d(message.itemId);
            if(item == null || message.size <= 0)
                return null;

            CTBPlayer data = CTBPlayer.get(player);
            boolean creative = player.field_71075_bZ.field_75098_d;
            if(!creative && data.money < message.price)
            {
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You don't have enough money!"));
                return null;
            }

            if(!creative)
                data.setMoney(data.money - message.price);

            ItemStack stack = new ItemStack(item, message.size);
            if(item instanceof ItemGun)
            {
                ItemGun gun = (ItemGun)item;
                gun.createNBTData(stack);
                stack.field_77990_d.func_74768_a("ammo", gun.ammo.length > 0 && gun.ammo[gun.ammo.length - 1].maxAmmo > 0 ? gun.ammo[gun.ammo.length - 1].maxAmmo : gun.getMaxAmmo());
                stack.field_77990_d.func_74768_a("ammoType", 0);
                stack.field_77990_d.func_74757_a("bolted", true);
            }

            if(!player.field_71071_by.func_70441_a(stack))
                player.func_70099_a(stack, 0);
            return null;
        }

        private IMessage setUp(PacketTile message, EntityPlayer player)
        {
            TileEntity tile = player.field_70170_p.func_147438_o(message.x, message.y, message.z);
            Item item = message.itemId >= 0 ? Item.func_150899_d(message.itemId) : null;
            if(tile instanceof TileItemS && (message.id == 1 || message.id == 2))
            {
                TileItemS spawner = (TileItemS)tile;
                if(message.id == 2)
                    spawner.items.clear();
                else if(item != null)
                    spawner.items.add(item);
                spawner.type = message.size;
                spawner.country = message.price;
                spawner.refillTime = message.extra;
            }
            else if(tile instanceof TileShop && (message.id == 3 || message.id == 4))
            {
                TileShop shop = (TileShop)tile;
                if(message.id == 4)
                {
                    shop.items.clear();
                    shop.prices.clear();
                    shop.stackSizes.clear();
                }
                else if(item != null)
                {
                    shop.items.add(item);
                    shop.prices.add(message.price);
                    shop.stackSizes.add(message.size);
                }
            }
            else if(tile instanceof TileBuy && message.id == 5 && item != null)
            {
                TileBuy buy = (TileBuy)tile;
                buy.item = item;
                buy.price = message.price;
                buy.stackSize = message.size;
            }
            else
                return null;
            tile.func_70296_d();
            player.field_70170_p.func_147471_g(message.x, message.y, message.z);
            return null;
        }
    }

    public void fromBytes(ByteBuf buf)
    {
        id = buf.readInt();
        pid = buf.readInt();
        itemId = buf.readInt();
        size = buf.readInt();
        price = buf.readInt();
        x = buf.readInt();
        y = buf.readInt();
        z = buf.readInt();
        extra = buf.readInt();
    }

    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        buf.writeInt(pid);
        buf.writeInt(itemId);
        buf.writeInt(size);
        buf.writeInt(price);
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        buf.writeInt(extra);
    }
}
