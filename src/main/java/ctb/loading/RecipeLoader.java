/*
 * Builds the mod's crafting data in one pass. registerRecipes first adds two recipes to the
 * standard crafting grid through GameRegistry. It then makes a long run of Recipes.addRecipeFor
 * calls, each pairing a nation key string with an output and one or more ingredient ItemStacks,
 * grouped by nation and then by kind. After every nation-specific call it walks the inherited
 * nations collection plus the extra "Mexico" key and calls addGenericRecipesFor, which adds one
 * shared set of medical items, crates, obstacles and rations to each key that passes
 * Recipes.countryHasRecipies. The class holds no fields of its own; every item and block it names
 * comes from CTB or its supertypes.
 */
package ctb.loading;

import cpw.mods.fml.common.registry.GameRegistry;

import ctb.CTB;
import ctb.recipes.Recipes;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Extending CTB is what lets every item and block, such as craftStation, fp45 or nations, be
 * written unqualified here. This class has no fields and no static imports, so each such name must
 * be a static member inherited from CTB or its supertypes. The class only groups the registration
 * code. Nothing here creates an instance, and both methods are static.
 */
public class RecipeLoader extends CTB{

	/**
	 * Must run after the CTB items and blocks it names have been created. Each recipe takes
	 * whatever value those static fields hold at call time. The method returns nothing and keeps
	 * no state. It adds two vanilla grid recipes, then every nation-specific Recipes.addRecipeFor
	 * call, and only then the shared per-nation set. The shared set comes last because
	 * addGenericRecipesFor consults Recipes.countryHasRecipies, which therefore sees the state
	 * left by all the calls above it.
	 */
	public static void registerRecipes()
	{
        // A shaped 3x3 recipe. The three strings are the grid rows, and each following
        // Character/item pair binds a pattern letter to an ingredient. "YYY","YXY","YYY" puts one
        // Items.field_151042_j in the centre slot and eight Blocks.field_150347_e around it, so
        // one craft uses 1 + 8 = 9 items for a single craftStation. Each letter in the rows needs
        // a matching key pair, and the boxed Character.valueOf values are the form the Object[]
        // argument carries.
        GameRegistry.addRecipe(new ItemStack(craftStation), new Object[]{
        	"YYY","YXY" ,"YYY",
            Character.valueOf('X'), Items.field_151042_j,
            Character.valueOf('Y'), Blocks.field_150347_e
        });
        
        // A shapeless grid recipe, so canteenCup and coffeePacket may sit in any slots and the
        // result is one canteenCupCoffee. The same output is also given to every nation key later,
        // at the end of addGenericRecipesFor. The item can therefore come from either the plain
        // grid or a nation's recipe list.
        GameRegistry.addShapelessRecipe(new ItemStack(canteenCupCoffee), new Object[]
        	{
        		canteenCup, coffeePacket
        	});
        
        
        
      //USA
		Recipes.addRecipeFor("US", fp45, new ItemStack(Items.field_151042_j, 1));
		// Shows the argument layout used by every call below. First comes the nation key string,
		// then the output, then one or more ingredient stacks. Each ingredient's amount is the
		// stack size given to its ItemStack. Here colt needs five Items.field_151042_j and one
		// Blocks.field_150344_f. The key must be spelled the same way in every call for a nation,
		// because the strings are all that group these entries.
		Recipes.addRecipeFor("US", colt, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 1));		
		Recipes.addRecipeFor("US", cm1903, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 1));	
		Recipes.addRecipeFor("US", m1917, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));				
		Recipes.addRecipeFor("US", swm10, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));				
		// Takes three ingredient stacks, which shows that the ingredient list is variable in
		// length. new ItemStack(Blocks.field_150325_L) is given no size, so that ItemStack
		// constructor makes a stack of one. The recipe therefore asks for 5 + 1 + 1 items in
		// total.
		Recipes.addRecipeFor("US", hiStandard, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 1), new ItemStack(Blocks.field_150325_L));
		Recipes.addRecipeFor("US", thompsonM1928, new ItemStack(Items.field_151042_j, 18), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("US", thompsonM1A1, new ItemStack(Items.field_151042_j, 17), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("US", reising, new ItemStack(Items.field_151042_j, 17), new ItemStack(Blocks.field_150344_f, 5));
		Recipes.addRecipeFor("US", m2hyde, new ItemStack(Items.field_151042_j, 17), new ItemStack(Blocks.field_150344_f, 5));
		Recipes.addRecipeFor("US", greasegun, new ItemStack(Items.field_151042_j, 10), new ItemStack(Blocks.field_150344_f, 1));
		Recipes.addRecipeFor("US", springfield, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("US", springfieldA1, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		// The springfieldA4 entry is the springfield recipe from the line above with more added.
		// It raises Items.field_151042_j from 7 to 9 and adds two Blocks.field_150410_aZ. garandC
		// against garand and mosinPU against mosin follow the same way of pricing a variant above
		// its base weapon.
		Recipes.addRecipeFor("US", springfieldA4, new ItemStack(Items.field_151042_j, 9), new ItemStack(Blocks.field_150344_f, 6), new ItemStack(Blocks.field_150410_aZ, 2));		
		Recipes.addRecipeFor("US", garand, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("US", garandC, new ItemStack(Items.field_151042_j, 10), new ItemStack(Blocks.field_150344_f, 6), new ItemStack(Blocks.field_150410_aZ, 2));
		Recipes.addRecipeFor("US", m1carbine, new ItemStack(Items.field_151042_j, 6), new ItemStack(Blocks.field_150344_f, 5));
		Recipes.addRecipeFor("US", m2carbine, new ItemStack(Items.field_151042_j, 6), new ItemStack(Blocks.field_150344_f, 5));
		Recipes.addRecipeFor("US", bar, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("US", monitor, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));		
		Recipes.addRecipeFor("US", trenchgun, new ItemStack(Items.field_151042_j, 22), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("US", garandt20, new ItemStack(Items.field_151042_j, 9), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("US", garandt20E2, new ItemStack(Items.field_151042_j, 9), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("US", garandt20E2S, new ItemStack(Items.field_151042_j, 10), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("US", m1917Browning, new ItemStack(Items.field_151042_j, 50), new ItemStack(Blocks.field_150344_f, 3));
		// A single ingredient stack is allowed. m1919a4 costs only 42 Items.field_151042_j. The
		// Mexico key later lists the same output at 30, because each nation key carries its own
		// price for an item.
		Recipes.addRecipeFor("US", m1919a4, new ItemStack(Items.field_151042_j, 42));
		Recipes.addRecipeFor("US", m1919a6, new ItemStack(Items.field_151042_j, 40), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("US", m2Browning, new ItemStack(Items.field_151042_j, 50));
		Recipes.addRecipeFor("US", boysAT, new ItemStack(Items.field_151042_j, 30), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("US", bazookaA1, new ItemStack(Items.field_151042_j, 24), new ItemStack(Blocks.field_150344_f, 2)); 
		Recipes.addRecipeFor("US", m2flame, new ItemStack(Items.field_151042_j, 18), new ItemStack(Items.field_151044_h, 30));
		// A second entry for m2flame. The line above builds it from 18 Items.field_151042_j and 30
		// Items.field_151044_h. This one takes an existing m2flame, as a one-item stack, plus 30
		// Items.field_151044_h and returns one m2flame, so the output item also appears among its
		// own ingredients.
		Recipes.addRecipeFor("US", m2flame, new ItemStack(m2flame), new ItemStack(Items.field_151044_h, 30));
		
		//Magazines
		Recipes.addRecipeFor("US", coltMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(acp45, 7));
		// Magazine recipes take ammo items as ingredients, so they depend on the ammo entries
		// further down for their inputs. The stack size of the ammo ingredient sets how many
		// rounds a craft consumes. Here chMag takes 8 acp32 plus one Items.field_151042_j.
		Recipes.addRecipeFor("US", chMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(acp32, 8));
		Recipes.addRecipeFor("US", revClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(acp45, 6));
		Recipes.addRecipeFor("US", spClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(sp38, 6));
		Recipes.addRecipeFor("US", hsMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(lr22, 10));
		Recipes.addRecipeFor("US", reiMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(acp45, 20));
		Recipes.addRecipeFor("US", t20Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(acp45, 20));
		Recipes.addRecipeFor("US", t30Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(acp45, 30));
		Recipes.addRecipeFor("US", t50Drum, new ItemStack(Items.field_151042_j, 3), new ItemStack(acp45, 50));
		// Worked cost for t100Drum. It needs 100 acp45, and the ammo entries below yield 15 acp45
		// per craft. So 7 crafts are needed, since 6 give only 90, giving 105 rounds and using 7
		// Items.field_151042_j and 7 Items.field_151016_H. Adding the drum's own 4
		// Items.field_151042_j makes 11 in all, with 5 acp45 left over.
		Recipes.addRecipeFor("US", t100Drum, new ItemStack(Items.field_151042_j, 4), new ItemStack(acp45, 100));
		Recipes.addRecipeFor("US", m3Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(acp45, 30));
		Recipes.addRecipeFor("US", sClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(sBullet, 5));
		Recipes.addRecipeFor("US", gClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(sBullet, 8));
		Recipes.addRecipeFor("US", m1Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(cb30, 15));
		Recipes.addRecipeFor("US", m2Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(cb30, 30));
		Recipes.addRecipeFor("US", barMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(sBullet, 20));
		// The largest round count in the US list. 250 sBullet at 10 per ammo craft means 25
		// crafts, costing 25 Items.field_151042_j and 25 Items.field_151016_H. The belt's own 12
		// brings Items.field_151042_j to 37. The same belt appears under Mexico with 6 instead of
		// 12 Items.field_151042_j.
		Recipes.addRecipeFor("US", browningBelt, new ItemStack(Items.field_151042_j, 12), new ItemStack(sBullet, 250));
		Recipes.addRecipeFor("US", boyMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(boys55, 5));
		Recipes.addRecipeFor("US", krClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(krBullet, 5));
		
		//Ammo
		Recipes.addRecipeFor("US", new ItemStack(acp45, 15), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// Ammo recipes pass an ItemStack as the output so a batch size can be attached. Here one
		// Items.field_151042_j plus one Items.field_151016_H gives 17 sp38. The same pair of
		// inputs yields different batches per round type: 15 acp45, 25 lr22, 10 sBullet, 12 cb30
		// and 6 trShell.
		Recipes.addRecipeFor("US", new ItemStack(sp38, 17), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("US", new ItemStack(lr22, 25), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// Writing the count 1 on Items.field_151016_H has the same stack size as the one-argument
		// constructor used on the neighbouring lines. Both forms ask for one item.
		Recipes.addRecipeFor("US", new ItemStack(sBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 1));
		Recipes.addRecipeFor("US", new ItemStack(acp45, 15), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("US", new ItemStack(cb30, 12), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("US", new ItemStack(trShell, 6), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 1));
		Recipes.addRecipeFor("US", new ItemStack(boys55, 6), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("US", new ItemStack(krBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// Both rocket entries produce a single rocket per craft, not a batch. Each asks for two of
		// each input, which makes these the most costly entries in the US ammo group.
		Recipes.addRecipeFor("US", new ItemStack(m6a1Rocket, 1), new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 2));
		Recipes.addRecipeFor("US", new ItemStack(m6a3Rocket, 1), new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 2));
		
		//Attachments
		Recipes.addRecipeFor("US", tgrip, new ItemStack(Blocks.field_150344_f, 2));
		// Attachment entries use the same call shape as weapons. cutts costs two
		// Items.field_151042_j here, but only one under the Mexico key, where tgrip also switches
		// from Blocks.field_150344_f to Items.field_151042_j.
		Recipes.addRecipeFor("US", cutts, new ItemStack(Items.field_151042_j, 2));
		// Scope-type entries pair Items.field_151042_j with Blocks.field_150410_aZ. weaverScope
		// needs 2 + 2, while unertlScope and m84scope need 4 + 2.
		Recipes.addRecipeFor("US", unertlScope, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150410_aZ, 2));
		Recipes.addRecipeFor("US", weaverScope, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		Recipes.addRecipeFor("US", m84scope, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150410_aZ, 2));		
		Recipes.addRecipeFor("US", m1convert, new ItemStack(Items.field_151042_j, 3));
		Recipes.addRecipeFor("US", m1para, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150344_f, 1));
		Recipes.addRecipeFor("US", barbipod, new ItemStack(Items.field_151042_j, 4));
		Recipes.addRecipeFor("US", barhandle, new ItemStack(Items.field_151042_j, 1), new ItemStack(Blocks.field_150344_f, 1));
		
		//Bayonets & Other Tools
		Recipes.addRecipeFor("US", knifeUS3, new ItemStack(Items.field_151042_j, 1));
		// Bayonets and tools need only Items.field_151042_j. The stack size alone separates them:
		// 1 for knifeUS3, 2 for garaBayo1, 3 for the full bayonets and 4 for etool.
		Recipes.addRecipeFor("US", sprinBayo, new ItemStack(Items.field_151042_j, 3));
		Recipes.addRecipeFor("US", garaBayo, new ItemStack(Items.field_151042_j, 3));
		Recipes.addRecipeFor("US", garaBayo1, new ItemStack(Items.field_151042_j, 2));
		Recipes.addRecipeFor("US", trenBayo, new ItemStack(Items.field_151042_j, 3));
		Recipes.addRecipeFor("US", etool, new ItemStack(Items.field_151042_j, 4));
		
		//Grenades
		Recipes.addRecipeFor("US", fragGrenade, new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 1));	
		// The smoke grenade mirrors fragGrenade above it but swaps the second ingredient to
		// Items.field_151102_aT. Both still use two Items.field_151042_j.
		Recipes.addRecipeFor("US", m18Smoke, new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151102_aT, 1));	
		
		//Other
		Recipes.addRecipeFor("US", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Clothing
		Recipes.addRecipeFor("US", usMHelm, new ItemStack(Items.field_151042_j, 1));
		// usMHelm and usHelm share an identical one-ingredient recipe. The two entries still
		// differ by output item, so both are listed.
		Recipes.addRecipeFor("US", usHelm, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("US", usShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("US", usLShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("US", usPants, new ItemStack(Blocks.field_150325_L, 3));
		// Boots take Items.field_151116_aA, where the shirts and pants above take
		// Blocks.field_150325_L at 4 and 3 per piece.
		Recipes.addRecipeFor("US", usBoots, new ItemStack(Items.field_151116_aA, 1));
		
		
		// ------------------------------------------------------------------------------------
		
		//German
		Recipes.addRecipeFor("Germany", hiPower, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 1));
		// Items are not tied to one key. The same item may be listed under several nation keys
		// with different costs. colt, binocsUS, kClip and mp40Mag all appear more than once
		// further down.
		Recipes.addRecipeFor("Germany", luger, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 1));			
		Recipes.addRecipeFor("Germany", walp38, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 1));	
		Recipes.addRecipeFor("Germany", c96, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 1));				
		Recipes.addRecipeFor("Germany", m712, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 1));				
		Recipes.addRecipeFor("Germany", ppk, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));
		// mp38 and mp40 take only Items.field_151042_j, at 13 and 14. mp41 adds two
		// Blocks.field_150344_f to the 13.
		Recipes.addRecipeFor("Germany", mp38, new ItemStack(Items.field_151042_j, 13));
		Recipes.addRecipeFor("Germany", mp40, new ItemStack(Items.field_151042_j, 14));
		Recipes.addRecipeFor("Germany", mp41, new ItemStack(Items.field_151042_j, 13), new ItemStack(Blocks.field_150344_f, 2));
		Recipes.addRecipeFor("Germany", kar98, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("Germany", kar98b, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Germany", kar98c, new ItemStack(Items.field_151042_j, 6), new ItemStack(Blocks.field_150344_f, 5));	
		Recipes.addRecipeFor("Germany", c96Carbine, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("Germany", gewehr41, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("Germany", gewehr43, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("Germany", sturmgewehr, new ItemStack(Items.field_151042_j, 16), new ItemStack(Blocks.field_150344_f, 5));
		Recipes.addRecipeFor("Germany", mkb42, new ItemStack(Items.field_151042_j, 16), new ItemStack(Blocks.field_150344_f, 5));
		Recipes.addRecipeFor("Germany", fg42, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("Germany", mg34, new ItemStack(Items.field_151042_j, 32), new ItemStack(Blocks.field_150344_f, 1));
		Recipes.addRecipeFor("Germany", mg42, new ItemStack(Items.field_151042_j, 32), new ItemStack(Blocks.field_150344_f, 1));
		Recipes.addRecipeFor("Germany", panzershreck, new ItemStack(Items.field_151042_j, 25));
		// panzerfaust costs five Items.field_151042_j and two Items.field_151016_H. The identical
		// entry is repeated under the Volkssturm key, so both keys can produce it.
		Recipes.addRecipeFor("Germany", panzerfaust, new ItemStack(Items.field_151042_j, 5), new ItemStack(Items.field_151016_H, 2));
		Recipes.addRecipeFor("Germany", flammenwerfer, new ItemStack(Items.field_151042_j, 18), new ItemStack(Items.field_151044_h, 26));	

		// The only German entry with a single ingredient that is neither Items.field_151042_j nor
		// a block. It needs one Items.field_151070_bp.
		Recipes.addRecipeFor("Germany", cyanide, new ItemStack(Items.field_151070_bp));
		
		//Magazines
		Recipes.addRecipeFor("Germany", hpMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mm9, 13));
		Recipes.addRecipeFor("Germany", lugMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mm9, 8));			
		Recipes.addRecipeFor("Germany", p38Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mm9, 8));
		// The c96 magazine family keeps Items.field_151042_j at one while the ma30 count varies:
		// 10 for c96Clip and c96Mag10, 20 for c96Mag and 40 for c96Mag40. Only the ammo cost grows
		// with capacity.
		Recipes.addRecipeFor("Germany", c96Clip, new ItemStack(Items.field_151042_j, 1), new ItemStack(ma30, 10));
		Recipes.addRecipeFor("Germany", c96Mag10, new ItemStack(Items.field_151042_j, 1), new ItemStack(ma30, 10));
		Recipes.addRecipeFor("Germany", c96Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(ma30, 20));
		Recipes.addRecipeFor("Germany", c96Mag40, new ItemStack(Items.field_151042_j, 1), new ItemStack(ma30, 40));
		Recipes.addRecipeFor("Germany", ppkMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(acp32, 8));	
		Recipes.addRecipeFor("Germany", mp40Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(mm9, 32));
		Recipes.addRecipeFor("Germany", kClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 5));
		Recipes.addRecipeFor("Germany", gewMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 10));
		// sturmMag takes only 8 mm33 but two Items.field_151042_j. The ammo entry below gives 12
		// mm33 per craft, so a single ammo craft covers it with 4 to spare.
		Recipes.addRecipeFor("Germany", sturmMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(mm33, 8));	
		Recipes.addRecipeFor("Germany", fgMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 20));	
		Recipes.addRecipeFor("Germany", mg42Drum, new ItemStack(Items.field_151042_j, 4), new ItemStack(kBullet, 50));	
		// Worked cost for mg42Belt. 250 kBullet at 10 per ammo craft is 25 crafts, using 25
		// Items.field_151042_j and 25 Items.field_151016_H. The belt's own 12 makes 37
		// Items.field_151042_j.
		Recipes.addRecipeFor("Germany", mg42Belt, new ItemStack(Items.field_151042_j, 12), new ItemStack(kBullet, 250));
		
		//Ammo
		Recipes.addRecipeFor("Germany", new ItemStack(mm9, 15), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("Germany", new ItemStack(ma30, 15), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("Germany", new ItemStack(acp32, 17), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("Germany", new ItemStack(kBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 1));	
		Recipes.addRecipeFor("Germany", new ItemStack(mm33, 12), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// mmR74 has an ammo recipe here but no German magazine entry uses it as an ingredient. The
		// output is still registered under this key.
		Recipes.addRecipeFor("Germany", new ItemStack(mmR74, 8), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		
		//Attachments
		Recipes.addRecipeFor("Germany", c96stock, new ItemStack(Blocks.field_150344_f, 2));
		Recipes.addRecipeFor("Germany", sighthood, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Germany", zf41Scope, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		Recipes.addRecipeFor("Germany", zf42Scope, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		Recipes.addRecipeFor("Germany", zf4Scope, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		// hub23 pairs one Items.field_151042_j with one Blocks.field_150325_L. The constructor
		// without a count makes that second stack hold one item.
		Recipes.addRecipeFor("Germany", hub23, new ItemStack(Items.field_151042_j, 1), new ItemStack(Blocks.field_150325_L));
		
		
		//Bayonets & Other Tools
		Recipes.addRecipeFor("Germany", knifeBoot, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Germany", karaBayo, new ItemStack(Items.field_151042_j, 2));
		Recipes.addRecipeFor("Germany", getool, new ItemStack(Items.field_151042_j, 4));
		
		//Grenades
		Recipes.addRecipeFor("Germany", stielGrenade, new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 1), new ItemStack(Items.field_151055_y));
		// The German grenades take three ingredients. The third is one Items.field_151055_y, added
		// to the pattern used by the US grenades. The smoke variant again swaps
		// Items.field_151016_H for Items.field_151102_aT.
		Recipes.addRecipeFor("Germany", nebelGrenade, new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151102_aT, 1), new ItemStack(Items.field_151055_y));
		
		//Other
		Recipes.addRecipeFor("Germany", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Clothing
		Recipes.addRecipeFor("Germany", germanMHelm, new ItemStack(Items.field_151042_j, 1));
		// Clothing for this key spreads over three ingredient kinds. Helmets use
		// Items.field_151042_j, shirts, pants and boots use Blocks.field_150325_L, and
		// germanLPants uses Items.field_151116_aA.
		Recipes.addRecipeFor("Germany", germanHelm, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Germany", germanShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Germany", germanPants, new ItemStack(Blocks.field_150325_L, 3));
		Recipes.addRecipeFor("Germany", germanBoots, new ItemStack(Blocks.field_150325_L, 2));
		Recipes.addRecipeFor("Germany", germanLShirt, new ItemStack(Blocks.field_150325_L, 4));
		// germanLPants is the only German clothing entry priced in Items.field_151116_aA. It takes
		// a single one.
		Recipes.addRecipeFor("Germany", germanLPants, new ItemStack(Items.field_151116_aA, 1));
		
		//Japan
		Recipes.addRecipeFor("Japan", type14, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));
		// type14 and type14a share one recipe. Each output still needs its own entry.
		Recipes.addRecipeFor("Japan", type14a, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));		
		Recipes.addRecipeFor("Japan", type100, new ItemStack(Items.field_151042_j, 15), new ItemStack(Blocks.field_150344_f, 3));	
		Recipes.addRecipeFor("Japan", type10044, new ItemStack(Items.field_151042_j, 14), new ItemStack(Blocks.field_150344_f, 3));			
		Recipes.addRecipeFor("Japan", tokyoM1927, new ItemStack(Items.field_151042_j, 18), new ItemStack(Blocks.field_150344_f, 3));	
		Recipes.addRecipeFor("Japan", arisaka38, new ItemStack(Items.field_151042_j, 9), new ItemStack(Blocks.field_150344_f, 8));
		Recipes.addRecipeFor("Japan", arisaka38Cav, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("Japan", arisaka99, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("Japan", arisaka99Long, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("Japan", type4, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("Japan", arisaka38Carbine, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("Japan", arisaka44, new ItemStack(Items.field_151042_j, 6), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("Japan", type96, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));		
		Recipes.addRecipeFor("Japan", type99, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));		
		
		//Magazines
		Recipes.addRecipeFor("Japan", type14Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(namB, 8));
		Recipes.addRecipeFor("Japan", type100Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(namB, 30));	
		Recipes.addRecipeFor("Japan", toMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(namB, 30));	
		// Worked cost for toDrum. 63 namB at 17 per ammo craft needs 4 crafts, since 3 give only
		// 51, producing 68 rounds. Those crafts use 4 Items.field_151042_j and 4
		// Items.field_151016_H, and the drum adds 5 more Items.field_151042_j, for 9 in total with
		// 5 namB spare.
		Recipes.addRecipeFor("Japan", toDrum, new ItemStack(Items.field_151042_j, 5), new ItemStack(namB, 63));	
		Recipes.addRecipeFor("Japan", ari50Clip, new ItemStack(Items.field_151042_j, 1), new ItemStack(ari50Bullet, 5));
		Recipes.addRecipeFor("Japan", ari58Clip, new ItemStack(Items.field_151042_j, 1), new ItemStack(ari58Bullet, 5));
		Recipes.addRecipeFor("Japan", type96Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(ari50Bullet, 30));	
		Recipes.addRecipeFor("Japan", type99Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(ari58Bullet, 30));	
		
		//Ammo
		Recipes.addRecipeFor("Japan", new ItemStack(namB, 17), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// ari50Bullet and ari58Bullet come out at 10 per craft, while namB above comes out at 17
		// for the same one-and-one inputs.
		Recipes.addRecipeFor("Japan", new ItemStack(ari50Bullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 1));
		Recipes.addRecipeFor("Japan", new ItemStack(ari58Bullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 1));
		
		//Attachments
		Recipes.addRecipeFor("Japan", ari4x, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		// tperiscope is filed with the attachments and costs the same as ari4x: two
		// Items.field_151042_j and two Blocks.field_150410_aZ.
		Recipes.addRecipeFor("Japan", tperiscope, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		// The bipod-type attachments for this key need only one Items.field_151042_j each.
		Recipes.addRecipeFor("Japan", monopod, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Japan", t100bipod, new ItemStack(Items.field_151042_j, 1));
		
		//Grenades
		Recipes.addRecipeFor("Japan", fragGrenade, new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 1));
		
		//Other
		Recipes.addRecipeFor("Japan", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Clothing
		Recipes.addRecipeFor("Japan", jaHelm, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Japan", jaShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Japan", jaPants, new ItemStack(Items.field_151116_aA, 1));
		Recipes.addRecipeFor("Japan", jaBoots, new ItemStack(Blocks.field_150325_L, 2));
		
		//UK
		Recipes.addRecipeFor("UK", webley, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));
		Recipes.addRecipeFor("UK", enfieldRev, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));
		// welrod replaces the usual Blocks.field_150344_f with one Blocks.field_150325_L, the same
		// pairing that stenSupp uses below.
		Recipes.addRecipeFor("UK", welrod, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150325_L));
		Recipes.addRecipeFor("UK", sten, new ItemStack(Items.field_151042_j, 15));
		Recipes.addRecipeFor("UK", enfield4, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("UK", bren, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));
		
		// lifebuoy follows the same two-ingredient shape as the flamethrower-type entries under US
		// and Germany. It asks 15 Items.field_151042_j and 40 Items.field_151044_h.
		Recipes.addRecipeFor("UK", lifebuoy, new ItemStack(Items.field_151042_j, 15), new ItemStack(Items.field_151044_h, 40));
		
		//Magazines
		Recipes.addRecipeFor("UK", webClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(web455, 6));	
		Recipes.addRecipeFor("UK", enfieldClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(rev38, 6));
		Recipes.addRecipeFor("UK", wellMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mm9, 6));
		Recipes.addRecipeFor("UK", stenMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(mm9, 30));
		Recipes.addRecipeFor("UK", clip303, new ItemStack(Items.field_151042_j, 1), new ItemStack(brit303, 5));
		Recipes.addRecipeFor("UK", brenMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(brit303, 30));
		
		//Ammo
		Recipes.addRecipeFor("UK", new ItemStack(web455, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("UK", new ItemStack(rev38, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// brit303 asks two Items.field_151016_H per batch of 10. The UK revolver rounds above ask
		// only one.
		Recipes.addRecipeFor("UK", new ItemStack(brit303, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 2));
		
		//Attachments
		Recipes.addRecipeFor("UK", stenSupp, new ItemStack(Items.field_151042_j, 1), new ItemStack(Blocks.field_150325_L));
		Recipes.addRecipeFor("UK", leeScope, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Bayonets & Other Tools
		Recipes.addRecipeFor("UK", leeBayo, new ItemStack(Items.field_151042_j, 1));
		
		//Grenades
		Recipes.addRecipeFor("UK", millBomb, new ItemStack(Items.field_151042_j, 2), new ItemStack(Items.field_151016_H, 1));
		
		//Other
		Recipes.addRecipeFor("UK", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Clothing
		Recipes.addRecipeFor("UK", britHelm, new ItemStack(Items.field_151042_j, 5));
		// British and Canadian clothing is all priced in Items.field_151116_aA. Shirts cost 8,
		// pants 7 and boots 4, and canHelm takes 5 of the same item instead of
		// Items.field_151042_j.
		Recipes.addRecipeFor("UK", britShirt, new ItemStack(Items.field_151116_aA, 8));
		Recipes.addRecipeFor("UK", britPants, new ItemStack(Items.field_151116_aA, 7));
		Recipes.addRecipeFor("UK", britBoots, new ItemStack(Items.field_151116_aA, 4));
		// canHelm differs from britHelm above it. britHelm uses five Items.field_151042_j, and
		// canHelm uses five Items.field_151116_aA.
		Recipes.addRecipeFor("UK", canHelm, new ItemStack(Items.field_151116_aA, 5));
		Recipes.addRecipeFor("UK", canShirt, new ItemStack(Items.field_151116_aA, 8));
		Recipes.addRecipeFor("UK", canPants, new ItemStack(Items.field_151116_aA, 7));
		Recipes.addRecipeFor("UK", canBoots, new ItemStack(Items.field_151116_aA, 4));
				
		//USSR
		Recipes.addRecipeFor("USSR", nagant, new ItemStack(Items.field_151042_j, 3), new ItemStack(Blocks.field_150344_f, 1));
		// tt33 has a single ingredient of four Items.field_151042_j.
		Recipes.addRecipeFor("USSR", tt33, new ItemStack(Items.field_151042_j, 4));
		Recipes.addRecipeFor("USSR", ppsh, new ItemStack(Items.field_151042_j, 6), new ItemStack(Blocks.field_150344_f, 2));
		Recipes.addRecipeFor("USSR", ppd40, new ItemStack(Items.field_151042_j, 6), new ItemStack(Blocks.field_150344_f, 2));
		Recipes.addRecipeFor("USSR", mosin, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("USSR", mosinLong, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("USSR", mosinM38, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 5));
		Recipes.addRecipeFor("USSR", mosinM44, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 5));
		Recipes.addRecipeFor("USSR", mosinPU, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 7), new ItemStack(Blocks.field_150410_aZ, 2));		
		Recipes.addRecipeFor("USSR", svt38, new ItemStack(Items.field_151042_j, 6), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("USSR", svt40, new ItemStack(Items.field_151042_j, 6), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("USSR", svt40k, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("USSR", dp28, new ItemStack(Items.field_151042_j, 15), new ItemStack(Blocks.field_150344_f, 4));		
		Recipes.addRecipeFor("USSR", dpm, new ItemStack(Items.field_151042_j, 15), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("USSR", izh43, new ItemStack(Items.field_151042_j, 5), new ItemStack(Blocks.field_150344_f, 4));		
		
		//Magazines
		Recipes.addRecipeFor("USSR", tt33Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(tokB, 8));
		Recipes.addRecipeFor("USSR", ppshMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(tokB, 35));
		// Worked cost for ppshDrum. 71 tokB at 10 per USSR ammo craft needs 8 crafts, giving 80
		// rounds and using 8 Items.field_151016_H and no Items.field_151042_j. The drum itself
		// then adds two Items.field_151042_j.
		Recipes.addRecipeFor("USSR", ppshDrum, new ItemStack(Items.field_151042_j, 2), new ItemStack(tokB, 71));	
		Recipes.addRecipeFor("USSR", mClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(mosB, 5));
		Recipes.addRecipeFor("USSR", svtMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mosB, 10));
		Recipes.addRecipeFor("USSR", dp28Drum, new ItemStack(Items.field_151042_j, 2), new ItemStack(mosB, 47));
		
		//Ammo
		Recipes.addRecipeFor("USSR", new ItemStack(tokB, 10), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("USSR", new ItemStack(mosB, 10), new ItemStack(Items.field_151016_H));
		// trShell appears under both US and USSR at different yields. It is 6 per craft under US,
		// with an extra Items.field_151042_j, and 10 per craft here.
		Recipes.addRecipeFor("USSR", new ItemStack(trShell, 10), new ItemStack(Items.field_151016_H, 1));
		
		//Bayonets & Other Tools
		Recipes.addRecipeFor("USSR", mosBayo, new ItemStack(Items.field_151042_j, 1));
		// Both USSR bayonets cost a single Items.field_151042_j.
		Recipes.addRecipeFor("USSR", mosCBayo, new ItemStack(Items.field_151042_j, 1));
		
		//Attachments
		Recipes.addRecipeFor("USSR", puScope, new ItemStack(Items.field_151042_j, 1), new ItemStack(Blocks.field_150410_aZ, 1));
		
		//Other
		Recipes.addRecipeFor("USSR", binocsUS, new ItemStack(Items.field_151042_j, 1), new ItemStack(Blocks.field_150410_aZ, 1));
		
		//Clothing
		Recipes.addRecipeFor("USSR", ruHelm, new ItemStack(Items.field_151042_j, 1));
		// The ushanka entry lists Blocks.field_150325_L twice, once with an explicit count of 1
		// and once with the default count of one.
		Recipes.addRecipeFor("USSR", ushanka, new ItemStack(Blocks.field_150325_L, 1), new ItemStack(Blocks.field_150325_L));
		Recipes.addRecipeFor("USSR", ruShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("USSR", ruPants, new ItemStack(Blocks.field_150325_L, 3));
		Recipes.addRecipeFor("USSR", ruBoots, new ItemStack(Items.field_151116_aA, 1));
		
		//Finland
		Recipes.addRecipeFor("Finland", l35, new ItemStack(Items.field_151042_j, 5));
		// The bolt-action entries for this key mostly share 8 + 7. m27rv drops to 7
		// Items.field_151042_j.
		Recipes.addRecipeFor("Finland", drupal8, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Finland", m27, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Finland", m27rv, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Finland", m39, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Finland", suomi, new ItemStack(Items.field_151042_j, 12), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("Finland", suomitrench, new ItemStack(Items.field_151042_j, 13), new ItemStack(Blocks.field_150344_f, 2));
		Recipes.addRecipeFor("Finland", lahti, new ItemStack(Items.field_151042_j, 24), new ItemStack(Blocks.field_150344_f, 2));
		
		//Magazines	
		Recipes.addRecipeFor("Finland", l35Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mm9, 8));
		Recipes.addRecipeFor("Finland", suomiMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(mm9, 35));
		Recipes.addRecipeFor("Finland", suomiMag2, new ItemStack(Items.field_151042_j, 2), new ItemStack(mm9, 50));
		Recipes.addRecipeFor("Finland", suomiDrum, new ItemStack(Items.field_151042_j, 4), new ItemStack(mm9, 71));
		// mClip and krClip are filed again under Finland with the same costs they carry under USSR
		// and US, so the same output is available from more than one key.
		Recipes.addRecipeFor("Finland", mClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(mosB, 5));
		Recipes.addRecipeFor("Finland", krClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(krBullet, 5));
		Recipes.addRecipeFor("Finland", lahtiMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(mosB, 20));
		
		//Ammo
		Recipes.addRecipeFor("Finland", new ItemStack(tokB, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// The same mosB batch of 10 costs one Items.field_151042_j and two Items.field_151016_H
		// here, against only one Items.field_151016_H under USSR.
		Recipes.addRecipeFor("Finland", new ItemStack(mosB, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 2));
		Recipes.addRecipeFor("Finland", new ItemStack(krBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 2));
		
		//Other
		Recipes.addRecipeFor("Finland", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Clothing
		Recipes.addRecipeFor("Finland", finHelm, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Finland", finShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Finland", finPants, new ItemStack(Blocks.field_150325_L, 3));
		Recipes.addRecipeFor("Finland", finBoots, new ItemStack(Items.field_151116_aA, 1));
		
		//Poland
		Recipes.addRecipeFor("Poland", vis, new ItemStack(Items.field_151042_j, 5));
		// The Poland key starts here. ruby follows the common sidearm cost of 4 + 1.
		Recipes.addRecipeFor("Poland", ruby, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));
		Recipes.addRecipeFor("Poland", wz29, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Poland", wz29c, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Poland", wz98a, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));		
		Recipes.addRecipeFor("Poland", karabinek269, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Poland", karabinek26, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));		
		// kbsp carries the 12 + 4 cost used by several other automatic weapons in this list.
		Recipes.addRecipeFor("Poland", kbsp, new ItemStack(Items.field_151042_j, 12), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("Poland", wz28, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));
		
		//Magazines	
		Recipes.addRecipeFor("Poland", visMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mm9, 8));
		Recipes.addRecipeFor("Poland", ruMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mm9, 8));
		Recipes.addRecipeFor("Poland", kClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 5));
		// barMag under Poland asks two Items.field_151042_j for the same 20 sBullet that the US
		// entry builds with one.
		Recipes.addRecipeFor("Poland", barMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(sBullet, 20));
		
		//Ammo
		Recipes.addRecipeFor("Poland", new ItemStack(mm9, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// kBullet at 10 per craft costs two Items.field_151016_H under Poland, Romania and
		// Volkssturm, but one under Germany and Mexico.
		Recipes.addRecipeFor("Poland", new ItemStack(kBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 2));		
		
		//Other
		Recipes.addRecipeFor("Poland", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Clothing
		Recipes.addRecipeFor("Poland", poHelm, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Poland", poShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Poland", poPants, new ItemStack(Blocks.field_150325_L, 3));
		Recipes.addRecipeFor("Poland", poBoots, new ItemStack(Items.field_151116_aA, 1));
		
		//Norway
		Recipes.addRecipeFor("Norway", colt, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));		
		Recipes.addRecipeFor("Norway", krag, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Norway", kragcar, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Norway", kragcarb, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Norway", ag42, new ItemStack(Items.field_151042_j, 11), new ItemStack(Blocks.field_150344_f, 6));
		Recipes.addRecipeFor("Norway", madsen, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));
		
		//Magazines	
		Recipes.addRecipeFor("Norway", coltMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(acp45, 7));	
		Recipes.addRecipeFor("Norway", krClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(krBullet, 5));
		// madMag takes 30 krBullet here. The Mexico entry for the same output takes 30 kBullet
		// instead and only one Items.field_151042_j.
		Recipes.addRecipeFor("Norway", madMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(krBullet, 30));
		
		//Ammo
		Recipes.addRecipeFor("Norway", new ItemStack(acp45, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// acp45 yields 10 per craft under Norway, compared with 15 under US and Mexico for the
		// same inputs.
		Recipes.addRecipeFor("Norway", new ItemStack(krBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 2));
		
		//Other
		Recipes.addRecipeFor("Norway", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Clothing
		Recipes.addRecipeFor("Norway", noHelm, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Norway", noShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Norway", noPants, new ItemStack(Blocks.field_150325_L, 3));
		Recipes.addRecipeFor("Norway", noBoots, new ItemStack(Items.field_151116_aA, 1));
		
		//Romania
		Recipes.addRecipeFor("Romania", beretta34, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));	
		// The Romania key starts here. vz24 and gewehr98 both reappear under Mexico at 4 + 3.
		Recipes.addRecipeFor("Romania", vz24, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Romania", mp28, new ItemStack(Items.field_151042_j, 12), new ItemStack(Blocks.field_150344_f, 4));
		Recipes.addRecipeFor("Romania", zb26, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("Romania", zb30, new ItemStack(Items.field_151042_j, 26), new ItemStack(Blocks.field_150344_f, 3));
		
		//Magazines	
		Recipes.addRecipeFor("Romania", b34Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(sp38, 7));
		// mp40Mag holds 30 mm9 here and under Volkssturm, but 32 under Germany. The magazine
		// recipe's ingredient count is set per key.
		Recipes.addRecipeFor("Romania", mp40Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(mm9, 30));
		Recipes.addRecipeFor("Romania", kClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 5));
		// zbMag takes 20 kBullet and two Items.field_151042_j. The Mexico entry for the same
		// output uses one.
		Recipes.addRecipeFor("Romania", zbMag, new ItemStack(Items.field_151042_j, 2), new ItemStack(kBullet, 20));
		
		//Ammo
		Recipes.addRecipeFor("Romania", new ItemStack(sp38, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("Romania", new ItemStack(mm9, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("Romania", new ItemStack(kBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 2));
		
		//Other
		Recipes.addRecipeFor("Romania", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		
		//Clothing
		Recipes.addRecipeFor("Romania", roHelm, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Romania", roShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Romania", roPants, new ItemStack(Blocks.field_150325_L, 3));
		Recipes.addRecipeFor("Romania", roBoots, new ItemStack(Items.field_151116_aA, 1));		
		
		//Volkssturm
		Recipes.addRecipeFor("Volkssturm", volkspistole, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 1));
		// The Volkssturm list is not split into kind sections. Weapons, magazines, ammo,
		// binoculars and clothing follow one another directly.
		Recipes.addRecipeFor("Volkssturm", gewehr98, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Volkssturm", vg1, new ItemStack(Items.field_151042_j, 8), new ItemStack(Blocks.field_150344_f, 7));
		Recipes.addRecipeFor("Volkssturm", vk98, new ItemStack(Items.field_151042_j, 7), new ItemStack(Blocks.field_150344_f, 4));
		// mp3008 needs only Items.field_151042_j, ten of them.
		Recipes.addRecipeFor("Volkssturm", mp3008, new ItemStack(Items.field_151042_j, 10));
		// einstoss is the only entry in this list that asks for just two Items.field_151044_h next
		// to Items.field_151042_j.
		Recipes.addRecipeFor("Volkssturm", einstoss, new ItemStack(Items.field_151042_j, 3), new ItemStack(Items.field_151044_h, 2));
		Recipes.addRecipeFor("Volkssturm", panzerfaust, new ItemStack(Items.field_151042_j, 5), new ItemStack(Items.field_151016_H, 2));
		// p38Mag takes 7 mm9 under this key and 8 under Germany.
		Recipes.addRecipeFor("Volkssturm", p38Mag, new ItemStack(Items.field_151042_j, 1), new ItemStack(mm9, 7));
		Recipes.addRecipeFor("Volkssturm", mp40Mag, new ItemStack(Items.field_151042_j, 2), new ItemStack(mm9, 30));
		Recipes.addRecipeFor("Volkssturm", kClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 5));
		Recipes.addRecipeFor("Volkssturm", gewMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 10));
		Recipes.addRecipeFor("Volkssturm", new ItemStack(mm9, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("Volkssturm", new ItemStack(kBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H, 2));
		Recipes.addRecipeFor("Volkssturm", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		// The five fedora entries share a single Items.field_151116_aA ingredient. They differ
		// only in the output item.
		Recipes.addRecipeFor("Volkssturm", fedora, new ItemStack(Items.field_151116_aA, 1));
		Recipes.addRecipeFor("Volkssturm", fedoraB2, new ItemStack(Items.field_151116_aA, 1));
		Recipes.addRecipeFor("Volkssturm", fedoraGray, new ItemStack(Items.field_151116_aA, 1));
		Recipes.addRecipeFor("Volkssturm", fedoraBlack, new ItemStack(Items.field_151116_aA, 1));
		Recipes.addRecipeFor("Volkssturm", fedoraTan, new ItemStack(Items.field_151116_aA, 1));
		// The Volkssturm shirt and jacket entries all cost four Blocks.field_150325_L, and the
		// pants variants cost three.
		Recipes.addRecipeFor("Volkssturm", vsM44Shirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsM44Pants, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsShirt, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsShirtG, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsJ1, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsJ1Gray, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsJ1DGray, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsJ1Black, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsJ2, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsJ2Gray, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsJ2DGray, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsJ2Black, new ItemStack(Blocks.field_150325_L, 4));
		Recipes.addRecipeFor("Volkssturm", vsPants, new ItemStack(Blocks.field_150325_L, 3));	
		Recipes.addRecipeFor("Volkssturm", vsPantsGray, new ItemStack(Blocks.field_150325_L, 3));
		Recipes.addRecipeFor("Volkssturm", vsPantsDarkGray, new ItemStack(Blocks.field_150325_L, 3));	
		Recipes.addRecipeFor("Volkssturm", vsPantsBlack, new ItemStack(Blocks.field_150325_L, 3));	
		// germanBoots is reused under this key at one Items.field_151116_aA. Germany lists the
		// same output at two Blocks.field_150325_L.
		Recipes.addRecipeFor("Volkssturm", germanBoots, new ItemStack(Items.field_151116_aA, 1));
		
		
		//Mexico	
		Recipes.addRecipeFor("Mexico", obregon, new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151055_y, 2));
		// The Mexico key lists several items owned by other keys at lower cost. swm10 needs one
		// Items.field_151042_j and two Items.field_151055_y here, against 4 + 1 under US.
		Recipes.addRecipeFor("Mexico", swm10, new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151055_y, 2));
		Recipes.addRecipeFor("Mexico", vz24, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("Mexico", gewehr98, new ItemStack(Items.field_151042_j, 4), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("Mexico", mendoza, new ItemStack(Items.field_151042_j, 16), new ItemStack(Blocks.field_150344_f, 3));
		Recipes.addRecipeFor("Mexico", madsen, new ItemStack(Items.field_151042_j, 18), new ItemStack(Blocks.field_150344_f, 3));
		// m1919a4 costs 30 Items.field_151042_j here, compared with 42 under US.
		Recipes.addRecipeFor("Mexico", m1919a4, new ItemStack(Items.field_151042_j, 30));
		Recipes.addRecipeFor("Mexico", kClip, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 5));
		Recipes.addRecipeFor("Mexico", coltMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(acp45, 7));
		Recipes.addRecipeFor("Mexico", zbMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 20));
		Recipes.addRecipeFor("Mexico", madMag, new ItemStack(Items.field_151042_j, 1), new ItemStack(kBullet, 30));	
		Recipes.addRecipeFor("Mexico", tgrip, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Mexico", cutts, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Mexico", c96stock, new ItemStack(Items.field_151042_j, 1));
		Recipes.addRecipeFor("Mexico", m1convert, new ItemStack(Items.field_151042_j, 2));
		// svtconvert is registered only under the Mexico key in this list.
		Recipes.addRecipeFor("Mexico", svtconvert, new ItemStack(Items.field_151042_j, 2));
		Recipes.addRecipeFor("Mexico", goluchScope, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		Recipes.addRecipeFor("Mexico", new ItemStack(acp45, 15), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("Mexico", new ItemStack(sp38, 17), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		Recipes.addRecipeFor("Mexico", new ItemStack(kBullet, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Items.field_151016_H));
		// browningBelt keeps the 250 sBullet ingredient but halves the Items.field_151042_j to 6
		// compared with the US entry.
		Recipes.addRecipeFor("Mexico", browningBelt, new ItemStack(Items.field_151042_j, 6), new ItemStack(sBullet, 250));
		Recipes.addRecipeFor("Mexico", binocsUS, new ItemStack(Items.field_151042_j, 2), new ItemStack(Blocks.field_150410_aZ, 2));
		Recipes.addRecipeFor("Mexico", finHelm, new ItemStack(Items.field_151042_j, 1));
		// ruShirt and ruPants are borrowed from USSR at half or less of the Blocks.field_150325_L
		// cost, 2 and 1 instead of 4 and 3.
		Recipes.addRecipeFor("Mexico", ruShirt, new ItemStack(Blocks.field_150325_L, 2));
		Recipes.addRecipeFor("Mexico", ruPants, new ItemStack(Blocks.field_150325_L, 1));
		Recipes.addRecipeFor("Mexico", finBoots, new ItemStack(Items.field_151116_aA, 1));

		
		// Gives each nation key in the inherited nations collection the shared recipe set. This
		// runs after all the nation-specific calls above, so any check addGenericRecipesFor makes
		// through Recipes.countryHasRecipies sees those registrations.
		for(String nation : nations)
		{
			// addGenericRecipesFor returns early for a key that Recipes.countryHasRecipies
			// rejects, so not every key in nations is guaranteed to get the shared set.
			addGenericRecipesFor(nation);
		}
		// "Mexico" gets the shared set through this explicit call, whether or not it also appears
		// in nations.
		addGenericRecipesFor("Mexico");

	}

	/**
	 * Adds the same set of shared entries under one nation key, using the key only as the first
	 * argument of each Recipes.addRecipeFor call. It stops at once, adding nothing, when
	 * Recipes.countryHasRecipies(nation) is false, so the set only joins keys that check accepts.
	 * Several entries feed one another. rag feeds bandage, and biscuit, fruitBar, coffeePacket and
	 * the canned foods feed the K-ration entries. Those outputs and their inputs therefore arrive
	 * together under each accepted key.
	 */
	private static void addGenericRecipesFor(String nation)
	{
		/*SHARED ITEMS*/

		if(!Recipes.countryHasRecipies(nation))
		{return;}
		//Parachute
		Recipes.addRecipeFor(nation, parachute, new ItemStack(Blocks.field_150325_L, 4), new ItemStack(Items.field_151007_F, 2));
		
		//Medical
		Recipes.addRecipeFor(nation, rag, new ItemStack(Blocks.field_150325_L, 1));
		// Worked chain: rag costs one Blocks.field_150325_L, and bandage takes two rag, so one
		// bandage costs two Blocks.field_150325_L in total.
		Recipes.addRecipeFor(nation, bandage, new ItemStack(rag, 2));
		// morphine takes two single-item stacks, Items.field_151069_bo and Items.field_151137_ax.
		Recipes.addRecipeFor(nation, morphine, new ItemStack(Items.field_151069_bo), new ItemStack(Items.field_151137_ax));
		// cure takes one Items.field_151071_bq and one Items.field_151014_N.
		Recipes.addRecipeFor(nation, cure, new ItemStack(Items.field_151071_bq, 1), new ItemStack(Items.field_151014_N));
		
		//Storage crates
		Recipes.addRecipeFor(nation, new ItemStack(crate), new ItemStack(Blocks.field_150344_f, 8));
		// The two crates take eight of one ingredient each. crate takes Blocks.field_150344_f, and
		// crate2 takes Items.field_151042_j.
		Recipes.addRecipeFor(nation, new ItemStack(crate2), new ItemStack(Items.field_151042_j, 8));		
		
		//Obstacles
		Recipes.addRecipeFor(nation, new ItemStack(barbedWire, 10), new ItemStack(Items.field_151042_j, 1));
		// Obstacles come in batches. One Items.field_151042_j gives 10 barbedWire, and adding one
		// Blocks.field_150344_f gives 10 barbedWireFence instead.
		Recipes.addRecipeFor(nation, new ItemStack(barbedWireFence, 10), new ItemStack(Items.field_151042_j, 1), new ItemStack(Blocks.field_150344_f, 1));			
		// Sandbags use one Blocks.field_150354_m per craft. It gives 10 sandbag here or 20
		// sandbaghf on the next line.
		Recipes.addRecipeFor(nation, new ItemStack(sandbag, 10),new ItemStack( Blocks.field_150354_m, 1));
		Recipes.addRecipeFor(nation, new ItemStack(sandbaghf, 20),new ItemStack( Blocks.field_150354_m, 1));
		// The bunker doors go through placeholder item forms, itemBunkerDoor and
		// itemHeavyBunkerDoor, at 6 and 10 Items.field_151042_j.
		Recipes.addRecipeFor(nation, new ItemStack(itemBunkerDoor,1), new ItemStack(Items.field_151042_j,6));		
		Recipes.addRecipeFor(nation, new ItemStack(itemHeavyBunkerDoor,1), new ItemStack(Items.field_151042_j,10));
		// hedgehog takes four Items.field_151042_j and yields one.
		Recipes.addRecipeFor(nation, new ItemStack(hedgehog), new ItemStack(Items.field_151042_j, 4));
		// A standard block can also be a nation output. Here Blocks.field_150379_bu is built from
		// one Blocks.field_150478_aa and one Blocks.field_150359_w.
		Recipes.addRecipeFor(nation, new ItemStack(Blocks.field_150379_bu), new ItemStack(Blocks.field_150478_aa), new ItemStack(Blocks.field_150359_w));
		
		//Rations
		Recipes.addRecipeFor(nation, new ItemStack(biscuit, 8), new ItemStack(Items.field_151015_O, 2));
		// fruitBar needs one Items.field_151034_e. It is a direct input to kRationBreakfast below.
		Recipes.addRecipeFor(nation, fruitBar, new ItemStack(Items.field_151034_e, 1));
		// The ingredient is built with ItemStack(item, size, damage). It asks for two
		// Items.field_151100_aR with damage value 15, so only that subtype of the item matches.
		Recipes.addRecipeFor(nation, dRation, new ItemStack(Items.field_151100_aR, 2, 15));
		// cannedVeal takes one Items.field_151083_be. No K-ration entry below uses it.
		Recipes.addRecipeFor(nation, cannedVeal, new ItemStack(Items.field_151083_be, 1));
		// cannedHamAndEggs takes one Items.field_151157_am and two Items.field_151110_aK, and
		// feeds kRationBreakfast.
		Recipes.addRecipeFor(nation, cannedHamAndEggs, new ItemStack(Items.field_151157_am, 1), new ItemStack(Items.field_151110_aK, 2));
		// cannedLuncheon takes a single Items.field_151157_am and feeds kRationDinner.
		Recipes.addRecipeFor(nation, cannedLuncheon, new ItemStack(Items.field_151157_am, 1));
		// cannedLoafSausage combines the ingredients of cannedVeal and cannedLuncheon, one of
		// each, and feeds kRationSupper.
		Recipes.addRecipeFor(nation, cannedLoafSausage,  new ItemStack(Items.field_151083_be, 1), new ItemStack(Items.field_151157_am));
		// cannedCheese takes one Items.field_151117_aB and feeds kRationDinner.
		Recipes.addRecipeFor(nation, cannedCheese, new ItemStack(Items.field_151117_aB));
		
		//K-Ration
		Recipes.addRecipeFor(nation, kRationBreakfast, new ItemStack(cannedHamAndEggs), new ItemStack(biscuit, 8), new ItemStack(fruitBar), new ItemStack(coffeePacket));
		// Each K-ration asks for eight biscuit, exactly one biscuit craft, since two
		// Items.field_151015_O give 8. kRationDinner also needs one cannedLuncheon and one
		// cannedCheese.
		Recipes.addRecipeFor(nation, kRationDinner, new ItemStack(cannedLuncheon), new ItemStack(cannedCheese), new ItemStack(biscuit, 8));
		// kRationSupper needs one cannedLoafSausage, eight biscuit and one dRation. Its full base
		// cost is 2 Items.field_151015_O, one Items.field_151083_be, one Items.field_151157_am and
		// two Items.field_151100_aR of damage 15.
		Recipes.addRecipeFor(nation, kRationSupper, new ItemStack(cannedLoafSausage), new ItemStack(biscuit, 8), new ItemStack(dRation));
		
		//Coffee & Canteens
		Recipes.addRecipeFor(nation, new ItemStack(coffeePacket, 3), new ItemStack(Items.field_151121_aF, 3), new ItemStack(Items.field_151100_aR, 2, 15), new ItemStack(Items.field_151137_ax));
		// canteenCup takes three Items.field_151042_j and feeds the coffee entry on the next line.
		Recipes.addRecipeFor(nation, new ItemStack(canteenCup,1), new ItemStack(Items.field_151042_j, 3));
		// The canteenCupCoffee entry matches the shapeless grid recipe in registerRecipes. Each
		// craft uses one of the 3 coffeePacket made from three Items.field_151121_aF, two
		// Items.field_151100_aR of damage 15 and one Items.field_151137_ax.
		Recipes.addRecipeFor(nation, new ItemStack(canteenCupCoffee,1), new ItemStack(canteenCup, 1), new ItemStack(coffeePacket));		
		
	}	
}
