/*
 * Builds a kill-feed entry from a victim, a killer and a damage source, sends it as two names, two
 * sides, an item id, a damage string and a scoped flag, and on the client appends it to
 * CTBClientTicker.killfeed. The constructor does all the entity and item lookups, so the client
 * only turns the id back into an Item and the string back into a DamageSource. Later steps in the
 * constructor override earlier ones: a gun's grenade-launcher barrel replaces the gun, and a
 * grenade projectile replaces whatever item was chosen before it.
 */
package ctb.packet.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.entity.EntityArtillery;
import ctb.entity.EntityGrenade;
import ctb.entity.EntitySoldier;
import ctb.items.ItemAttachment;
import ctb.items.ItemGun;
import ctb.misc.KillFeedItem;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

public class PacketKillFeed implements IMessage{

	/**
	 * vs and ks hold the victim's and killer's sides; iID is the item id shown, and stays 0 when
	 * the killer holds nothing and no grenade is involved.
	 */
	private int vs,ks,iID=0;
	private String kn = "",vn = "";
	private String damagesource;
	private boolean scoped;
	public PacketKillFeed(){}
	
	public PacketKillFeed(EntityLivingBase victim, EntityLivingBase kira, DamageSource source){
		if(victim!=null){
			this.vn = victim.func_70005_c_();
			if(victim instanceof EntityPlayer){
				CTBPlayer p = CTBPlayer.get((EntityPlayer) victim);
				this.vs = p.side;
			}else{
				this.vs = ((EntitySoldier)victim).getSide();
			}
		}
		if(kira!=null){
			this.kn = kira.func_70005_c_();
			// 2 is kept as the killer's side only when the killer is neither an EntityPlayer nor
			// an EntitySoldier, since both of those cases overwrite it further down.
			this.ks = 2;
			
			if(kira.func_70694_bm()!=null&&kira.func_70694_bm().func_77973_b()!=null){
				Item death_note = kira.func_70694_bm().func_77973_b();
				// the scar is shown as the killer nation's counterpart weapon
				if(death_note==CTB.scar){
					// Only player killers get a nation lookup; any other killer holding the scar
					// is shown with sturmgewehr, and UK, Australia and Canada share the same item.
					death_note = CTB.sturmgewehr;
					if(kira instanceof EntityPlayer){
						String nation = CTBPlayer.get((EntityPlayer) kira).getNation();
						switch(nation){
						case "US": death_note = CTB.garandt20;break;
						case "UK": case "Australia": case "Canada": death_note = CTB.charlton;break;
						case "Italy": death_note = CTB.fiatmods;break;
						case "USSR": death_note = CTB.avtomat;break;
						case "Japan": death_note = CTB.typehei;break;
						case "Finland": death_note = CTB.lahti;break;
						case "Norway": death_note = CTB.madsen;break;
						case "Poland": death_note = CTB.wz28;break;
						case "Volkssturm": death_note = CTB.vg15;break;
						case "Romania": death_note = CTB.zb26;break;
						default: death_note = CTB.sturmgewehr; break;
						}
					}
				}
				this.iID = Item.func_150891_b(death_note);
				
				if(death_note instanceof ItemGun){
					ItemGun gun = (ItemGun) death_note;
					if(gun.hasScope(kira.func_70694_bm())){
						// Only a rear sight zoom above 42 marks the kill as scoped; for example a
						// zoom of 40 leaves scoped false.
						if(gun.getRearSight(kira.func_70694_bm()).zoom>42.f)this.scoped=true;
					}
					// For an explosion kill, a barrel attachment whose gl flag is set replaces the
					// gun as the shown item; the comparison ignores case.
					if(source.field_76373_n.equalsIgnoreCase("explosion")){
						if(gun.getBarrel(kira.func_70694_bm())!=null){
							ItemAttachment attach = gun.getBarrel(kira.func_70694_bm());
							if(attach.gl){
								this.iID = Item.func_150891_b(attach);
							}
						}
					}
				}
			}
			
			if(kira instanceof EntityPlayer){
				EntityPlayer killer = (EntityPlayer) kira;
				CTBPlayer p = CTBPlayer.get(killer);
				this.ks = p.side;
			}else if(kira instanceof EntitySoldier){
				EntitySoldier killer = (EntitySoldier) kira;
				this.ks = killer.getSide();
			}
		}
		// The artillery check below may overwrite this string with "arty".
		this.damagesource = source.field_76373_n;
		if(source instanceof EntityDamageSourceIndirect){
			EntityDamageSourceIndirect esource = (EntityDamageSourceIndirect) source;
			// A grenade projectile overrides any held-item id chosen above; a grenade whose gIt is
			// null falls back to CTB.fragGrenade.
			if(esource.func_76364_f() instanceof EntityGrenade){
				EntityGrenade gren = (EntityGrenade) esource.func_76364_f();
				Item i = CTB.fragGrenade;
				if(gren.gIt!=null)i = gren.gIt;
				this.iID = Item.func_150891_b(i);
			}
			if(esource.func_76364_f() instanceof EntityArtillery){
				this.damagesource = "arty";
			}
		}
	}
	@Override
	public void fromBytes(ByteBuf buf) {
		this.kn = ByteBufUtils.readUTF8String(buf);
		this.vn = ByteBufUtils.readUTF8String(buf);
		this.vs = buf.readInt();
		this.ks = buf.readInt();
		this.iID = buf.readInt();
		this.damagesource = ByteBufUtils.readUTF8String(buf);
		this.scoped = buf.readBoolean();
	}
	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, this.kn);
		ByteBufUtils.writeUTF8String(buf, this.vn);
		buf.writeInt(this.vs);
		buf.writeInt(this.ks);
		buf.writeInt(this.iID);
		ByteBufUtils.writeUTF8String(buf, this.damagesource);
		buf.writeBoolean(this.scoped);
	}
	
	public static class Handler implements IMessageHandler<PacketKillFeed, IMessage>{

		@Override
		public IMessage onMessage(PacketKillFeed message, MessageContext ctx) {
			
			this.readMessage(message);
			
			return null;
		}
		@SideOnly(Side.CLIENT)
		void readMessage(PacketKillFeed message){
			CTBClientTicker.killfeed.add(new KillFeedItem(message.kn,message.vn,message.vs,message.ks,Item.func_150899_d(message.iID),new DamageSource(message.damagesource),message.scoped));
		}
	}
}
