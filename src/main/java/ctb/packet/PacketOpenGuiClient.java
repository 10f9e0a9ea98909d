package ctb.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.authsuccessor.gui.GuiAuthBase;
import ctb.gui.gamemode.GuiMapVoting;
import ctb.gui.gamemode.minimap.GuiMapSpawn;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

//this packet is sent out from server to make the client open a gui
public class PacketOpenGuiClient implements IMessage {

private int guiID;
private EntityPlayer player;
private int x, y, z;

public PacketOpenGuiClient() {

}

public PacketOpenGuiClient (int id) {
guiID = id;
}

public PacketOpenGuiClient(EntityPlayer p, int id) {
guiID = id;
if (p == null)
return;
player = p;
pID = p.func_145782_y();
}

public PacketOpenGuiClient(EntityPlayer p, int id, int x, int y, int z) {
this(p, id);
this.x = x;
this.y = y;
this.z = z;
}

private int pID = -1;

@Override
public void fromBytes(ByteBuf buf) {
guiID = buf.readInt();
pID = buf.readInt();
x = buf.readInt();
y = buf.readInt();
z = buf.readInt();
}

@Override
public void toBytes(ByteBuf buf) {
buf.writeInt(guiID);
buf.writeInt(pID);
buf.writeInt(x);
buf.writeInt(y);
buf.writeInt(z);
}

public static class Handler implements IMessageHandler<PacketOpenGuiClient, IMessage> {

@Override
public IMessage onMessage(PacketOpenGuiClient message, MessageContext ctx) {
if (ctx.side == Side.SERVER)
return null;
readPacket(message, ctx);
return null;
}

@SideOnly(Side.CLIENT)
public void readPacket(PacketOpenGuiClient message, MessageContext ctx) {

//set player variable so it isn't just null
if (message.pID != -1)
if (Minecraft.func_71410_x().field_71441_e.func_73045_a((int)message.pID) instanceof EntityPlayer)
message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a((int)message.pID);

//cancel opening of gui if an auth base gui is open
if (Minecraft.func_71410_x().field_71462_r instanceof GuiAuthBase)
return;

if (message.player != null) {
//open gui normally
message.player.openGui(CTB.instance, message.guiID, message.player.field_70170_p, message.x, message.y, message.z);
} else {

//open gui as if it were open only on the client

message.player = Minecraft.func_71410_x().field_71439_g;

if (message.guiID == -1) {
//this is used to do something when map voting ended
GuiMapVoting.vote = -1;
//also close the open screen unless in creative mode
if (!message.player.field_71075_bZ.field_75098_d)
message.player.func_71053_j();
} else if (message.guiID == -1777) {
//this is used to show ban status on the game
CTBClientTicker.banned = true;
} else if (message.guiID == 3000) {

//initialize the gui that show details about players spawn-select on new/spawn
CTBPlayer ctbPlayer = CTBPlayer.get(message.player);
GuiMapSpawn.selectedSpawn = -1;
GuiMapSpawn.selectedBase = -1;
GuiMapSpawn.spawnType = 0;
ArrayList<CTBBase> bases = CTBDataHandler.getNextCP(ctbPlayer.side);
try {
int bindex = 0;
for (CTBBase base : CTBDataHandler.bases) {
//first base that is a next capture point for the player's side
if (bases.contains(base)) {
//for default base to be selected
GuiMapSpawn.selectedBase = bindex;
return;
}
bindex++;
}
} catch (ConcurrentModificationException concurrent) {}

} else {
message.player.openGui(CTB.instance, message.guiID, message.player.field_70170_p, (int) message.x, (int) message.y, (int) message.z);
}

}
}
}
}
