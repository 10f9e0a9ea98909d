/*
 * A capture point that tracks its original owner, its current side and a capture progress counter,
 * plus spawn positions for either holder. Each tick in the Assault or Engagement game types it
 * counts players and soldiers within 5 blocks. Those on the current side count as friendly and any
 * other nonzero side as enemy. Progress climbs while enemies outnumber friendlies and falls
 * otherwise. Past the threshold the side flips and the server broadcasts a chat message. reset
 * restores the original side and clears progress; all fields are saved to NBT.
 */
package ctb.tileentity;

import ctb.CTBPlayer;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class TileCapturePoint extends TileEntity
{
	public int originalSide, side, progress;
	public String name;
	public Position spawnPos, enemySpawnPos;
	public int order, enemyOrder;
	public TileCapturePoint()
	{
		this.side = 0;
		this.name = "Base";
		this.spawnPos = new Position(0.0D, 0.0D, 0.0D);
		this.enemySpawnPos = new Position(0.0D, 0.0D, 0.0D);
	}
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		this.originalSide = nbt.func_74762_e("oS");
		this.side = nbt.func_74762_e("side");
		this.progress = nbt.func_74762_e("progress");
		this.order = nbt.func_74762_e("order");
		this.enemyOrder = nbt.func_74762_e("enemyOrder");
		this.spawnPos.readFromNBT("spawnPos", nbt);
		this.enemySpawnPos.readFromNBT("enemySpawnPos", nbt);
		this.name = nbt.func_74779_i("name");
	}

	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74768_a("oS", this.originalSide);
		nbt.func_74768_a("side", this.side);
		nbt.func_74768_a("progress", this.progress);
		nbt.func_74768_a("order", this.order);
		nbt.func_74768_a("enemyOrder", this.enemyOrder);
		this.spawnPos.writeToNBT("spawnPos", nbt);
		this.enemySpawnPos.writeToNBT("enemySpawnPos", nbt);
		nbt.func_74778_a("name", this.name);
	}

	/** Spawn position for whichever side currently holds the point. */
	public Position getSpawnPos()
	{
		return this.side == this.originalSide ? this.spawnPos : this.enemySpawnPos;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		// An originalSide of 0 turns capturing off for this point.
		if(this.originalSide != 0 && (CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("Engagement")))
		{
			int crange = 5;
			// The search box spans 5 blocks each way from the block's corner coordinates, so it is
			// 10 blocks wide.
			List plist = this.field_145850_b.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(this.field_145851_c - crange, this.field_145848_d - crange, this.field_145849_e - crange, this.field_145851_c + crange, this.field_145848_d + crange, this.field_145849_e + crange));
			List slist = this.field_145850_b.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(this.field_145851_c - crange, this.field_145848_d - crange, this.field_145849_e - crange, this.field_145851_c + crange, this.field_145848_d + crange, this.field_145849_e + crange));
			int friendlys = 0, enemies = 0;

			if(!plist.isEmpty())
				for(int i = 0; i < plist.size(); ++i)
				{
					CTBPlayer wwp = CTBPlayer.get((EntityPlayer) plist.get(i));
					// Side 0 counts as neither friend nor enemy, both here and for soldiers below.
					if(wwp.side == this.side)
						++friendlys;
					else if(wwp.side != 0)
						++enemies;
				}

			if(!slist.isEmpty())
				for(int i = 0; i < slist.size(); ++i)
				{
					EntitySoldier soldier = (EntitySoldier) slist.get(i);
					if(soldier.getSide() == this.side)
						++friendlys;
					else if(soldier.getSide() != 0)
						++enemies;
				}

			// Progress rises only while enemies strictly outnumber friendlies, holds on a tie with
			// enemies present, and sits at 0 rather than going negative. With 0 friendlies and 2
			// enemies, 40 becomes 41. With 1 each it stays 40, and with 2 friendlies and 1 enemy
			// it drops to 39.
			if((friendlys <= enemies && enemies > 0) || this.progress <= 0)
			{
				if(enemies > friendlys)
				{
					++this.progress;
					// Warnings go out at progress 1, 160, 320 and 480, stopping once progress / 20
					// reaches 25.
					if((this.progress % 160 == 0 || this.progress == 1) && this.progress / 20 < 25)
						this.sendMessage(EnumChatFormatting.GOLD + this.name + " is being captured by " + (this.side == 2 ? "Allies" : "Axis") + "!");
				}
			}
			else
				--this.progress;

			// Integer division makes 520 the first value that captures, since 519 / 20 is 25 and
			// 520 / 20 is 26.
			if(this.progress / 20 > 25)
			{
				// The side name comes from the side before the flip below.
				this.sendMessage(EnumChatFormatting.GOLD + this.name + " was captured by " + (this.side == 2 ? "Allies" : "Axis") + "!");

				this.progress = 0;
				// Side 1 becomes 2 and any other value becomes 1.
				this.side = this.side == 1 ? 2 : 1;
			}
		}
	}

	public void reset()
	{
		this.side = this.originalSide;
		this.progress = 0;
	}

	public void sendMessage(String s)
	{
		// Only the server sends, broadcasting through its player list, so client-side ticks stay
		// silent.
		if(!this.field_145850_b.field_72995_K)
		{
			ChatComponentText msg = new ChatComponentText(s);
			MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(msg);
		}
	}
}
