package ctb.renders.entity;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.entity.EntitySoldier;
import ctb.items.ItemCTBArmor;
import ctb.items.ItemGun;
import ctb.renders.item.RenderGun;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws an AI soldier: the body with its skin, then its uniform pieces through their armor models
 * (or the armor layer model), then the gun in its hands through the gun's renderer, as held in
 * third person. Hidden statues draw nothing.
 */
public class RenderCTBSoldier extends RenderBiped
{
	/** Layer model for worn pieces that bring no model of their own. */
	protected ModelBiped armorLayer;
	private final RenderBlocks renderBlocks = new RenderBlocks();

	public RenderCTBSoldier(ModelBiped main, ModelBiped second, float shadow)
	{
		super(main, shadow);
		this.armorLayer = second;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		if (entity instanceof EntitySoldier && ((EntitySoldier)entity).hide)
			return;
		super.func_76986_a(entity, x, y, z, yaw, partialTicks);
		if (entity instanceof EntitySoldier)
			this.renderGear((EntitySoldier)entity, x, y, z, partialTicks);
	}

	/**
	 * Uniform pieces (slots 1 to 4) and the held gun, in the soldier's body frame.
	 */
	protected void renderGear(EntitySoldier soldier, double x, double y, double z, float partialTicks)
	{
		float bodyYaw = soldier.field_70760_ar + (soldier.field_70761_aq - soldier.field_70760_ar) * partialTicks;
		float headYaw = soldier.field_70758_at + MathHelper.func_76142_g(soldier.field_70759_as - soldier.field_70758_at) * partialTicks;
		float netHeadYaw = MathHelper.func_76142_g(headYaw - bodyYaw);
		float headPitch = soldier.field_70127_C + (soldier.field_70125_A - soldier.field_70127_C) * partialTicks;
		float swingAmount = soldier.field_70722_aY + (soldier.field_70721_aZ - soldier.field_70722_aY) * partialTicks;
		float swing = soldier.field_70754_ba - soldier.field_70721_aZ * (1.0F - partialTicks);
		if (swingAmount > 1.0F)
			swingAmount = 1.0F;

		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glRotatef(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		GL11.glTranslatef(0.0F, -1.5078125F, 0.0F);

		for (int slot = 1; slot <= 4; slot++)
		{
			ItemStack stack = soldier.func_71124_b(slot);
			if (stack == null || !(stack.func_77973_b() instanceof ItemCTBArmor))
				continue;
			ItemCTBArmor armor = (ItemCTBArmor)stack.func_77973_b();
			// Armor slots count from the feet (1) to the head (4); armor types from the head.
			int armorSlot = 4 - slot;
			ModelBiped model = armor.getArmorModel(soldier, stack, armorSlot);
			if (model == null)
				model = this.armorLayer;
			if (model == null)
				continue;
			String tex = armor.getArmorTexture(stack, soldier, armorSlot, null);
			if (tex != null)
				this.func_110776_a(new ResourceLocation(tex));
			// The armor models take the pose of the body drawn just before.
			model.func_78088_a(soldier, swing, swingAmount, soldier.field_70173_aa + partialTicks, netHeadYaw, headPitch, 0.0625F);
		}

		ItemStack held = soldier.func_70694_bm();
		if (held != null && held.func_77973_b() instanceof ItemGun && RenderGun.renders.containsKey((ItemGun)held.func_77973_b()))
		{
			GL11.glPushMatrix();
			// The right hand: the arm's pivot, then down to the grip.
			GL11.glTranslatef(-0.3125F, 0.125F, 0.0F);
			GL11.glTranslatef(-0.0625F, 0.4375F, 0.0625F);
			RenderGun.renders.get((ItemGun)held.func_77973_b()).renderItem(IItemRenderer.ItemRenderType.EQUIPPED, held, this.renderBlocks, soldier);
			GL11.glPopMatrix();
		}

		GL11.glPopMatrix();
	}

	/**
	 * The soldier's numbered skin: a Japanese face under a Japanese helmet, a European one
	 * otherwise.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		if (!(entity instanceof EntitySoldier))
			return new ResourceLocation("ctb:textures/entity/humans/europe/normal0.png");
		EntitySoldier soldier = (EntitySoldier)entity;
		// A preview of the local player in a screen wears the player's own skin.
		int skin = soldier.player && Minecraft.func_71410_x().field_71439_g != null ? CTBPlayer.get(Minecraft.func_71410_x().field_71439_g).skin : soldier.getSkin();
		ItemStack helm = soldier.func_71124_b(4);
		if (helm != null && helm.func_77973_b() == CTB.jaHelm)
			return new ResourceLocation("ctb:textures/entity/humans/ja/ja" + skin + ".png");
		return new ResourceLocation("ctb:textures/entity/humans/europe/normal" + skin + ".png");
	}
}
