/*
 * Dresses an EntitySoldier in a uniform chosen by country name. setSoldierArmorForClass picks
 * helmet, shirt, pants and boots from a country name and a class index. Its variants depend on the
 * map type (desert or not), the configured year and whether the axis country is Japan.
 * setSoldierArmorForSide does the same for a side number and also hands the soldier a rifle. Both
 * read static state in CTBDataHandler and item fields on CTB, and both end by letting the first
 * ProgressionSystem class registered for the country replace the outfit with randomly picked
 * pieces. Slot 0 holds the gun and slots 1 to 4 run from boots up to helmet.
 */
package ctb.handlers.gamemodes;

import ctb.CTB;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.items.ItemGun;
import ctb.progression.CTB2Class;
import ctb.progression.ProgressionSystem;

import java.util.Random;

import net.minecraft.item.ItemStack;

/**
 * Stateless holder of static outfit routines; no instance is ever needed.
 */
public class ArmorHandler 
{
	
	/**
	 * Builds the outfit in a four-entry array indexed helmet 0, shirt 1, pants 2, boots 3, then
	 * writes it to the soldier's slots in reverse order. currClass is a country name compared
	 * case-insensitively, and selClass is a class index whose meaning varies per country; an index
	 * without its own branch gets that country's plain shirt. For example "Germany" with selClass
	 * 3 on a non-desert map in 1943 yields germanHelm, germanShirtSupport, germanPants and
	 * germanBoots.
	 */
	public static void setSoldierArmorForClass(EntitySoldier s, int selClass, String currClass)
	{
		// Unassigned entries stay null, so a name matching none of the country blocks leaves all
		// four null unless a progression class fills them.
		ItemStack[] armor = new ItemStack[4];
		if(currClass.equalsIgnoreCase("US"))
		{
			// True when the axis side is Japan, which switches US soldiers to the marine helmet
			// and shirts and to usPants instead of usBPants.
			boolean pacific = CTBDataHandler.axisCountry.equalsIgnoreCase("Japan") ? true : false;
			if(pacific)
				armor[0] = new ItemStack(CTB.usHelmMar);
			else	
				armor[0] = new ItemStack(CTB.usHelm);
			// Index 2 has no US branch of its own and gets the plain shirt, like any index above
			// 3.
			if(selClass == 0)
				armor[1] = pacific ? new ItemStack(CTB.usMarRi) : new ItemStack(CTB.usShirtRi);
			else if(selClass == 1)
				armor[1] = pacific ? new ItemStack(CTB.usMarNCO) : new ItemStack(CTB.usShirtNCO);
			else if(selClass == 3)
				armor[1] = pacific ? new ItemStack(CTB.usMarSupport) : new ItemStack(CTB.usShirtSupport);
			else
				armor[1] = pacific ? new ItemStack(CTB.usMarShirt) : new ItemStack(CTB.usShirt);
			armor[2] = new ItemStack(pacific ? CTB.usPants : CTB.usBPants);
			armor[3] = new ItemStack(CTB.usBoots);
		}
		// The country checks are separate ifs rather than an else-if chain, but the names are
		// distinct, so at most one block runs for a given string.
		if(currClass.equalsIgnoreCase("France"))
		{
			armor[0] = new ItemStack(CTB.frAdrian);
			if(selClass == 0)
				armor[1] = new ItemStack(CTB.frRifleman);
			else if(selClass == 1)
				armor[1] = new ItemStack(CTB.frSupport);
			else
				armor[1] = new ItemStack(CTB.frTunic);
			armor[2] = new ItemStack(CTB.frPants);
			armor[3] = new ItemStack(CTB.frBoots);
		}
		if(currClass.equalsIgnoreCase("Belgium"))
		{
			armor[0] = new ItemStack(CTB.beHelm);
			if(selClass == 0)
				armor[1] = new ItemStack(CTB.beRifleman);
			else
				armor[1] = new ItemStack(CTB.beTunic);
			armor[2] = new ItemStack(CTB.bePants);
			armor[3] = new ItemStack(CTB.beBoots);
		}
		if(currClass.equalsIgnoreCase("Netherlands"))
		{
			armor[0] = new ItemStack(CTB.neHelm);
			if(selClass == 0)
				armor[1] = new ItemStack(CTB.neRifleman);
			else
				armor[1] = new ItemStack(CTB.neTunic);
			armor[2] = new ItemStack(CTB.nePants);
			armor[3] = new ItemStack(CTB.neBoots);
		}
		if(currClass.equalsIgnoreCase("Norway"))
		{
			// The cap is the default headgear, and selClass 1 overwrites it below with a helmet,
			// so this assignment has to come first.
			armor[0] = new ItemStack(CTB.noCap);
			if(selClass == 0)
				armor[1] = new ItemStack(CTB.noShirtRi);
			else if(selClass == 1)
			{
				armor[0] = new ItemStack(CTB.noHelmLion);
				armor[1] = new ItemStack(CTB.noShirtSu);
			}
			else
				armor[1] = new ItemStack(CTB.noShirt);
			armor[2] = new ItemStack(CTB.noPants);
			armor[3] = new ItemStack(CTB.noBoots);
		}
		if(currClass.equalsIgnoreCase("Romania"))
		{
			// Romanian index 1 swaps the helmet for a cap, while only index 0 gets the rifleman
			// shirt; every other index gets the helmet and the plain shirt.
			if(selClass == 1)
				armor[0] = new ItemStack(CTB.roCap);
			else
				armor[0] = new ItemStack(CTB.roHelm);
			if(selClass == 0)
				armor[1] = new ItemStack(CTB.roShirtRi);
			else
				armor[1] = new ItemStack(CTB.roShirt);
			armor[2] = new ItemStack(CTB.roPants);
			armor[3] = new ItemStack(CTB.roBoots);
		}
		if(currClass.equalsIgnoreCase("Poland"))
		{
			armor[0] = new ItemStack(CTB.poHelm);
			if(selClass == 0)
				armor[1] = new ItemStack(CTB.poShirtRi);
			else
				armor[1] = new ItemStack(CTB.poShirt);
			armor[2] = new ItemStack(CTB.poPants);
			armor[3] = new ItemStack(CTB.poBoots);
		}
		if(currClass.equalsIgnoreCase("Volkssturm"))
		{
			// Volkssturm picks headgear, shirt and pants per index and shares only the boots;
			// index 3 and any index above it get no headgear at all.
			if(selClass == 0)
			{
				armor[0] = new ItemStack(CTB.fedoraGray);
				armor[1] = new ItemStack(CTB.vsShirt); 
				armor[2] = new ItemStack(CTB.vsPantsBlack); 
			}
			else if(selClass == 1)
			{
				armor[0] = new ItemStack(CTB.vsM44Cap);
				armor[1] = new ItemStack(CTB.vsM44Shirt);
				armor[2] = new ItemStack(CTB.vsM44Pants);
			}
			else if(selClass == 2)
			{
				armor[0] = new ItemStack(CTB.fedoraTan);
				armor[1] = new ItemStack(CTB.vsJ1DGray); 
				armor[2] = new ItemStack(CTB.vsPants);
			}
			else if(selClass == 3)
			{
				// A null helmet is skipped when the slots are written, so whatever headgear the
				// soldier already wore stays on unless the progression override supplies one.
				armor[0] = null;
				armor[1] = new ItemStack(CTB.vsJ2);
				armor[2] = new ItemStack(CTB.vsPantsGray);
			}
			else
			{
				armor[0] = null;
				armor[1] = new ItemStack(CTB.vsShirt); 
				armor[2] = new ItemStack(CTB.vsPantsBlack);
			}
			armor[3] = new ItemStack(CTB.germanBoots);
		}
		if(currClass.equalsIgnoreCase("Germany"))
		{
			// The desert check comes before the year check, so a German soldier on a desert map
			// always gets the AK uniform, whatever the year.
			if(CTBDataHandler.isDesertMap())
			{
				armor[0] = new ItemStack(CTB.stalhelmAK);
				if(selClass == 0)
					armor[1] = new ItemStack(CTB.m43riflemanAK);
				else if(selClass == 1)
					armor[1] = new ItemStack(CTB.m43ncoAK);
				else if(selClass == 3)
					armor[1] = new ItemStack(CTB.m43supportAK);
				else
					armor[1] = new ItemStack(CTB.m43feldbluseAK);
				armor[2] = new ItemStack(CTB.gePantsAK);
				armor[3] = new ItemStack(CTB.germanBoots);
			}
			else
			{
				armor[0] = new ItemStack(CTB.germanHelm);
				// The cutoff is inclusive: 1944 and later use the L shirts and pants, while 1943
				// and earlier use the standard set.
				if(CTBDataHandler.year >= 1944)
				{
					if(selClass == 0)
						armor[1] = new ItemStack(CTB.germanLShirtRifleman);
					else if(selClass == 1)
						armor[1] = new ItemStack(CTB.germanLShirtNCO);
					else if(selClass == 3)
						armor[1] = new ItemStack(CTB.germanLShirtSupport);
					else
						armor[1] = new ItemStack(CTB.germanLShirt);
					armor[2] = new ItemStack(CTB.germanLPants);	
				}
				else
				{
					if(selClass == 0)
						armor[1] = new ItemStack(CTB.germanShirtRifleman);
					else if(selClass == 1)
						armor[1] = new ItemStack(CTB.germanShirtNCO);
					else if(selClass == 3)
						armor[1] = new ItemStack(CTB.germanShirtSupport);
					else
						armor[1] = new ItemStack(CTB.germanShirt);
					armor[2] = new ItemStack(CTB.germanPants);
				}
				armor[3] = new ItemStack(CTB.germanBoots);
			}
		}
		if(currClass.equalsIgnoreCase("Finland"))
		{
			armor[0] = new ItemStack(CTB.finHelm);
			if(selClass == 0)
				armor[1] = new ItemStack(CTB.finShirtRi); 
			else 
				armor[1] = new ItemStack(CTB.finShirt);
			armor[2] = new ItemStack(CTB.finPants); 
			armor[3] = new ItemStack(CTB.finBoots);
		}
		if(currClass.equalsIgnoreCase("Japan"))
		{
			armor[0] = new ItemStack(CTB.jaHelm);
			if(selClass == 0)
				armor[1] = new ItemStack(CTB.jaShirtRifleman); 
			else if(selClass == 1)
				armor[1] = new ItemStack(CTB.jaShirtSMG); 
			else
				armor[1] = new ItemStack(CTB.jaShirt);
			armor[2] = new ItemStack(CTB.jaPants); 
			armor[3] = new ItemStack(CTB.jaBoots);
		}
		if(currClass.equalsIgnoreCase("USSR"))
		{
			// Soviet uniforms switch at 1943 inclusive, a year before the German cutoff; helmet,
			// shirts and pants all change while the boots stay the same.
			if(CTBDataHandler.year >= 1943)
			{
				armor[0] = new ItemStack(CTB.ruHelmLate);
				if(selClass == 0)
					armor[1] = new ItemStack(CTB.ruShirtRiLate); 
				else if(selClass == 1)
					armor[1] = new ItemStack(CTB.ruShirtPPLate); 
				else if(selClass == 3)
					armor[1] = new ItemStack(CTB.ruShirtSuLate); 
				else
					armor[1] = new ItemStack(CTB.ruShirtLate);
				armor[2] = new ItemStack(CTB.ruPantsLate);
			}
			else
			{
				armor[0] = new ItemStack(CTB.ruHelm);
				if(selClass == 0)
					armor[1] = new ItemStack(CTB.ruShirtRi); 
				else if(selClass == 1)
					armor[1] = new ItemStack(CTB.ruShirtPP); 
				else if(selClass == 3)
					armor[1] = new ItemStack(CTB.ruShirtSu); 
				else
					armor[1] = new ItemStack(CTB.ruShirt);
				armor[2] = new ItemStack(CTB.ruPants);
			}
			armor[3] = new ItemStack(CTB.ruBoots);
		}
		if(currClass.equalsIgnoreCase("UK"))
		{
			armor[0] = new ItemStack(CTB.britHelm);
			if(CTBDataHandler.isDesertMap())
			{
				// The Commonwealth lists treat index 0 and index 2 alike, and both get the
				// rifleman tunic; every other index gets the plain one.
				if(selClass == 0 || selClass == 2)
					armor[1] = new ItemStack(CTB.ukTunicRiKD); 
				else
					armor[1] = new ItemStack(CTB.ukTunicKD);
				armor[2] = new ItemStack(CTB.ukShorts); 
			}
			else
			{
				if(selClass == 0 || selClass == 2)
					armor[1] = new ItemStack(CTB.britShirtRi); 
				else
					armor[1] = new ItemStack(CTB.britShirt);
				armor[2] = new ItemStack(CTB.britPants); 
			}
			armor[3] = new ItemStack(CTB.britBoots);
		}
		// Australia reuses the British tunics, pants, shorts and boots and differs only by a brown
		// cap in place of a helmet.
		if(currClass.equalsIgnoreCase("Australia"))
		{
			armor[0] = new ItemStack(CTB.auCapBrown); 
			if(CTBDataHandler.isDesertMap())
			{
				if(selClass == 0 || selClass == 2)
					armor[1] = new ItemStack(CTB.ukTunicRiKD); 
				else
					armor[1] = new ItemStack(CTB.ukTunicKD);
				armor[2] = new ItemStack(CTB.ukShorts); 
			}
			else
			{
				if(selClass == 0 || selClass == 2)
					armor[1] = new ItemStack(CTB.britShirtRi); 
				else
					armor[1] = new ItemStack(CTB.britShirt);
				armor[2] = new ItemStack(CTB.britPants); 
			}
			armor[3] = new ItemStack(CTB.britBoots);
		}
		
		if(currClass.equalsIgnoreCase("Canada"))
		{
			armor[0] = new ItemStack(CTB.canHelm);
			// Canada has its own helmet, shirts and pants off the desert, but on desert maps it
			// takes the British desert tunics and shorts; it always gets British boots.
			if(CTBDataHandler.isDesertMap())
			{
				if(selClass == 0 || selClass == 2)
					armor[1] = new ItemStack(CTB.ukTunicRiKD); 
				else
					armor[1] = new ItemStack(CTB.ukTunicKD);
				armor[2] = new ItemStack(CTB.ukShorts); 
			}
			else
			{
				if(selClass == 0 || selClass == 2)
					armor[1] = new ItemStack(CTB.canShirtRi); 
				else
					armor[1] = new ItemStack(CTB.canShirt);
				armor[2] = new ItemStack(CTB.canPants); 
			}
			armor[3] = new ItemStack(CTB.britBoots);
		}
		
		if(currClass.equalsIgnoreCase("Italy"))
		{
			// Italian uniforms start from a pith helmet in the desert and a steel helmet
			// elsewhere; index 2 then replaces either one with a field cap after it is set.
			if(CTBDataHandler.isDesertMap())
			{
				armor[0] = new ItemStack(CTB.itHelmPith);
				if(selClass == 0)
					armor[1] = new ItemStack(CTB.itTunicRiTrop); 
				else if(selClass == 1)
					armor[1] = new ItemStack(CTB.itTunicAsTrop); 
				else if(selClass == 2)
				{
					armor[0] = new ItemStack(CTB.itFieldcapTrop);
					armor[1] = new ItemStack(CTB.itTunicTrop);
				}
				else if(selClass == 3)
					armor[1] = new ItemStack(CTB.itTunicSuTrop);
				else
					armor[1] = new ItemStack(CTB.itTunicTrop); 
				armor[2] = new ItemStack(CTB.itPantsTrop); 
			}
			else
			{
				armor[0] = new ItemStack(CTB.itHelm); 
				if(selClass == 0)
					armor[1] = new ItemStack(CTB.itTunicRi); 
				else if(selClass == 2)
				{
					armor[0] = new ItemStack(CTB.itFieldcap); 
					armor[1] = new ItemStack(CTB.itTunic); 
				}
				else if(selClass == 1)
					armor[1] = new ItemStack(CTB.itTunicAs); 
				else if(selClass == 3)
					armor[1] = new ItemStack(CTB.itTunicSu);
				else
					armor[1] = new ItemStack(CTB.itTunic); 
				armor[2] = new ItemStack(CTB.itPants); 
			}
			armor[3] = new ItemStack(CTB.itBoots);
		}
		
		// Progression classes for this country override the default outfit
		if(ProgressionSystem.classes.containsKey(currClass))
		{
			// A fresh Random is made on each call, so repeated calls can pick different
			// combinations of pieces.
			Random r = new Random();
			// Only the first class registered for the country is used, whatever selClass is.
			CTB2Class ctb2Class = ProgressionSystem.classes.get(currClass).get(0);
			// An empty helmet list means the class defines no outfit, and the country uniform
			// chosen above is kept.
			if(!ctb2Class.helmets.isEmpty())
			{
				// The override replaces all four pieces, including a helmet the country block left
				// null.
				armor[0] = new ItemStack(ctb2Class.getHelmet(r));
				armor[1] = new ItemStack(ctb2Class.getShirt(r));
				armor[2] = new ItemStack(ctb2Class.getPants(r));
				armor[3] = new ItemStack(ctb2Class.getBoots(r));
			}
		}

		// Slot 1 takes the boots and slot 4 the helmet, the reverse of the array order; slots 1 to
		// 3 are written even when their entry is null.
		s.func_70062_b(1, armor[3]);
		s.func_70062_b(2, armor[2]);
		s.func_70062_b(3, armor[1]);
		if(armor[0] != null)
			s.func_70062_b(4, armor[0]);
	}
	
