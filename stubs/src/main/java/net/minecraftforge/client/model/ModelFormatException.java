// Stand-in for Forge's ModelFormatException: a model file that could not be read.
package net.minecraftforge.client.model;

public class ModelFormatException extends RuntimeException
{
    public ModelFormatException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ModelFormatException(String message)
    {
        super(message);
    }
}
