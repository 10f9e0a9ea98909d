/*
 * Keeps one item on display at a block and swaps it on a timer for a random pick, taken either
 * from a custom item list or from a static loot table chosen by type and, for most tables, by
 * country. The update method counts time up to refillTime and then calls setItem, which resets
 * time, rolls the item, may turn a gun into its ammo or give it a random load, and rebuilds the
 * cached EntityItem when the item changes. All state, including the custom list stored by registry
 * name, is saved to NBT and sent in the update packet.
 */
package ctb.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;

import ctb.CTB;
import ctb.items.AmmoType;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileItemS extends TileEntity
{
	/**
	 * The stack on display; it stays null until the first pick and is the only entry written to
	 * the Items list.
	 */
	public ItemStack currentItem;
	/**
	 * Pool used when type is 0 or less; each pick takes one entry with equal weight, so duplicates
	 * come up more often.
	 */
	public ArrayList<Item> items = new ArrayList<Item>();
	
	public EntityPlayer prevPlayer;
	public boolean playerNear;
	public boolean shouldTryRefill;
	public int timesRefilled;
	public int refillTime = 300;
	public int time = 0;
	public EntityItem entityitem = null;
	
	/**
	 * Row index into the per-country tables; each has four rows, so values outside 0 to 3 throw
	 * once type is 4 or more, while types 1 to 3 ignore it.
	 */
	public int country = 0;
	/**
	 * Table selector for setItem: 0 or less uses items, 1 to 9 each name a table, and 10 or more
	 * fall through to ssItems.
	 */
	public int type = 0;
	public static Item[][] civGuns = 
		{
		{CTB.m1917, CTB.swm10, CTB.springfield, CTB.m1carbine},
		{CTB.luger, CTB.ppk, CTB.kar98},
		{CTB.webley, CTB.enfieldRev, CTB.enfield4},
		{CTB.tt33, CTB.mosinCb, CTB.mosin}
		};
	
	public static Item[][] policeGuns = 
		{
		{CTB.m1917, CTB.swm10, CTB.springfield, CTB.m1carbine, CTB.trenchgun, CTB.thompsonM1928},
		{CTB.walp38, CTB.ppk, CTB.kar98, CTB.mp40},
		{CTB.webley, CTB.enfieldRev, CTB.enfield4, CTB.sten},
		{CTB.tt33, CTB.mosinCb, CTB.mosin, CTB.ppsh}
		};
	
	public static Item[][] milGuns = 
		{
		{CTB.colt, CTB.springfield, CTB.springfieldA4, CTB.springfieldA1, CTB.m2carbine, CTB.trenchgun, CTB.thompsonM1A1, CTB.garand, CTB.garandC, CTB.bar, CTB.m1919a4, CTB.bazookaA1, CTB.m2flame},
		{CTB.walp38, CTB.luger, CTB.kar98, CTB.mp40, CTB.gewehr43, CTB.sturmgewehr, CTB.mg42, CTB.panzerfaust, CTB.panzershreck, CTB.c96, CTB.flammenwerfer},
		{CTB.webley, CTB.enfieldRev, CTB.enfield4, CTB.sten, CTB.bren, CTB.lifebuoy, CTB.thompsonM1928},
		{CTB.tt33, CTB.mosinCb, CTB.mosin, CTB.ppsh, CTB.dp28, CTB.svt40}
		};
	
	public static Item[][] armyMisc = 
		{
		{CTB.etool, CTB.knifeUS3, CTB.fragGrenade, CTB.binocsUS},
		{CTB.getool, CTB.knifeBoot, CTB.stielGrenade, CTB.binocsUS},
		{CTB.etool, CTB.knifeUS3, CTB.millBomb, CTB.binocsUS},
		{CTB.etool, CTB.knifeUS3, CTB.fragGrenade, CTB.binocsUS}
		};
	
	/**
	 * Repeats weight the roll: in the third row each British piece is listed twice among twelve
	 * entries, so each comes up 2/12 against 1/12 per Canadian piece.
	 */
	public static Item[][] armyClothes = 
		{
		{CTB.usBoots, CTB.usPants, CTB.usBPants, CTB.usShirt, CTB.usLShirt, CTB.usHelm},
		{CTB.germanBoots, CTB.ssBoots, CTB.germanPants, CTB.germanLPants, CTB.ssPants, CTB.germanShirt, CTB.germanLShirt, CTB.ssShirt, CTB.germanHelm, CTB.ssCap},
		{CTB.britBoots, CTB.britPants, CTB.britShirt, CTB.britHelm, CTB.britBoots, CTB.britPants, CTB.britShirt, CTB.britHelm, CTB.canBoots, CTB.canPants, CTB.canShirt, CTB.canHelm},
		{CTB.ruBoots, CTB.ruPants, CTB.ruShirt, CTB.ushanka, CTB.ruHelm}
		};
	
	public static Item[][] attachments = 
		{
		{CTB.tgrip, CTB.cutts, CTB.m1para, CTB.sprinBayo, CTB.garaBayo, CTB.garaBayo1, CTB.trenBayo},
		{CTB.c96stock, CTB.zf41Scope, CTB.zf4Scope, CTB.zf42Scope, CTB.karaBayo},
		{CTB.leeScope, CTB.leeBayo},
		{CTB.mosBayo}
		};
	
	public static Item[][] ssItems = 
		{
		{CTB.hiStandard, CTB.m2carbine, CTB.m1convert},
		{CTB.m712, CTB.mp41, CTB.fg42, CTB.hub23, CTB.m712, CTB.mp41},
		{CTB.welrod, CTB.stenSupp, CTB.hiPower},
		{CTB.svtconvert}
		};
	
	/**
	 * One entry is listed seven times among 22, so it comes up with odds 7/22.
	 */
	public static Item[] food = 
		{
		Items.field_151172_bF,
		Items.field_151034_e,
		Items.field_151106_aX,
		Items.field_151009_A,
		Items.field_151127_ba,
		Items.field_151168_bH,
		Items.field_151101_aQ,
		Items.field_151025_P,
		Items.field_151082_bd,
		Items.field_151076_bf,
		Items.field_151147_al,
		Items.field_151170_bI,
		Items.field_151083_be,
		Items.field_151077_bg,
		Items.field_151157_am,
		Items.field_151078_bh,
		Items.field_151078_bh,
		Items.field_151078_bh,
		Items.field_151078_bh,
		Items.field_151078_bh,
		Items.field_151078_bh,
		Items.field_151078_bh
		};
	
	public static Item[] civIts = 
		{
		CTB.binocsUS,
		Items.field_151112_aM,
		Items.field_151031_f,
		Items.field_151032_g,
		Items.field_151111_aL,
		Items.field_151113_aN,
		Items.field_151148_bJ,
		CTB.rag
		};
	
	public static Item[] med = 
		{
		CTB.cure,
		CTB.bandage,
		CTB.morphine,
		CTB.bandage,
		CTB.bandage,
		CTB.morphine
		};
	
	/**
	 * Serialises the state with the save method into an update packet for this position;
	 * onDataPacket reads the received tag back, so the client copy matches.
	 */
	public Packet func_145844_m()
    {
        NBTTagCompound nbttagcompound = new NBTTagCompound();
        this.func_145841_b(nbttagcompound);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 4, nbttagcompound);
    }
	
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
    {
        this.func_145839_a(pkt.func_148857_g());
    }
	
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        // Asks for a list of compound tags (type id 10); if several were present the last would
        // win, and an empty list leaves currentItem as it was.
        NBTTagList nbttaglist = tag.func_150295_c("Items", 10);

        for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
        {
            NBTTagCompound nbttagcompound1 = nbttaglist.func_150305_b(i);

            this.currentItem = ItemStack.func_77949_a(nbttagcompound1);
        }
        this.playerNear = tag.func_74767_n("pN");
        this.shouldTryRefill = tag.func_74767_n("sTR");
        this.timesRefilled = tag.func_74762_e("timesRefilled");
        this.refillTime = tag.func_74762_e("refillTime");
        this.time = tag.func_74762_e("time");
        this.country = tag.func_74762_e("country");
        this.type = tag.func_74762_e("type");
        // The pool is rebuilt from scratch, and names that no longer resolve are dropped, so it
        // can come back shorter than itemlistsize.
        this.items.clear();
        int itemsize = tag.func_74762_e("itemlistsize");
        for (int i = 0; i < itemsize; i++)
        {
        	Item item = GameRegistry.findItem(tag.func_74779_i("itemmodid" + i), tag.func_74779_i("itemnameid" + i));
        	if (item != null)
        	{
        		items.add(item);
        	}
        }
    }
    
    /**
     * Does nothing, not even resetting time, when type is 0 or less and items is empty, so the
     * update loop calls it again every time until something is added.
     */
    public void setItem()
    {
    	if (!items.isEmpty() || type > 0)
    	{
    		time = 0;
    		Random rand = new Random(field_145851_c + field_145848_d + field_145849_e + System.currentTimeMillis() * System.nanoTime());
    		Item i = null;
    		Item[] itemList = null;
    		if (type > 0)
    		{
    			// loot table by type; the gun, army and special tables are indexed by country
    			itemList = (type == 1 ? food : (type == 2 ? med : (type == 3 ? civIts : (type == 4 ? civGuns[country] : (type == 5 ? policeGuns[country] 
    					: (type == 6 ? milGuns[country] : (type == 7 ? armyMisc[country] : (type == 8 ? armyClothes[country] : (type == 9 ? attachments[country] 
    							: ssItems[country]))))))))); 
    			// Uniform pick from the chosen row; none of the static rows is empty.
    			i = itemList[rand.nextInt(itemList.length)];
    		}
    		else{i = items.get(rand.nextInt(items.size()));}

    		if (i != null)
    		{
	    		// A table flamethrower is kept only when nextInt(10) rolls 0; otherwise it is
	    		// rerolled once from the same row and may land on it again, so in a row of 13 the
	    		// keep chance is 1/10 + 9/10 × 1/13, about 17 percent.
	    		if (i instanceof ItemGun && type > 0)
	    		{
	    			ItemGun gun = (ItemGun)i;
	    			if (gun.gType == ItemGun.GunType.flamethrower)
	    			{
	    				
	    				if (rand.nextInt(10) != 0)
	    				{
	    					if (itemList != null)
	    					{
	    						Random r2 = new Random((long)(System.currentTimeMillis() - System.nanoTime() * rand.nextFloat()));
	    						i = itemList[r2.nextInt(itemList.length)];
	    					}
	    				}
	    			}
	    		}
	    		currentItem = new ItemStack(i);
	    		int cAmmo = 25;
				int ammo = 0;
				// Table picks are always one item; custom picks get 1 to min(stack limit, 15),
				// e.g. a limit of 64 gives 1 to 15 and a limit of 1 gives exactly 1.
				int stackSize = type > 0 ? 1 : 1 + rand.nextInt(i.getItemStackLimit(currentItem) > 15 ? 15 : i.getItemStackLimit(currentItem));
				currentItem.field_77994_a = stackSize;
				if (currentItem.func_77973_b() instanceof ItemGun)
				{
					ItemGun gun = (ItemGun) currentItem.func_77973_b();
					boolean amified = false;
					// A table gun with ammo entries becomes one of its ammo items with odds 9/10
					// below type 10 and 2/3 from type 10; below type 10 half of those swaps take
					// the cartridge when present. Custom-pool guns are never swapped.
					if (rand.nextInt(10 - (type >= 10 ? 7 : 0)) != 0 && type > 0 && gun.ammo.length > 0)
					{
						ItemAmmo am = gun.ammo[rand.nextInt(gun.ammo.length)];
						if (rand.nextInt(2) == 0 && type < 10 && am.cartridge != null)
						{
							am = am.cartridge;
						}
						currentItem = new ItemStack(am);
						amified = true;
					}
					if (!amified)
					{
						gun.createNBTData(currentItem);
						// Below type 5 the m1carbine always gets ammo type 0; otherwise the type
						// is random. The load runs 0 to getMaxAmmo() inclusive, or to that type's
						// maxAmmo when getMaxAmmo() is 0 or less, e.g. 8 gives 0 to 8.
						if (type >= 5 || gun != CTB.m1carbine)
						{
							// A gun without ammo entries keeps cAmmo at 25 and gets a load of 0 to
							// getMaxAmmo() minus one.
							if (gun.ammo.length > 0)
							{
								cAmmo = rand.nextInt(gun.ammo.length);
								ammo = rand.nextInt(gun.getMaxAmmo() > 0 ? gun.getMaxAmmo() + 1 : gun.ammo[cAmmo].maxAmmo + 1);
							}
							else {ammo = rand.nextInt(gun.getMaxAmmo());}
						}
						else {cAmmo = 0; ammo = rand.nextInt(gun.getMaxAmmo() > 0 ? gun.getMaxAmmo() + 1 : gun.ammo[cAmmo].maxAmmo + 1);}
						currentItem.field_77990_d.func_74768_a("ammoType", cAmmo	);
						currentItem.field_77990_d.func_74768_a("ammo", ammo);
					}
				}
				if (currentItem.func_77973_b() instanceof ItemAmmo)
		        {
		        	ItemAmmo iammo = (ItemAmmo) currentItem.func_77973_b();
		        	// Non-bullet ammo without a tag gets a full maxAmmo load, which a magazine
		        	// then replaces with a random fill of 0 to maxAmmo.
		        	createAmmo(currentItem, (ItemAmmo)currentItem.func_77973_b());
		        	if (iammo.type == AmmoType.mag)
		    		{
		    			ammo = rand.nextInt(iammo.maxAmmo + 1);
		    			currentItem.field_77990_d.func_74768_a("ammo", ammo);
		    		}
		        }
	    		// Rebuilt only when none exists or its item differs, so a fresh stack of the same
	    		// item keeps the old entity.
	    		if ((entityitem == null && currentItem != null) || (entityitem != null && entityitem.func_92059_d() != null && currentItem != null && entityitem.func_92059_d().func_77973_b() != currentItem.func_77973_b()))
	    		{
	    			entityitem = new EntityItem(this.field_145850_b, 0d, 0d, 0d, currentItem);
	    		}
	    		this.func_145831_w().func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    		}
    		this.shouldTryRefill = false;
    	}
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        NBTTagList nbttaglist = new NBTTagList();
        NBTTagCompound nbttagcompound1;

        if (this.currentItem != null)
        {
            nbttagcompound1 = new NBTTagCompound();
            this.currentItem.func_77955_b(nbttagcompound1);
            nbttaglist.func_74742_a(nbttagcompound1);
        }
        
        tag.func_74782_a("Items", nbttaglist);
        tag.func_74757_a("pN", this.playerNear);
        tag.func_74757_a("sTR", this.shouldTryRefill);
        tag.func_74768_a("timesRefilled", this.timesRefilled);
        tag.func_74768_a("refillTime", this.refillTime);
        tag.func_74768_a("time", this.time);
        tag.func_74768_a("country", this.country);
        tag.func_74768_a("type", this.type);
        tag.func_74768_a("itemlistsize", this.items.size());
        for (int i = 0; i < this.items.size(); i++)
        {
        	if (items.get(i) != null)
        	{
        		tag.func_74778_a("itemmodid" + i, GameRegistry.findUniqueIdentifierFor(items.get(i)).modId);
        		tag.func_74778_a("itemnameid" + i, GameRegistry.findUniqueIdentifierFor(items.get(i)).name);
        	}
        }
    }
    
    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        
        // With the default of 300, the first pick comes after 300 ticks, which is 15 seconds at 20
        // ticks per second. setItem sets time back to 0, so each later pick comes refillTime later.
        if (this.time < this.refillTime)
        {
        	this.time++;
        }
        // Uses >= so a refillTime below time, as after loading a tag, still triggers a pick.
        if (this.time >= this.refillTime)
        {
        	setItem();
        }
        // Repeated here so a currentItem arriving from a tag or packet also gets its EntityItem.
        if ((entityitem == null && currentItem != null) || (entityitem != null && entityitem.func_92059_d() != null && currentItem != null && entityitem.func_92059_d().func_77973_b() != currentItem.func_77973_b()))
		{
			entityitem = new EntityItem(this.field_145850_b, 0d, 0d, 0d, currentItem);
		}
        if (entityitem != null && currentItem == null)
        {
        	entityitem = null;
        }
    }
    
    /**
     * Stacks that already have a tag, and bullets, are left untouched.
     */
    public void createAmmo(ItemStack stack, ItemAmmo ammo)
    {
        if (stack.field_77990_d == null)
        {
            if (ammo.type == AmmoType.bullet)
            {
                
                return;
            }
            ammo.registerCompound(stack, ammo.maxAmmo);
            return;
        }
    }
}
