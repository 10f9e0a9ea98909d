// Stand-in for Forge's Wavefront OBJ model: the vertices, texture coordinates, normals and faces of each group, read from the asset (a blank asset gives an empty model).
package net.minecraftforge.client.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObjModel implements IModelCustom
{
    public final List<float[]> vertices = new ArrayList<float[]>();
    public final List<float[]> textureCoordinates = new ArrayList<float[]>();
    public final List<float[]> vertexNormals = new ArrayList<float[]>();
    /** The faces of each group, each face the vertex indices (from 0). */
    public final Map<String, List<int[]>> groups = new LinkedHashMap<String, List<int[]>>();
    private final String fileName;

    public ObjModel(String fileName, InputStream in) throws ModelFormatException
    {
        this.fileName = fileName;
        List<int[]> current = null;
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            int lineNo = 0;
            while ((line = reader.readLine()) != null)
            {
                ++lineNo;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                {
                    continue;
                }
                String[] parts = line.split("\\s+");
                try
                {
                    if (parts[0].equals("v"))
                    {
                        this.vertices.add(floats(parts));
                    }
                    else if (parts[0].equals("vt"))
                    {
                        this.textureCoordinates.add(floats(parts));
                    }
                    else if (parts[0].equals("vn"))
                    {
                        this.vertexNormals.add(floats(parts));
                    }
                    else if (parts[0].equals("g") || parts[0].equals("o"))
                    {
                        current = new ArrayList<int[]>();
                        this.groups.put(parts.length > 1 ? parts[1] : "Default", current);
                    }
                    else if (parts[0].equals("f"))
                    {
                        if (current == null)
                        {
                            current = new ArrayList<int[]>();
                            this.groups.put("Default", current);
                        }
                        int[] face = new int[parts.length - 1];
                        for (int i = 1; i < parts.length; ++i)
                        {
                            face[i - 1] = Integer.parseInt(parts[i].split("/")[0]) - 1;
                        }
                        current.add(face);
                    }
                }
                catch (NumberFormatException e)
                {
                    throw new ModelFormatException("Error parsing entry ('" + line + "', line " + lineNo + ") in model '" + fileName + "'", e);
                }
            }
        }
        catch (IOException e)
        {
            throw new ModelFormatException("IO Exception reading model format", e);
        }
    }

    private static float[] floats(String[] parts)
    {
        float[] f = new float[parts.length - 1];
        for (int i = 1; i < parts.length; ++i)
        {
            f[i - 1] = Float.parseFloat(parts[i]);
        }
        return f;
    }

    public String getType()
    {
        return "obj";
    }

    public void renderAll()
    {
    }

    public void renderOnly(String... groupNames)
    {
    }

    public void renderPart(String partName)
    {
    }

    public void renderAllExcept(String... excludedGroupNames)
    {
    }

    public String toString()
    {
        return "ObjModel{" + this.fileName + ", groups=" + Arrays.toString(this.groups.keySet().toArray()) + "}";
    }
}
