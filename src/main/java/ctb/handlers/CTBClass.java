/*
 * Holds a class record as string tables (primaries, secondaries, per-slot ammo and attachment
 * rows, melee, grenades, armor), Float tables of the same shapes, and six scalars. The same fields
 * go to a netty ByteBuf as length-prefixed arrays through writePack and readPack, and to NBT
 * through write and read, where each array becomes a sub-compound with name_size and name_i keys.
 * Private static helpers also write and parse one bracketed text line per array through
 * BufferedWriter and BufferedReader. Each reader must consume fields in the order, or under the
 * keys, its writer produces. After decoding, readPack and read swap several arrays that arrived
 * shorter than their default shapes for fresh defaults.
 */
package ctb.handlers;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class CTBClass
{

    /**
     * Replaces the field defaults so the name grids hold "" and the price arrays hold 0.0F instead
     * of null entries; melee, grenades and armor are rebuilt with null entries, which writePack
     * and write send or store as "".
     */
    public CTBClass()
    {
        primaries = (new String[]
        {
            "", "", "", "", ""
        });
        secondaries = (new String[]
        {
            "", "", "", "", ""
        });
        primaryAmmo = new String[5][4];
        populateArray(primaryAmmo);
        secondaryAmmo = new String[5][4];
        populateArray(secondaryAmmo);
        primaryAttach = new String[5][20];
        populateArray(primaryAttach);
        secondaryAttach = new String[5][20];
        populateArray(secondaryAttach);
        melee = new String[8];
        grenades = new String[8];
        armor = new String[10][4];
        // Price arrays get the same sizes as their name arrays: 5 for primaries and secondaries,
        // 5x4 for ammo, 5x20 for attachments and 8 for melee and grenades.
        primPrice = (new Float[]
        {
            Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)
        });
        secoPrice = (new Float[]
        {
            Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)
        });
        primAmmoPrice = new Float[5][4];
        populateArray(primAmmoPrice);
        secoAmmoPrice = new Float[5][4];
        populateArray(secoAmmoPrice);
        primAttaPrice = new Float[5][20];
        populateArray(primAttaPrice);
        secoAttaPrice = new Float[5][20];
        populateArray(secoAttaPrice);
        meleePrice = (new Float[]
        {
            Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)
        });
        grenadesPrice = (new Float[]
        {
            Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)
        });
    }

    /**
     * Fills every cell in place and returns the same array, so callers may ignore the result; each
     * row is filled to its own length, so ragged rows are handled.
     */
    public String[][] populateArray(String array[][])
    {
        for (int i = 0; i < array.length; i++)
        {
            for (int j = 0; j < array[i].length; j++)
            {
                array[i][j] = "";
            }

        }

        return array;
    }

    /**
     * Float overload of the same in-place fill, setting every cell to 0.0F and returning the array
     * passed in.
     */
    public Float[][] populateArray(Float array[][])
    {
        for (int i = 0; i < array.length; i++)
        {
            for (int j = 0; j < array[i].length; j++)
            {
                array[i][j] = Float.valueOf(0.0F);
            }

        }

        return array;
    }

    /**
     * One-dimensional form: every element becomes 0.0F, and an empty array is returned unchanged.
     */
    public Float[] populateArray(Float array[])
    {
        for (int i = 0; i < array.length; i++)
        {
            array[i] = Float.valueOf(0.0F);
        }

        return array;
    }

    /**
     * Writes a 4-byte count and then each value as a 4-byte int; the for loop's update clause does
     * the write after the body has fetched the element. An empty list writes only the count 0, and
     * getIntArray reads the layout back.
     */
    public void sendIntArray(ByteBuf dos, List<Integer> array) throws IOException
    {
        dos.writeInt(array.size());

        Integer i;
        for (Iterator it = array.iterator(); it.hasNext(); dos.writeInt(i.intValue()))
        {
            i = (Integer)it.next();
        }

    }

    public ArrayList<Integer> getIntArray(ByteBuf stream) throws IOException
    {
        // Validates the count before the loop so a count the buffer cannot hold throws IOException
        // instead of reading past the data.
        int length = readArrayLength(stream, 4);
        ArrayList list = new ArrayList();

        for (int i = 0; i < length; i++)
        {
            list.add(Integer.valueOf(stream.readInt()));
        }

        return list;
    }

    /**
     * Same layout as sendIntArray with 4-byte floats; an empty list writes only the count 0, which
     * getFloatArray answers with an empty list.
     */
    public void sendFloatArray(ByteBuf dos, List<Float> array) throws IOException
    {
        dos.writeInt(array.size());

        if (!array.isEmpty())
        {
            Float f;
            for (Iterator it = array.iterator(); it.hasNext(); dos.writeFloat(f.floatValue()))
            {
                f = (Float)it.next();
            }

        }
    }

    public ArrayList<Float> getFloatArray(ByteBuf stream) throws IOException
    {
        // Floats take 4 bytes each, so the count may not exceed a quarter of the bytes left.
        int length = readArrayLength(stream, 4);
        ArrayList list = new ArrayList();

        for (int i = 0; i < length; i++)
        {
            list.add(Float.valueOf(stream.readFloat()));
        }

        return list;
    }

    /**
     * Count, then each element through ByteBufUtils.writeUTF8String; a null element is sent as "",
     * so the receiving getStringArray never yields null.
     */
    public void sendStringArray(ByteBuf dos, List<String> array) throws IOException
    {
        dos.writeInt(array.size());

        if (!array.isEmpty())
        {
            String s;
            for (Iterator it = array.iterator(); it.hasNext(); ByteBufUtils.writeUTF8String(dos, s == null ? "" : s))
            {
                s = (String)it.next();
            }

        }
    }

    public ArrayList<String> getStringArray(ByteBuf stream) throws IOException
    {
        // Strings are checked at one byte each, so this bound is looser than the one for numbers.
        int length = readArrayLength(stream, 1);
        ArrayList list = new ArrayList();

        for (int i = 0; i < length; i++)
        {
            list.add(ByteBufUtils.readUTF8String(stream));
        }

        return list;
    }

    /**
     * Rejects a count that is negative or larger than readableBytes / minElementSize, with the
     * remaining bytes measured after the count itself is consumed. Example: 12 bytes left and
     * minElementSize 4 lets 0 to 3 pass, while 4 throws IOException.
     */
    private static int readArrayLength(ByteBuf stream, int minElementSize) throws IOException
    {
        int length = stream.readInt();

        if (length < 0 || length > stream.readableBytes() / minElementSize)
        {
            throw new IOException("Invalid array length: " + length);
        }

        return length;
    }

    /**
     * Copies the list, in order, into a new Integer array of the same size; a null element makes
     * intValue throw NullPointerException.
     */
    public Integer[] convert(ArrayList<Integer> integerList)
    {
        int size = integerList.size();
        Integer intArray[] = new Integer[size];

        for (int i = 0; i < size; i++)
        {
            intArray[i] = ((Integer)integerList.get(i)).intValue();
        }

        return intArray;
    }

    /**
     * Copies the list, in order, into a new String array; null elements stay null.
     */
    public String[] convertString(ArrayList<String> integerList)
    {
        int size = integerList.size();
        String intArray[] = new String[size];

        for (int i = 0; i < size; i++)
        {
            intArray[i] = (String)integerList.get(i);
        }

        return intArray;
    }

    /**
     * Writes one line such as melee: [knife, bayonet, ]; with every element, the last one
     * included, followed by ", ", which readStringArray needs to find where each element ends. A
     * null element is printed as null by StringBuilder.
     */
    private static void writeStringArray(BufferedWriter writer, String name, List<String> list) throws IOException
    {
        writer.write((new StringBuilder()).append(name).append(": [").toString());

        for (int i = 0; i < list.size(); i++)
        {
            writer.write((new StringBuilder()).append(list.get(i)).append(", ").toString());
        }

        writer.write("];");
        writer.newLine();
    }

    /**
     * Scans from the current position to end of stream or the first empty line, and takes the
     * first line that contains both name and a comma. Matching is by substring, so a meleePrice
     * line also matches the name melee if it comes first. The reader is reset to its mark before
     * returning, so lookups can come in any order. Returns null when no line matches, which
     * includes an array written empty, since its line has no comma.
     */
    private static ArrayList<String> readStringArray(BufferedReader reader, String name) throws IOException
    {
        reader.mark(BUFFER_SIZE);
        String line = "";

        while ((line = reader.readLine()) != null && !line.isEmpty())
        {
            if (line.contains(name) && line.contains(","))
            {
                ArrayList array = new ArrayList();

                // Trace for melee: [knife, bayonet, ]; — after the "[" the text is "knife,
                // bayonet, ];". Each pass adds the trimmed text before the first comma ("knife",
                // then "bayonet") and drops through that comma. The loop stops at "];", which has
                // no comma.
                for (line = line.substring(line.indexOf("[") + 1, line.length()).trim(); line.contains(","); line = line.substring(line.indexOf(",") + 1, line.length()).trim())
                {
                    array.add(line.substring(0, line.indexOf(",")).trim());
                }

                reader.reset();
                return array;
            }
        }

        reader.reset();
        return null;
    }

    /**
     * Float counterpart of convert: copies each element into a new array of the list's size.
     */
    public Float[] convertf(ArrayList<Float> integerList)
    {
        int size = integerList.size();
        Float intArray[] = new Float[size];

        for (int i = 0; i < size; i++)
        {
            intArray[i] = ((Float)integerList.get(i)).floatValue();
        }

        return intArray;
    }

    /**
     * Same line format as writeStringArray, with each Float printed by StringBuilder, e.g.
     * primaryPrice: [0.0, 12.5, ];
     */
    private static void writeArrayF(BufferedWriter writer, String name, List<Float> list) throws IOException
    {
        writer.write((new StringBuilder()).append(name).append(": [").toString());

        for (int i = 0; i < list.size(); i++)
        {
            writer.write((new StringBuilder()).append(list.get(i)).append(", ").toString());
        }

        writer.write("];");
        writer.newLine();
    }

    /**
     * Same scan, substring matching and reset as readStringArray, but each token goes through
     * Float.parseFloat; a non-numeric token throws NumberFormatException before the reset, leaving
     * the reader where the scan stopped.
     */
    private static ArrayList<Float> readArrayF(BufferedReader reader, String name) throws IOException
    {
        reader.mark(BUFFER_SIZE);
        String line = "";

        while ((line = reader.readLine()) != null && !line.isEmpty())
        {
            if (line.contains(name) && line.contains(","))
            {
                ArrayList array = new ArrayList();

                for (line = line.substring(line.indexOf("[") + 1, line.length()).trim(); line.contains(","); line = line.substring(line.indexOf(",") + 1, line.length()).trim())
                {
                    array.add(Float.valueOf(Float.parseFloat(line.substring(0, line.indexOf(",")).trim())));
                }

                reader.reset();
                return array;
            }
        }

        reader.reset();
        return null;
    }

    /**
     * Copies every field of o into this. Outer arrays of the grids are cloned because their rows
     * are replaced in place while reading.
     */
    private void copyFrom(CTBClass o)
    {
        side = o.side;
        type = o.type;
        paratrooper = o.paratrooper;
        // One-dimensional arrays are shared rather than cloned because readPack assigns new arrays
        // to these fields instead of writing into them. The grid clones are shallow too, which is
        // enough because the readers replace whole rows, not cells.
        primaries = o.primaries;
        secondaries = o.secondaries;
        primaryAmmo = o.primaryAmmo.clone();
        secondaryAmmo = o.secondaryAmmo.clone();
        primaryAttach = o.primaryAttach.clone();
        secondaryAttach = o.secondaryAttach.clone();
        melee = o.melee;
        grenades = o.grenades;
        armor = o.armor.clone();
        primPrice = o.primPrice;
        secoPrice = o.secoPrice;
        primAmmoPrice = o.primAmmoPrice.clone();
        secoAmmoPrice = o.secoAmmoPrice.clone();
        primAttaPrice = o.primAttaPrice.clone();
        secoAttaPrice = o.secoAttaPrice.clone();
        meleePrice = o.meleePrice;
        grenadesPrice = o.grenadesPrice;
        maxSlots = o.maxSlots;
        cname = o.cname;
        sPoints = o.sPoints;
    }

    /**
     * Reads fields in exactly the order writePack writes them. Adding, removing or reordering a
     * field in one method without the other shifts every later value. Any exception is printed and
     * swallowed. this is returned with the fields it held before the call restored.
     */
    public CTBClass readPack(ByteBuf stream)
    {
        // Example: a buffer that ends partway through the price tables already has new name tables
        // in place, and the snapshot lets the catch put them all back.
        CTBClass old = new CTBClass();
        old.copyFrom(this);

        try
        {
            // Rows take whatever length the sender wrote, not the default shape; the checks after
            // the reads deal only with arrays that came in too short.
            primaries = convertString(getStringArray(stream));
            secondaries = convertString(getStringArray(stream));
            int p = 0;

            // Ammo rows are interleaved, primary then secondary for each p, in the same order as
            // writePack's loop.
            while (p < 5)
            {
                primaryAmmo[p] = convertString(getStringArray(stream));
                secondaryAmmo[p] = convertString(getStringArray(stream));
                p++;
            }
            for (p = 0; p < 5; p++)
            {
                primaryAttach[p] = convertString(getStringArray(stream));
                secondaryAttach[p] = convertString(getStringArray(stream));
            }

            melee = convertString(getStringArray(stream));
            grenades = convertString(getStringArray(stream));

            // Exactly 10 armor rows are read, into the existing 10-row grid, matching the 10 that
            // writePack sends.
            for (int i = 0; i < 10; i++)
            {
                armor[i] = convertString(getStringArray(stream));
            }

            // All the Float tables follow all the name tables on the wire, in the same interleaved
            // order.
            primPrice = convertf(getFloatArray(stream));
            secoPrice = convertf(getFloatArray(stream));
            for (p = 0; p < 5; p++)
            {
                primAmmoPrice[p] = convertf(getFloatArray(stream));
                secoAmmoPrice[p] = convertf(getFloatArray(stream));
            }

            for (p = 0; p < 5; p++)
                {
                primAttaPrice[p] = convertf(getFloatArray(stream));
                secoAttaPrice[p] = convertf(getFloatArray(stream));
            }

            meleePrice = convertf(getFloatArray(stream));
            grenadesPrice = convertf(getFloatArray(stream));
            // Six scalars come last: side, type as an int, maxSlots, paratrooper, cname and
            // sPoints.
            side = stream.readInt();
            // Any int other than 1 to 4 becomes normal.
            type = ClassType.getClassType(stream.readInt());
            maxSlots = stream.readInt();
            paratrooper = stream.readBoolean();
            cname = ByteBufUtils.readUTF8String(stream);
            sPoints = stream.readFloat();
            // An array shorter than its default is replaced, and what was received for it is
            // discarded. Example: 5 grenade names arrive, so grenades becomes 8 null entries and
            // grenadesPrice 8 zeros, whatever the 5 prices were. Longer arrays are kept.
            if (grenades.length < 8)
            {
                grenades = new String[8];
                grenadesPrice = new Float[8];
                populateArray(grenadesPrice);
            }

            if (melee.length < 8)
            {
                melee = new String[8];
                meleePrice = new Float[8];
                populateArray(meleePrice);
            }

            // Only the outer length and row 0 are measured, and primary and secondary ammo names
            // are reset together; the ammo price grids are checked separately below.
            if (primaryAmmo.length < 5 || primaryAmmo[0].length < 4)
            {
                primaryAmmo = new String[5][4];
                secondaryAmmo = new String[5][4];
                populateArray(primaryAmmo);
                populateArray(secondaryAmmo);
            }

            if (primAmmoPrice.length < 5 || primAmmoPrice[0].length < 4)
            {
                primAmmoPrice = new Float[5][4];
                secoAmmoPrice = new Float[5][4];
                primAmmoPrice = populateArray(primAmmoPrice);
                secoAmmoPrice = populateArray(secoAmmoPrice);
            }

            // If row 0 of either primaryAttach or primAttaPrice is shorter than 20, all four
            // attachment grids, names and prices, are reset to 5x20 defaults.
            if (primaryAttach[0].length < 20 || primAttaPrice[0].length < 20)
            {
                primaryAttach = new String[5][20];
                secondaryAttach = new String[5][20];
                primaryAttach = populateArray(primaryAttach);
                secondaryAttach = populateArray(secondaryAttach);
                primAttaPrice = new Float[5][20];
                secoAttaPrice = new Float[5][20];
                populateArray(primAttaPrice);
                populateArray(secoAttaPrice);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            copyFrom(old);
        }

        return this;
    }

    /**
     * Writes the layout readPack expects: string tables, then Float tables, then the six scalars.
     * Each array is sent with its current length, so resized rows go out as they are. Exceptions
     * are printed and swallowed, and bytes already written stay in buf, so a failed call can leave
     * a truncated record.
     */
    public void writePack(ByteBuf buf)
    {
        try
        {
            // Arrays.asList gives a fixed-size list view of the array, so nothing is copied before
            // sending.
            sendStringArray(buf, Arrays.asList(primaries));
            sendStringArray(buf, Arrays.asList(secondaries));
            int p = 0;

            while (p < 5)
            {
                sendStringArray(buf, Arrays.asList(primaryAmmo[p]));
                sendStringArray(buf, Arrays.asList(secondaryAmmo[p]));
                p++;
            }

            for (p = 0; p < 5; p++)
            {
                sendStringArray(buf, Arrays.asList(primaryAttach[p]));
                sendStringArray(buf, Arrays.asList(secondaryAttach[p]));
            }

            sendStringArray(buf, Arrays.asList(melee));
            sendStringArray(buf, Arrays.asList(grenades));

            for (int i = 0; i < 10; i++)
            {
                sendStringArray(buf, Arrays.asList(armor[i]));
            }

            sendFloatArray(buf, Arrays.asList(primPrice));
            sendFloatArray(buf, Arrays.asList(secoPrice));
            for (p = 0; p < 5; p++)
            {
                sendFloatArray(buf, Arrays.asList(primAmmoPrice[p]));
                sendFloatArray(buf, Arrays.asList(secoAmmoPrice[p]));
            }

            for (p = 0; p < 5; p++)
                {
                sendFloatArray(buf, Arrays.asList(primAttaPrice[p]));
                sendFloatArray(buf, Arrays.asList(secoAttaPrice[p]));
            }

            sendFloatArray(buf, Arrays.asList(meleePrice));
            sendFloatArray(buf, Arrays.asList(grenadesPrice));
            buf.writeInt(side);
            // The type goes out as 0 to 4 through ClassType.getValue, which is the inverse of the
            // getClassType call in readPack.
            buf.writeInt(ClassType.getValue(type));
            buf.writeInt(maxSlots);
            buf.writeBoolean(paratrooper);
            ByteBufUtils.writeUTF8String(buf, cname);
            buf.writeFloat(sPoints);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads back what write produces under name, key for key. Unlike readPack there is no
     * snapshot: an exception is printed, and fields already read keep their new values. The same
     * short-array defaults are applied, here between the reads.
     */
    public CTBClass read(NBTTagCompound cmp, String name)
    {
        NBTTagCompound compound = cmp.func_74775_l(name);

        try
        {
            primaries = convertString(readStringArray(compound, "primary"));
            secondaries = convertString(readStringArray(compound, "secondary"));
            int p = 0;

            while (p < 5)
            {
                // Keys are rebuilt by concatenation, pammo0 to pammo4 and sammo0 to sammo4, and
                // must match the keys write builds with StringBuilder.
                primaryAmmo[p] = convertString(readStringArray(compound, "pammo" + p));
                secondaryAmmo[p] = convertString(readStringArray(compound, "sammo" + p));
                p++;
            }
            // Resets both ammo grids to 5x4 empties when primaryAmmo has fewer than 5 rows or its
            // row 0 is shorter than 4; secondaryAmmo is not measured.
            if (primaryAmmo.length < 5 || primaryAmmo[0].length < 4 && (primaryAmmo.length < 5 || primaryAmmo[0].length < 4))
            {
                primaryAmmo = new String[5][4];
                secondaryAmmo = new String[5][4];
                populateArray(primaryAmmo);
                populateArray(secondaryAmmo);
            }

            for (p = 0; p < 5; p++)
            {
                primaryAttach[p] = convertString(readStringArray(compound, "pattach" + p));
                secondaryAttach[p] = convertString(readStringArray(compound, "sattach" + p));
            }

            melee = convertString(readStringArray(compound, "melee"));
            grenades = convertString(readStringArray(compound, "grenades"));

            for (int i = 0; i < 10; i++)
            {
                armor[i] = convertString(readStringArray(compound, "armor_" + i));
            }

            primPrice = convertf(readArrayF(compound, "primaryPrice"));
            secoPrice = convertf(readArrayF(compound, "secondaryPrice"));
            for (p = 0; p < 5; p++)
            {
                primAmmoPrice[p] = convertf(readArrayF(compound, "pammoPrice" + p));
                secoAmmoPrice[p] = convertf(readArrayF(compound, "sammoPrice" + p));
            }

            for (p = 0; p < 5; p++)
                {
                primAttaPrice[p] = convertf(readArrayF(compound, "pattachPrice" + p));
                secoAttaPrice[p] = convertf(readArrayF(compound, "sattachPrice" + p));
            }

            meleePrice = convertf(readArrayF(compound, "meleePrice"));
            grenadesPrice = convertf(readArrayF(compound, "grenadesPrice"));
            if (grenades.length < 8)
            {
                grenades = new String[8];
                grenadesPrice = new Float[8];
                populateArray(grenadesPrice);
            }

            if (melee.length < 8)
            {
                melee = new String[8];
                meleePrice = new Float[8];
                populateArray(meleePrice);
            }

            if (primAmmoPrice.length < 5 || primAmmoPrice[0].length < 4)
            {
                primAmmoPrice = new Float[5][4];
                secoAmmoPrice = new Float[5][4];
                primAmmoPrice = populateArray(primAmmoPrice);
                secoAmmoPrice = populateArray(secoAmmoPrice);
            }

            if (primaryAttach[0].length < 20 || primAttaPrice[0].length < 20)
            {
                primaryAttach = new String[5][20];
                secondaryAttach = new String[5][20];
                primaryAttach = populateArray(primaryAttach);
                secondaryAttach = populateArray(secondaryAttach);
                primAttaPrice = new Float[5][20];
                secoAttaPrice = new Float[5][20];
                populateArray(primAttaPrice);
                populateArray(secoAttaPrice);
            }

            // Read after all the arrays, so a failure in an array read leaves type, side,
            // maxSlots, paratrooper, cname and sPoints unchanged.
            type = ClassType.getClassType(compound.func_74762_e("type"));
            side = compound.func_74762_e("side");
            maxSlots = compound.func_74762_e("maxSlots");
            paratrooper = compound.func_74767_n("para");
            cname = compound.func_74779_i("name");
            sPoints = compound.func_74760_g("sPoints");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * Each array goes through a static helper under a key such as pammo0, sattach4 or armor_9, and
     * read rebuilds the same keys. Renaming a key in one method without the other loses that field
     * on load. Nothing is caught here, unlike writePack.
     */
    public void write(NBTTagCompound cmp, String name)
    {
        NBTTagCompound compound = new NBTTagCompound();
        cmp.func_74782_a(name, compound);
        writeStringArray(compound, "primary", Arrays.asList(primaries));
        writeStringArray(compound, "secondary", Arrays.asList(secondaries));
        int p = 0;

        while (p < 5)
        {
            writeStringArray(compound, (new StringBuilder()).append("pammo").append(p).toString(), Arrays.asList(primaryAmmo[p]));
            writeStringArray(compound, (new StringBuilder()).append("sammo").append(p).toString(), Arrays.asList(secondaryAmmo[p]));
            p++;
        }
        for (p = 0; p < 5; p++)
        {
            writeStringArray(compound, (new StringBuilder()).append("pattach").append(p).toString(), Arrays.asList(primaryAttach[p]));
            writeStringArray(compound, (new StringBuilder()).append("sattach").append(p).toString(), Arrays.asList(secondaryAttach[p]));
        }

        writeStringArray(compound, "melee", Arrays.asList(melee));
        writeStringArray(compound, "grenades", Arrays.asList(grenades));

        for (int i = 0; i < 10; i++)
        {
            writeStringArray(compound, (new StringBuilder()).append("armor_").append(i).toString(), Arrays.asList(armor[i]));
        }

        writeArrayF(compound, "primaryPrice", Arrays.asList(primPrice));
        writeArrayF(compound, "secondaryPrice", Arrays.asList(secoPrice));
        // Uses x rather than p, but builds the same key pattern as the name loops, e.g.
        // pammoPrice0 to pammoPrice4.
        for (int x = 0; x < 5; x++)
        {
            writeArrayF(compound, (new StringBuilder()).append("pammoPrice").append(x).toString(), Arrays.asList(primAmmoPrice[x]));
            writeArrayF(compound, (new StringBuilder()).append("sammoPrice").append(x).toString(), Arrays.asList(secoAmmoPrice[x]));
        }

        for (int x = 0; x < 5; x++)
        {
            writeArrayF(compound, (new StringBuilder()).append("pattachPrice").append(x).toString(), Arrays.asList(primAttaPrice[x]));
            writeArrayF(compound, (new StringBuilder()).append("sattachPrice").append(x).toString(), Arrays.asList(secoAttaPrice[x]));
        }

        writeArrayF(compound, "meleePrice", Arrays.asList(meleePrice));
        writeArrayF(compound, "grenadesPrice", Arrays.asList(grenadesPrice));
        // The type is stored as an int from 0 to 4 through ClassType.getValue.
        compound.func_74768_a("type", ClassType.getValue(type));
        compound.func_74768_a("side", side);
        compound.func_74768_a("maxSlots", maxSlots);
        compound.func_74757_a("para", paratrooper);
        compound.func_74778_a("name", cname);
        compound.func_74776_a("sPoints", sPoints);
    }

    /**
     * Stores the count under name_size and element i under name_i in a new compound made for name;
     * e.g. melee gives melee_size = 8 and melee_0 to melee_7. A null element is stored as "".
     */
    private static void writeStringArray(NBTTagCompound cmp, String name, List<String> list)
    {
        NBTTagCompound compound = new NBTTagCompound();
        cmp.func_74782_a(name, compound);
        compound.func_74768_a((new StringBuilder()).append(name).append("_size").toString(), list.size());

        for (int i = 0; i < list.size(); i++)
        {
            compound.func_74778_a((new StringBuilder()).append(name).append("_").append(i).toString(), list.get(i) == null ? "" : (String)list.get(i));
        }
    }

    /**
     * Reads name_size and then name_0 up to name_(size-1); the stored size alone decides how many
     * entries come back, and 0 gives an empty list.
     */
    private static ArrayList<String> readStringArray(NBTTagCompound cmp, String name)
    {
        NBTTagCompound compound = cmp.func_74775_l(name);
        int size = compound.func_74762_e((new StringBuilder()).append(name).append("_size").toString());
        ArrayList array = new ArrayList();

        for (int i = 0; i < size; i++)
        {
            array.add(compound.func_74779_i((new StringBuilder()).append(name).append("_").append(i).toString()));
        }

        return array;
    }

    /**
     * Same key scheme as the string form; a null price is stored as 0.0F.
     */
    private static void writeArrayF(NBTTagCompound cmp, String name, List<Float> list)
    {
        NBTTagCompound compound = new NBTTagCompound();
        cmp.func_74782_a(name, compound);
        compound.func_74768_a((new StringBuilder()).append(name).append("_size").toString(), list.size());

        for (int i = 0; i < list.size(); i++)
        {
            compound.func_74776_a((new StringBuilder()).append(name).append("_").append(i).toString(), list.get(i) == null ? 0.0F : ((Float)list.get(i)).floatValue());
        }
    }

    /**
     * Float counterpart of the NBT readStringArray, boxing each stored value.
     */
    private static ArrayList<Float> readArrayF(NBTTagCompound cmp, String name)
    {
        NBTTagCompound compound = cmp.func_74775_l(name);
        int size = compound.func_74762_e((new StringBuilder()).append(name).append("_size").toString());
        ArrayList array = new ArrayList();

        for (int i = 0; i < size; i++)
        {
            array.add(Float.valueOf(compound.func_74760_g((new StringBuilder()).append(name).append("_").append(i).toString())));
        }

        return array;
    }

    /**
     * These initializers run before the constructor body, which swaps most of the arrays below for
     * copies filled with "" or 0.0F; the scalars keep these values until a read replaces them.
     */
    public int side = 1;
    public ClassType type = ClassType.normal;
    public boolean paratrooper = false;
    /**
     * Default shapes: 5 primaries and 5 secondaries, each with a 4-slot ammo row and a 20-slot
     * attachment row; readPack and read restore these shapes when the data they receive is
     * shorter.
     */
    public String primaries[] = new String[5];
    public String secondaries[] = new String[5];
    public String primaryAmmo[][] = new String[5][4];
    public String secondaryAmmo[][] = new String[5][4];
    public String primaryAttach[][] = new String[5][20];
    public String secondaryAttach[][] = new String[5][20];
    public String melee[] = new String[8];
    public String grenades[] = new String[8];
    public String armor[][] = new String[10][4];
    /**
     * Float tables with the same shapes as the name tables above.
     */
    public Float primPrice[] = new Float[5];
    public Float secoPrice[] = new Float[5];
    public Float primAmmoPrice[][] = new Float[5][4];
    public Float secoAmmoPrice[][] = new Float[5][4];
    public Float primAttaPrice[][] = new Float[5][20];
    public Float secoAttaPrice[][] = new Float[5][20];
    public Float meleePrice[] = new Float[8];
    public Float grenadesPrice[] = new Float[8];
    public int maxSlots = 0;
    public String cname = "New Class";
    public float sPoints = 4.0F;
    /**
     * Read-ahead limit passed to BufferedReader.mark by the text readers; if a scan reads past it
     * before reset, the reset may fail with IOException.
     */
    static int BUFFER_SIZE = 0x186a0;
}
