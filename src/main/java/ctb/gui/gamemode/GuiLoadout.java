/*
 * Client-side loadout screen where the player picks a primary gun, a sidearm, up to three
 * equipment items, a melee weapon, a grenade and a uniform for one class of their nation, and then
 * deploys. The constructor restores saved picks from CTBPlayer into the sel* fields. setButtons
 * rebuilds the left tab column and, through the set*Buttons method chosen by viewType, the option
 * list on the right. func_146284_a maps each clicked button id range onto a sel* field and
 * rebuilds the buttons, while func_73863_a draws the tabs, the level and supply bars, a gun or
 * soldier preview and the info panels from those same fields. Whether a holster is selected
 * (hasHolster) adds or removes the Sidearm tab, so on-screen tab indices are shifted by the minu
 * offset, and Deploy writes every sel* field back into CTBPlayer's per-nation maps and syncs them
 * to the server.
 */
package ctb.gui.gamemode;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.buttons.GuiCTBButton;
import ctb.buttons.GuiColoredButton;
import ctb.buttons.GuiInvisButton;
import ctb.buttons.GuiLoadoutButton;
import ctb.entity.EntitySoldier;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.gamemodes.ArmorHandler;
import ctb.items.GunStats;
import ctb.items.ItemAmmo;
import ctb.items.ItemGun;
import ctb.items.ItemSPCTBArmor;
import ctb.items.ItemSpecialGun;
import ctb.packet.PacketCTBPlayer;
import ctb.packet.PacketClass;
import ctb.packet.server.PacketSyncClassServer;
import ctb.progression.CTB2Class;
import ctb.progression.CTBClassArmor;
import ctb.progression.CTBClassGun;
import ctb.progression.CTBClassItem;
import ctb.progression.ProgressionSystem;
import ctb.renders.item.RenderGun;

