package ctb.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Soldier memorial: the rifle planted in the ground and the helmet hung on it. Both are saved and
 * sent to clients so the memorial can be drawn with them.
 */
public class TileWeaponGrave extends TileEntity
{
	public ItemStack gun;
	public ItemStack helm;

	public TileWeaponGrave()
	{
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		this.gun = tag.func_74764_b("gun") ? ItemStack.func_77949_a(tag.func_74775_l("gun")) : null;
		this.helm = tag.func_74764_b("helm") ? ItemStack.func_77949_a(tag.func_74775_l("helm")) : null;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		if (this.gun != null)
			tag.func_74782_a("gun", this.gun.func_77955_b(new NBTTagCompound()));
		if (this.helm != null)
			tag.func_74782_a("helm", this.helm.func_77955_b(new NBTTagCompound()));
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
