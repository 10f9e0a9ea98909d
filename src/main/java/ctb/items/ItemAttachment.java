/*
 * Defines a gun attachment item that registers itself in the static attachments list, CTB.itemList
 * and the language registry as it is built, and holds settings such as zoom, fire-mode delay,
 * recoil, weight and night vision for other code to read. Every constructor ends in the
 * six-argument one, which marks the item as a scope when its zoom is nonzero and builds the scope
 * overlay path from the resource name. On the client, getModelForGun loads an attachment model per
 * gun on first request and caches it in models. The tooltip lists compatible guns in lines of at
 * most four names, then the type and any firing-speed change.
 */
package ctb.items;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.contentpacks.ModelType;
import ctb.models.ModelBeardieBase;
import ctb.renders.ModelReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class ItemAttachment extends Item implements IAttach{
	public AttachmentType type;
	public float weight = .05f;
	public Item[] guns;
	public boolean scope;
	public float zoom;
	public boolean isBipod;
	public boolean suppressor;
	public double[][] gunPos;
	public ModelType mType;
	public String tpath;
	public double[][] rotation;
	public double[][] scale;
	public double[][] sightOff;
	public float sensitivity;
	public boolean unique = false;
	public int delay = 0;
	public boolean allowClips = false;
	public boolean allowSights = true;
	public String desc;
	public String resourceName;
	public GunStats.FireModes fMode;
	public float[] recoil=new float[]{0.1f,0f};
	
	public HashMap<ItemGun, ModelBeardieBase> models = new HashMap<ItemGun, ModelBeardieBase>();
	
	public ResourceLocation lowScope;
	
	public boolean gl = false;
	
	public boolean nightVision;
	private int nightVisionType;
	
	/**
	 * The main constructor appends every attachment here, so building the same attachment twice
	 * adds it twice.
	 */
	public static final ArrayList<ItemAttachment> attachments = new ArrayList<ItemAttachment>();
	
	public ItemAttachment(AttachmentType type, Item gun, String sName, String name) {
		this(type, gun, 0, sName, name);
	}

	public ItemAttachment(AttachmentType type, Item[] guns, String sName, String name) {
		this(type, guns, 0, sName, name);
	}
	
	public ItemAttachment(AttachmentType type, Item gun, float zoom, String sName, String name) {
		this(type, gun, zoom, 0, sName, name);
	}
	
	public ItemAttachment(AttachmentType type, Item gun, float zoom, float sense, String sName, String name) {
		// A single gun is wrapped in a one-element array, so the rest of the class only ever
		// handles an array of guns.
		this(type, new Item[]{gun}, zoom, sense, sName, name);
	}
	public ItemAttachment(AttachmentType type, Item[] guns, float zoom, String sName, String name) {
		this(type, guns, zoom, 0, sName, name);
	}
	
	public ItemAttachment(AttachmentType type, Item[] guns, float zoom, float sense, String sName, String name){
		super();
		this.resourceName = sName;
		func_77655_b(sName);
		this.type = type;
		this.guns = guns;
		this.zoom = zoom;
		// Any nonzero zoom, negative included, makes this a scope; a zoom of 0 leaves scope false.
		if(zoom > 0 || zoom < 0)scope = true;
		// For example, an sName of "x" gives "ctb:textures/gui/scopes/x.png".
		this.lowScope = new ResourceLocation("ctb:textures/gui/scopes/" + this.resourceName + ".png");
		this.sensitivity = sense;
		func_77637_a(CTB.guntab);
		func_77625_d(1);
		attachments.add(this);
		CTB.itemList.add(this);
		LanguageRegistry.addName(this, name);
	}
	
	/**
	 * The fire mode and its delay are always set together; the tooltip reads only the delay.
	 */
	public void setFireMode(GunStats.FireModes mod, int del){
		this.fMode = mod;
		this.delay = del;
	}
	
	public void setBipod(boolean bool){
		this.isBipod = bool;
	}
	
	public void setWeight(float w){
		this.weight = w;
	}
	
	@SideOnly(Side.CLIENT)
	public ModelBeardieBase getModelForGun(ItemGun gun){
		if(models == null){
			return null;
		}
		// A null entry counts as a miss, so if readModel returns null the file is read again on
		// every call.
		if(models.get(gun) == null){
			// The path is the gun type, then the gun's base name with gun.extra appended only when
			// unique is set, then this attachment's resource name with ".bmodel".
			ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("ctb:models/attachments/" + gun.gType.toString() + "/" + gun.baseName + (unique ? gun.extra : "") + "/" + this.resourceName + ".bmodel"));
			models.put(gun, model);
		}
		return models.get(gun);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        // The first five characters of the unlocalized name are dropped before the name goes under
        // the "ctb:attach/" prefix.
        field_77791_bV = iconRegister.func_94245_a("ctb:attach/" + func_77658_a().substring(5));
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
    	// The same icon is returned for every render pass and use state.
    	return this.field_77791_bV;
    }
	
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list,
			boolean advanced) {
		String gs = "";
		int i = 0;
		boolean alreadyFor = false;
		for(Item gun : guns){
			// Null entries and ItemSpecialGun entries are skipped; every other entry is cast to
			// ItemGun.
			if(gun != null && !(gun instanceof ItemSpecialGun)){
				if(i == 0){
					gs += ((ItemGun)gun).getShortName();
				}else{
					gs += ", " + ((ItemGun)gun).getShortName();
				}
				i++;
				// After every fourth name the line is flushed. With six guns this gives "For: A,
				// B, C, D", then "E, F" without the prefix.
				if(i == 4){
					list.add("For: " + gs);
					alreadyFor = true;
					gs = "";
					i = 0;
				}
			}
		}
		// When the name count is a multiple of four, gs is empty here and no extra line is added;
		// with no listed guns no "For:" line appears at all.
		if(!gs.isEmpty())list.add((alreadyFor ? "" : "For: ") + gs);
		list.add("Type: " + type.toString());
		list.add("");
		if(delay != 0){
			int del = delay;
			// The sign is flipped for display: a delay of 3 shows "-3 Firing Speed" and a delay of
			// -2 shows "+2 Firing Speed"; a delay of 0 adds no line.
			list.add((delay < 0 ? "+" + (-del) : "-" + del) + " Firing Speed");
		}
		super.func_77624_a(itemStack, player, list, advanced);
	}
	
	public String getDesc(){
		// A null or empty desc falls back to the item's display name, looked up with a null stack.
		return desc != null && !desc.isEmpty() ? desc : this.func_77653_i(null);
	}
	
	/**
	 * Giving a type also turns nightVision on, and nothing in this class turns it back off.
	 */
	public void setNightVisionType(int i){
		this.nightVision = true;
		this.nightVisionType = i;
	}
}
