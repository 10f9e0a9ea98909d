/*
 * Loads keyframed first-person animations from a text resource and plays them back onto a model.
 * readAnim reads the file line by line into a list of Frame objects and a map of sounds keyed by
 * frame index. Each Frame holds arm, off-hand, gun and bullet offsets plus a list of named part
 * offsets (SavedQuad). While active is true, each call to update plays any sound keyed to the
 * current frame. It then either copies a keyframe or blends between the keyframes on either side
 * of skip frames, and applies the part offsets to the model and its mud and blood overlays. It
 * then moves the float cursor forward or, when retracting, backward, and resets parts to their
 * rest pose once the clip runs out.
 */
package ctb.renders.anim;

import ctb.CTB;
import ctb.CTBPlayer;
import ctb.items.AmmoType;
import ctb.items.ItemGun;
import ctb.models.BeardieModelRenderer;
import ctb.models.ModelBeardieBase;
import ctb.packet.PacketSound;
import ctb.renders.RenderAnimateable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.resources.IResource;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Animation 
{
	/**
	 * Set by readAnim to the frame count, after the last frame has been dropped for HOLD clips.
	 */
	public int length;
	public int hand;
	public ArrayList<Frame> frames = new ArrayList<Frame>();
	/**
	 * Fractional cursor that getFrame truncates; with speed 0.5 each frame index stays current for
	 * two updates.
	 */
	public float frame = 0;
	/**
	 * readAnim stores here the index of the last frame whose header contains SWITCH.
	 */
	public float swch = 0;
	public boolean boltBack = false;
	public boolean suicide = false;
	public boolean holster = false;
	public boolean active = false;
    public boolean swinging = false;
    public boolean overhead = false;
    public boolean gl = false;
    public boolean hold = false;
	/**
	 * Current pose values, rewritten on every active update from the current keyframe or from the
	 * blend between keyframes.
	 */
	public float gPosX,gPosY,gPosZ,gRotX,gRotY,gRotZ;
	public float posX,posY,posZ,offHandPosX,offHandPosY,offHandPosZ;
	public float rotX,rotY,rotZ,offHandRotX,offHandRotY,offHandRotZ;
	/**
	 * Frame index to sound name, filled from PlaySound lines; update plays the entry whose key
	 * equals the truncated cursor.
	 */
	public HashMap<Integer, String> sounds = new HashMap<Integer, String>();
	public boolean reload = false;
	/**
	 * Set by STATIC; while true, update never moves the cursor, so the current pose is held.
	 */
	public boolean stic = false;
	public String path = "";
	public boolean retracting = false;
	public boolean runAn;
	public float speed = 1;
	public ItemStack stack = null;
	/**
	 * 1 from "NO-Y HIP", 2 from "NO-Y SIGHT"; update acts only on 1, and only when the player's
	 * sighted value is not 1.
	 */
	public int noY = 0;
	public boolean jammed=false;
	
	
	public void buildAnimation() {}
	
	/**
	 * Returns the new list size, which is one more than the index of the added frame.
	 */
	protected int addFrame(Frame frame){
        frames.add(frame);
        return frames.size();
	}
	
	
	/**
	 * Skip frames hold no pose of their own; update blends across them between the nearest
	 * keyframes on either side.
	 */
	protected void addFillerFrames(int count){
        for(int i = 0; i < count; ++i){
    		Frame frame = new Frame();
    		frame.skip = true;
    		addFrame(frame);
        }
	}

	/**
	 * Redrawn on every update call; adjustQuad scales the part offsets of frames marked RAND by
	 * it.
	 */
	private float randFloat = 0;

    /**
     * Updates the model and all the quads based on the currently loaded animation.
     */
	public void update(ModelBeardieBase md, String name) {
		if (md == null)
			return;

		Random rand = new Random();
		randFloat = rand.nextFloat();
		
		if(active){
            
            boolean skipToEnd = false;

            // Backward play ends once the cursor reaches 0; forward play ends once it passes the
            // last frame index.
            if(retracting){
                if(getFrame() <= 0){
                    skipToEnd = true;
                }
            }else if(getFrame() >= frames.size()){
                skipToEnd = true;
            }

            if(skipToEnd){
                // A HOLD clip playing forward keeps its last pose, and the cursor stays past the
                // end. Only a gl clip is switched off here; otherwise update keeps landing in this
                // branch.
                if(hold && !retracting){
                    if(gl)
                        active=false;
                }else{
                    // The clip has run out. Reset the parts to their rest pose using the first
                    // frame when playing backwards, or the last frame when playing forwards, then
                    // stop and rewind. A blank clip (no frames) has no pose to reset.
                    Frame f = frames.isEmpty() ? new Frame() : frames.get(retracting?0:getFrame()-1);
                    resetQuads(md, f, rand);
                    resetQuads(RenderAnimateable.fpRW.mud_model, f, rand);
                    resetQuads(RenderAnimateable.fpRW.blood_model, f, rand);
                    frame=0;
                    active=false;
                }
            }else{ 
                // Sound playback only happens when an ItemStack is set; gun stacks use the gun's
                // resource domain and any other item uses "ctb".
                if(sounds.containsKey(getFrame()) && stack != null){

                    String soundName = sounds.get(getFrame());
                    if(stack.func_77973_b() instanceof ItemGun){
                        ItemGun guni = (ItemGun)stack.func_77973_b();
                        
                        boolean doSound = true;
                        // MagOut sounds are muted for a belt-fed machine gun with no rounds left,
                        // and for ammo type 25 during a reload.
                        if((guni.gType == ItemGun.GunType.mg && guni.getAmmo(stack) != null && guni.getAmmo(stack).type == AmmoType.belt) && ((guni.getAmmoCount(stack) <= 0) && soundName.contains("MagOut"))){
                            doSound = false;
                        }
                        
                        if(guni.getAmmoType(stack) == 25 && reload && soundName.contains("MagOut")){
                        	doSound = false;
                        }
                        
                        if(doSound){
                            // The "ALL." prefix drops the caller's name prefix: "ALL.Click" gives
                            // "domain:Click" rather than "domain:<name>Click". The sound plays
                            // locally and a PacketSound carries it to the server.
                            if(soundName.startsWith("ALL.")){
                                name = "";
                                soundName = soundName.substring("ALL.".length());
                            }
                        	Minecraft.func_71410_x().field_71439_g.func_85030_a(guni.getResourceLocation() + ":" + name + soundName, 1, 1);
                            CTB.ctbChannel.sendToServer(new PacketSound(guni.getResourceLocation() + ":" + name + soundName, Minecraft.func_71410_x().field_71439_g));
                    	}
                    }else{
                        if(soundName.startsWith("ALL.")){
                            name = "";
                            soundName = soundName.substring("ALL.".length());
                        }
                    	Minecraft.func_71410_x().field_71439_g.func_85030_a("ctb:" + name + soundName, 1, 1);
                        CTB.ctbChannel.sendToServer(new PacketSound("ctb:" + name + soundName, Minecraft.func_71410_x().field_71439_g));
                    }
                }
                
                
                // pF defaults to frame 0 and nF to the current frame; only skip frames search for
                // real neighbours.
                Frame f = frames.get(getFrame());
				Frame pF = frames.get(0); //Previous frame
				Frame nF = f; //Next frame
                
				float ind = getFrame();
                
				float ind2 = 0;
				// Frames 2 key, 3–5 skip, 6 key, cursor 4: pF is frame 2, ind2 is 2, nF is frame
				// 6, ind is 4 after subtraction, fm is 2, so dm is 0.5. The backward search stops
				// above index 0, so frame 0 is only reached through the default. With no later
				// keyframe, nF stays the skip frame itself and dm works out to 1.
				if(f.skip){
					for(int x = getFrame() - 1; x > 0; x--){
						if(!frames.get(x).skip){
							pF = frames.get(x);
							ind2 = x;
							break;
						}
					}
					for(int x = getFrame(); x < frames.size(); x++){
						if(!frames.get(x).skip){
							nF = frames.get(x);
							ind = x;
							break;
						}
					}		
				}
                
				float fm = getFrame();
				
				fm -= ind2;
				ind -= ind2;
				// The guard avoids dividing by zero at frame 0, where ind is 0; dm then becomes 1.
				float dm = ind > 0 ? fm / ind : 1;
				
				// pF - (pF - nF) * dm moves linearly from pF at dm 0 to nF at dm 1; for example,
				// rotX 10 and 30 at dm 0.5 give 20.
				if(!f.skip){
					rotX = f.rotX;
					rotY = f.rotY;
					rotZ = f.rotZ;
					
					posX = f.posX;
					posY = f.posY;
					posZ = f.posZ;
					
					offHandRotX = f.offHandRotX;
					offHandRotY = f.offHandRotY;
					offHandRotZ = f.offHandRotZ;
					offHandPosX = f.offHandPosX;
					offHandPosY = f.offHandPosY;
					offHandPosZ = f.offHandPosZ;
					
					gPosX = f.gPosX;
					gPosY = f.gPosY;
					gPosZ = f.gPosZ;
					gRotX = f.gRotX;
					gRotY = f.gRotY;
					gRotZ = f.gRotZ;
					
					md.scbaX = f.scbX;
					md.scbaY = f.scbY;
					md.scbaZ = f.scbZ;
				}else{
					
					rotX = pF.rotX - (pF.rotX - nF.rotX) * dm;
					rotY = pF.rotY - (pF.rotY - nF.rotY) * dm;
					rotZ = pF.rotZ - (pF.rotZ - nF.rotZ) * dm;
					
					posX = pF.posX - (pF.posX - nF.posX) * dm;
					posY = pF.posY - (pF.posY - nF.posY) * dm;
					posZ = pF.posZ - (pF.posZ - nF.posZ) * dm;
					
					offHandRotX = pF.offHandRotX - (pF.offHandRotX - nF.offHandRotX) * dm;
					offHandRotY = pF.offHandRotY - (pF.offHandRotY - nF.offHandRotY) * dm;
					offHandRotZ = pF.offHandRotZ - (pF.offHandRotZ - nF.offHandRotZ) * dm;
					offHandPosX = pF.offHandPosX - (pF.offHandPosX - nF.offHandPosX) * dm;
					offHandPosY = pF.offHandPosY - (pF.offHandPosY - nF.offHandPosY) * dm;
					offHandPosZ = pF.offHandPosZ - (pF.offHandPosZ - nF.offHandPosZ) * dm;
					
					gPosX = pF.gPosX - (pF.gPosX - nF.gPosX) * dm;
					gPosY = pF.gPosY - (pF.gPosY - nF.gPosY) * dm;
					gPosZ = pF.gPosZ - (pF.gPosZ - nF.gPosZ) * dm;
					gRotX = pF.gRotX - (pF.gRotX - nF.gRotX) * dm;
					gRotY = pF.gRotY - (pF.gRotY - nF.gRotY) * dm;
					gRotZ = pF.gRotZ - (pF.gRotZ - nF.gRotZ) * dm;
					
					md.scbaX = pF.scbX - (pF.scbX - nF.scbX) * dm;
					md.scbaY = pF.scbY - (pF.scbY - nF.scbY) * dm;
					md.scbaZ = pF.scbZ - (pF.scbZ - nF.scbZ) * dm;
					
				}
						
				Minecraft mc = Minecraft.func_71410_x();
				EntityPlayer p = mc.field_71439_g;
				CTBPlayer data = CTBPlayer.get(p);
				
				// Moves the arm's Y offset onto the off-hand and clears it, so the arm keeps a
				// fixed height.
				if (noY == 1 && data.sighted != 1) {
					offHandPosY -= posY;
					posY = 0;
				}
		         
				// The same part offsets go to the mud and blood overlay models so they follow the
				// main model; updateQuads ignores a null model.
				updateQuads(md, f, pF, nF, dm, rand);
				updateQuads(RenderAnimateable.fpRW.mud_model, f, pF, nF, dm, rand);
				updateQuads(RenderAnimateable.fpRW.blood_model, f, pF, nF, dm, rand);
				
				if (!stic) {
					if (retracting) {
						frame -= speed;
					} else {
						frame += speed;
					}
				}
				
				
				// Clamping keeps a retracting cursor at 0, so the next update sees getFrame() <= 0
				// and ends the clip.
				if(getFrame() < 0){
				    frame = 0;
				}
            }
		}
	}
	
	/**
	 * For every renderer in the model, applies the current frame's part offsets. Skip frames with
	 * no parts of their own use the previous keyframe's list. adjustQuad matches by name, so only
	 * the renderer named by a part changes.
	 */
	private void updateQuads(ModelBeardieBase md, Frame f, Frame pF, Frame nF, double dm, Random rand) {
		if (md == null)
			return;
		for (int i = 0; i < md.field_78092_r.size(); i++) {
			ModelRenderer mr = (ModelRenderer)md.field_78092_r.get(i);
			if (f.sq.isEmpty()) {
	    			for (SavedQuad qd : pF.sq)
	    				adjustQuad(f, pF, nF, dm, mr, qd, rand);
	    		} else {
		    	for (SavedQuad qd : f.sq) {		    	
					adjustQuad(f, pF, nF, dm, mr, qd, rand);
		    		}
		    	}
			// gl clips also animate the nested renderers of each renderer, again matched by part
			// name.
			if (gl) {
				if (mr.field_78805_m != null && !mr.field_78805_m.isEmpty()) {
					for (int x = 0; x < mr.field_78805_m.size(); x++) {
						ModelRenderer mr2 = (ModelRenderer) mr.field_78805_m.get(x);
						for (SavedQuad qd : f.sq) {
							if (qd.name.equalsIgnoreCase(mr2.field_78802_n)) {
								((BeardieModelRenderer) mr).cList = false;
								adjustQuad(f, pF, nF, dm, mr2, qd, rand);
							} 
						}
					}
				}
			}
	    	}
	    }
	
	
    /**
     * Restores rest position and rotation for each BeardieModelRenderer whose name matches a part
     * listed in f.
     */
    private void resetQuads(ModelBeardieBase md, Frame f, Random rand) {
    	if (md == null)
    		return;
	
    	for (int i = 0; i < md.field_78092_r.size(); i++) {
            ModelRenderer mr = (ModelRenderer)md.field_78092_r.get(i);
    		for (SavedQuad qd : f.sq) {
    			if (qd.name.equalsIgnoreCase(mr.field_78802_n)) {
    				if (mr instanceof BeardieModelRenderer) {
    					BeardieModelRenderer bmr = (BeardieModelRenderer)mr;
    					bmr.resetPos();
    					bmr.resetRot();
    				}
    			}
    		}
    	}
	}
	
	/**
	 * Each call first resets the renderer and then adds the offset, so offsets are relative to the
	 * rest pose and do not build up across updates.
	 */
	private ModelRenderer adjustQuad(Frame f, Frame pF, Frame nF, double dm, ModelRenderer mr, SavedQuad qd,
			Random rand) {
		if (qd.name.equalsIgnoreCase(mr.field_78802_n)) {
			// For skip frames, the matching parts in pF and nF are looked up, with the last match
			// winning. A part missing from either side falls back to qd itself.
			if (f.skip) {
				SavedQuad q1 = qd;
				SavedQuad q2 = qd;
				
				for (SavedQuad q : pF.sq) {
					if (q.name.equalsIgnoreCase(qd.name))
						q1 = q;
				}
				for (SavedQuad q : nF.sq) {
					if (q.name.equalsIgnoreCase(qd.name))
						q2 = q;
				}
				
				if (mr instanceof BeardieModelRenderer) {
					BeardieModelRenderer bmr = (BeardieModelRenderer)mr;
					bmr.resetPos();
					bmr.resetRot();
					
					// Rotations are stored in degrees and divided by 57.29578 (180/π) to get
					// radians; 90 becomes about 1.5708.
					mr.field_78795_f = (float) (mr.field_78795_f + (q1.rotX - (q1.rotX - q2.rotX) * dm) / 57.295780181884766);
					mr.field_78796_g = (float) (mr.field_78796_g + (q1.rotY - (q1.rotY - q2.rotY) * dm) / 57.295780181884766);
					mr.field_78808_h = (float) (mr.field_78808_h + (q1.rotZ - (q1.rotZ - q2.rotZ) * dm) / 57.295780181884766);
					
					mr.field_78800_c = (float) (mr.field_78800_c + (q1.posX - (q1.posX - q2.posX) * dm));
					mr.field_78797_d = (float) (mr.field_78797_d + (q1.posY - (q1.posY - q2.posY) * dm));
					mr.field_78798_e = (float) (mr.field_78798_e + (q1.posZ - (q1.posZ - q2.posZ) * dm));
				}
			} else {
				
				if (mr instanceof BeardieModelRenderer) {
					BeardieModelRenderer bmr = (BeardieModelRenderer)mr;
					bmr.resetPos();
					bmr.resetRot();
					float rX = qd.rotX / 57.295780F;
					float rY = qd.rotY / 57.295780F;
					float rZ = qd.rotZ / 57.295780F;
					
					float pX = qd.posX;
					float pY = qd.posY;
					float pZ = qd.posZ;
					
					// With randFloat 0.5, a 90-degree rotation becomes about 0.785 radians and a
					// position of 4 becomes 2.
					if (f.rand) {
						rX *= randFloat;
						rY *= randFloat;
						rZ *= randFloat;
						
						pX *= randFloat;
						pY *= randFloat;
						pZ *= randFloat;
					}
					mr.field_78795_f += rX;
					mr.field_78796_g += rY;
					mr.field_78808_h += rZ;
					
					mr.field_78800_c += pX;
					mr.field_78797_d += pY;
					mr.field_78798_e += pZ;
				}
			}
		}
		return mr;
	}

    /**
     * Gets the current frame based on the cast of the frame field.
     */
    public int getFrame() {
        // The cast truncates toward zero: 2.9 gives 2, and -0.5 gives 0.
        return (int)(frame);
    }
	
	/**
	 * Returns null when the resource cannot be opened. Failures on paths containing "SlideBack"
	 * return null without printing.
	 */
	public static Animation readAnim(ResourceLocation rl) {
		Animation anim = new Animation();
		anim.path = rl.func_110623_a();	
		
		IResource res = null;
		try{
			// If this throws, res stays null; the next step then fails with a
			// NullPointerException, which its catch turns into a null return.
			res = Minecraft.func_71410_x().func_110442_L().func_110536_a(rl);
		}catch(IOException e){
			e.printStackTrace();
		}
		
		InputStream stream = null;
		try{
			stream = res.func_110527_b();
		}catch(Exception e){
			if(!rl.func_110623_a().contains("SlideBack"))
				System.out.println("FATAL ERROR: Loading Animation Failed!!! File Path: " + rl.func_110623_a());
			return null;
		}
	
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		String line = null;
		boolean inFrame = false;
		boolean inPiece = false;
		String name = "";
		// Index of the frame that lines currently write into; frames is grown so that index f
		// exists after each frame closes.
		int f = 0;
		
		// Each distinct part name seen in any frame, used after parsing to fill parts that later
		// frames leave out.
		ArrayList<SavedQuad> qsadd = new ArrayList<SavedQuad>();
		
		try {
			// Returning at end of file skips the HOLD trim, the length assignment and the part
			// backfill below.
			while(true){
				// Reaching the end of the file without an END line returns the animation as read so far
				if((line = reader.readLine()) == null)
					return anim;
				// Keywords are found with contains anywhere in a line, so one line can trigger
				// several of the checks below, in this order.
				if(line.contains("STATIC"))
					anim.stic=true;
				if(line.contains("HOLD"))
					anim.hold=true;
				if(line.contains("NO-Y HIP"))
					anim.noY = 1;
				if(line.contains("NO-Y SIGHT"))
					anim.noY = 2;
				  
				// The value is parsed as a double and truncated, so "Hand: 1.0" gives 1.
				if(line.contains("Hand:")) {
					String l = substring(line, line.indexOf(":") + 1);
					l = l.trim();
					anim.hand = (int) Double.parseDouble(l);
				}
				  
				if(line.contains("SPAWNBULLET"))
					anim.frames.get(f).spawnBullet = true;
				if(line.contains("SWING"))
					anim.frames.get(f).swing = true;
				  
				// Appends a frame, marks index f as skip, then moves f on, appending again if
				// needed so that index f exists.
				if(line.contains("Frame SKIP")) {
					anim.frames.add(new Frame());
					anim.frames.get(f).skip = true;
					f++;
					if(f > anim.frames.size() - 1)
						anim.frames.add(new Frame());
				}
				
				// Takes the text between the first ':' and the first ';': "PlaySound: MagOut;"
				// stores "MagOut" at frame f. Without a ';', substring throws.
				if(line.contains("PlaySound:")){
					name = substring(line, line.indexOf(":") + 1, line.indexOf(";"));
					name = name.trim();
					anim.sounds.put(f, name);
				}
				  
				// Inside a frame, the text before '{' names a part. Model and OffHand only fill
				// Frame fields; every other name, GunModel and BulletModel included, also becomes
				// a SavedQuad.
				if(line.contains("{")){
					if(inFrame){
						name = substring(line, 0, line.indexOf("{"));
						name = name.trim();
						Frame ms = anim.frames.get(f);
						
						SavedQuad qd = new SavedQuad();
						qd.name = name;
						
						if (!name.equalsIgnoreCase("Model") && !name.equalsIgnoreCase("OffHand")) {
							ms.sq.add(qd);
						
							boolean cont = false;
							
			    				for (SavedQuad q : qsadd) {
			    					if (q.name.equalsIgnoreCase(name))
			    						cont = true;
			    				}
			    			
			    				if (!cont) {
			    					SavedQuad qai = new SavedQuad();
			    					qai.name = name;
			    					qsadd.add(qai);
			    				}
						}
						
						inPiece = true;
					}
				}
				  
				if(line.contains("Pos:") && inPiece){
					double pX,pY,pZ;
					// "Pos: 1, 2.5, -3;" gives " 1, 2.5, -3;", which is then split at the commas
					// and the final ';' into x, y and z.
					String pos = substring(line, line.indexOf(":") + 1, line.indexOf(";") + 1);
					String x = substring(pos, 0, pos.indexOf(","));
					x = x.trim();
					pX = Double.parseDouble(x);
					pos = substring(pos, pos.indexOf(",") + 1);
					String y = substring(pos, 0, pos.indexOf(","));
					y = y.trim();
					pY = Double.parseDouble(y);
					pos = substring(pos, pos.indexOf(",") + 1);
					String z = substring(pos, 0, pos.indexOf(";"));
					z = z.trim();
					pZ = Double.parseDouble(z);
					
					Frame ms = anim.frames.get(f);
					// The part name picks the target: Model, GunModel, BulletModel and OffHand set
					// Frame fields, and any other name sets its SavedQuad in this frame.
					if(name.equalsIgnoreCase("Model")){
						ms.posX = (float)pX;
						ms.posY = (float)pY;
						ms.posZ = (float)pZ;
					}else if(name.equalsIgnoreCase("GunModel")){
						ms.gPosX = (float)pX;
						ms.gPosY = (float)pY;
						ms.gPosZ = (float)pZ;
					}else if(name.equalsIgnoreCase("BulletModel")){
						ms.scbX = (float)pX;
						ms.scbY = (float)pY;
						ms.scbZ = (float)pZ;
					}else if(name.equalsIgnoreCase("OffHand")){
						ms.offHandPosX = (float)pX;
						ms.offHandPosY = (float)pY;
						ms.offHandPosZ = (float)pZ;
					}else
						for (SavedQuad qd : ms.sq) {
							if (name.equalsIgnoreCase(qd.name)) {
								qd.posX = (float) pX;
								qd.posY = (float) pY;
								qd.posZ = (float) pZ;
							}
						}
				}
				  
				if(line.contains("Rot:") && inPiece){
					double pX,pY,pZ;
					String pos = substring(line, line.indexOf(":") + 1, line.indexOf(";") + 1);
					String x = substring(pos, 0, pos.indexOf(","));
					x = x.trim();
					pX = Double.parseDouble(x);
					pos = substring(pos, pos.indexOf(",") + 1);
					String y = substring(pos, 0, pos.indexOf(","));
					y = y.trim();
					pY = Double.parseDouble(y);
					pos = substring(pos, pos.indexOf(",") + 1);
					String z = substring(pos, 0, pos.indexOf(";"));
					z = z.trim();
					pZ = Double.parseDouble(z);
					
					Frame ms = anim.frames.get(f);
					// Parses rotations like Pos lines; BulletModel has no branch here, so its
					// rotation goes to its SavedQuad.
					if(name.equalsIgnoreCase("Model")){
						ms.rotX = (float)pX;
						ms.rotY = (float)pY;
						ms.rotZ = (float)pZ;
					}else if(name.equalsIgnoreCase("GunModel")){
						ms.gRotX = (float)pX;
						ms.gRotY = (float)pY;
						ms.gRotZ = (float)pZ;
					}else if(name.equalsIgnoreCase("OffHand")){
						ms.offHandRotX = (float)pX;
						ms.offHandRotY = (float)pY;
						ms.offHandRotZ = (float)pZ;
					}else
					for (SavedQuad qd : ms.sq) {
						if (name.equalsIgnoreCase(qd.name)) {
							qd.rotX = (float) pX;
							qd.rotY = (float) pY;
							qd.rotZ = (float) pZ;
						}
					}
				}
					
				if(line.contains("Frame {")){
					anim.frames.add(new Frame());
					inFrame = true;
						   
					// Modifiers share the frame header line. For REPEAT and JUMP, the text before
					// the keyword must be a bare integer, e.g. "12REPEAT Frame {" gives 12.
					if(line.contains("RAND"))
						anim.frames.get(f).rand = true;
					if(line.contains("REPEAT")){
						anim.frames.get(f).repeat = true;
						String rf = line.substring(0, line.indexOf("REPEAT"));
						anim.frames.get(f).repeatFrame = Integer.parseInt(rf);
					}
					if(line.contains("JUMP")){
						anim.frames.get(f).jump = true;
						String rf = line.substring(0, line.indexOf("JUMP"));
						anim.frames.get(f).jumpFrame = Integer.parseInt(rf);
					}
					if(line.contains("SWITCH")){
						anim.frames.get(f).swch = true;
						anim.swch=f;
					}
					if(line.contains("LOAD")){
						anim.frames.get(f).load=true;
					}
					if(line.contains("TRYBOLT")){
						anim.frames.get(f).tryBolt=true;
					}
				}

				// A closing brace ends the open part first; only a brace outside a part ends the
				// frame and moves f on.
				if(line.contains("}")){
					if(inPiece){
						inPiece = false;
					}else if(inFrame){
						inFrame = false;
						f++;
						if(f > anim.frames.size() - 1)
							anim.frames.add(new Frame());
					}
					
				}

				// Any line containing these letters stops parsing, even inside a part name.
				if(line.contains("END")){
					break; 
				}  
			}
			
			// HOLD clips drop the last frame.
			if (anim.hold) {
				anim.frames.remove(anim.frames.size() - 1);
			}
			
			anim.length = anim.frames.size();
			
    		// Backfill pass: a frame that lacks a known part gets that part's shared qsadd entry,
    		// which has zero offsets. wasFound is only set once a frame holds the part, so frames
    		// before its first appearance are left alone.
    		for (int i = 0; i < anim.frames.size(); i++) {
    			for (int x = 0; x < qsadd.size(); x++) {
    				boolean found = false;
    				
    				for (SavedQuad q : anim.frames.get(i).sq) {
    					if (q.name.equalsIgnoreCase(qsadd.get(x).name)) {
    						found = true;
    						qsadd.get(x).wasFound = true;
    					}
    				}
    				
    				// With Bolt first appearing in frame 3, frames 0–2 stay as read; later frames
    				// missing Bolt get a zero-offset Bolt, which puts it back at its rest pose.
    				if (!found && qsadd.get(x).wasFound) {
    					anim.frames.get(i).sq.add(qsadd.get(x));
    				}
    			}
    		}
		}catch (IOException e) {
			e.printStackTrace();
		}finally {
			try {
				reader.close();
			}catch (IOException e) {
				e.printStackTrace();
			}
		}
				
		return anim;
	}
	

	/**
	 * @param startPos Where to start. Inclusive.
	 * @param endPos Where to end. Exclusive.
	 * @return Returns the substring
	 */
	public static String substring(String s, int startPos, int endPos){
		// String.substring throws StringIndexOutOfBoundsException for bad indexes, e.g. when a
		// missing ';' makes indexOf return -1.
		return s.substring(startPos, endPos);
	}
	
	/**
	 * @param startPos Where to start. Inclusive.
	 * @return Returns the substring
	 */
	public static String substring(String s, int startPos){
		// Same exception rule as the two-index form, for a start beyond the string's length or
		// below 0.
		return s.substring(startPos);
	}
}