import java.awt.Desktop;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiLoadout extends GuiScreen {
   /**
    * Each sel* field is an index into the list its tab offers. selPrim, selSecond and selGren
    * count only the buttons actually shown, selEquip1..3 index this.equipment directly, and -1
    * means nothing chosen, which is what clicking an already selected button sets.
    */
   private int selPrim = 0;
   private int selSecond = 0;
   private int selEquip1 = 0;
   private int selEquip2 = 0;
   private int selEquip3 = 0;
   private int selGren = 0;
   /**
    * Melee starts at -1, so no melee weapon is chosen unless a saved selection is restored in the
    * constructor.
    */
   private int selMelee = -1;
   private int selUniform = 0;
   /**
    * Class definition looked up by nation and class id; it supplies the primary unlocks, the gun
    * list used by the click handler and previews, and the grenade list.
    */
   private CTB2Class clas;
   private RenderItem itemRender;


   @Override
	public boolean func_73868_f(){
		return false;
	}


   /**
    * True when the screen was opened with isFirst; after Deploy it makes the player open gui 29 or
    * 30, unless the player is in training.
    */
   private boolean first = false;
   /**
    * Nation-wide equipment followed by the class's own equipment; the three equipment tabs and
    * selEquip1..3 all index into this one combined list.
    */
   private ArrayList<CTBClassItem> equipment = new ArrayList<CTBClassItem>();
   /**
    * Set for the Germany Paratrooper class: the Primary tab is hidden, the screen opens on tab 1,
    * and hasHolster reports true so the Sidearm tab is always present.
    */
   private boolean fallschirmjager = false; 
   /**
    * Shows the paratrooper explanation popup; it is raised only while CTBClientTicker.fgOpened was
    * still false, and that flag is set in the same step.
    */
   private boolean fgPopup = false;
   /**
    * Left and top edges of a centred 176 by 166 box, filled in func_73866_w_; guiLeft positions
    * the soldier preview.
    */
   protected int guiLeft;
   protected int guiTop;

   /**
    * Builds the selection state for one class: resolves the nation, loads the class and equipment
    * lists, then overwrites the default indices with any saved per-class picks.
    */
   public GuiLoadout(int clasId, boolean isFirst) {
      // The Minecraft handle is fetched here when field_146297_k is still null, because the player
      // is read from it on the next line.
      if (field_146297_k == null) {
         field_146297_k = Minecraft.func_71410_x();
      }

      CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
      // During training the nation comes from CTBClientTicker.trainingCountry and the class id
      // argument is replaced by the player's selClass.
      String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
      
      if(ctbPlayer.training) clasId = ctbPlayer.selClass;
      
      ArrayList<CTB2Class> classes = ProgressionSystem.classes.get(nation);
      
      // When the nation has no classes nothing below runs and the else branch calls func_71053_j
      // on the player, so clas and the lists stay unset.
      if (classes != null && !classes.isEmpty()) {
         this.clas = classes.get(clasId);
         this.itemRender = new RenderItem();
         this.classID = clasId;
         this.first = isFirst;
         // Both names are matched without regard to case, so "germany" and "PARATROOPER" also
         // count.
         this.fallschirmjager = nation.equalsIgnoreCase("Germany") && clas.name.equalsIgnoreCase("Paratrooper");
        if(this.fallschirmjager){
        	// Paratroopers start on tab 1, which is the Sidearm tab because hasHolster always
        	// returns true for them.
        	viewType = 1;
        	if(!CTBClientTicker.fgOpened){
        	    fgPopup = true;
        	    CTBClientTicker.fgOpened = true;
        	}
        }
         // Nation equipment comes first, so class equipment is appended after it; with 4 nation
         // items and 2 class items the class items sit at indices 4 and 5.
         this.equipment.addAll(ProgressionSystem.equipment.get(nation));
         if(!this.clas.getEquipment().isEmpty())
         	this.equipment.addAll(this.clas.getEquipment());
         String className = ctbPlayer.getClassNameFor(nation, this.classID);
         // Saved picks exist only once a primary has been stored for this nation and class name;
         // the other weapon maps are then read without checks, so Deploy must have filled them all
         // under the same key.
         if (ctbPlayer.selPrim.containsKey(nation) && ctbPlayer.selPrim.get(nation).containsKey(className)) {
            this.selPrim = ctbPlayer.selPrim.get(nation).get(className).intValue();
            this.selSecond = ctbPlayer.selSeco.get(nation).get(className).intValue();
            this.selEquip1 = ctbPlayer.selEquip1.get(nation).get(className).intValue();
            this.selEquip2 = ctbPlayer.selEquip2.get(nation).get(className).intValue();
            this.selEquip3 = ctbPlayer.selEquip3.get(nation).get(className).intValue();
            // A saved first equipment index of 0 is moved to the first entry whose short name
            // contains neither "holster" nor "ammo", because setEquipmentButtons hides those
            // entries for paratroopers.
            if(this.fallschirmjager && this.selEquip1 == 0){
            	for(int i = 0; i < this.equipment.size(); i++){
            		CTBClassItem cgun2 = this.equipment.get(i);
                	if(!cgun2.shortName.toLowerCase().contains("holster") && !cgun2.shortName.toLowerCase().contains("ammo")){
                		 this.selEquip1 = i;
                		 break;
                	}
            	}
            }
            this.selGren = ctbPlayer.selGren.get(nation).get(className).intValue();
            this.selMelee = ctbPlayer.selMel.get(nation).get(className).intValue();
         }
         
        // The uniform is restored on its own check, so it is read even when no weapon picks were
        // ever saved.
        if (ctbPlayer.selUniform.containsKey(nation) && ctbPlayer.selUniform.get(nation).containsKey(className)) {
            this.selUniform = ctbPlayer.selUniform.get(nation).get(className).intValue();
        }
        
         // bkgrnd is static, so each new loadout screen replaces the map picture for all instances
         // with the one named by CTBDataHandler.pic.
         bkgrnd = new ResourceLocation("ctb:textures/gui/maps/" + CTBDataHandler.pic + ".jpg");
      } else {
         field_146297_k.field_71439_g.func_71053_j();
      }
   }

   /**
    * On-screen index of the highlighted tab. Add minu (1 without a holster, else 0) to get the
    * logical slot: 0 primary, 1 sidearm, 2 to slots+1 equipment, then melee, grenade and uniform.
    */
   private int viewType = 0;
   /**
    * Done and Deploy are both created with id 50000, so a click on either reaches the deploy
    * branch of func_146284_a.
    */
   private GuiCTBButton deploy;
   private GuiCTBButton done;
   /**
    * These four lists are cleared by setButtons; grenList and meleeList are the ones func_73863_a
    * walks for grenade counts and melee flags.
    */
   private ArrayList<GuiButton> secondaryList = new ArrayList<GuiButton>();
   private ArrayList<GuiButton> primaryList = new ArrayList<GuiButton>();
   private ArrayList<GuiColoredButton> grenList = new ArrayList<GuiColoredButton>();
   private ArrayList<GuiColoredButton> meleeList = new ArrayList<GuiColoredButton>();
   /**
    * Per-row counts printed as "x<n>" beside grenList rows; ids from 5100 lower an entry, never
    * below 0.
    */
   private int[] grAm = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
   /**
    * Set to 1 by button ids of 9000 and up, lowered toward 0 by ids from 7100 and by the render
    * loop while the cost exceeds 10.
    */
   private int prPo = 1;
   private int classID = 0;
   private static ResourceLocation bkgrnd;
   

   /**
    * Key code 1 runs the same action as clicking Deploy, and then Done when its id differs.
    */
   protected void func_73869_a(char par1, int par2) {
      if (par2 == 1) {
         this.func_146284_a(this.deploy);
         if (this.done.field_146127_k != this.deploy.field_146127_k) {
            this.func_146284_a(this.done);
         }
      }

      // The key is still passed to GuiScreen afterwards, so its own handling of the same key runs
      // after the deploy action.
      super.func_73869_a(par1, (int)par2);
   }

   public void func_73866_w_() {
      // Button positions use the scaled resolution, while guiLeft and guiTop centre a 176 by 166
      // box in the screen size fields.
      ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
      int w = scaledresolution.func_78326_a();
      int h = scaledresolution.func_78328_b();
      int xSize = 176;
      this.guiLeft = (this.field_146294_l - xSize) / 2;
      int ySize = 166;
      this.guiTop = (this.field_146295_m - ySize) / 2;
      this.done = new GuiCTBButton(50000, w - 120, h - 25, 120, 25, "Done");
      // The label scale follows the game option field_74335_Z: full size when it equals 1, 0.8
      // otherwise.
      if (this.field_146297_k.field_71474_y.field_74335_Z == 1) {
         this.done.textScale = 1.0F;
      } else {
         this.done.textScale = 0.8F;
      }

      // Deploy sits centred near the top: for a scaled width of 400 it spans x 150 to 250 at y 50.
      this.deploy = new GuiCTBButton(50000, w / 2 - 50, 50, 100, 30, "Deploy");
      this.deploy.textScale = 1.2F;

      this.setButtons();
      this.setButtons();
   }

   /**
    * Rebuilds the whole button list: Done and Deploy, one invisible button per visible tab with id
    * equal to its tab index, the option buttons for the current tab, and popup buttons last. Every
    * state-changing click ends by calling this, so selected and enabled flags are always
    * recomputed from the sel* fields.
    */
   protected void setButtons() {
	   CTBPlayer ctb1 = CTBPlayer.get(field_146297_k.field_71439_g);
      ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
      int h = scaledresolution.func_78328_b();
      this.primaryList.clear();
      this.secondaryList.clear();
      this.meleeList.clear();
      this.grenList.clear();
      this.field_146292_n.clear();
      this.field_146292_n.add(this.done);
      this.field_146292_n.add(this.deploy);
      // Tab height and width scale with screen height: h = 240 gives sth = 33 and stw = (int)(33 *
      // 1.87) = 61; func_73863_a uses the same formulas so drawn tabs line up with these buttons.
      int sth = (int)((float)h / 7.25F);
      int stw = (int)((float)sth * 1.87F);
      // Without a holster the Sidearm tab is dropped, so the tab count is 5 + slots - 1; with one
      // equipment slot that is 5 tabs instead of 6.
      int minu = hasHolster()?0:1;
      for(int i = 0; i < 5+ctb1.getEquipmentSlots()-minu; i++){
    	  // For paratroopers tab 0 gets no button and every other tab moves up one row, so tab 1
    	  // is drawn at y 0.
    	  if(!(this.fallschirmjager && i == 0)){
	    	  GuiInvisButton button = new GuiInvisButton(i, 0, sth*(i-(this.fallschirmjager?1:0)), stw, sth, "");
	          this.field_146292_n.add(button);
    	  }
      }
      // The logical slot picks the option builder. With one slot and no holster, viewType 1 gives
      // 1+1 = 2 (equipment), viewType 2 gives 3 = slots+2 (melee), 3 gives grenades and 4 gives
      // uniforms.
      if(this.viewType == 0)
    	  this.setPrimaryButtons();
      else if(this.viewType+minu == 1)
    	  this.setSecondaryButtons();
      else if(this.viewType+minu == ctb1.getEquipmentSlots()+2)
    	  this.setMeleeButtons();
      else if(this.viewType+minu == ctb1.getEquipmentSlots()+3)
    	  this.setGrenadeButtons();
      else if(this.viewType+minu == ctb1.getEquipmentSlots()+4)
    	  this.setUniformButtons();
      else
    	  this.setEquipmentButtons();
      if (this.viewType == 0) {
         Iterator iterator = this.primaryList.iterator();

         GuiButton guiButton;
         while(iterator.hasNext()) {
            guiButton = (GuiButton)iterator.next();
            guiButton.field_146125_m = false;
            guiButton.field_146124_l = false;
         }
         
         iterator = this.secondaryList.iterator();
         
         while(iterator.hasNext()) {
            guiButton = (GuiButton)iterator.next();
            guiButton.field_146125_m = false;
            guiButton.field_146124_l = false;
         }
      }
      // Close (1000101) comes with every popup; the store button (1000100) is left out of the
      // paratrooper popup. Both are added last, after the option buttons.
      if(this.kitPopup || this.fgPopup || this.armorPopup){
      	  int ydhtkp_width = 300;
          int ydhtkp_height = 150;
          int startX = this.field_146294_l / 2 - ydhtkp_width / 2;
          int startY = this.field_146295_m / 2 - ydhtkp_height / 2;
         if(!this.fgPopup){
	         GuiCTBButton button = new GuiCTBButton(1000100, startX, startY+ydhtkp_height-30, 120, 30,EnumChatFormatting.WHITE + "Check the Store!");
	         this.field_146292_n.add(button);
         }
         GuiCTBButton button2 = new GuiCTBButton(1000101, startX+ydhtkp_width-120, startY+ydhtkp_height-30, 120, 30,EnumChatFormatting.WHITE + "Close");
         this.field_146292_n.add(button2);
      }
   }

   /**
    * Walks unlock levels 0 to 20 and adds a button for each level that has a gun. Ids and rows use
    * the running count yp, so selPrim is a position among shown guns, and the click handler reads
    * getGunList() at that position.
    */
   private void setPrimaryButtons() {
      
      CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
      String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
      
      int yp = 0;
      for (int i = 0; i < 21; i++) {
         CTBClassGun cgun = this.clas.getGunUnlock(i);
    	  if(cgun != null){
            GuiLoadoutButton button = new GuiLoadoutButton(1000 + yp, this.field_146294_l - 120, 30 * yp, 120, 30, EnumChatFormatting.WHITE + cgun.shortName);
            // Special guns get level -1 so the class level check below never disables them;
            // ownership is checked on click instead.
            button.level = cgun.getItem() instanceof ItemSpecialGun?-1:i;
            button.item = cgun.getItem();
            
            
            // A gun from a later year than CTBDataHandler.year is disabled and relabelled in red
            // with its year; level is set to -1 so the level check cannot change that.
            if (cgun.getYear() > CTBDataHandler.year) {
                button.level = -1;
                button.field_146126_j = EnumChatFormatting.RED + "Available " + cgun.getYear();
                button.field_146124_l = false;
                button.noScale = true;
            }
            
            if (yp == this.selPrim) {
               button.selected = true;
            }

            // A gun unlocked at level 5 is disabled while the class level is 3; func_146284_a
            // ignores buttons whose field_146124_l is false.
            if (button.level > ctbPlayer.getClassLevel(nation, ctbPlayer.getClassNameFor(nation, this.classID))) {
               button.field_146124_l = false;
            }

            this.field_146292_n.add(button);
            ++yp;
    	  }
         
      }
   }
   
   /**
    * One builder serves all three equipment tabs: logical slot 2 uses ids from 3000 (slot 1), 3
    * uses 4000 (slot 2), and anything else uses 5000 (slot 3).
    */
   private void setEquipmentButtons() {
	      CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
	      String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
	      ArrayList<CTBClassItem> equipment = this.equipment;
	      int minu = hasHolster()?0:1;
	      int vt = this.viewType+minu;
	      int lt = vt == 2?3000:vt == 3?4000:5000;
	      boolean fallschirmjager = nation.equalsIgnoreCase("Germany") && clas.name.equalsIgnoreCase("Paratrooper");
	      int ipos = 0;
	      for (int i = 0; i < equipment.size(); i++) {
	         CTBClassItem cgun = equipment.get(i);
	         // Paratroopers get no holster or ammo entries. ipos advances only for shown entries,
	         // so rows stay packed, while the id keeps the raw list index i that selEquip1..3
	         // store.
	         if(!(fallschirmjager && (cgun.shortName.toLowerCase().contains("holster") || cgun.shortName.toLowerCase().contains("ammo")))){
		        if(cgun != null){
		            GuiLoadoutButton button = new GuiLoadoutButton(lt + i, this.field_146294_l - 120, 30 * ipos, 120, 30, EnumChatFormatting.WHITE + cgun.shortName);
		            button.item = cgun.getItem();
		            button.noScale = true;
		            // The selection compared against depends on which slot this tab is, mirroring
		            // the id base chosen above.
		            if (i == (vt == 2?this.selEquip1:vt == 3?this.selEquip2:this.selEquip3)) {
		               button.selected = true;
		            }
		            this.field_146292_n.add(button);
		         }
		         ipos++;
	         }
	      }
	   }
   
   /**
    * Sidearms are keyed by required national level 0 to 100. Ids and rows use the count yp of
    * shown entries, which the click handler uses as an index into sidearmList.
    */
   private void setSecondaryButtons() {
	      
	      CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
	      String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
	      CTBPlayer ctb1 = CTBPlayer.get(this.field_146297_k.field_71439_g);
	      // The sidearm map for the nation is read without a null check, so it must exist whenever
	      // the Sidearm tab is built.
	      HashMap<Integer, CTBClassGun> sidearms = ProgressionSystem.sidearmUnlocks.get(nation);
	      
	      int yp = 0;
	      for (int i = 0; i < 101; i++) {
	    	  CTBClassGun cgun = sidearms.get(i);
	    	  if(cgun != null){
	            GuiLoadoutButton button = new GuiLoadoutButton(2000 + yp, this.field_146294_l - 120, 30 * yp, 120, 30, EnumChatFormatting.WHITE + cgun.shortName);
	            button.level = cgun.getItem() instanceof ItemSpecialGun?-1:i;
	            button.item = cgun.getItem();
	            
	            
	            if (yp == this.selSecond) {
	               button.selected = true;
	            }
	           
	           // Sidearms are gated by national level, unlike primaries, which use the class
	           // level; special guns have level -1 and are never disabled here.
	           if (button.level > ctb1.getNationalLevel(nation)) {
	               button.field_146124_l = false;
	            }
	            
	            this.field_146292_n.add(button);
	            ++yp;
	    	  }
	         
	      }
	   }
   
   /**
    * Builds one button per nation uniform with id 8000 + list index; kitID is copied so the button
    * carries its kit.
    */
   private void setUniformButtons() {
       
       CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
       String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
       ArrayList<CTBClassArmor> uniform = ProgressionSystem.uniforms.get(nation);
       for(int i = 0; i < uniform.size(); i++){     
    	   CTBClassArmor cgun = uniform.get(i);
    	   if(cgun != null){
             GuiLoadoutButton button = new GuiLoadoutButton(8000 + i, this.field_146294_l - 120, 30 * i, 120, 30, EnumChatFormatting.WHITE + cgun.shortName);
             button.item = cgun.getItem();
             button.kitID = cgun.kitID;
             if (i == this.selUniform) {
                button.selected = true;
             }
             this.field_146292_n.add(button);
         }
       }
    }
   
   /**
    * Melee buttons use id 6000 + list index; an entry named "Standard" is labelled with the
    * player's class name instead.
    */
   private void setMeleeButtons() {
	      
	      CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
	      String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
	      
	      ArrayList<CTBClassItem> melee = ProgressionSystem.melee.get(nation);
	      for(int i = 0; i < melee.size(); i++){
	    	  CTBClassItem cgun = melee.get(i);
	    	  if(cgun != null){
	            // Only the label changes; the button item is still the melee entry's own item.
	            GuiLoadoutButton button = new GuiLoadoutButton(6000 + i, this.field_146294_l - 120, 30 * i, 120, 30, EnumChatFormatting.WHITE + (cgun.shortName.equalsIgnoreCase("Standard")?ctbPlayer.getClassName():cgun.shortName));
	            button.item = cgun.getItem();
	            if (i == this.selMelee) {
	               button.selected = true;
	            }
	            this.field_146292_n.add(button);
	         }
	      }
	   }
   
   /**
    * Grenades come from the class; ids and selGren use the count of non-null entries shown so far.
    */
   private void setGrenadeButtons() {
	      
      int yp = 0;
      for (int i = 0; i < this.clas.getGrenades().size(); i++) {
    		  CTBClassItem cgun = (CTBClassItem)this.clas.getGrenades().get(i);
    		  if(cgun != null){
	            GuiLoadoutButton button = new GuiLoadoutButton(7000 + yp, this.field_146294_l - 120, 30 * yp, 120, 30, EnumChatFormatting.WHITE + cgun.shortName);
	            button.item = cgun.getItem();
	            if (yp == this.selGren) {
	               button.selected = true;
	            }
	            this.field_146292_n.add(button);
	            ++yp;
    		  }
      }
   }

   /**
    * Whole numbers print without decimals and others are rounded to two places: 3.0 gives "3",
    * 2.456 gives Math.round(245.6) / 100 = "2.46".
    */
   private String toText(double d) {
      int f = (int)Math.floor(d);
      return d > (double)f && d < (double)(f + 1)?Math.round((float)d * 100.0F) / 100.0F + "":(int)d + "";
   }

   /**
    * Returns a constant 0.0; every caller compares this against the budget of 10, so the supply
    * bar is drawn empty and no selection is ever rolled back.
    */
   private float getCost() {
	  return 0.0F;
   }
   
   /**
    * True when any active equipment slot holds an item named holster; the answer decides whether
    * the Sidearm tab exists, and so how every tab index maps to a slot.
    */
   private boolean hasHolster(){
	   CTBPlayer ctb1 = CTBPlayer.get(field_146297_k.field_71439_g);
	   // Paratroopers always count as having a holster, so their Sidearm tab never disappears.
	   if(this.fallschirmjager)
		   return true;
	   boolean hasHolster = false;
	   // The string returned by func_77658_a, with its first five characters dropped, must equal
	   // "holster" regardless of case.
	   if(this.selEquip1 >= 0 && this.selEquip1 < this.equipment.size())
		   if(this.equipment.get(this.selEquip1).getItem().func_77658_a().substring(5).equalsIgnoreCase("holster"))
			   hasHolster = true;
	   // Slots 2 and 3 are checked only when the player has that many equipment slots, so a stale
	   // selEquip2 or selEquip3 cannot add the tab.
	   if(ctb1.getEquipmentSlots() > 1)
		   if(this.selEquip2 >= 0 && this.selEquip2 < this.equipment.size())
			   if(this.equipment.get(this.selEquip2).getItem().func_77658_a().substring(5).equalsIgnoreCase("holster"))
				   hasHolster = true;
	   if(ctb1.getEquipmentSlots() > 2)
		   if(this.selEquip3 >= 0 && this.selEquip3 < this.equipment.size())
			   if(this.equipment.get(this.selEquip3).getItem().func_77658_a().substring(5).equalsIgnoreCase("holster"))
				   hasHolster = true;
	   return hasHolster;
   }
   
   /**
    * Opens the link in the system browser; IOException and UnsupportedOperationException are
    * caught and only a message is printed.
    */
   private static void openURL(URI uri) {
	        try {
	            Desktop.getDesktop().browse(uri);
	        } catch (IOException | UnsupportedOperationException e) {
	            System.out.println("Failed to open link: " + uri);
	        }
	    }

   /**
    * Handles every button through its id: exact matches for the popup buttons and Deploy, then
    * descending id ranges for option lists and tabs. Afterwards it corrects viewType when the
    * holster state changed and rebuilds the buttons.
    */
   protected void func_146284_a(GuiButton guibutton) {
      // A pending clickDelay swallows this click and clears itself, so only the next click after a
      // holster change is dropped.
      if (this.clickDelay > 0) {
         this.clickDelay = 0;
      } else {
         CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
         String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
         int prevMe;
         // Holster state is captured before the click is applied so the tab shift below can
         // compare old and new.
         boolean prevHolster = hasHolster();
         // Disabled buttons (locked by level or year) do nothing and do not rebuild the screen.
         if (guibutton.field_146124_l) {
        	int id;
        	// Close hides all three popups; setButtons at the end then drops the popup buttons.
        	if (guibutton.field_146127_k == 1000101)
			{
        		this.kitPopup = false;
            	this.armorPopup = false;
            	this.fgPopup = false;
			} else if (guibutton.field_146127_k == 1000100)
			{
				try {
				      openURL(new URI("https://shop.example/store/"));
				} catch (URISyntaxException e) {
				      e.printStackTrace();
				}
				this.kitPopup = false;
            	this.armorPopup = false;
            	this.fgPopup = false;
			} else if (guibutton.field_146127_k == ((GuiCTBButton)this.deploy).field_146127_k) {
               this.field_146297_k.field_71439_g.func_71053_j();
               
               // Each per-nation map is read with get(nation).put, so all of them must already
               // exist for this nation.
               String className = ctbPlayer.getClassNameFor(nation, this.classID);
               ctbPlayer.selClass = classID;
               ctbPlayer.selPrim.get(nation).put(className, this.selPrim);
               ctbPlayer.selSeco.get(nation).put(className, this.selSecond);

               // A paratrooper's first equipment pointing at a holster or ammo entry is moved to
               // the first entry that is neither before saving, matching what the constructor
               // does.
               boolean fallschirmjager = nation.equalsIgnoreCase("Germany") && clas.name.equalsIgnoreCase("Paratrooper");
               if(fallschirmjager && this.selEquip1 >= 0 && this.selEquip1 < this.equipment.size()){
            	   CTBClassItem cgun = this.equipment.get(this.selEquip1);
            	   if(cgun.shortName.toLowerCase().contains("holster") || cgun.shortName.toLowerCase().contains("ammo")){
            		   for(int i = 0; i < this.equipment.size(); i++){
            			   CTBClassItem cgun2 = this.equipment.get(i);
            			   if(!cgun2.shortName.toLowerCase().contains("holster") && !cgun2.shortName.toLowerCase().contains("ammo")){
            				   this.selEquip1 = i;
            				   break;
            			   }
            		   }
            	   }
               }
               ctbPlayer.selEquip1.get(nation).put(className, this.selEquip1);
               ctbPlayer.selEquip2.get(nation).put(className, this.selEquip2);
               ctbPlayer.selEquip3.get(nation).put(className, this.selEquip3);
               ctbPlayer.selMel.get(nation).put(className, this.selMelee);
               ctbPlayer.selGren.get(nation).put(className, this.selGren);
               ctbPlayer.selUniform.get(nation).put(className, this.selUniform);

               // Sends the updated selections to the server after every map write above.
               CTB.ctbChannel.sendToServer(new PacketSyncClassServer(this.field_146297_k.field_71439_g));
               // On a first spawn the follow-up gui is 29 for vehicle classes and 30 otherwise; in
               // training the kit is reset to -1 and the player and class packets are sent
               // instead.
               if (this.first && !ctbPlayer.training) {
                  this.field_146297_k.field_71439_g.openGui(CTB.instance, (ctbPlayer.isVehicleClass()?29:30), this.field_146297_k.field_71439_g.field_70170_p, 0, 0, 0);
               } else if(ctbPlayer.training){
            	   ctbPlayer.selKit = -1;
            	   CTB.ctbChannel.sendToServer(new PacketCTBPlayer(this.field_146297_k.field_71439_g, true));
            	   CTB.ctbChannel.sendToServer(new PacketClass(this.field_146297_k.field_71439_g, 0, nation));
               }
            } else if (guibutton.field_146127_k >= 9000) {
               this.prPo = 1;
            } else if (guibutton.field_146127_k >= 8000) {
                id = guibutton.field_146127_k - 8000;
                this.selUniform = id;
                // Clearing armor makes renderPlayer re-dress the preview soldier with the new
                // uniform.
                this.armor = null;
                if(ProgressionSystem.uniforms.get(nation) != null && ProgressionSystem.uniforms.get(nation).get(this.selUniform) != null){
                	CTBClassArmor cgun = ProgressionSystem.uniforms.get(nation).get(this.selUniform);
                	// A uniform tied to a kit the player does not own reverts to uniform 0, raises
                	// the clothing popup and returns early, skipping the holster check below.
                	if(cgun.kitID >= 0 && !ItemSPCTBArmor.ownedByPlayer(field_146297_k.field_71439_g, cgun.kitID)){
                		this.armorPopup = true;
                		this.kitPopup = false;
                		this.fgPopup = false;
                		this.kitName = ItemSPCTBArmor.getKitName(cgun.kitID);
                		this.selUniform = 0;
                		this.armor = null;
                		this.setButtons();
                		return;
                	}
                }
             } else if (guibutton.field_146127_k >= 7100) {
               if (this.prPo > 0) {
                  --this.prPo;
               }
            } else if (guibutton.field_146127_k >= 7000) {
               id = guibutton.field_146127_k - 7000;
               // Clicking the selected grenade again clears it to -1; any other grenade replaces
               // it.
               if (this.selGren == id) {
                  this.selGren = -1;
               } else {
                  this.selGren = id;
               }
            } else if (guibutton.field_146127_k >= 6000) {
               id = guibutton.field_146127_k - 6000;
               if (id == this.selMelee) {
                  this.selMelee = -1;
               } else {
                  // The previous melee pick is kept so it can be restored if the new one pushes
                  // the cost over 10.
                  prevMe = this.selMelee;
                  this.selMelee = id;
                  if (this.getCost() > 10.0F) {
                     this.selMelee = prevMe;
                  }
               }
            } else if (guibutton.field_146127_k >= 5100) {
               id = guibutton.field_146127_k - 5100;
               if (this.grAm[id] > 0) {
                  --this.grAm[id];
               }
            } else if (guibutton.field_146127_k >= 5000) {
               id = guibutton.field_146127_k - 5000;
               if (this.selEquip3 == id) {
                  this.selEquip3 = -1;
               } else {
                  this.selEquip3 = id;
               }
            } else if (guibutton.field_146127_k >= 4000) {
               id = guibutton.field_146127_k - 4000;
               if (this.selEquip2 == id) {
                  this.selEquip2 = -1;
               } else {
                  this.selEquip2 = id;
               }
            } else if (guibutton.field_146127_k >= 3000) {
               id = guibutton.field_146127_k - 3000;
               if (this.selEquip1 == id) {
                  this.selEquip1 = -1;
               } else {
                  this.selEquip1 = id;
               }
            } else if (guibutton.field_146127_k >= 2000) {
               id = guibutton.field_146127_k - 2000;
               // The id is the position among shown sidearm buttons and is used directly as an
               // index into sidearmList.
               CTBClassGun cgun = ProgressionSystem.sidearmList.get(nation).get(id);
               // Special guns pass the level test regardless of level, but an unowned one only
               // raises the kit popup and returns without changing selSecond.
               if (cgun.getRequiredLevel() <= ctbPlayer.getNationalLevel() || cgun.getItem() instanceof ItemSpecialGun) {
                  if(cgun.getItem() instanceof ItemSpecialGun && !((ItemSpecialGun)cgun.getItem()).ownedByPlayer(field_146297_k.field_71439_g)){
                	  this.kitPopup = true;
                	  this.fgPopup = false;
                	  this.kitName = ((ItemSpecialGun)cgun.getItem()).getKitName();
                  	  this.setButtons();
                	  return;
                  }
            	  
                  prevMe = this.selSecond;
                  if (id == this.selSecond) {
                     this.selSecond = -1;
                  } else {
                     this.selSecond = id;
                  }

                  if (this.getCost() > 10.0F) {
                     this.selSecond = prevMe;
                  }
                  
               }
            } else if (guibutton.field_146127_k >= 1000) {
               id = guibutton.field_146127_k - 1000;
               CTBClassGun cgun = (CTBClassGun)this.clas.getGunList().get(id);
               // Primaries are checked against the class level for this class name rather than the
               // national level used for sidearms.
               if (cgun.getRequiredLevel() <= ctbPlayer.getClassLevel(nation, ctbPlayer.getClassNameFor(nation, this.classID)) || cgun.getItem() instanceof ItemSpecialGun) {
                  if(cgun.getItem() instanceof ItemSpecialGun && !((ItemSpecialGun)cgun.getItem()).ownedByPlayer(field_146297_k.field_71439_g)){
                	  this.kitPopup = true;
                	  this.kitName = ((ItemSpecialGun)cgun.getItem()).getKitName();
                  	  this.setButtons();
                	  return;
                  }
                  prevMe = this.selPrim;
                  if (this.selPrim == id) {
                     this.selPrim = -1;
                  } else {
                     this.selPrim = id;
                  }

                  if (this.getCost() > 10.0F) {
                     this.selPrim = prevMe;
                  }

                  // Clearing item forces the next render to build a fresh preview stack for the
                  // newly selected gun.
                  this.item = null;
               }
            } else if (guibutton.field_146127_k >= 0 && guibutton.field_146127_k < 10) {
               // Ids 0 to 9 are the invisible tab buttons, so their id becomes the new on-screen
               // tab index.
               this.viewType = guibutton.field_146127_k;
            }
            
            // Gaining a holster inserts the Sidearm tab at position 1, so later tabs move down
            // one. With one slot and no holster, Equipment 1 is tab 1; after picking a holster
            // viewType becomes 2, and 2 + 0 still maps to Equipment 1.
            if (!prevHolster && this.hasHolster() && this.viewType > 0) {
            	this.viewType++;
            	this.clickDelay = 1;
            }
            // Losing the holster removes the Sidearm tab, so viewType drops by one to keep the
            // same logical slot highlighted.
            if (prevHolster && !this.hasHolster() && this.viewType > 0) {
            	this.viewType--;
            }

            this.setButtons();
         }

      }
   }

   /**
    * Set to 1 when a click added the Sidearm tab; func_146284_a then drops the next click and
    * resets it to 0.
    */
   private int clickDelay = 0;
   /**
    * Preview soldier, created on first render in the player's world and reused for every later
    * frame.
    */
   private EntitySoldier soldier;

   /**
    * Draws the currently bound texture once across the rectangle, with texture coordinates running
    * from 0 to 1 on each axis, at depth field_73735_i.
    */
   public void drawFullRect(int p_73729_1_, int p_73729_2_, int p_73729_5_, int p_73729_6_) {
      Tessellator tessellator = Tessellator.field_78398_a;
      tessellator.func_78382_b();
      tessellator.func_78374_a((double)p_73729_1_, (double)(p_73729_2_ + p_73729_6_), this.field_73735_i, 0.0D, 1.0D);
      tessellator.func_78374_a((double)(p_73729_1_ + p_73729_5_), (double)(p_73729_2_ + p_73729_6_), this.field_73735_i, 1.0D, 1.0D);
      tessellator.func_78374_a((double)(p_73729_1_ + p_73729_5_), (double)p_73729_2_, this.field_73735_i, 1.0D, 0.0D);
      tessellator.func_78374_a((double)p_73729_1_, (double)p_73729_2_, this.field_73735_i, 0.0D, 0.0D);
      tessellator.func_78381_a();
   }

   public void func_146280_a(Minecraft p_146280_1_, int p_146280_2_, int p_146280_3_) {
      super.func_146280_a(p_146280_1_, p_146280_2_, p_146280_3_);
   }
   /**
    * Tab labels by logical slot; func_73863_a converts on-screen tab positions into these indices.
    */
   private String[] types = new String[]{"Primary", "Sidearm", "Equipment 1", "Equipment 2", "Equipment 3", "Melee Weapon", "Grenade", "Uniform"};
   
   /**
    * Draws the gun's name and description lines at the top right, a backing panel sized to the
    * line count, and a stats box with damage, reliability and recoil bars plus length, weight,
    * fire rate and ammo. A null gun still gets both empty panels.
    */
   private void drawGunInfo(CTBClassGun cgun){
	   ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
	   int w = scaledresolution.func_78326_a();
	   int h = scaledresolution.func_78328_b();
	   int ii = 0;
	   ItemGun gun = null;
	   if(cgun != null){
		   gun = cgun.getItem();
		   //Gun Info
		   GL11.glPushMatrix();
		   // Text is pushed to depth 300 so the description panel, drawn afterwards at depth 200,
		   // stays behind it.
		   GL11.glTranslatef(0.0F,0, 300);
		   if (field_146297_k.field_71474_y.field_74335_Z == 1) {
	         func_73732_a(this.field_146289_q, cgun.displayName, w - 215, 10, 14737632);
	      } else {
	         func_73732_a(this.field_146289_q, cgun.displayName, w - 190, 10, 14737632);
	      }
	
	      GL11.glPopMatrix();
	      ArrayList<String> desc = cgun.getDescription();
	      for(ii = 0; ii < desc.size(); ii++){
	      	   GL11.glPushMatrix();
	      	   float x = w - 300;
	      	   float y = 40+16*ii;
	      	   if (this.field_146297_k.field_71474_y.field_74335_Z == 1) {
	               GL11.glTranslatef(0.0F, 0.0F, 300.0F);
	               func_73732_a(this.field_146289_q, desc.get(ii), w - 215, 30 + 16 * ii, 16777215);
	            } else {
	               // Each line is scaled to 0.8 about the point (w - 300, 40 + 16 * line) and
	               // moved to depth 300 in the same transform.
	               GL11.glTranslatef(x, y, 0.0F);
	               GL11.glScalef(0.8F, 0.8F, 0.8F);
	               GL11.glTranslatef(-x, -y, 300.0F);
	               func_73732_a(this.field_146289_q, desc.get(ii), w - 165, 30 + 16 * ii, 16777215);
	            }
	
	      	   GL11.glPopMatrix();
	      }
	   }
      // Panel height grows by 16 per description line: three lines give 40 + 48 = 88.
      this.field_73735_i = 200.0F;
      this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/desc.png"));
      if (this.field_146297_k.field_71474_y.field_74335_Z == 1) {
         this.drawFullRect(w - 320, 0, 200, 40+16*ii);
      } else {
         this.drawFullRect(w - 270, 0, 150, 40+16*ii);
      }
      this.field_73735_i = 0.0F;
      this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/stats.png"));
      drawFullRect(w - 370, h-55, 250, 55);
      field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/main/bar.png"));
      if(gun != null){
    	  GL11.glColor4f(0.0F, 0.0F, 0.0F, 1.0F);
          func_73729_b(w - 310, h - 45, 0, 0, 70, 10);
          GL11.glColor4f(0.1F, 0.8F, 0.1F, 1.0F);
          // Damage fills the 70-pixel bar at 30 and is capped there: balDamage[0][0] of 15 gives
          // 35 pixels.
          func_73729_b(w - 310, h - 45, 0, 0, (int)(70.0F * Math.min(1, (gun.stats.balDamage[0][0])/30F)), 10);
          GL11.glColor4f(0.0F, 0.0F, 0.0F, 1.0F);
          func_73729_b(w - 310, h - 30, 0, 0, 70, 10);
          GL11.glColor4f(0.1F, 0.8F, 0.1F, 1.0F);
          // Reliability uses a scale of 16: jamChance 4 gives (int)(70 * 12 / 16) = 52 pixels.
          func_73729_b(w - 310, h - 30, 0, 0, (int)(70.0F * ((16-gun.stats.jamChance)/16f)), 10);
          GL11.glColor4f(0.0F, 0.0F, 0.0F, 1.0F);
          func_73729_b(w - 310, h - 15, 0, 0, 70, 10);
          GL11.glColor4f(0.8F, 0.1F, 0.1F, 1.0F);
          // Recoil adds vertical and horizontal recoil on a scale of 16 with no cap: a sum of 8
          // gives 35 pixels.
          func_73729_b(w - 310, h - 15, 0, 0, (int)(70.0F * ((gun.stats.vertRecoil+gun.stats.horiRecoil)/16f)), 10);
          field_146289_q.func_78261_a("Damage", w - 360, h - 45, 16777215);
          field_146289_q.func_78261_a("Reliability", w - 360, h - 30, 16777215);
          field_146289_q.func_78261_a("Recoil", w - 360, h - 15, 16777215);
          field_146289_q.func_78261_a("Length ", w - 235, h - 45, 16777215);
          // Length is rounded half up to two places and right-aligned against x = w - 120, like
          // the other values.
          String lengthString = roundDouble(gun.stats.length, 2) + "m";
          field_146289_q.func_78261_a(lengthString, w - 120 - field_146289_q.func_78256_a(lengthString), h - 45, 16777215);
          field_146289_q.func_78261_a("Weight ", w - 235, h - 34, 16777215);
          String weightString = gun.weight+" lb";
          field_146289_q.func_78261_a(weightString, w - 120 - field_146289_q.func_78256_a(weightString), h - 34, 16777215);
          field_146289_q.func_78261_a("Rate of Fire", w - 235, h - 23, 16777215);
          GunStats.FireModes fireMode = gun.stats.fireModes[0];
          String fireModeName = fireMode == GunStats.FireModes.bolt?"Bolt":fireMode == GunStats.FireModes.single?"Semi":fireMode.toString();
          // Automatic guns show a rate: 20 / delay * 60 + rpmmod, with a delay of 0 or less
          // treated as 1; delay 2 and rpmmod 0 gives "600 RPM". Other modes show "Bolt", "Semi" or
          // the mode name.
          String s = fireMode == GunStats.FireModes.auto?20/(gun.stats.delay[0] > 0?gun.stats.delay[0]:1)*60 + cgun.rpmmod + " RPM": fireModeName;
          field_146289_q.func_78261_a(s, w - 120 - field_146289_q.func_78256_a(s), h - 23, 16777215);
          field_146289_q.func_78261_a("Ammo", w - 235, h - 12, 16777215);
          // Ammo reads first magazine size over total carried, summing maxAmmo times count for
          // each non-null type: one type with maxAmmo 5 and count 6 shows "5/30".
          if(cgun.getAmmo() != null){
	          int am = 0;
	          for(int i = 0; i < cgun.getAmmo().length; i++){
	        	  if(cgun.getAmmo()[i] != null){
	        		  am += ((ItemAmmo)cgun.getAmmo()[i]).maxAmmo*cgun.getAmmoCount()[i];
	        	  }
	          }
	          String amy = ((ItemAmmo)cgun.getAmmo()[0]).maxAmmo+"/"+am;
	          field_146289_q.func_78261_a(amy, w - 120 - field_146289_q.func_78256_a(amy), h - 12, 16777215);
          }
      }
	   
   }
   
   /**
    * Draws name, description lines and supply cost for a non-gun item, using the same panel layout
    * as drawGunInfo but narrower.
    */
   private void drawItemInfo(CTBClassItem cit){
	   ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
	   int w = scaledresolution.func_78326_a();
	   int h = scaledresolution.func_78328_b();
	   int ii = 0;
	   Item it = null;
	   if(cit != null){
		   it = cit.getItem();
		   //Item Info
		   func_73732_a(this.field_146289_q, cit.displayName, w - 190, 10, 14737632);
		   ArrayList<String> desc = cit.getDescription();
		   for(ii = 0; ii < desc.size(); ii++){
			  	   GL11.glPushMatrix();
			  	   float x = w - 300;
			  	   float y = 40+16*ii;
			  	   GL11.glTranslatef(x, y, 0.0F);
		           GL11.glScalef(0.8F, 0.8F, 0.8F);
		           GL11.glTranslatef(-x, -y, 0.0F);
		      	   func_73732_a(this.field_146289_q, desc.get(ii), w - 165, 30 + 16*ii, 16777215);
			  	   GL11.glPopMatrix();
		   }
	   }
	   // The description panel is drawn at depth -20, behind text already drawn at depth 0.
	   this.field_73735_i = -20;
      this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/desc.png"));
      this.drawFullRect(w - 270, 0, 150, 40+16*ii);
      this.field_73735_i = 0.0F;
      this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/stats.png"));
      drawFullRect(w - 250, h-30, 130, 30);
      field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/main/bar.png"));
      if(it != null){
          field_146289_q.func_78261_a("Supply Point(s)", w - 245, h - 15, 16777215);
          String sp = cit.getSupplyCost()+"";
          field_146289_q.func_78261_a(sp, w - 120 - field_146289_q.func_78256_a(sp), h - 15, 16777215);
      }
	   
   }
   
   /**
    * Draws the whole screen each frame. The order matters: background, side panels, tabs, level
    * and supply bars and popup text go first, then super draws the buttons over them, then the
    * soldier or gun preview, the info panel, the supply text and finally the slot icons.
    */
   public void func_73863_a(int par1, int par2, float par3) {
	  CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
	  String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
      GL11.glEnable(2977);
      GL11.glEnable(3042);
      GL11.glBlendFunc(770, 771);
      boolean fallschirmjager = nation.equalsIgnoreCase("Germany") && clas.name.equalsIgnoreCase("Paratrooper");
      // Each frame while the cost exceeds 10, prPo drops by one until it reaches 0.
      if (this.getCost() > 10.0F && this.prPo > 0) {
         --this.prPo;
      }

      // The soldier turns with the mouse: x = 200 gives rotate 0, and renderPlayer adds -45
      // degrees.
      this.rotate = (float)(par1 / 4 - 50);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.field_146297_k.field_71446_o.func_110577_a(bkgrnd);
      // The map background is drawn at depth -1000 so everything else lands in front of it.
      this.field_73735_i = -1000.0F;
      this.drawFullRect(0, 0, this.field_146294_l, this.field_146295_m);
      this.field_73735_i = 0.0F;
      ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
      int w = scaledresolution.func_78326_a();
      int h = scaledresolution.func_78328_b();
      int minu = this.hasHolster()?0:1;
      int slots = ctbPlayer.getEquipmentSlots();
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/loadout.png"));
      // Right-hand strip 120 pixels wide behind the option buttons, which sit at x = width - 120.
      this.func_73729_b(w-120, 0, 0, 0, 200, h);

      int xp;
      int nextXP;
      int xp1;
      int k = this.guiLeft;
      // Same sizes as setButtons, so each drawn tab lies under its invisible button.
      int sth = (int)((float)h / 7.25F);
      int stw = (int)((float)sth * 1.87F);
      field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/classes.png"));
      drawFullRect(0, 0, stw, h);
      // Draws one tab per visible slot using the highlighted texture for viewType; paratroopers
      // skip tab 0 and shift the rest up one row.
      for(int i = 0; i < 5+ctbPlayer.getEquipmentSlots()-minu; i++){
    	  if(!(fallschirmjager && i == 0)){
	
		      if (this.viewType == i) {
		         this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/selType.png"));
		      } else {
		         this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/ctype.png"));
		      }
		      int ipos = i-(fallschirmjager?1:0);
		      this.drawFullRect(0, sth * ipos, stw, sth);
		      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		      GL11.glPushMatrix();
		      // Label scale follows tab height (sth 70 gives 1.0), but is fixed at 1.5 when the
		      // option field_74335_Z equals 1.
		      float scale = (float)sth/70.0F;
		      if (this.field_146297_k.field_71474_y.field_74335_Z == 1) {
		         scale = 1.5F;
		      }
		      
		      GL11.glTranslatef(stw/2, sth * ipos+1, 0.0F);
		      GL11.glScalef(scale, scale, scale);
		      GL11.glTranslatef(-(stw/2f), -(sth*ipos+1), 0.0F);
		      // Tabs past the sidearm position are mapped to logical labels. With one slot and no
		      // holster: tab 1 gives 1+0+1 = 2 "Equipment 1", and tab 2 passes 1-1+1 = 1, so it
		      // gives 2+2+1 = 5 "Melee Weapon".
		      if(i>1-minu)
		    	  func_73732_a(this.field_146289_q, this.types[i+(i>ctbPlayer.getEquipmentSlots()-minu+1?3-ctbPlayer.getEquipmentSlots():0)+minu], stw/2, sth * ipos+1, 14737632);
		      else
		    	  func_73732_a(this.field_146289_q, this.types[i], stw/2, sth * ipos+1, 14737632);
		      GL11.glPopMatrix();
    	  }
      }
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/level.png"));
      drawFullRect(stw, h-50, 150, 50);
      // The Primary tab shows class level and class XP; every other tab shows national level and
      // national XP.
      if(this.viewType == 0){
    	  int level = ctbPlayer.getClassLevel(nation, ctbPlayer.getClassNameFor(nation, this.classID));
	      field_146289_q.func_78261_a(this.clas.name+ " Level: " + level, stw + 5, h - 40, 16777215);
	      xp = level > 1? CTBPlayer.getXPToNextLevelForClass(level-1):0;
	      xp1 = ctbPlayer.getXPForClass()-xp;
	      nextXP = ctbPlayer.getXPToNextLevelForClass()-xp;
	      // XP is shown relative to the current level and multiplied by 13 * level: level 3 with
	      // 50 of 200 gives "1950/7800 XP", and the bar below fills 130 * 50 / 200 = 32 pixels.
	      field_146289_q.func_78261_a((xp1*(13*level))+"/"+(nextXP*(13*level))+ " XP", stw + 5, h - 10, 16777215);
      } else {
    	  int level = ctbPlayer.getNationalLevel(nation);
          field_146289_q.func_78261_a(nation + " Level: " + level, stw + 5, h - 40, 16777215);
          xp = level > 1? CTBPlayer.getXPToNextLevelForNation(level-1):0;
	      xp1 = ctbPlayer.getXPForNation(nation)-xp;
	      nextXP = ctbPlayer.getXPToNextLevelForNation()-xp;
          field_146289_q.func_78261_a((xp1*(13*level))+"/"+(nextXP*(13*level))+ " XP", stw + 5, h - 10, 16777215);
      }

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/loadout/supply.png"));
      drawFullRect(w/2-75, 0, 150, 35);
      field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/main/bar.png"));
      GL11.glColor4f(0.0F, 0.0F, 0.0F, 1.0F);
      this.func_73729_b(stw+5, h - 25, 0, 0, 130, 10);
      GL11.glColor4f(0.1F, 0.1F, 1.0F, 1.0F);
      this.func_73729_b(stw+5, h - 25, 0, 0, (int)(130.0F * ((float)xp1/(float)nextXP)), 10);
      GL11.glColor4f(0.0F, 0.0F, 0.0F, 1.0F);
      this.func_73729_b(w/2-65, 18, 0, 0, 130, 10);
      // Supply bar colour steps through five bands at 4, 5.5, 7.5 and 9, and its width is cost /
      // 10 of 130 pixels.
      float cost = getCost();
      if (cost > 9.0F) {
         GL11.glColor4f(0.7F, 0.0F, 0.0F, 1.0F);
      } else if (cost > 7.5D) {
         GL11.glColor4f(1.0F, 0.1F, 0.1F, 1.0F);
      } else if (cost > 5.5D) {
         GL11.glColor4f(0.8F, 0.3F, 0.1F, 1.0F);
      } else if (cost > 4.0F) {
         GL11.glColor4f(0.5F, 0.5F, 0.1F, 1.0F);
      } else {
         GL11.glColor4f(0.1F, 0.1F, 1.0F, 1.0F);
      }

      this.func_73729_b(w/2-65, 18, 0, 0, (int)(130.0F * (cost / 10.0F)), 10);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      
      // Ownership popups share one text block; only the second line differs between clothing and
      // weapon kits. The paratrooper popup is drawn only when no kit popup is open.
      if(this.kitPopup || this.armorPopup){
    	  int ydhtkp_width = 300;
          int ydhtkp_height = 150;
          int start = this.field_146295_m / 2 - ydhtkp_height / 2;
          this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/blank2.png"));
          this.drawFullRect(this.field_146294_l / 2 - ydhtkp_width / 2, start, ydhtkp_width, ydhtkp_height);
          
          this.field_146289_q.func_78261_a("Sorry, you don't own the " + this.kitName + " kit,", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 10, 14737632);
          if(this.armorPopup)
        	  this.field_146289_q.func_78261_a("which contains this clothing set. Purchasing kits keep CtB", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 25, 14737632);
          else
        	  this.field_146289_q.func_78261_a("which contains this weapon. Purchasing kits keep CtB", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 25, 14737632);
          this.field_146289_q.func_78261_a("alive and growing! They are the reason we have British,", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 40, 14737632);
          this.field_146289_q.func_78261_a("and even the entire War in the East Update!", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 55, 14737632);
      } else if(this.fgPopup){
    	  	int ydhtkp_width = 300;
          int ydhtkp_height = 150;
          int start = this.field_146295_m / 2 - ydhtkp_height / 2;
          this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ctb:textures/gui/blank2.png"));
          this.drawFullRect(this.field_146294_l / 2 - ydhtkp_width / 2, start, ydhtkp_width, ydhtkp_height);
          
          this.field_146289_q.func_78261_a("Historically Fallschirmjager typically only had ", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 10, 14737632);
          this.field_146289_q.func_78261_a("a sidearm, and primary weapons were dropped in crates.", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 25, 14737632);
          this.field_146289_q.func_78261_a("While your parachute will land much faster, watch the", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 55, 14737632);
          this.field_146289_q.func_78261_a("sky for drops that contain primary weapons!", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 70, 14737632);
          this.field_146289_q.func_78261_a("(Some paraplanes may also have a crate with an SMG)", this.field_146294_l / 2 - ydhtkp_width / 2 + 8, start + 95, 14737632);
      }
      // Buttons are drawn here, after the backgrounds and popup text but before the previews,
      // which then render over them.
      super.func_73863_a(par1, par2, par3);
      
      for (int i = 0; i < this.grenList.size(); i++) {
         this.field_146289_q.func_78261_a("x" + this.grAm[i], 116, 23 + 15 * i, 14737632);
      }
      
      if(this.soldier == null){
    	  this.soldier = new EntitySoldier(field_146297_k.field_71439_g.field_70170_p);
      }
      // The preview soldier is marked as a player and named after the local player every frame.
      this.soldier.player = true;
      this.soldier.playerName = this.field_146297_k.field_71439_g.func_70005_c_();
      for (int i = 0; i < this.meleeList.size(); i++) {
         ((GuiColoredButton)this.meleeList.get(i)).actDisabled = i == this.selMelee;
      }
      

      
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // The soldier preview shows on every tab except Primary and Sidearm (viewType above 1 -
      // minu), and not while the clothing popup is open.
      if (this.viewType > 1 - minu && !armorPopup) {
         this.renderPlayer(k + 51, (int)((float)h / 1.5F) + h / 5, (float)h * 0.5F / 3.0F, this.soldier);
      }
      if(!this.kitPopup && !this.armorPopup){
	      // The selected primary is drawn large at the screen centre, scaled by w / 7 with Z
	      // mirrored; kit popups suppress both gun previews.
	      if (this.viewType == 0) {
	         if (this.selPrim >= 0 && this.selPrim < this.clas.getGunList().size()) {
	        	CTBClassGun cgun = (CTBClassGun)this.clas.getGunList().get(this.selPrim);
	        	RenderGun rgun = RenderGun.renders.get(cgun.getItem());
	            GL11.glPushMatrix();
	            RenderHelper.func_74519_b();
	            GL11.glTranslatef(w/2, h/2, 100);
	            float sc = w/7;
	            GL11.glScalef(sc, sc, -sc);
	            // The preview stack is rebuilt only when the selected gun changes, so its NBT and
	            // attachments are not redone each frame.
	            if (this.item == null || this.item.func_77973_b() != cgun.getItem()) {
	               this.item = new ItemStack(cgun.getItem());
	               ItemGun gun = (ItemGun)cgun.getItem();
	               if (gun != null && this.item != null) {
	                  gun.createNBTData(this.item);
	                  if(cgun.getAmmo() != null && cgun.getAmmo().length > 0)
	                     gun.setAmmoType(this.item, Arrays.asList(gun.ammo).indexOf(cgun.getAmmo()[0]));
	                  // The preview stack gets the NBT integer "ammo" set to 1 before attachments
	                  // are written and it is handed to the soldier.
	                  this.item.field_77990_d.func_74768_a("ammo", 1);
	                  updateAttachments();
	                  if(this.soldier != null)
	                	  this.soldier.func_70062_b(0, this.item);
	               }
	            }
	            // data passes the mod instance and the soldier to RenderGun.renderItem; the gun
	            // drawn is whatever the soldier holds in slot 0.
	            this.data[0] = CTB.instance;
	            this.data[1] = this.soldier;
	            if (this.soldier != null) {
	               rgun.renderItem(IItemRenderer.ItemRenderType.ENTITY, this.soldier.func_71124_b(0), this.data);
	            }

	            GL11.glPopMatrix();
	            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	            // Lighting and texture state is put back after the gun render so the rest of the
	            // screen draws as before.
	            RenderHelper.func_74518_a();
	            GL11.glDisable(32826);
	            OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	            GL11.glDisable(3553);
	            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	         }
	      } else if (this.viewType + minu == 1) {
	          // The sidearm preview is skipped while the paratrooper popup is open and needs
	          // selSecond to be a valid sidearmList index.
	          if (!this.fgPopup && this.selSecond >= 0 && this.selSecond < ProgressionSystem.sidearmList.get(nation).size()) {
	             CTBClassGun cgun = ProgressionSystem.sidearmList.get(nation).get(this.selSecond);
	             RenderGun rgun = RenderGun.renders.get(cgun.getItem());
	             GL11.glPushMatrix();
	             RenderHelper.func_74519_b();
	             GL11.glTranslatef(w/2, h/2, 0);
	             float sc = w/7;
	             GL11.glScalef(sc, sc, -sc);
	             if (this.item == null || this.item.func_77973_b() != cgun.getItem()) {
	                this.item = new ItemStack(cgun.getItem());
	                ItemGun gun = (ItemGun)cgun.getItem();
	                gun.createNBTData(this.item);
	                if(cgun.getAmmo() != null && cgun.getAmmo().length > 0)
	                     gun.setAmmoType(this.item, Arrays.asList(gun.ammo).indexOf(cgun.getAmmo()[0]));
	                this.item.field_77990_d.func_74768_a("ammo", 1);
	                if(this.soldier != null)
	                	this.soldier.func_70062_b(0, this.item);
	             }
	
	             this.data[0] = CTB.instance;
	             this.data[1] = this.soldier;
	             if (this.soldier != null) {
	                rgun.renderItem(IItemRenderer.ItemRenderType.ENTITY, this.soldier.func_71124_b(0), this.data);
	             }
	
	             GL11.glPopMatrix();
	             GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	             RenderHelper.func_74518_a();
	             GL11.glDisable(32826);
	             OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	             GL11.glDisable(3553);
	             OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	          }
	       }
      }
      GL11.glEnable(2977);
      GL11.glEnable(3042);
      GL11.glBlendFunc(770, 771);
      // Only one info panel is drawn, chosen by logical slot; each equipment slot requires the
      // player to have at least that many slots.
      if(this.viewType == 0 && this.selPrim >= 0 && this.selPrim < this.clas.getGunList().size()){
    	  CTBClassGun cgun = (CTBClassGun)this.clas.getGunList().get(this.selPrim);
    	  drawGunInfo(cgun);
	   } else if(this.viewType+minu == 1 && this.selSecond >= 0 && this.selSecond < ProgressionSystem.sidearmList.get(nation).size()){
		   CTBClassGun cgun = ProgressionSystem.sidearmList.get(nation).get(this.selSecond);
		   drawGunInfo(cgun);
	   } else if(slots >= 1 && this.viewType+minu == 2 && this.selEquip1 >= 0 && this.selEquip1 < this.equipment.size()){
		   CTBClassItem cit = this.equipment.get(this.selEquip1);
		   drawItemInfo(cit);
	   } else if(slots >= 2 && this.viewType+minu == 3 && this.selEquip2 >= 0 && this.selEquip2 < this.equipment.size()){
		   CTBClassItem cit = this.equipment.get(this.selEquip2);
		   drawItemInfo(cit);
	   } else if(slots >= 3 && this.viewType+minu == 4 && this.selEquip3 >= 0 && this.selEquip3 < this.equipment.size()){
		   CTBClassItem cit = this.equipment.get(this.selEquip3);
		   drawItemInfo(cit);
	   } else if(this.viewType+minu == (slots >= 3?5:slots >= 2?4:3) && this.selMelee >= 0 && this.selMelee < ProgressionSystem.melee.get(nation).size()){
		   CTBClassItem cit = ProgressionSystem.melee.get(nation).get(this.selMelee);
		   drawItemInfo(cit);
	   } else if(this.viewType+minu == (slots >= 3?6:slots >= 2?5:4) && this.selGren >= 0 && this.selGren < this.clas.getGrenades().size()){
		   CTBClassItem cit = (CTBClassItem)this.clas.getGrenades().get(this.selGren);
		   drawItemInfo(cit);
	   } 
      GL11.glDisable(2977);
      GL11.glDisable(3042);
      // Supply text reads cost over the fixed budget of 10, centred under the "Supply Points"
      // title.
      String co = this.toText((double)cost) + "/" + 10;
      field_146289_q.func_78261_a(co, w / 2 - field_146289_q.func_78256_a(co) / 2, 20, 14737632);
      func_73732_a(this.field_146289_q, "Supply Points", w/2, 5, 14737632);
      RenderHelper.func_74520_c();
      
      // Draws each slot's selected item on its tab. ri maps a tab position to a logical slot by
      // adding minu after tab 0; with one slot and no holster, tabs 1 to 4 become 2 (equipment), 3
      // (melee), 4 (grenade) and 5 (uniform).
      for(int i = 0; i < 8-minu; i++){
    	  if(!(fallschirmjager && i == 0)){
		      int ri = i>0?(i+minu):i;
		      Item it = null;
		      if(i == 0){
		    	  if(this.selPrim >= 0 && this.selPrim < this.clas.getGunList().size())
		    		  it = ((CTBClassGun)this.clas.getGunList().get(this.selPrim)).getItem();
		      } else if(ri == 1){
		    	  // An empty sidearm list forces selSecond to -1 on every frame, so no sidearm can
		    	  // stay selected.
		    	  if(ProgressionSystem.sidearmList.get(nation).isEmpty())
		    		  this.selSecond = -1;
		    	  else if(this.selSecond >= 0 && this.selSecond < ProgressionSystem.sidearmList.get(nation).size())
		    		  it = ProgressionSystem.sidearmList.get(nation).get(this.selSecond).getItem();
		      } else if(ri == 2){
		    	  if(this.selEquip1 >= 0 && this.selEquip1 < this.equipment.size())
		    		  it = this.equipment.get(this.selEquip1).getItem();
		      } else if(ri == 3 && ctbPlayer.getEquipmentSlots() > 1){
		    	  if(this.selEquip2 >= 0 && this.selEquip2 < this.equipment.size())
		    		  it = this.equipment.get(this.selEquip2).getItem();
		      } else if(ri == 4 && ctbPlayer.getEquipmentSlots() > 2){
		    	  if(this.selEquip3 >= 0 && this.selEquip3 < this.equipment.size())
		    		  it = this.equipment.get(this.selEquip3).getItem();
		      } else if(ri == 5-(3-ctbPlayer.getEquipmentSlots())){
		    	  if(this.selMelee >= 0 && ProgressionSystem.melee.get(nation) != null && ProgressionSystem.melee.get(nation).get(selMelee) != null)
		    		  it = ProgressionSystem.melee.get(nation).get(this.selMelee).getItem();
		      } else if(ri == 6-(3-ctbPlayer.getEquipmentSlots())){
		    	  if(this.selGren >= 0 && this.selGren < this.clas.getGrenades().size())
		    		  it = ((CTBClassItem)this.clas.getGrenades().get(this.selGren)).getItem();
		      } else if(ri == 7-(3-ctbPlayer.getEquipmentSlots())){
		    	  if(this.selUniform >= 0 && ProgressionSystem.uniforms.get(nation) != null && ProgressionSystem.uniforms.get(nation).get(selUniform) != null)
		    		  it = ProgressionSystem.uniforms.get(nation).get(this.selUniform).getItem();
		      }
		      int ipos = i-(fallschirmjager?1:0);
		      if(it != null){
		    	  GL11.glPushMatrix();
			      // Icons are scaled by sth / 20 about their top-left point: sth 33 gives 1.65.
			      float scale = (float)sth/20.0F;
			      GL11.glTranslatef((int)((float)stw/3.3F), sth * ipos, 0.0F);
			      GL11.glScalef(scale, scale, scale);
			      GL11.glTranslatef(-(int)((float)stw/3.3F), -(sth * ipos), 0.0F);
			      this.itemRender.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), new ItemStack(it), (int)((float)stw/3.3F), sth * ipos+3);
			      GL11.glPopMatrix();
		      }
    	  }
      }
      
      GL11.glDisable(2977);
      GL11.glDisable(3042);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      RenderHelper.func_74518_a();
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
   }
   
   private String kitName = "";
   private boolean kitPopup = false;
   private boolean armorPopup = false;
   private Object[] data = new Object[]{null, null, null};
   /**
    * Preview stack for the selected primary or sidearm; it is given to the soldier in slot 0 and
    * cleared whenever the primary changes.
    */
   private ItemStack item;
   private float rotate = 0.0F;
   /**
    * Only checked for null: renderPlayer allocates it after dressing the soldier, so a uniform
    * click must clear it for new clothing to appear.
    */
   private ItemStack[] armor = null;
   
   /**
    * Writes the primary's barrel, sight, grip and stock registry names into this.item's NBT; it
    * needs an item whose NBT was already created, which both callers do just before.
    */
   private void updateAttachments(){
	   CTBClassGun cgun = (CTBClassGun)this.clas.getGunList().get(this.selPrim);
	   Item br = cgun.getBarrel();
	   Item rs = cgun.getSight();
	   Item gr = cgun.getGrip();
	   Item st = cgun.getStock();
	   if(br != null){
		   this.item.field_77990_d.func_74778_a("barrelAttach", GameRegistry.findUniqueIdentifierFor(br).name);
	   }
       if(rs != null){
    	   this.item.field_77990_d.func_74778_a("rsightAttach", GameRegistry.findUniqueIdentifierFor(rs).name);
       }
       // For the wm70 in the Rifleman class the sight name is replaced with an empty string after
       // it was set.
       if(cgun.getItem() == CTB.wm70 && this.clas.name.equalsIgnoreCase("Rifleman")){
    	   this.item.field_77990_d.func_74778_a("rsightAttach", "");
       }
       if(gr != null){
    	   this.item.field_77990_d.func_74778_a("gripAttach", GameRegistry.findUniqueIdentifierFor(gr).name);
       }
       if(st != null){
    	   this.item.field_77990_d.func_74778_a("stockAttach", GameRegistry.findUniqueIdentifierFor(st).name);
       }
   }
   
   
   /**
    * Keeps the preview stack and the soldier's armour in step with the current picks, then renders
    * the soldier at the given position and scale, turned by rotate.
    */
   private void renderPlayer(int par0, int par1, float scale, EntityLivingBase par5EntityLivingBase) {
	  Item gunItem = null;
      // With a primary chosen, the current stack's ammo type is refreshed each frame; with none,
      // the stack is dropped so the soldier holds nothing.
      if(this.selPrim != -1){
	      gunItem = ((CTBClassGun)this.clas.getGunList().get(this.selPrim)).getItem();
	      if(this.item != null){
		      ItemGun gun = (ItemGun)this.item.func_77973_b();
		      if (((CTBClassGun)this.clas.getGunList().get(this.selPrim)).getAmmo() != null && ((CTBClassGun)this.clas.getGunList().get(this.selPrim)).getAmmo().length > 0) {
		         gun.setAmmoType(this.item, Arrays.asList(gun.ammo).indexOf(((CTBClassGun)this.clas.getGunList().get(this.selPrim)).getAmmo()[0]));
		      }
	      }
      } else {
    	  this.item = null;
      }
      // A stack for a different gun is replaced with a fresh one carrying NBT, ammo 1 and
      // attachments.
      if (gunItem != null && (this.item == null || this.item.func_77973_b() != gunItem)) {
         this.item = new ItemStack(gunItem);
         ItemGun gun = (ItemGun)this.item.func_77973_b();
         gun.createNBTData(this.item);
         this.item.field_77990_d.func_74768_a("ammo", 1);
         this.updateAttachments();
      }
      // Armour is rebuilt only after armor was cleared: class default armour first, then uniform
      // pieces when selUniform is above 0, so uniform 0 keeps the class default.
      if(this.armor == null){
    	  this.armor = new ItemStack[4];
    	  CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
    	  String nation = ctbPlayer.training?CTBClientTicker.trainingCountry:ctbPlayer.getNation();
    	  ArmorHandler.setSoldierArmorForClass(this.soldier, this.classID, nation);
    	  if (this.selUniform>0 && ProgressionSystem.uniforms.get(nation) != null && ProgressionSystem.uniforms.get(nation).get(this.selUniform) != null) {
              CTBClassArmor armor = ProgressionSystem.uniforms.get(nation).get(this.selUniform);
              soldier.func_70062_b(1, new ItemStack(armor.boots));
              soldier.func_70062_b(2, new ItemStack(armor.pants));
              soldier.func_70062_b(3, new ItemStack(armor.shirt));
              if (armor.helmet != null) {
            	  soldier.func_70062_b(4, new ItemStack(armor.helmet));
              } else {
            	  // A uniform without a helmet clears slot 4 so the class helmet does not remain.
            	  soldier.func_70062_b(4, null);
              }
          }
      }

      par5EntityLivingBase.func_70062_b(0, this.item);
      GL11.glEnable(2903);
      GL11.glPushMatrix();
      // The soldier is placed 39 right and 50 below the given point, mirrored on X, flipped about
      // Z, and turned by -45 degrees plus rotate.
      GL11.glTranslatef((float)par0 + 39.0F, (float)par1 + 50.0F, 50.0F);
      GL11.glScalef(-scale, scale, scale);
      GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
      // The body yaw is saved before rendering and put back afterwards.
      float yawOffset = par5EntityLivingBase.field_70761_aq;
      GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
      RenderHelper.func_74519_b();
      GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(-45.0F + this.rotate, 0.0F, 1.0F, 0.0F);
      GL11.glTranslatef(0.0F, par5EntityLivingBase.field_70129_M, 0.0F);
      RenderManager.field_78727_a.field_78735_i = 180.0F;
      GL11.glScalef(2.0F, 2.0F, 2.0F);
      RenderManager.field_78727_a.func_147940_a(par5EntityLivingBase, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
      par5EntityLivingBase.field_70761_aq = yawOffset;
      GL11.glPopMatrix();
      RenderHelper.func_74518_a();
      GL11.glDisable(32826);
      OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
      GL11.glDisable(3553);
      OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
   }
   
   /**
    * Goes through the decimal text of d so the rounding sees the printed digits: 1.005 becomes
    * 1.01 here, while Math.round(1.005 * 100) / 100.0 gives 1.0.
    */
   private static double roundDouble(double d, int places) {
       BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
       bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP);
       return bigDecimal.doubleValue();
   }
}
