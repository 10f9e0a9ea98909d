/*
 * A debug item that measures the straight-line distance between two blocks the player looks at. On
 * the server, right-clicking ray-traces up to 50 blocks along the look direction and stores the
 * hit block's coordinates in p1 or p2, chosen by the static side counter. It then chats the
 * distance between the stored points. Sneak-clicking toggles side between 1 and 2 instead of
 * measuring. Because side is static it is shared by every instance and player, while p1 and p2
 * belong to the item instance.
 */
package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBPlayer;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** A debug item for measuring distances in blocks between two selected blocks.
 *  Sneaking while using it switches which of the two points is set next.
 */
public class ItemCalculationTool extends Item {

	public ItemCalculationTool() {
		CTB.itemList.add(this);
		this.func_77637_a(CreativeTabs.field_78027_g);
	}

	/**
	 * Which point the next click sets: 1 for p1, 2 for p2; sneak-clicks cycle it 1, 2, 1.
	 */
	private static int side = 1;
	/**
	 * Both points start zero-filled, so a point that was never set counts as the origin (0,0,0).
	 */
	int[] p1 = new int[3];
	int[] p2 = new int[3];
	@Override
	public ItemStack func_77659_a(ItemStack itemstack,World world, EntityPlayer entityplayer) {
        // Angles are degrees times pi/180 to get radians; subtracting pi flips the yaw so that yaw
        // 0 faces +z.
        float cosYaw = MathHelper.func_76134_b(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
        float sinYaw = MathHelper.func_76126_a(-entityplayer.field_70177_z * 0.01745329F - 3.141593F);
        float cosPitch = -MathHelper.func_76134_b(-entityplayer.field_70125_A * 0.01745329F);
        float sinPitch = MathHelper.func_76126_a(-entityplayer.field_70125_A * 0.01745329F);
        double length = 50D;
        
        //source is the player's eye position
        Vec3 source;
        source=Vec3.func_72443_a(entityplayer.field_70165_t, entityplayer.field_70163_u + 1.62 - (double)entityplayer.field_70129_M, entityplayer.field_70161_v);
        
        //target is the point along the look direction at a distance of 50
        Vec3 target;
        // Worked case: yaw 0 and pitch 0 give cosYaw -1, sinYaw about 0, cosPitch -1 and sinPitch
        // 0, so the offset is (0, 0, 50), 50 blocks along +z.
        target = source.func_72441_c(sinYaw*cosPitch*length, sinPitch*length, cosYaw*cosPitch*length);
        
        //ray trace to the block the player is looking at
        MovingObjectPosition look = world.func_72901_a(source, target, true);

       	double distance = 0;

		//gets player's position
		Vec3 vec = this.getPosition(0,entityplayer);

		// Nothing happens in field_72995_K worlds, so points, side changes and chat messages all
		// come from the other branch.
		if (world.field_72995_K) {
			
		}
		else if (entityplayer.func_70093_af()) {			
			side++;
			
			// Wraps the counter so it only ever holds 1 or 2 after a sneak-click.
			if (side > 2) {
				side = 1;
			}
			if (side == 2) {
				entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Select Second Point"));
			} else {
				entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Select First Point"));
			}

		} else if (look != null) {
	        if (look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
			vec = Vec3.func_72443_a(look.field_72311_b, look.field_72312_c, look.field_72309_d);
			
			// The hit fields are already whole block coordinates, so the casts lose nothing.
			int x = (int)vec.field_72450_a;
			int y = (int)vec.field_72448_b;
			int z = (int)vec.field_72449_c;
			
			// Setting the second point reports its distance from the first point as it currently
			// stands.
			if (side == 2) {
				p2[0] = x;
				p2[1] = y;
				p2[2] = z;
				System.out.println("p2: " + p2[0] + " " + p2[1] + " " + p2[2]);
				distance = calcDistance(p1, p2);
				// Rounds to two decimals, for example 5.196 becomes round(519.6) = 520, shown as
				// 5.2.
				entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Distance: " + Math.round(distance*100)/100.0));
			} else if (side == 1) {
				p1[0] = x;
				p1[1] = y;
				p1[2] = z;
				System.out.println("p1: " + p1[0] + " " + p1[1] + " " + p1[2]);
				
				
				// Setting the first point also reports a distance, measured against whatever p2
				// holds, which is the origin until p2 has been set.
				distance = calcDistance(p1, p2);
				entityplayer.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Distance: " + Math.round(distance*100)/100.0));
			}
		}
		}

		return itemstack;

	}




	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister){
		// Drops the first five characters of the unlocalized name, the length of the "item."
		// prefix, to form the "ctb:" icon name.
		this.field_77791_bV = iconRegister.func_94245_a("ctb:" + this.func_77658_a().substring(5));
	}


	/**
	 * Returns the player's feet position, lowered by 0.8 for stance 1 or 0.5 for stance 2; blind
	 * is 0, so it adds nothing.
	 */
	public Vec3 getPosition(float par1, EntityPlayer entityplayer) {
		CTBPlayer ctbp = CTBPlayer.get(entityplayer);
		float blind = 0;

		if (ctbp.getStance() == 1) {
			return Vec3.func_72443_a(entityplayer.field_70165_t, (entityplayer.field_70163_u - 0.8F) + blind, entityplayer.field_70161_v);
		} else if (ctbp.getStance() == 2) {
			return Vec3.func_72443_a(entityplayer.field_70165_t, (entityplayer.field_70163_u -0.5) + blind, entityplayer.field_70161_v);
		} else {
			return Vec3.func_72443_a(entityplayer.field_70165_t, entityplayer.field_70163_u + blind, entityplayer.field_70161_v);
		}
	}


	/**
	 * Euclidean distance between two integer points, for example (0,0,0) and (3,4,0) give
	 * sqrt(9+16+0) = 5.0.
	 */
	private double calcDistance(int[] firstPoint, int[] secondPoint){
		// Returns 0 only for zero-length arrays; arrays shorter than three entries are not checked
		// here.
		if (firstPoint.length == 0 ||secondPoint.length == 0){
			return 0;
		}
		
		System.out.println("wtf?" +firstPoint[0] + " " + secondPoint[0]);
		double x= firstPoint[0]-secondPoint[0];
		double y=firstPoint[1]-secondPoint[1];
		double z=firstPoint[2]-secondPoint[2];
	
		double sum = (x*x)+(y*y)+(z*z);
		System.out.println("foobar");
		System.out.println(x);
		System.out.println(y);
		System.out.println(z);
		return Math.sqrt(sum);
	}
}
