/*
 * Armor piece whose icon, texture and 3D model paths are built from the constructor strings under
 * a resource domain. That domain is copied from the static GLOBAL_ARMOR_RESOURCE_LOCATION when
 * each instance is created. On the client, getArmorModel reads the .bmodel file on first use and
 * caches the result. Armor slots 4 and above share one corpse-marked ragdoll model per item, and
 * lower slots share one model per entity class.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.models.ModelArmor;
import ctb.renders.ModelReader;

import java.util.HashMap;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ItemCTBArmor extends ItemArmor
{
	public static String GLOBAL_ARMOR_RESOURCE_LOCATION = "ctb";
	/**
	 * The static value is copied when the field is initialized, so changing it later only affects
	 * armor created afterwards.
	 */
	private String LOCAL_ARMOR_RESOURCE_LOCATION = GLOBAL_ARMOR_RESOURCE_LOCATION;
	
	private String icon;
	public String texture;
	public String model;
	
	/**The model for the armor*/
	@SideOnly(Side.CLIENT)
	private ModelBiped modelBase;

	@SideOnly(Side.CLIENT)
	public ModelArmor armor;
	@SideOnly(Side.CLIENT)
	public ModelArmor fparmor;
	
	@SideOnly(Side.CLIENT)
	private ModelArmor ragdollArmor;


	
	/**
	 * 
	 * @param material Material
	 * @param renderIndex Index
	 * @param type Chest, Legs, etc.
	 * @param name Icon name
	 */
	public ItemCTBArmor(ArmorMaterial material, int renderIndex, int type, String name, String texture, String model)
	{
		super(material, renderIndex, type);
		this.icon = name;
		this.texture = texture;
		this.model = model;
		this.func_77637_a(CTB.tabarmor);
		CTB.itemList.add(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		// For example, an icon of "x" with the default domain gives "ctb:armor/x".
		this.field_77791_bV = iconRegister.func_94245_a(this.getResourceLocation() + ":armor/" + this.icon);
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type)
	{
		
		// The same texture is returned for every slot, entity and layer type.
		return this.getResourceLocation() + ":textures/model/armor/" + this.texture + ".png";
	}
	
	@SuppressWarnings("rawtypes")
	@SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
    {
		// The armor type is reversed onto 0 to 3: 3 becomes 0, 2 becomes 1, 1 becomes 2, and any
		// other value becomes 3.
		int type = this.field_77881_a == 3 ? 0 : (this.field_77881_a == 2 ? 1 : (this.field_77881_a == 1 ? 2 : 3));
		if (armorSlot >= 4)
        {
            // The ragdoll model is built once per item, but its type is set again on each call.
            if (this.ragdollArmor == null)
            {
                this.ragdollArmor = new ModelArmor();
                this.ragdollArmor.armor = ModelReader.readModel(new ResourceLocation(this.getResourceLocation() + ":models/armor/" + this.model + ".bmodel"));
                this.ragdollArmor.corpse = true;
            }

            this.ragdollArmor.type = type;
            return this.ragdollArmor;
        }else{
	        // The model file is read only on the first request for a given entity class, and the
	        // type stored then stays with that class's cached model.
	        if(!this.modelArmor.containsKey(entityLiving.getClass())){
				this.modelBase = new ModelArmor();
				this.armor = new ModelArmor(false);
				((ModelArmor)this.modelBase).armor = ModelReader.readModel(new ResourceLocation(this.getResourceLocation() + ":models/armor/" + this.model + ".bmodel"));
				((ModelArmor)this.modelBase).type = type;
				if(!this.modelArmor.containsKey(entityLiving.getClass())){
					this.modelArmor.put(entityLiving.getClass(), this.modelBase);
				}
			}
			return this.modelArmor.get(entityLiving.getClass());
		}
    }
	
	/**
	 * Keyed by entity class, so every entity of the same class shares one model instance for this
	 * item.
	 */
	private HashMap<Class, ModelBiped> modelArmor = new HashMap<Class, ModelBiped>();
	
	public String getResourceLocation()
	{
		return LOCAL_ARMOR_RESOURCE_LOCATION;
	}

}
