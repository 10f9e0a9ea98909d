// Stand-in for Minecraft 1.7.10's CrashReport: a description and cause of a crash with named sections of details.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReport
{
	private final String description;
	private final Throwable cause;
	private final List<CrashReportCategory> categories = new ArrayList<CrashReportCategory>();

	public CrashReport(String description, Throwable cause)
	{
		this.description = description;
		this.cause = cause;
	}

	public static CrashReport func_85055_a(Throwable cause, String description)
	{
		return new CrashReport(description, cause);
	}

	public String func_71501_a()
	{
		return this.description;
	}

	public Throwable func_71505_b()
	{
		return this.cause;
	}

	public CrashReportCategory func_85058_a(String name)
	{
		CrashReportCategory category = new CrashReportCategory(this, name);
		this.categories.add(category);
		return category;
	}

	/** The report as text: description, cause and every section. */
	public String func_71502_e()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Description: ").append(this.description).append('\n');
		sb.append(this.cause).append('\n');
		for (CrashReportCategory category : this.categories)
		{
			category.func_85072_a(sb);
		}
		return sb.toString();
	}
}
