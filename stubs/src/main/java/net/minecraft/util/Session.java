// Stand-in for Minecraft 1.7.10's Session: the signed-in user's name, id and token.
package net.minecraft.util;

public class Session
{
    private final String username;
    private final String playerID;
    private final String token;

    public Session(String username, String playerID, String token)
    {
        this.username = username;
        this.playerID = playerID;
        this.token = token;
    }

    /** The user name. */
    public String func_111285_a()
    {
        return this.username;
    }
}
