// Stand-in for Minecraft 1.7.10's ReportedException: an unchecked exception that carries a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException
{
	private final CrashReport theReportedExceptionCrashReport;

	public ReportedException(CrashReport report)
	{
		super(report.func_71501_a(), report.func_71505_b());
		this.theReportedExceptionCrashReport = report;
	}

	public CrashReport func_71575_a()
	{
		return this.theReportedExceptionCrashReport;
	}

	@Override
	public String getMessage()
	{
		return this.theReportedExceptionCrashReport.func_71502_e();
	}
}
