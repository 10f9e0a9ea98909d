/*
 * Plain data holder for one skin's identifier, display text, chat formatting and pack.
 */
package ctb.handlers.api;

import net.minecraft.util.EnumChatFormatting;

public class Skin {

	public String name, displayName, pack;
	public EnumChatFormatting formatting;
	
	/**
	 * The name argument becomes displayName, and the skin argument becomes name.
	 */
	public Skin(String name, String skin, EnumChatFormatting formatting, String pack){
		this.name = skin;
		this.displayName = name;
		this.formatting = formatting;
		this.pack = pack;
	}
	
}
