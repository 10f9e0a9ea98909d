/*
 * Declares a public class that has no fields or methods and so carries no state.
 */
package ctb.handlers;

public class OtherPlayerGunFlashHandler
{
}
