/*
 * Extends the base block entity with a full flag, reported by hasAmmo and saved under "full" next
 * to the parent's dead flag. Each save and read calls the parent first, so the update packet's tag
 * carries both flags.
 */
package ctb.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

public class TileSupplyCrate extends TileSREntity
{
	public TileSupplyCrate()
    {
        super();
    }
    public boolean full;
    
    /**
     * Returns the stored flag as is; nothing here changes it.
     */
    public boolean hasAmmo()
    {
        return full;
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        this.full = tag.func_74767_n("full");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        tag.func_74757_a("full", this.full);
    }
    
    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound nbttagcompound = new NBTTagCompound();
        this.func_145841_b(nbttagcompound);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 4, nbttagcompound);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
    {
        this.func_145839_a(pkt.func_148857_g());
    }
}
