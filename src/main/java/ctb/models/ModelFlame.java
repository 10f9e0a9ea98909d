package ctb.models;

import ctb.CTBPlayer;
import ctb.items.ItemGun;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Muzzle flash. It shows for the ticks after a shot (CTBPlayer.fire), at the point given by the
 * caller (the model's flame position, already scaled): three crossed glowing quads, turned at
 * random each frame so the flash flickers.
 */
public class ModelFlame
{
	private static final ResourceLocation texture = new ResourceLocation("ctb:textures/model/flame.png");
	private final Random rand = new Random();

	public ModelFlame()
	{
	}

	public void render(ItemGun gun, CTBPlayer data, ItemStack stack, float x, float y, float z)
	{
		if (data == null || data.fire <= 0)
			return;

		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		GL11.glPushMatrix();
		GL11.glTranslatef(x * 0.0625F, y * 0.0625F, z * 0.0625F);
		GL11.glRotatef(rand.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(770, 1);
		GL11.glDepthMask(false);

		float len = 0.4F + rand.nextFloat() * 0.2F;
		float w = 0.15F + rand.nextFloat() * 0.05F;
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// Two quads along the barrel, crossed, and one facing forward.
		t.func_78374_a(0, -w, 0, 0, 0);
		t.func_78374_a(len, -w, 0, 1, 0);
		t.func_78374_a(len, w, 0, 1, 1);
		t.func_78374_a(0, w, 0, 0, 1);
		t.func_78374_a(0, 0, -w, 0, 0);
		t.func_78374_a(len, 0, -w, 1, 0);
		t.func_78374_a(len, 0, w, 1, 1);
		t.func_78374_a(0, 0, w, 0, 1);
		t.func_78374_a(0, -w, -w, 0, 0);
		t.func_78374_a(0, w, -w, 1, 0);
		t.func_78374_a(0, w, w, 1, 1);
		t.func_78374_a(0, -w, w, 0, 1);
		t.func_78381_a();

		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
}
