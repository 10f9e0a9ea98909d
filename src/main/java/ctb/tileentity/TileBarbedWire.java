/*
 * Block entity for barbed wire that keeps a health value, saves it under the "health" tag, and
 * regains one point per tick up to 200. The update packet carries the same compound written for
 * saving, and the packet handler reads it back through the load method, so saving and syncing
 * share one format.
 */
package ctb.tileentity;

import ctb.CTBServerTicker;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileBarbedWire extends TileEntity
{
    public int health = 200;

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);

        health = nbt.func_74762_e("health");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);

        nbt.func_74768_a("health", health);
    }

    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound compound = new NBTTagCompound();
        func_145841_b(compound);

        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 4, compound);
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        // Regeneration stops at the cap, so ticking never pushes health past 200.
        if (health < 200)
        {
            health++;
        }

        if (CTBServerTicker.fixLightTimer > 0)
        {
            field_145850_b.func_147451_t(field_145851_c, field_145848_d, field_145849_e);
        }
    }
}
