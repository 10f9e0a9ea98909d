/*
 * Lists five class types and maps each to an int from 0 to 4 for storage, with unknown ints mapped
 * to normal.
 */
package ctb.handlers;

import org.apache.commons.lang3.text.WordUtils;

public enum ClassType
{
    normal, medic, commander, technician, rifle;

    public static ClassType getClassType(int i)
    {
        return i == 1 ? medic : (i == 2 ? commander : (i == 3 ? technician : (i == 4 ? rifle : normal)));
    }

    public static int getValue(ClassType type)
    {
        return type == medic ? 1 : (type == commander ? 2 : (type == technician ? 3 : (type == rifle ? 4 : 0)));
    }

    @Override
    public String toString()
    {
        // Capitalizes the constant name, so medic displays as Medic.
        return WordUtils.capitalize(super.toString());
    }
}
