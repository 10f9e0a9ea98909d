/*
 * Client-side proxy that adds nothing to AuthCommon.
 */
package ctb.authsuccessor;

public class AuthClient extends AuthCommon {}
