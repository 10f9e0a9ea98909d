/*
 * Settings of one artillery strike at a target position for the caller's side, read from the
 * caller's CTBPlayer. Type 1 to 6 replaces the default shells, delays and accuracy with a preset;
 * any other type keeps the defaults.
 */
package ctb.handlers;

import ctb.CTBPlayer;

import net.minecraft.entity.player.EntityPlayer;

public class Artillery {
	public int side = 0;
	public int shells = 15;
	public Position pos = new Position();
	public int type = 0;
	public int delay = 0;
	public int fDelay = 80;	
	public int delayBase = 20;
	public int delayMax = 20;
	public EntityPlayer caller = null;
	public int accuracy = 50;
	public float rp = 0F;
	public boolean smoke = false;

	public Artillery(EntityPlayer player, Position position, int t)
	{
		caller = player;
		pos = position;
		CTBPlayer ctbPlayer = CTBPlayer.get(player);
		side = ctbPlayer.side;
		type = t;
		

		if(type == 1)
		{
			shells = 30;
			delayBase = 1;
			delayMax = 3;
			accuracy = 20;
		}
		else if(type == 2)
		{
			shells = 9;
			delayBase = 2;
			delayMax = 4;
			accuracy = 40;
		}
		else if(type == 3)
		{
			shells = 14;
			delayBase = 3;
			delayMax = 6;
			accuracy = 30;
			// pos and position are the same object, so this shifts both the strike target and the
			// caller's Position by 30 on z.
			position.z -= 30D;
		}
		else if(type == 4)
		{
			shells = 200;
			delayBase = 0;
			delayMax = 2;
			rp = 60F;
		}
		else if(type == 5)
		{
			shells = 10;
			delayBase = 0;
			delayMax = 2;
			accuracy = 40;
			smoke = true;
		}
		else if(type == 6)
		{
			shells = 8;
			delayBase = 2;
			delayMax = 10;
			delay = 0;
			fDelay = 0;			
		}
	}
}
