package ctb.handlers.squads;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * A fireteam of five slots. Slot 0 is the leader. A slot is open while nobody holds it or its
 * holder is dead or gone.
 */
public class Squad {

	public static final int SIZE = 5;

	public String name;
	private EntityLivingBase[] members = new EntityLivingBase[SIZE];

	public Squad(String name) {
		this.name = name;
	}

	/**
	 * Puts the entity into the slot, replacing whoever held it. A slot outside 0 to 4 is ignored.
	 */
	public void setMember(EntityLivingBase entity, int slot) {
		if(slot >= 0 && slot < SIZE) {
			members[slot] = entity;
		}
	}

	public void removeMember(int slot) {
		if(slot >= 0 && slot < SIZE) {
			members[slot] = null;
		}
	}

	public EntityLivingBase getMember(int slot) {
		if(slot >= 0 && slot < SIZE && !isSlotOpen(slot)) {
			return members[slot];
		}
		return null;
	}

	public EntityLivingBase[] getSquadMembers() {
		return members;
	}

	/**
	 * A slot outside 0 to 4 is never open, so it can not be joined.
	 */
	public boolean isSlotOpen(int slot) {
		if(slot < 0 || slot >= SIZE) {
			return false;
		}
		return members[slot] == null || members[slot].field_70128_L;
	}

	public Entity getSquadLeader() {
		return getMember(0);
	}

	public boolean isSquadEmpty() {
		for(int i = 0; i < SIZE; i++) {
			if(!isSlotOpen(i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A squad held only by soldiers, with no player in it.
	 */
	public boolean isBotSquad() {
		boolean bots = false;
		for(int i = 0; i < SIZE; i++) {
			if(!isSlotOpen(i)) {
				if(members[i] instanceof EntityPlayer) {
					return false;
				}
				bots = true;
			}
		}
		return bots;
	}
}
