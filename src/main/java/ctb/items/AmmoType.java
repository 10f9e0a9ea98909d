package ctb.items;

/**
 * How an ammo item is loaded: single rounds, a magazine, a stripper clip or a belt.
 */
public enum AmmoType
{
	bullet, mag, sclip, belt
}
