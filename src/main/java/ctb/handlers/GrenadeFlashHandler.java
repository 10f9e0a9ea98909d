/*
 * Declares a public class with no fields, constructors or methods, so it holds no state.
 */
package ctb.handlers;

public class GrenadeFlashHandler
{
}
