package ctb.items;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Rounds, magazines, clips and belts. A magazine stack keeps its rounds in the tag "ammo"; a stack
 * without that tag is full.
 */
public class ItemAmmo extends Item
{
	public AmmoType type;
	public boolean antitank = false;
	public boolean impact = false;
	public int pellets = 0;
	public int maxAmmo = 0;
	public String resourceName;
	public String modelType;
	public ItemAmmo cartridge;
	public float weight = 0F;
	public String sName;

	/**
	 * Single rounds: modelType names the model folder of the round.
	 */
	public ItemAmmo(String resourceName, AmmoType type, String modelType, int stack, String sName)
	{
		this.resourceName = resourceName;
		this.type = type;
		this.modelType = modelType;
		this.sName = sName;
		this.field_77777_bU = stack;
		this.func_77655_b(resourceName);
		this.func_77637_a(CTB.guntab);
		LanguageRegistry.addName(this, sName);
		CTB.itemList.add(this);
	}

	/**
	 * Magazines, clips and belts holding maxAmmo rounds of the cartridge.
	 */
	public ItemAmmo(String resourceName, AmmoType type, int maxAmmo, int stack, Item cartridge, String sName)
	{
		this.resourceName = resourceName;
		this.type = type;
		this.maxAmmo = maxAmmo;
		this.cartridge = (ItemAmmo)cartridge;
		this.modelType = this.cartridge != null ? this.cartridge.modelType : null;
		this.sName = sName;
		this.field_77777_bU = stack;
		this.func_77655_b(resourceName);
		this.func_77637_a(CTB.guntab);
		LanguageRegistry.addName(this, sName);
		CTB.itemList.add(this);
	}

	public ItemAmmo setPellets(int pellets)
	{
		this.pellets = pellets;
		return this;
	}

	public ItemAmmo setWeight(float weight)
	{
		this.weight = weight;
		return this;
	}

	/**
	 * Writes the rounds held by this stack.
	 */
	public void registerCompound(ItemStack stack, int amount)
	{
		if(stack.field_77990_d == null)
			stack.func_77982_d(new NBTTagCompound());
		stack.field_77990_d.func_74768_a("ammo", amount);
	}

	/**
	 * Rounds held by this stack: the stored count, else a full magazine, else one round.
	 */
	public int getAmmo(ItemStack stack)
	{
		if(stack.field_77990_d != null && stack.field_77990_d.func_74764_b("ammo"))
			return stack.field_77990_d.func_74762_e("ammo");
		return maxAmmo > 0 ? maxAmmo : 1;
	}

	public String getDesc()
	{
		return sName;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		if(maxAmmo > 0)
			list.add("Ammo: " + getAmmo(stack) + "/" + maxAmmo);
		super.func_77624_a(stack, player, list, advanced);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("ctb:ammo/" + this.func_77658_a().substring(5));
	}
}