	/**
	 * Gives a soldier the default rifleman kit for a side. The side number is turned into a
	 * country name through CTBDataHandler.getSide, and the first matching branch fills all five
	 * slots, with the rifle in slot 0. Unlike setSoldierArmorForClass, these checks form an
	 * else-if chain and take no class index.
	 */
	public static void setSoldierArmorForSide(EntitySoldier s, int side)
	{
		String currClass;
		currClass = CTBDataHandler.getSide(side);
			
		if(currClass.equalsIgnoreCase("Norway"))
		{
			s.func_70062_b(4, new ItemStack(CTB.noHelm));
			s.func_70062_b(3, new ItemStack(CTB.noShirtRi));
			s.func_70062_b(2, new ItemStack(CTB.noPants));
			s.func_70062_b(1, new ItemStack(CTB.noBoots));
			// The gun goes into slot 0 first because the next line reads the held item back
			// through func_70694_bm and casts it to ItemGun before calling createNBTData on it.
			s.func_70062_b(0, new ItemStack(CTB.krag));
			((ItemGun)s.func_70694_bm().func_77973_b()).createNBTData(s.func_70694_bm());
		}
		else if(currClass.equalsIgnoreCase("Romania"))
		{
			s.func_70062_b(4, new ItemStack(CTB.roHelm));
			s.func_70062_b(3, new ItemStack(CTB.roShirtRi));
			s.func_70062_b(2, new ItemStack(CTB.roPants));
			s.func_70062_b(1, new ItemStack(CTB.roBoots));
			s.func_70062_b(0, new ItemStack(CTB.vz24));
			((ItemGun)s.func_70694_bm().func_77973_b()).createNBTData(s.func_70694_bm());
		}
		else if(currClass.equalsIgnoreCase("Poland"))
		{
			s.func_70062_b(4, new ItemStack(CTB.poHelm));
			s.func_70062_b(3, new ItemStack(CTB.poShirtRi));
			s.func_70062_b(2, new ItemStack(CTB.poPants));
			s.func_70062_b(1, new ItemStack(CTB.poBoots));
			s.func_70062_b(0, new ItemStack(CTB.krag));
			((ItemGun)s.func_70694_bm().func_77973_b()).createNBTData(s.func_70694_bm());
		}
		else if(currClass.equalsIgnoreCase("USSR"))
		{
			s.func_70062_b(4, new ItemStack(CTB.ushanka));
			s.func_70062_b(3, new ItemStack(CTB.ruShirtRi));
			s.func_70062_b(2, new ItemStack(CTB.ruPants));
			s.func_70062_b(1, new ItemStack(CTB.ruBoots));
			s.func_70062_b(0, new ItemStack(CTB.mosin));
			((ItemGun)s.func_70694_bm().func_77973_b()).createNBTData(s.func_70694_bm());
		}
		else if(currClass.equalsIgnoreCase("Japan"))
		{
			s.func_70062_b(4, new ItemStack(CTB.jaHelm));
			s.func_70062_b(3, new ItemStack(CTB.jaShirtRifleman));
			s.func_70062_b(2, new ItemStack(CTB.jaPants));
			s.func_70062_b(1, new ItemStack(CTB.jaBoots));
			s.func_70062_b(0, new ItemStack(CTB.arisaka38));
		}
		else if(currClass.equalsIgnoreCase("Finland"))
		{
			s.func_70062_b(4, new ItemStack(CTB.finHelm));
			s.func_70062_b(3, new ItemStack(CTB.finShirtRi));
			s.func_70062_b(2, new ItemStack(CTB.finPants));
			s.func_70062_b(1, new ItemStack(CTB.finBoots));
			s.func_70062_b(0, new ItemStack(CTB.m27));
		}
		else if(currClass.equalsIgnoreCase("UK"))
		{
			s.func_70062_b(4, new ItemStack(CTB.britHelm));
			s.func_70062_b(3, new ItemStack(CTB.britShirtRi));
			s.func_70062_b(2, new ItemStack(CTB.britPants));
			s.func_70062_b(1, new ItemStack(CTB.britBoots));
			s.func_70062_b(0, new ItemStack(CTB.enfield4));
		}
		else if(currClass.equalsIgnoreCase("Australia"))
		{
			s.func_70062_b(4, new ItemStack(CTB.auCapBrown));
			s.func_70062_b(3, new ItemStack(CTB.britShirtRi));
			s.func_70062_b(2, new ItemStack(CTB.britPants));
			s.func_70062_b(1, new ItemStack(CTB.britBoots));
			s.func_70062_b(0, new ItemStack(CTB.enfield4));
		}
		else if(currClass.equalsIgnoreCase("Canada")) 
		{
			s.func_70062_b(4, new ItemStack(CTB.canHelm));
			s.func_70062_b(3, new ItemStack(CTB.canShirtRi));
			s.func_70062_b(2, new ItemStack(CTB.canPants));
			s.func_70062_b(1, new ItemStack(CTB.britBoots));
			s.func_70062_b(0, new ItemStack(CTB.enfield1));
		}
		else if(currClass.equalsIgnoreCase("Volkssturm")) 
		{
			s.func_70062_b(4, new ItemStack(CTB.fedoraTan));
			s.func_70062_b(3, new ItemStack(CTB.vsJ1));
			s.func_70062_b(2, new ItemStack(CTB.vsPants));
			s.func_70062_b(1, new ItemStack(CTB.germanBoots));
			s.func_70062_b(0, new ItemStack(CTB.panzerfaust));
		}
		else if(currClass.equalsIgnoreCase("Italy")) 
		{
			s.func_70062_b(4, new ItemStack(CTB.itHelm));
			s.func_70062_b(3, new ItemStack(CTB.itTunicRi));
			s.func_70062_b(2, new ItemStack(CTB.itPants));
			s.func_70062_b(1, new ItemStack(CTB.itBoots));
			s.func_70062_b(0, new ItemStack(CTB.carcano91));
		}
		else if (side == 2)
		{
			if(CTBDataHandler.isDesertMap())
			{
				s.func_70062_b(4, new ItemStack(CTB.stalhelmAK));
				s.func_70062_b(3, new ItemStack(CTB.m43ncoAK));
				s.func_70062_b(2, new ItemStack(CTB.gePantsAK));
				s.func_70062_b(1, new ItemStack(CTB.germanBoots));
				s.func_70062_b(0, new ItemStack(CTB.kar98));
			}
			else
			{
				s.func_70062_b(4, new ItemStack(CTB.germanHelm));
				// This uses the same inclusive 1944 cutoff as the class outfit: 1944 gives
				// germanLShirtNCO and germanLPants, and 1943 gives germanShirtNCO and germanPants.
				if(CTBDataHandler.year >= 1944)
				{
					s.func_70062_b(3, new ItemStack(CTB.germanLShirtNCO));
					s.func_70062_b(2, new ItemStack(CTB.germanLPants));
				}
				else
				{
					s.func_70062_b(3, new ItemStack(CTB.germanShirtNCO));
					s.func_70062_b(2, new ItemStack(CTB.germanPants));
				}
				s.func_70062_b(1, new ItemStack(CTB.germanBoots));
				s.func_70062_b(0, new ItemStack(CTB.kar98));
			}
		}
		else
		{
			// This is the same Japan test as in the class outfit; in the Pacific the US rifleman
			// carries springfieldA1 instead of a garand.
			boolean pacific = CTBDataHandler.axisCountry.equalsIgnoreCase("Japan") ? true : false;
			s.func_70062_b(4, new ItemStack(pacific ? CTB.usHelmMar : CTB.usHelm));
			s.func_70062_b(3, new ItemStack(pacific ? CTB.usMarRi : CTB.usShirtRi));
			s.func_70062_b(2, new ItemStack(pacific ? CTB.usPants : CTB.usBPants));
			s.func_70062_b(1, new ItemStack(CTB.usBoots));
			s.func_70062_b(0, new ItemStack(pacific ? CTB.springfieldA1 : CTB.garand));
			((ItemGun)s.func_70694_bm().func_77973_b()).createNBTData(s.func_70694_bm());
		}
		
		// Progression classes for this country override the default kit
		if(ProgressionSystem.classes.containsKey(currClass))
		{
			Random r = new Random();
			// As in the class outfit, only the first class for the country counts, and an empty
			// helmet list keeps the kit set by the branches above.
			CTB2Class ctb2Class = ProgressionSystem.classes.get(currClass).get(0);
			if(!ctb2Class.helmets.isEmpty())
			{
				// Unlike the class outfit, this override also replaces the gun with the class's
				// defaultGun item.
				ItemStack[] armor = new ItemStack[4];
				armor[0] = new ItemStack(ctb2Class.getHelmet(r));
				armor[1] = new ItemStack(ctb2Class.getShirt(r));
				armor[2] = new ItemStack(ctb2Class.getPants(r));
				armor[3] = new ItemStack(ctb2Class.getBoots(r));
				
				s.func_70062_b(1, armor[3]);
				s.func_70062_b(2, armor[2]);
				s.func_70062_b(3, armor[1]);
				s.func_70062_b(4, armor[0]);
				// The new gun is written before the held item is read back on the next line, for
				// the same reason as in the country branches.
				s.func_70062_b(0, new ItemStack(ctb2Class.defaultGun.getItem()));
				((ItemGun)s.func_70694_bm().func_77973_b()).createNBTData(s.func_70694_bm());
			}
		}
	}
}
