// Stand-in for FML's Event: the base of every event posted on a bus, with its cancel flag and result.
package cpw.mods.fml.common.eventhandler;

public class Event
{
	public enum Result
	{
		DENY, DEFAULT, ALLOW
	}

	private boolean isCanceled = false;
	private Result result = Result.DEFAULT;

	public boolean isCancelable()
	{
		return true;
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}

	public void setCanceled(boolean cancel)
	{
		isCanceled = cancel;
	}

	public boolean hasResult()
	{
		return true;
	}

	public Result getResult()
	{
		return result;
	}

	public void setResult(Result value)
	{
		result = value;
	}
}
