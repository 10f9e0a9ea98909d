// Stand-in for Minecraft 1.7.10's ICommandSender: who runs a command (a player or the server) and receives its replies.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public interface ICommandSender
{
	String func_70005_c_();

	void func_145747_a(IChatComponent message);

	/** Whether this sender may use the named command at the given permission level. */
	boolean func_70003_b(int permissionLevel, String commandName);

	World func_130014_f_();
}
