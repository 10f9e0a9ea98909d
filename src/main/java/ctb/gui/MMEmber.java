/*
 * Models one small textured square that drifts over time: the constructor picks a random size,
 * texture and starting x, update() advances it by its speeds, and render() draws it as a blended
 * quad. The constructor needs a width above 100.
 */
package ctb.gui;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class MMEmber
{
	public double x = -20;
	public double y = -40;
	public float xSize = 1;
	public float ySize = 1;
	public float xSpeed = 0;
	public float ySpeed = 0;
	public int tInd = 0;
	
	public MMEmber(int width)
	{
		Random rand = new Random();
		// Size 1 to just under 9, kept square; tInd picks one of ember_1 to ember_10.
		this.xSize = rand.nextFloat() * 8 + 1;
		this.ySize = this.xSize;
		this.tInd = rand.nextInt(10) + 1;
		// Start x ranges from -120 to width - 221, and nextInt throws unless width exceeds 100.
		// Example: width 400 gives -120 to 179.
		this.x += rand.nextInt(width - 100) - 100;
		Random seedRand = new Random(System.currentTimeMillis() * System.nanoTime());
		this.xSpeed = rand.nextFloat() + rand.nextFloat();
		this.ySpeed = rand.nextFloat();
	}
	
	public void update()
	{
		Random rand = new Random();
        // Each call moves at least 0.5 in x and 1 in y, plus the current speeds.
        this.x += 0.5f + this.xSpeed;
        this.y += 1 + this.ySpeed;
        // A 1 in 40 chance per call resets each speed to below 0.5, so the initial xSpeed of up to
        // 2 lasts only until its first reset.
        if(rand.nextInt(40) == 0)
        {
        	Random seedRand = new Random(System.currentTimeMillis() * System.nanoTime());
        	this.xSpeed = seedRand.nextFloat() / 2;
        }
        if(rand.nextInt(40) == 0)
        {
        	Random seedRand = new Random(System.currentTimeMillis() * System.nanoTime());
        	this.ySpeed = seedRand.nextFloat() / 2;
        }
	}
	
	public void render(Tessellator tessellator)
	{
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
        GL11.glEnable(GL11.GL_NORMALIZE);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // 61680 gives j = 61680 and k = 0 for the OpenGlHelper call.
        char light = 61680;
        int j = light % 65536;
        int k = light / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float)j / 1.0F, (float)k / 1.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("ctb:textures/particle/embers/ember_" + this.tInd + ".png"));
    	tessellator.func_78382_b();
        tessellator.func_78374_a(this.x, this.y + this.ySize, 90, 0f, 1f);
        tessellator.func_78374_a(this.x + this.xSize, this.y + this.ySize, 90, 1f, 1f);
        tessellator.func_78374_a(this.x + this.xSize, this.y, 90, 1f, 0f);
        tessellator.func_78374_a(this.x, this.y, 90, 0f, 0f);
    	tessellator.func_78381_a();
    	GL11.glDisable(GL11.GL_BLEND);
	}
}
