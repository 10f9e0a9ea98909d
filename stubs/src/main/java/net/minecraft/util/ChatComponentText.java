// Stand-in for Minecraft 1.7.10's ChatComponentText: a chat component holding plain text, with its style and appended siblings.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatComponentText implements IChatComponent
{
	private final String text;
	private ChatStyle style;
	private final List<IChatComponent> siblings = new ArrayList<IChatComponent>();

	public ChatComponentText(String text)
	{
		this.text = text;
	}

	public String func_150265_g()
	{
		return text;
	}

	@Override
	public IChatComponent func_150255_a(ChatStyle style)
	{
		this.style = style;
		return this;
	}

	@Override
	public ChatStyle func_150256_b()
	{
		if (style == null)
			style = new ChatStyle();
		return style;
	}

	@Override
	public IChatComponent func_150257_a(IChatComponent component)
	{
		component.func_150256_b().func_150221_a(func_150256_b());
		siblings.add(component);
		return this;
	}

	@Override
	public IChatComponent func_150258_a(String text)
	{
		return func_150257_a(new ChatComponentText(text));
	}

	@Override
	public String func_150261_e()
	{
		return text;
	}

	/** All the text of this component and its siblings, without styles. */
	@Override
	public String func_150260_c()
	{
		StringBuilder sb = new StringBuilder(text);
		for (IChatComponent c : siblings)
			sb.append(c.func_150260_c());
		return sb.toString();
	}

	/** All the text with the formatting codes of each part's style. */
	@Override
	public String func_150254_d()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(func_150256_b().func_150218_j()).append(text).append(EnumChatFormatting.RESET);
		for (IChatComponent c : siblings)
			sb.append(c.func_150254_d());
		return sb.toString();
	}

	@Override
	public List<IChatComponent> func_150253_a()
	{
		return siblings;
	}

	@Override
	public Iterator<IChatComponent> iterator()
	{
		List<IChatComponent> all = new ArrayList<IChatComponent>();
		all.add(this);
		all.addAll(siblings);
		return all.iterator();
	}

	@Override
	public String toString()
	{
		return "TextComponent{text='" + text + "', siblings=" + siblings + "}";
	}
}
