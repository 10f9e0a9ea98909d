/*
 * Base block entity for blocks that carry a texture location and a saved dead flag. Subclass
 * constructors assign tex after this constructor sets the default, so their texture wins. The dead
 * flag is saved to and read from NBT and reaches clients in the update packet, whose tag is read
 * back through the same method.
 */
package ctb.tileentity;

import ctb.CTBServerTicker;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class TileSREntity extends TileEntity
{
	public boolean invRender = false;
    public ResourceLocation tex;
    
    public TileSREntity()
    {
        this.dead = false;
        tex = new ResourceLocation("ctb:textures/blocks/hedgehog.png");
    }

    public boolean dead;
    
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        this.dead = tag.func_74767_n("dead");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        tag.func_74757_a("dead", this.dead);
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
    
    public int times = 0;
    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        // While the server ticker's fixLightTimer is above zero, every update makes a world call
        // on this block's position.
        if (CTBServerTicker.fixLightTimer > 0)
        {
        	this.func_145831_w().func_147451_t(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }
        if (this.field_145850_b.field_72995_K)
        {
        }
    }
}
