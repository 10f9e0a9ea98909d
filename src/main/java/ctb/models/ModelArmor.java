/*
 * Draws an armor model's pieces on a biped body by posing zero-size carrier parts, attaching the
 * pieces to them as children and rendering the carriers. render first poses the inherited biped
 * parts, through setRotationAnglesSoldier for an EntitySoldier and func_78087_a otherwise. It then
 * copies each part's rotation and its field_78800_c, field_78797_d and field_78798_e values from
 * model onto the matching carrier; model is CTBRenderPlayer.armMod for players when that is set.
 * Next it picks pieces by substrings of their field_78802_n according to type, and draws only the
 * carriers that disc selects. model, shake and the leg carriers' child lists carry over from one
 * render call to the next.
 */
package ctb.models;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTBPlayer;
import ctb.entity.EntitySoldier;
import ctb.items.ItemGun;
import ctb.loading.Settings;
import ctb.renders.CTBRenderPlayer;

import java.util.Random;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ModelArmor  extends ModelBiped {
	public boolean  isLeft = false;
	/**
	 * Source of the pieces and of the path tested for blending and mirroring; outside hand mode
	 * render draws nothing while this is null.
	 */
	public ModelBeardieBase armor;
	/**
	 * Piece group. 0 matches boot names, 1 leg and pants names, 3 head, hat and helm names, and 2
	 * or any value from 4 up matches body, jacket and arm names. The default is 3.
	 */
	public int type = 3;
	/**
	 * Arm carriers; their child lists are cleared and rebuilt on every render with type 2 or at
	 * least 4.
	 */
	public BeardieModelRenderer LeftArm;
	public BeardieModelRenderer RightArm;
	/**
	 * When set, render draws only LeftArm at scale 0.0625, copying modelHnd onto it first when
	 * type is 5, and returns before any other step.
	 */
	public boolean modelHand = false;
	/**
	 * Selects which carriers of the group are drawn: 0 all, 1 Body, 2 LeftArm, 3 RightArm, 4
	 * LeftLeg, 5 RightLeg.
	 */
	public int disc = 0;
	/**
	 * Pose source that the carriers copy from. Each non-corpse render reassigns it, to
	 * CTBRenderPlayer.armMod for players when that is set and to this otherwise. A corpse render
	 * leaves it unchanged, so it reuses whatever the previous render chose.
	 */
	public ModelBiped model = this;
	
	/**
	 * Carriers built with zero-size boxes; armor pieces are added to them as children so they
	 * follow the copied pose.
	 */
	protected BeardieModelRenderer Head;
	protected BeardieModelRenderer Body;
	protected BeardieModelRenderer LeftLeg;
	protected BeardieModelRenderer RightLeg;
	/**
	 * Segments hung under LeftLeg and RightLeg at offset (-2, 6, -2). In types 0 and 1, pieces
	 * whose field_78797_d is 17 or more after resetPos are attached here.
	 */
	protected BeardieModelRenderer LL2;
	protected BeardieModelRenderer RL2;
	/**
	 * render returns at once while this is false.
	 */
	boolean can = true;
	/**
	 * Jitter counter stepped by both rotation methods. It stays within -1, 0 and 1, and shake/10
	 * nudges the right arm in the pistol killing pose.
	 */
	float shake = 0.0f;
	/**
	 * Second argument passed to the Body, arm and Head render calls; the leg carriers always get
	 * false.
	 */
	public boolean renderList = true;
	
	/**
	 * Builds no carriers and only stores can when it is false; with can false, render exits before
	 * it reaches them.
	 */
	public ModelArmor(boolean can)
	{
		if(!can){
			this.can = false;
			return;
		}
    }
	
	/**
	 * Delegates to the full constructor, which builds every carrier; can keeps its field default
	 * of true.
	 */
	public ModelArmor(){
		this(true, null);
	}
	
	
	
    /**
     * Sets field_78090_t and field_78089_u to 128 and builds each carrier with a zero-size box at
     * its own offset. It then hangs RL2 under RightLeg and LL2 under LeftLeg.
     */
    public ModelArmor(boolean can, BeardieModelRenderer hand)
    {
    	this.field_78090_t = 128;
		this.field_78089_u = 128;
		
		this.Head = new BeardieModelRenderer(this, 11, 16);
		this.Head.addBox(0F, 0F, 0F, 0F, 0F, 0F);
		this.Head.func_78793_a(-4F, -8F, -4F);
		this.Head.setRotation(0F, 0F, 0F);
		
		this.Body = new BeardieModelRenderer(this, 11, 16);
		this.Body.addBox(0F, 0F, 0F, 0F, 0F, 0F);
		this.Body.func_78793_a(-4F, 0F, -2F);
		this.Body.setRotation(0F, 0F, 0F);
		
		this.LeftArm = new BeardieModelRenderer(this, 45, 15);
		this.LeftArm.addBox(0F, 0F, 0F, 0, 0, 0);
		this.LeftArm.func_78793_a(4F, 0F, -2F);
		this.LeftArm.setRotation(0F, 0F, 0F);
		
		this.RightArm = new BeardieModelRenderer(this, 45, 15);
		this.RightArm.addBox(0F, 0F, 0F, 0, 0, 0);
		this.RightArm.func_78793_a(-8F, 0F, -2F);
		this.RightArm.setRotation(0F, 0F, 0F);
		
		this.LeftLeg = new BeardieModelRenderer(this, 0, 0);
		this.LeftLeg.addBox(-2F, 0F, -2F, 0, 0, 0);
		this.LeftLeg.func_78793_a(1.9F, 12F, 0F);
		this.LeftLeg.setRotation(0F, 0F, 0F);
		
		this.RightLeg = new BeardieModelRenderer(this, 0, 0);
		this.RightLeg.addBox(-2F, 0F, -2F, 0, 0, 0);
		this.RightLeg.func_78793_a(-1.9F, 12F, 0F);
		this.RightLeg.setRotation(0F, 0F, 0F);
		
		RL2 = new BeardieModelRenderer(this, 0, 22);
		RL2.addBox(0F, 0F, 0F, 0, 0, 0);
		RL2.func_78793_a(-2F, 6F, -2F);
		this.RightLeg.addChild(RL2);
		
		LL2 = new BeardieModelRenderer(this, 0, 22);
		LL2.field_78809_i = true;
		LL2.addBox(0F, 0F, 0F, 0, 0, 0);
		LL2.field_82906_o = 0.0f;
		LL2.field_82907_q = 0.0f;
		LL2.func_78793_a(-2F, 6F, -2F);
		this.LeftLeg.addChild(LL2);
    }
    /**
     * In corpse mode model is not reassigned, and boot, pants and arm pieces take larger offsets.
     * For example, an arm piece moves by 10 on field_78800_c instead of 5.
     */
    public boolean corpse = false;
    /**
	 * Sets the models various rotation angles then renders the model.
	 */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    	// Passes null for modelHnd, which render reads only in hand mode with type 4 or 5.
    	render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, null);
    }
	
    /**
     * The order of steps is hand mode, early exits, GL setup, pose, copy, piece attachment by
     * type, then GL restore. The matrix pushed after the blend setup is popped at the end whatever
     * the type.
     */
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, BeardieModelRenderer modelHnd)
    {
    	if(modelHand){
    		if(type == 5)
			{
	    		this.LeftArm.field_78795_f=modelHnd.field_78795_f;
				this.LeftArm.field_78796_g=modelHnd.field_78796_g;
				this.LeftArm.field_78808_h=modelHnd.field_78808_h;
				this.LeftArm.field_78800_c=modelHnd.field_78800_c;
				this.LeftArm.field_78797_d=modelHnd.field_78797_d;
				this.LeftArm.field_78798_e=modelHnd.field_78798_e;
			}
    		// 0.0625 is 1/16, used here regardless of the scale argument.
    		this.LeftArm.func_78785_a(0.0625F);
    		return;
    	}
    	// Both exits come before any GL state is changed, so nothing needs undoing.
    	if(!can || armor == null){
			return;
		}
    	// Case-insensitive substring test: a path containing gas or jungle anywhere turns on
    	// blending, which is undone at the end of render.
    	boolean transparent = armor.path != null && (armor.path.toLowerCase().contains("gas") || armor.path.toLowerCase().contains("jungle"));
    	if(transparent)
		{
    		GL11.glEnable(GL11.GL_NORMALIZE);
	    	GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(770, 771);
		}
    	
		
 		// Pushed once here and popped just before blending is undone, so the z flip below affects
 		// only this render.
 		GL11.glPushMatrix();	
 		// these helmet meshes are mirrored along z
 		if((armor.path != null && ((armor.path.contains("us")||(armor.path.contains("ja")))) && armor.path.contains("helmet"))){
 			GL11.glScalef(1F, 1F, -1F);
 		}
 		// Sets field_78807_k on all seven inherited parts. For an EntitySoldier,
 		// setRotationAnglesSoldier below writes this flag again from soldier.hide.
 		this.field_78115_e.field_78807_k = true;
		this.field_78112_f.field_78807_k = true;
		this.field_78113_g.field_78807_k = true;
		this.field_78123_h.field_78807_k = true;
		this.field_78124_i.field_78807_k = true;
		this.field_78116_c.field_78807_k = true;
		this.field_78114_d.field_78807_k = true;
		// Set when the pose source is a ModelCTBPlayer, whose bipedLL2 and bipedRL2 are copied,
		// and set later for an EntitySoldier. In type 1 it lets pants pieces go onto LL2 and RL2.
		boolean bennyLava = false;
		if(entity != null)field_78117_n = entity.func_70093_af();
	 		if(!corpse && entity instanceof EntityPlayer && CTBRenderPlayer.armMod != null && !modelHand)
	 		{
	 			model = CTBRenderPlayer.armMod;
	 			if(model instanceof ModelCTBPlayer)bennyLava = true;
	 			CTBPlayer data = CTBPlayer.get((EntityPlayer)entity);
	 			if(data.getStance()==1){
	 			}
	 		}
	 		else if(!corpse){
	 			model = this;
	 		}
	 		// The pose is computed on this model's inherited parts even when model points at
	 		// armMod, so for players the copy below reads armMod's values instead.
	 		if(entity instanceof EntitySoldier)setRotationAnglesSoldier(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	 		else if(!modelHand)this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	 		// Copies rotation and the field_78800_c, field_78797_d and field_78798_e values from
	 		// model's parts onto the carriers: field_78116_c to Head, field_78115_e to Body,
	 		// field_78113_g to LeftArm, field_78112_f to RightArm, field_78124_i to LeftLeg and
	 		// field_78123_h to RightLeg.
	 		if(model != null && !modelHand)
	 		{
	 			// Mirrored helmets get negated head angles to match the z flip above; for example,
	 			// a field_78796_g of 0.3 becomes -0.3.
	 			if((armor.path != null && ((armor.path.contains("us")||(armor.path.contains("ja")))) && armor.path.contains("helmet")))
		 		{
	 				Head.field_78795_f = -model.field_78116_c.field_78795_f;
		 			Head.field_78796_g = -model.field_78116_c.field_78796_g;
		 			Head.field_78808_h = -model.field_78116_c.field_78808_h;
		 		}
	 			else{
		 			Head.field_78795_f = model.field_78116_c.field_78795_f;
		 			Head.field_78796_g = model.field_78116_c.field_78796_g;
		 			Head.field_78808_h = model.field_78116_c.field_78808_h;
	 			}
	 			
	 			Head.field_78800_c = model.field_78116_c.field_78800_c;
	 			Head.field_78797_d = model.field_78116_c.field_78797_d;
	 			Head.field_78798_e = model.field_78116_c.field_78798_e;
	 			
	 			Body.field_78795_f = model.field_78115_e.field_78795_f;
	 			Body.field_78796_g = model.field_78115_e.field_78796_g;
	 			Body.field_78808_h = model.field_78115_e.field_78808_h;
	 			
	 			Body.field_78800_c = model.field_78115_e.field_78800_c;
	 			Body.field_78797_d = model.field_78115_e.field_78797_d;
	 			Body.field_78798_e = model.field_78115_e.field_78798_e;
	 			
	 			LeftArm.field_78795_f = model.field_78113_g.field_78795_f;
	 			LeftArm.field_78796_g = model.field_78113_g.field_78796_g;
	 			LeftArm.field_78808_h = model.field_78113_g.field_78808_h;
	 			
	 			LeftArm.field_78800_c = model.field_78113_g.field_78800_c;
	 			LeftArm.field_78797_d = model.field_78113_g.field_78797_d;
	 			LeftArm.field_78798_e = model.field_78113_g.field_78798_e;
	 			
	 			RightArm.field_78795_f = model.field_78112_f.field_78795_f;
	 			RightArm.field_78796_g = model.field_78112_f.field_78796_g;
	 			RightArm.field_78808_h = model.field_78112_f.field_78808_h;
	 			
	 			RightArm.field_78800_c = model.field_78112_f.field_78800_c;
	 			RightArm.field_78797_d = model.field_78112_f.field_78797_d;
	 			RightArm.field_78798_e = model.field_78112_f.field_78798_e;
	 			
	 			LeftLeg.field_78795_f = model.field_78124_i.field_78795_f;
	 			LeftLeg.field_78796_g = model.field_78124_i.field_78796_g;
	 			LeftLeg.field_78808_h = model.field_78124_i.field_78808_h;
	 			
	 			LeftLeg.field_78800_c = model.field_78124_i.field_78800_c;
	 			LeftLeg.field_78797_d = model.field_78124_i.field_78797_d-0.0F;
	 			LeftLeg.field_78798_e = model.field_78124_i.field_78798_e;
	 			
	 			RightLeg.field_78795_f = model.field_78123_h.field_78795_f;
	 			RightLeg.field_78796_g = model.field_78123_h.field_78796_g;
	 			RightLeg.field_78808_h = model.field_78123_h.field_78808_h;
	 			
	 			RightLeg.field_78800_c = model.field_78123_h.field_78800_c;
	 			RightLeg.field_78797_d = model.field_78123_h.field_78797_d-0.0F;
	 			RightLeg.field_78798_e = model.field_78123_h.field_78798_e;
	 			// A player with func_70093_af true keeps the copied leg field_78798_e in stance 1
	 			// or 2. In any other stance both legs move by 5.25, so 0 becomes 5.25.
	 			if(entity instanceof EntityPlayer){
	 				CTBPlayer data = CTBPlayer.get((EntityPlayer)entity);
	 				if(entity != null && entity.func_70093_af() && (data.getStance()==1 || data.getStance()==2))
		 			{
		 				LeftLeg.field_78798_e+=0;
		 				RightLeg.field_78798_e+=0;
		 			}
		 			else if(entity != null && entity.func_70093_af())
		 			{
		 				LeftLeg.field_78798_e+=5.25;
		 				RightLeg.field_78798_e+=5.25;
		 			}
	 			}
	 		}
	 		else if(modelHand){
	 			if(type == 5)
				{
		    		this.LeftArm.field_78795_f=modelHnd.field_78795_f;
					this.LeftArm.field_78796_g=modelHnd.field_78796_g;
					this.LeftArm.field_78808_h=modelHnd.field_78808_h;
					this.LeftArm.field_78800_c=modelHnd.field_78800_c;
					this.LeftArm.field_78797_d=modelHnd.field_78797_d;
					this.LeftArm.field_78798_e=modelHnd.field_78798_e;
				}
	 			if(type == 4)
				{
		    		this.RightArm.field_78795_f=modelHnd.field_78795_f;
					this.RightArm.field_78796_g=modelHnd.field_78796_g;
					this.RightArm.field_78808_h=modelHnd.field_78808_h;
					this.RightArm.field_78800_c=modelHnd.field_78800_c;
					this.RightArm.field_78797_d=modelHnd.field_78797_d;
					this.RightArm.field_78798_e=modelHnd.field_78798_e;
				}
	 			this.RightArm.scale = 2.0f;
	 			this.RightArm.field_82906_o = 0.0f;
				this.RightArm.field_82908_p = 0.0f;
				this.RightArm.field_82907_q = 0.0f;
	 		}
	 		
	 		
		 	// Copies bipedLL2 and bipedRL2 onto LL2 and RL2. A soldier's segments were instead
		 	// posed directly by setRotationAnglesSoldier, and this copy leaves them alone.
		 	if(bennyLava)
		 	{
		 		ModelCTBPlayer mdp = (ModelCTBPlayer)model;
		 		LL2.field_78795_f = mdp.bipedLL2.field_78795_f;
	 			LL2.field_78796_g = mdp.bipedLL2.field_78796_g;
	 			LL2.field_78808_h = mdp.bipedLL2.field_78808_h;
	 			
	 			LL2.field_78800_c = mdp.bipedLL2.field_78800_c;
	 			LL2.field_78797_d = mdp.bipedLL2.field_78797_d-0.0F;
	 			LL2.field_78798_e = mdp.bipedLL2.field_78798_e;
	 			
	 			RL2.field_78795_f = mdp.bipedRL2.field_78795_f;
	 			RL2.field_78796_g = mdp.bipedRL2.field_78796_g;
	 			RL2.field_78808_h = mdp.bipedRL2.field_78808_h;
	 			
	 			RL2.field_78800_c = mdp.bipedRL2.field_78800_c;
	 			RL2.field_78797_d = mdp.bipedRL2.field_78797_d-0.0F;
	 			RL2.field_78798_e = mdp.bipedRL2.field_78798_e;
	 			
	 		}
	 		else if(entity instanceof EntitySoldier)bennyLava = true;
	 		// Every piece returns to its resetPos state before offsets are added, so the shifts
	 		// below do not build up from one frame to the next.
	 		for(int i = 0; i < armor.pieces.size(); i++){
	 			armor.pieces.get(i).resetPos();
	 		}		
		 	// Boots: each side is processed only when disc is 0 or that side's own value, 4 for
		 	// left and 5 for right.
		 	if(type==0)
		 	{
		 		if(disc==0 || disc==4){
		 			for(int i = 0; i < armor.pieces.size(); i++){
			 			GL11.glPushMatrix();
			 			BeardieModelRenderer piece = armor.pieces.get(i);
			 			if(piece.field_78802_n.contains("leftBoot") || piece.field_78802_n.contains("lboot") || piece.field_78802_n.contains("leftShoe")){
				 			piece.resetPos();
				 			
				 			// With disc 4 the piece goes straight onto LeftLeg; a corpse piece
				 			// first shifts by -3.9 and -24.
				 			if(disc==4){
				 				if(corpse){
				 					piece.field_78800_c-=3.9F;
					 				piece.field_78797_d-=24F;
				 				}
				 				// Leg carriers are never cleared, so this contains check keeps a
				 				// piece from being attached twice across frames.
				 				if(!LeftLeg.field_78805_m.contains(piece))
				 					LeftLeg.addChild(piece);
				 			}
				 			else if(!(piece.field_78797_d-11<6) && disc!=4)
				 			{
				 				// Reached when field_78797_d is 17 or more, since 17 - 11 = 6 is
				 				// not below 6. For example, 20 becomes 2 after the -18 shift, and
				 				// the piece rides on LL2.
				 				piece.field_78800_c+=0.1F;
				 				piece.field_78797_d-=18F;
				 				piece.field_78798_e+=2F;
				 				if(!LL2.field_78805_m.contains(piece))
				 					LL2.addChild(piece);
				 			}
				 			else{
				 				// Lower pieces are not attached. actLikeChildOf(LeftLeg) positions
				 				// them and they are drawn right here, with the second render
				 				// argument false only when limbSwing is exactly 1.
				 				if(disc!=4)piece.actLikeChildOf(LeftLeg);
				 				piece.render(scale, !(limbSwing == 1));
				 			}
			 			}
			 			GL11.glPopMatrix();
			 		}
		 		}
		 		// Mirrors the left loop, matching rightBoot, rboot and rightShoe and shifting by
		 		// +3.9 instead of +0.1 before attaching to RL2.
		 		if(disc==0 || disc==5){
		 			for(int i = 0; i < armor.pieces.size(); i++){
			 			GL11.glPushMatrix();
			 			BeardieModelRenderer piece = armor.pieces.get(i);
			 			if(piece.field_78802_n.contains("rightBoot") || piece.field_78802_n.contains("rboot") || piece.field_78802_n.contains("rightShoe")){
				 			piece.resetPos();
				 			if(disc==5){
				 				if(corpse){
				 					piece.field_78800_c+=3.9F;
				 					piece.field_78797_d-=24F;
				 				}
				 				if(!RightLeg.field_78805_m.contains(piece))
				 					RightLeg.addChild(piece);
				 			}
				 			else if(!(piece.field_78797_d-11<6)){
				 				piece.field_78800_c+=3.9F;
				 				piece.field_78797_d-=18F;
				 				piece.field_78798_e+=2F;
				 				if(!RL2.field_78805_m.contains(piece))
				 					RL2.addChild(piece);
				 			}
				 			else{
				 				if(disc!=5)piece.actLikeChildOf(RightLeg);
				 				piece.render(scale, !(limbSwing == 1));
				 			}
			 			}
			 			GL11.glPopMatrix();
			 		}
		 		}
		 		// Drawing a leg carrier also draws its attached pieces, including those hung on
		 		// LL2 or RL2.
		 		if(disc==0){
		 			RightLeg.render(scale, false);
		 			LeftLeg.render(scale, false);
		 		}
		 		if(disc==4)LeftLeg.render(scale, false);
		 		if(disc==5)RightLeg.render(scale, false);
		 	}
		 	// Leg pieces match leftLeg or leftpants and rightLeg or rightpants. Without bennyLava,
		 	// every match goes onto the upper leg carrier.
		 	if(type==1)
		 	{
		 		if(disc==0 || disc==4){
		 			for(int i = 0; i < armor.pieces.size(); i++){
			 			GL11.glPushMatrix();
			 			BeardieModelRenderer piece = armor.pieces.get(i);
			 			if(piece.field_78802_n.contains("leftLeg") || piece.field_78802_n.contains("leftpants")){
			 				piece.resetPos();
				 			// LL2 is used only when the piece sits at 17 or more and bennyLava
				 			// holds.
				 			if(!(piece.field_78797_d-11<6) && bennyLava && disc!=5)
				 			{
				 				piece.field_78800_c+=0.1F;
				 				piece.field_78797_d-=18F;
				 				piece.field_78798_e+=2F;
				 				if(!LL2.field_78805_m.contains(piece))
				 					LL2.addChild(piece);
				 			}
				 			else
				 			{
				 				// Otherwise the piece shifts by -1.9 and -12; for example,
				 				// field_78797_d 14 ends at 2 on LeftLeg.
				 				piece.field_78800_c-=1.9F;
				 				piece.field_78797_d-=12F;
				 				piece.field_78798_e+=0F;
				 				if(!LeftLeg.field_78805_m.contains(piece))
				 					LeftLeg.addChild(piece);
				 			}
			 			}
			 			GL11.glPopMatrix();
			 		}
		 		}
		 		if(disc==0 || disc==5){
		 			for(int i = 0; i < armor.pieces.size(); i++){
			 			GL11.glPushMatrix();
			 			BeardieModelRenderer piece = armor.pieces.get(i);
			 			if(piece.field_78802_n.contains("rightLeg") || piece.field_78802_n.contains("rightpants")){
			 				piece.resetPos();
			 				// Because disc!=5 is required here, with disc 5 right pants pieces
			 				// always go to RightLeg.
			 				if(!(piece.field_78797_d-11<6)  && bennyLava && disc!=5)
				 			{
			 					piece.field_78800_c+=3.9F;
				 				piece.field_78797_d-=18F;
				 				piece.field_78798_e+=2F;
				 				if(!RL2.field_78805_m.contains(piece))
				 					RL2.addChild(piece);
				 			}
				 			else
				 			{
				 				// Corpse right pants shift by +3.9 and -24 instead of +1.9 and
				 				// -12.
				 				if(corpse){
				 					piece.field_78800_c+=3.9F;
					 				piece.field_78797_d-=24F;
					 				piece.field_78798_e+=0F;
				                }
				                else{
				                	piece.field_78800_c+=1.9F;
				                	piece.field_78797_d-=12F;
				                	piece.field_78798_e+=0F;
				                }
				 				if(!RightLeg.field_78805_m.contains(piece))
				 					RightLeg.addChild(piece);
				 			}
			 			}
			 			GL11.glPopMatrix();
			 		}
		 		}
		 		if(disc==0){
		 			LeftLeg.render(scale, false);
		 			RightLeg.render(scale, false);
		 		}
		 		if(disc==5)RightLeg.render(scale, false);
		 		if(disc==4)LeftLeg.render(scale, false);

		 	}
		 	
		 	// Body and arm carriers are cleared and refilled on every call, unlike the leg
		 	// carriers.
		 	if(type==2 || type>=4){
		 		RightArm.field_78805_m.clear();
		 		LeftArm.field_78805_m.clear();
		 		Body.field_78805_m.clear();
	 			GL11.glPushMatrix();
	 			if(disc==0 || disc==1){
	 				for(int i = 0; i < armor.pieces.size(); i++){
			 			BeardieModelRenderer piece = armor.pieces.get(i);
			 			// Pieces whose name contains swastika are left out while
			 			// Settings.swastikas is false. Body and jacket pieces are attached with no
			 			// added offset.
			 			if(!(piece.field_78802_n.contains("swastika")&& !Settings.swastikas)&&(piece.field_78802_n.contains("body") || piece.field_78802_n.contains("jacket")))
			 			{
					 		Body.addChild(piece);
			 			}
		 			}
	 			}
	 			if(disc==0 || disc==2)
	 			{
	 				for(int i = 0; i < armor.pieces.size(); i++){
			 			BeardieModelRenderer piece = armor.pieces.get(i);
			 			if(!(piece.field_78802_n.contains("swastika")&& !Settings.swastikas)&&piece.field_78802_n.contains("leftArm")){
				 			piece.resetPos();
					 		// Left arm offset is -10 and -4 for a corpse and -5 and -2 otherwise;
					 		// the right arm uses the same sizes with a positive x.
					 		if(corpse){
				 				piece.field_78800_c-=10F;
				 				piece.field_78797_d-=4F;
				 			}
				 			else{
				 				piece.field_78800_c-=5F;
				 				piece.field_78797_d-=2F;
				 			}
					 		LeftArm.addChild(piece);
			 			}
			 		}
	 			}
	 			if(disc==0 || disc==3){
	 				for(int i = 0; i < armor.pieces.size(); i++){
			 			BeardieModelRenderer piece = armor.pieces.get(i);
			 			if(!(piece.field_78802_n.contains("swastika") && !Settings.swastikas)&&piece.field_78802_n.contains("rightArm")){
				 			piece.resetPos();
					 		if(corpse){
				 				piece.field_78800_c+=10F;
				 				piece.field_78797_d-=4F;
				 			}
				 			else{
				 				piece.field_78800_c+=5F;
				 				piece.field_78797_d-=2F;
				 			}
				 			RightArm.addChild(piece);
			 			}
			 		}
	 			}
	 			GL11.glPopMatrix();
	 			// Each carrier is drawn only for disc 0 or its own value, so disc 4 or 5 draws
	 			// nothing in this group.
	 			if(disc==0 || disc==1)Body.render(scale, renderList);
	 			if(disc==0 || disc==2)LeftArm.render(scale, renderList);
	 			if(disc==0 || disc==3)RightArm.render(scale, renderList);
		 	}
		 	// Head pieces match head, hat or helm. Head's list is rebuilt on each call, and disc
		 	// is not checked.
		 	if(type==3)
		 	{
		 		Head.field_78805_m.clear();
		 		for(int i = 0; i < armor.pieces.size(); i++){
		 			BeardieModelRenderer piece = armor.pieces.get(i);
		 			if((piece.field_78802_n.contains("head") || piece.field_78802_n.contains("hat")|| piece.field_78802_n.contains("helm"))){
		 				GL11.glPushMatrix();
				 		Head.addChild(piece);
		 				GL11.glPopMatrix();
		 			}
		 		}
		 		Head.render(scale, renderList);
		 	}
			GL11.glPopMatrix();
			// Restores the state set at the start and resets the colour to opaque white.
			if(transparent)
			{
				GL11.glDisable(GL11.GL_NORMALIZE);
		   		GL11.glDisable(GL11.GL_BLEND);
		   		GL11.glColor4f(1, 1, 1, 1F);
			}
    }
    
    
    /**
     * Writes the three rotation fields in the order x, y, z. The gun poses use it to overwrite an
     * arm's rotation before adding offsets.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z)
    {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
    	
    	super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    	// A new Random is made on each call. With probability one half, shake steps toward 0 by 1
    	// or 2, and from 0 it jumps to -1 or +1.
    	Random rand = new Random();
    	if(rand.nextInt(2) == 0)
    	{
    		// The ternary binds loosest, so from 0 the added value is -1 when the second nextInt
    		// is 0 and +1 otherwise. Starting at 0, shake therefore only ever takes -1, 0 or 1.
    		if(shake > 0)shake-=rand.nextInt(2)+1;
            else if(shake < 0)shake+=rand.nextInt(2)+1;
            else shake+=(rand.nextInt(2)+1)*rand.nextInt(2)==0?-1:1;
    	}
    	// Applies only when field_78095_p exceeds -9990. Body's field_78796_g is then the
    	// func_76126_a term scaled by 0.2/5 = 0.04.
    	if (this.field_78095_p > -9990.0F)
        {
           float f6 = this.field_78095_p;
           this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * 3.1415927F * 2.0F) * 0.2F/5F;
        }
    	if(entity != null && entity instanceof EntityLivingBase)
    	{
    		EntityLivingBase livingEntity = (EntityLivingBase) entity;
    		// When slot 0 of func_71124_b holds an ItemGun, the right arm's rotation is reset and
    		// its field_78795_f set to -1.37, about -78.5 degrees by rotFix. The left arm is
    		// tilted by -1.37 and turned by +0.9.
    		if(livingEntity.func_71124_b(0) != null && livingEntity.func_71124_b(0).func_77973_b() instanceof ItemGun)
    		{
        		field_78112_f.field_78795_f = 0f;
        	    field_78112_f.field_78796_g = 0f;
        		
        	    
                field_78112_f.field_78795_f -= 1.37f;
        	    field_78113_g.field_78795_f -= 1.37f;
        	    field_78113_g.field_78796_g += 0.9f;
    			// sType 1 and 2 select fixed poses, and other nonzero values keep only the base
    			// pose above. A missing tag or sType 0 falls through to the pistol test.
    			if(livingEntity.func_71124_b(0).field_77990_d != null && livingEntity.func_71124_b(0).field_77990_d.func_74762_e("sType")!=0){
    				if(livingEntity.func_71124_b(0).field_77990_d.func_74762_e("sType")==1){
    					// The left arm restarts at -1.57, about -90 degrees. With a head
    					// field_78795_f of 0.2, the right arm ends at -1.17 and the left at -1.37.
    					setRotation(field_78113_g,-1.57f, 0.9f, 0f);
    					field_78112_f.field_78796_g -= 0.5f;
    					field_78113_g.field_78796_g -= 0.4f;
    					
    					field_78112_f.field_78795_f += field_78116_c.field_78795_f;
    					field_78113_g.field_78795_f += field_78116_c.field_78795_f;
    					
    					field_78112_f.field_78796_g += field_78116_c.field_78796_g;
    					field_78113_g.field_78796_g += field_78116_c.field_78796_g;
    				}
    				else if(livingEntity.func_71124_b(0).field_77990_d.func_74762_e("sType")==2){
    					// Before the head's field_78796_g is added, the right arm's field_78796_g
    					// is -1 and the left's is 1.3. Both field_78797_d values drop by 3, and
    					// field_78795_f ends at -2.67 on the right and -2.87 on the left.
    					setRotation(field_78113_g,-1.57f, 0.9f, 0f);
    					
    					field_78112_f.field_78796_g -= 1f;
    					field_78113_g.field_78796_g += 0.4f;
    					
    					field_78112_f.field_78797_d -= 3f;
    					field_78113_g.field_78797_d -= 3f;
    					
    					field_78112_f.field_78796_g += field_78116_c.field_78796_g;
    					field_78113_g.field_78796_g += field_78116_c.field_78796_g;
    					
    					field_78112_f.field_78795_f -= 1.3F;
    					field_78113_g.field_78795_f -= 1.3F;
    				}
    			}
    			else if(((ItemGun)livingEntity.func_71124_b(0).func_77973_b()).gType == ItemGun.GunType.pistol){
    				// The left arm's rotation is cleared, and its field_78795_f follows
    				// func_76134_b(limbSwing * 0.6662) times limbSwingAmount, because 2.0 * 0.5 =
    				// 1.
    				setRotation(field_78113_g,0.0F, 0.0F, 0f);
    				
    				field_78113_g.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
    				// With the killing flag, the right arm turns by +1.5, tilts to -2.17, moves
    				// 1.5 on field_78797_d and moves shake/10 on field_78798_e, which is -0.1, 0
    				// or 0.1.
    				if(livingEntity.func_71124_b(0).field_77990_d != null && livingEntity.func_71124_b(0).field_77990_d.func_74767_n("killing")){
    						field_78112_f.field_78796_g += 1.5F;
    						field_78112_f.field_78795_f -= 0.8F;
        					field_78112_f.field_78797_d += 1.5F;
        					field_78112_f.field_78798_e += shake/10F;
    					
    				}	
    				else
    				{
    					field_78112_f.field_78795_f += field_78116_c.field_78795_f;
	    				field_78112_f.field_78796_g += field_78116_c.field_78796_g;
    				}
    			}
    			else
    			{
    				// For any other gun, the left arm is set to (-1.57, 0.9, 0). Both arms add the
    				// head's field_78795_f and field_78796_g, and the left arm moves -1 on
    				// field_78800_c.
    				setRotation(field_78113_g,-1.57f, 0.9f, 0f);
    				field_78112_f.field_78795_f += field_78116_c.field_78795_f;
    				field_78112_f.field_78796_g += field_78116_c.field_78796_g;
    				
    				field_78113_g.field_78796_g += field_78116_c.field_78796_g;
    				
    				field_78113_g.field_78800_c -= 1.0F;
    				field_78113_g.field_78795_f += field_78116_c.field_78795_f;
    			}
    		}
    	}
    }
   
    // degrees per radian
    float rotFix = 57.29578F;
    
    /**
     * Soldier counterpart of func_78087_a: the same shake step and gun poses, plus blocking,
     * statue, hide and stance handling. The cast below needs an EntitySoldier, and render calls
     * this method only for one.
     */
    public void setRotationAnglesSoldier(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
    	Random rand = new Random();
    	if(rand.nextInt(2) == 0)
    	{
    		if(shake > 0)shake-=rand.nextInt(2)+1;
            else if(shake < 0)shake+=rand.nextInt(2)+1;
            else shake+=(rand.nextInt(2)+1)*rand.nextInt(2)==0?-1:1;
    	}
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        float f1 = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI);
        float f2 = MathHelper.func_76126_a((1.0F - (1.0F - this.field_78095_p) * (1.0F - this.field_78095_p)) * (float)Math.PI);
        EntitySoldier soldier = (EntitySoldier) entity;
        if(soldier.isStatue)
        {
	        field_78112_f.field_78795_f = 0f ;
	        field_78112_f.field_78796_g = 0f ;
	        field_78112_f.field_78808_h = 0f ;
        }
    	// The same gun poses as func_78087_a, read from the soldier's slot 0.
    	if(soldier.func_71124_b(0) != null && soldier.func_71124_b(0).func_77973_b() instanceof ItemGun)
    	{
    		field_78112_f.field_78795_f = 0f;
    	    field_78112_f.field_78796_g = 0f;
    		
    	    
            field_78112_f.field_78795_f -= 1.37f;
    	    field_78113_g.field_78795_f -= 1.37f;
    	    field_78113_g.field_78796_g += 0.9f;
			if(soldier.func_71124_b(0).field_77990_d != null && soldier.func_71124_b(0).field_77990_d.func_74762_e("sType")!=0){
				if(soldier.func_71124_b(0).field_77990_d.func_74762_e("sType")==1){
					setRotation(field_78113_g,-1.57f, 0.9f, 0f);
					field_78112_f.field_78796_g -= 0.5f;
					field_78113_g.field_78796_g -= 0.4f;
					
					field_78112_f.field_78795_f += field_78116_c.field_78795_f;
					field_78113_g.field_78795_f += field_78116_c.field_78795_f;
					
					field_78112_f.field_78796_g += field_78116_c.field_78796_g;
					field_78113_g.field_78796_g += field_78116_c.field_78796_g;
				}
				else if(soldier.func_71124_b(0).field_77990_d.func_74762_e("sType")==2){
					setRotation(field_78113_g,-1.57f, 0.9f, 0f);
					
					field_78112_f.field_78796_g -= 1f;
					field_78113_g.field_78796_g += 0.4f;
					
					field_78112_f.field_78797_d -= 3f;
					field_78113_g.field_78797_d -= 3f;
					
					field_78112_f.field_78796_g += field_78116_c.field_78796_g;
					field_78113_g.field_78796_g += field_78116_c.field_78796_g;
					
					field_78112_f.field_78795_f -= 1.3F;
					field_78113_g.field_78795_f -= 1.3F;
				}
			}
			else if(((ItemGun)soldier.func_71124_b(0).func_77973_b()).gType == ItemGun.GunType.pistol){
				setRotation(field_78113_g,0.0F, 0.0F, 0f);
				
				field_78113_g.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
				if(soldier.func_71124_b(0).field_77990_d != null && soldier.func_71124_b(0).field_77990_d.func_74767_n("killing")){
						field_78112_f.field_78796_g += 1.5F;
						field_78112_f.field_78795_f -= 0.8F;
    					field_78112_f.field_78797_d += 1.5F;
    					field_78112_f.field_78798_e += shake/10F;
					
				}	
				else
				{
					field_78112_f.field_78795_f += field_78116_c.field_78795_f;
    				field_78112_f.field_78796_g += field_78116_c.field_78796_g;
				}
			}
			else
			{
				setRotation(field_78113_g,-1.57f, 0.9f, 0f);
				field_78112_f.field_78795_f += field_78116_c.field_78795_f;
				field_78112_f.field_78796_g += field_78116_c.field_78796_g;
				
				field_78113_g.field_78796_g += field_78116_c.field_78796_g;
				
				field_78113_g.field_78800_c -= 1.0F;
				field_78113_g.field_78795_f += field_78116_c.field_78795_f;
			}
    	}
    	else if(soldier.getBlocking())
    	{
    		// Blocking without a gun uses degree values divided by rotFix; for example,
    		// -55/57.29578 is about -0.96 for the right arm's field_78795_f.
    		field_78112_f.field_78795_f = -55f/rotFix;
    		field_78112_f.field_78796_g = -45f/rotFix;
    		
    		field_78113_g.field_78795_f = -45f/rotFix;
    		field_78113_g.field_78796_g = 45f/rotFix;
    	}

    	// Stores this model on the soldier on every call.
    	soldier.model = this;
        // A statue's limbs, lower segments and head take the soldier's stored degrees converted to
        // radians, replacing any gun or blocking pose. For example, rHandRotX 90 gives 1.5708.
        if(soldier.isStatue)
        {
	        field_78112_f.field_78795_f = (float)soldier.rHandRotX/rotFix;
	        field_78112_f.field_78796_g = (float)soldier.rHandRotY/rotFix;
	        field_78112_f.field_78808_h = (float)soldier.rHandRotZ/rotFix;
	        
	        field_78113_g.field_78795_f = (float)soldier.lHandRotX/rotFix;
	        field_78113_g.field_78796_g = (float)soldier.lHandRotY/rotFix;
	        field_78113_g.field_78808_h = (float)soldier.lHandRotZ/rotFix;
	        
	        field_78123_h.field_78795_f = (float)soldier.rLegRotX/rotFix;
	        field_78123_h.field_78796_g = (float)soldier.rLegRotY/rotFix;
	        field_78123_h.field_78808_h = (float)soldier.rLegRotZ/rotFix;
	        
	        field_78124_i.field_78795_f = (float)soldier.lLegRotX/rotFix;
	        field_78124_i.field_78796_g = (float)soldier.lLegRotY/rotFix;
	        field_78124_i.field_78808_h = (float)soldier.lLegRotZ/rotFix;
	        
	        RL2.field_78795_f = (float)soldier.rLeg2RotX/rotFix;
	        RL2.field_78796_g = (float)soldier.rLeg2RotY/rotFix;
	        RL2.field_78808_h = (float)soldier.rLeg2RotZ/rotFix;
	        
	        LL2.field_78795_f = (float)soldier.lLeg2RotX/rotFix;
	        LL2.field_78796_g = (float)soldier.lLeg2RotY/rotFix;
	        LL2.field_78808_h = (float)soldier.lLeg2RotZ/rotFix;
	        
	        field_78116_c.field_78796_g = soldier.headRot /rotFix;
    	}
        else
        {
	        // Non-statues get zero field_78808_h on both legs.
	        field_78123_h.field_78808_h = 0F;
	        field_78124_i.field_78808_h = 0F;
        }
        
        // hide sets field_78807_k on all seven inherited parts and passes null to func_70062_b for
        // slots 1 to 4. Otherwise the flags are cleared, replacing the true that render wrote
        // before calling here.
        if(soldier.hide)
        {
        	this.field_78116_c.field_78807_k = true;
        	this.field_78114_d.field_78807_k = true;
        	this.field_78112_f.field_78807_k = true;
        	this.field_78113_g.field_78807_k = true;
        	this.field_78115_e.field_78807_k = true;
        	this.field_78124_i.field_78807_k = true;
        	this.field_78123_h.field_78807_k = true;
        	soldier.func_70062_b(1, null);
        	soldier.func_70062_b(2, null);
        	soldier.func_70062_b(3, null);
        	soldier.func_70062_b(4, null);
        }
        else
        {
        	this.field_78116_c.field_78807_k = false;
        	this.field_78114_d.field_78807_k = false;
        	this.field_78112_f.field_78807_k = false;
        	this.field_78113_g.field_78807_k = false;
        	this.field_78115_e.field_78807_k = false;
        	this.field_78124_i.field_78807_k = false;
        	this.field_78123_h.field_78807_k = false;
        }
        
        // In stance 1, rot is the size of crouchRot when that is negative and 70 - crouchRot
        // otherwise. For example, crouchRot -30 gives 30 and crouchRot 20 gives 50.
        if(soldier.getStance()==1)
        {
        	RL2.field_78795_f = 0/rotFix;
        	LL2.field_78795_f = 0/rotFix;
        	float rot;
        	if(soldier.crouchRot < 0)rot = -soldier.crouchRot;
        	else rot = 70-soldier.crouchRot;
        	
        	// field_70159_w and field_70179_y each within ±0.0001 counts as standing. The right
        	// upper leg then stays put and its lower leg bends 10° more.
        	if(!(Math.abs(soldier.field_70159_w) < 0.0001f && Math.abs(soldier.field_70179_y) < 0.0001f))
     		{
        		// A rot of 50 degrees becomes about 0.873, subtracted on the right upper leg and
        		// added on RL2.
        		field_78123_h.field_78795_f += -rot/rotFix;
					    		
				RL2.field_78795_f += rot/rotFix;
     		}
        	else
     		{
        		RL2.field_78795_f += (rot+10)/rotFix;
     		}
        	// The left side bends the same way whether moving or not, and the body tilts 15
        	// degrees, about 0.262. Both legs' field_78798_e become 4, which render then copies
        	// onto the leg carriers.
        	field_78124_i.field_78795_f += -rot/rotFix;
        	LL2.field_78795_f += rot/rotFix;
        	field_78115_e.field_78795_f += 15/rotFix;
        	field_78123_h.field_78798_e = 4f;
        	field_78124_i.field_78798_e = 4f;
        }
    	else
    	{
    		// In other stances the lower segments are straightened and both legs' field_78798_e is
    		// set to 0.1.
    		RL2.field_78795_f = 0/rotFix;
	    	LL2.field_78795_f = 0/rotFix;
    		field_78123_h.field_78798_e = 0.1f;
        	field_78124_i.field_78798_e = 0.1f;
    	}
        
       
    }

}
