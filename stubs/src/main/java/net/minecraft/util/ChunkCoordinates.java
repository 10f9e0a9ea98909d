// Stand-in for Minecraft 1.7.10's ChunkCoordinates: an x, y, z block position.
package net.minecraft.util;

public class ChunkCoordinates implements Comparable
{
    public int posX;
    public int posY;
    public int posZ;

    public ChunkCoordinates()
    {}

    public ChunkCoordinates(int x, int y, int z)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public ChunkCoordinates(ChunkCoordinates other)
    {
        this(other.posX, other.posY, other.posZ);
    }

    public void func_71571_b(int x, int y, int z)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public float getDistanceSquared(int x, int y, int z)
    {
        float dx = (float)(this.posX - x);
        float dy = (float)(this.posY - y);
        float dz = (float)(this.posZ - z);
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ChunkCoordinates))
        {
            return false;
        }
        ChunkCoordinates c = (ChunkCoordinates)o;
        return this.posX == c.posX && this.posY == c.posY && this.posZ == c.posZ;
    }

    public int hashCode()
    {
        return this.posX + (this.posZ << 8) + (this.posY << 16);
    }

    public int compareTo(Object o)
    {
        ChunkCoordinates c = (ChunkCoordinates)o;
        return this.posY == c.posY ? (this.posZ == c.posZ ? this.posX - c.posX : this.posZ - c.posZ) : this.posY - c.posY;
    }

    public String toString()
    {
        return "Pos{x=" + this.posX + ", y=" + this.posY + ", z=" + this.posZ + '}';
    }
}
