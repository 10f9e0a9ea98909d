/*
 * A deprecated, empty class that declares no fields, methods or constructors.
 */
package ctb.renders;

@Deprecated
public class RenderWavefrontObjGun
{
}
