/*
 * Declares a public class with no members; it keeps no state and defines no behavior.
 */
package ctb.handlers;

public class GunFlashHandler
{
}
