// Stand-in for Minecraft 1.7.10's EnumChatFormatting: the chat colours and styles, each written as a section sign and its code.
package net.minecraft.util;

public enum EnumChatFormatting
{
	BLACK('0', false), DARK_BLUE('1', false), DARK_GREEN('2', false), DARK_AQUA('3', false), DARK_RED('4', false), DARK_PURPLE('5', false), GOLD('6', false), GRAY('7', false), DARK_GRAY('8', false), BLUE('9', false), GREEN('a', false), AQUA('b', false), RED('c', false), LIGHT_PURPLE('d', false), YELLOW('e', false), WHITE('f', false), OBFUSCATED('k', true), BOLD('l', true), STRIKETHROUGH('m', true), UNDERLINE('n', true), ITALIC('o', true), RESET('r', false);

	private final char formattingCode;
	private final boolean fancyStyling;

	private EnumChatFormatting(char code, boolean fancyStyling)
	{
		this.formattingCode = code;
		this.fancyStyling = fancyStyling;
	}

	public char getFormattingCode()
	{
		return formattingCode;
	}

	public boolean func_96301_b()
	{
		return fancyStyling;
	}

	public boolean func_96302_c()
	{
		return !fancyStyling && this != RESET;
	}

	/** Host: text with every formatting code taken out. */
	public static String stripCodes(String text)
	{
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}

	@Override
	public String toString()
	{
		return "\u00a7" + formattingCode;
	}
}
