// Stand-in for Minecraft 1.7.10's CrashReportCategory: a named section of a crash report with its details.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class CrashReportCategory
{
	private final CrashReport report;
	private final String name;
	private final Map<String, String> entries = new LinkedHashMap<String, String>();

	public CrashReportCategory(CrashReport report, String name)
	{
		this.report = report;
		this.name = name;
	}

	public void func_71507_a(String key, Object value)
	{
		this.entries.put(key, String.valueOf(value));
	}

	/** Adds a detail computed now; a failing callable is noted as the error it gave. */
	public void func_71500_a(String key, Callable callable)
	{
		try
		{
			this.func_71507_a(key, callable.call());
		}
		catch (Throwable t)
		{
			this.entries.put(key, "~~ERROR~~ " + t.getClass().getSimpleName() + ": " + t.getMessage());
		}
	}

	public void func_85072_a(StringBuilder sb)
	{
		sb.append("-- ").append(this.name).append(" --\n");
		for (Map.Entry<String, String> e : this.entries.entrySet())
		{
			sb.append('\t').append(e.getKey()).append(": ").append(e.getValue()).append('\n');
		}
	}
}
