// Stand-in for FML's EventPriority: the order in which an event bus calls its handlers.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority
{
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
