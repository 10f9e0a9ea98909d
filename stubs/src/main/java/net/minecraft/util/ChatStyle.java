// Stand-in for Minecraft 1.7.10's ChatStyle: the colour and styles of a chat component, unset values taken from its parent.
package net.minecraft.util;

public class ChatStyle
{
	private ChatStyle parent;
	private EnumChatFormatting color;
	private Boolean bold;
	private Boolean italic;
	private Boolean underlined;
	private Boolean strikethrough;
	private Boolean obfuscated;

	public EnumChatFormatting func_150215_a()
	{
		return color != null ? color : (parent != null ? parent.func_150215_a() : null);
	}

	public boolean func_150223_b()
	{
		return bold != null ? bold : (parent != null && parent.func_150223_b());
	}

	public boolean func_150242_c()
	{
		return italic != null ? italic : (parent != null && parent.func_150242_c());
	}

	public boolean func_150236_d()
	{
		return strikethrough != null ? strikethrough : (parent != null && parent.func_150236_d());
	}

	public boolean func_150234_e()
	{
		return underlined != null ? underlined : (parent != null && parent.func_150234_e());
	}

	public boolean func_150233_f()
	{
		return obfuscated != null ? obfuscated : (parent != null && parent.func_150233_f());
	}

	public ChatStyle func_150238_a(EnumChatFormatting color)
	{
		this.color = color;
		return this;
	}

	public ChatStyle func_150227_a(boolean bold)
	{
		this.bold = bold;
		return this;
	}

	public ChatStyle func_150217_b(boolean italic)
	{
		this.italic = italic;
		return this;
	}

	public ChatStyle func_150228_d(boolean underlined)
	{
		this.underlined = underlined;
		return this;
	}

	public ChatStyle func_150225_c(boolean strikethrough)
	{
		this.strikethrough = strikethrough;
		return this;
	}

	public ChatStyle func_150237_e(boolean obfuscated)
	{
		this.obfuscated = obfuscated;
		return this;
	}

	public ChatStyle func_150221_a(ChatStyle parent)
	{
		this.parent = parent;
		return this;
	}

	/** The formatting codes that start text of this style. */
	public String func_150218_j()
	{
		StringBuilder sb = new StringBuilder();
		if (func_150215_a() != null)
			sb.append(func_150215_a());
		if (func_150223_b())
			sb.append(EnumChatFormatting.BOLD);
		if (func_150242_c())
			sb.append(EnumChatFormatting.ITALIC);
		if (func_150234_e())
			sb.append(EnumChatFormatting.UNDERLINE);
		if (func_150233_f())
			sb.append(EnumChatFormatting.OBFUSCATED);
		if (func_150236_d())
			sb.append(EnumChatFormatting.STRIKETHROUGH);
		return sb.toString();
	}
}
