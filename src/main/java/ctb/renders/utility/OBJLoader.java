/*
 * Parses an OBJ resource line by line into a Model and compiles chosen OBJ objects into OpenGL
 * display lists. loadModel dispatches on each line's first token and attaches every parsed face to
 * the static currentObject, which an "o" line replaces. That static field is state shared by all
 * loads, so only one load may run at a time. The display-list methods emit the given objects'
 * faces between one glBegin/glEnd pair.
 */
package ctb.renders.utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ctb.renders.utility.Model.Face;
import ctb.renders.utility.Model.OBJObject;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector2f;
import org.lwjgl.util.vector.Vector3f;

import static org.lwjgl.opengl.GL11.*;

/**
 * A class to help load OBJ models through OpenGL's fixed function pipeline.
 */
public class OBJLoader {
    /**
     * Faces read before any "o" line belong to this default group, named "obj_object".
     */
    private static OBJObject currentObject = new OBJObject( "obj_object" );

    public static int createDisplayList(Model model){
        return createDisplayListFromObjects(model, model.getOBJObjects());
    }

    public static int createDisplayListFromObject(Model model, OBJObject object){
        List<OBJObject> objects = new ArrayList<>();
        objects.add(object);
        return createDisplayListFromObjects(model, objects);
    }

    /**
     * Needs a current GL context. The list id comes from glGenLists(1), and the caller draws it
     * with glCallList.
     */
    public static int createDisplayListFromObjects(Model model, List<OBJObject> objects){
        // Create a new list to hold our model
        int displayList = glGenLists(1);
        glNewList(displayList, GL11.GL_COMPILE);
        // GL_TRIANGLES takes each three consecutive emitted vertices as one triangle, whatever the
        // face boundaries.
        glBegin(GL11.GL_TRIANGLES);

        for (OBJObject objObject : objects) {
            for (Face face : objObject.getFaces()) {
                // Each face has three vertices (a triangle)
                List<Integer> faceVertexIndices = face.getVertexIndices();

                for (int i = 0; i < faceVertexIndices.size(); i++) {
                    // Get the i-th vertex of our face
                    // Remember .obj starts counting at 1 and not 0 so remove 1
                    if (face.hasNormals()) {
                        // Normal and texture coordinate are set before glVertex3f because each
                        // vertex takes the current normal and texture coordinate.
                        Vector3f n1 = model.getNormals().get(face.getNormalIndices().get(i) - 1);
                        glNormal3f(n1.x, n1.y, n1.z);
                    }
                    if (face.hasTextureCoordinates()) {
                        Vector2f t1 = model.getTextureCoordinates().get(face.getTextureCoordinateIndices().get(i) - 1);
                        // V is negated, so 0.25 is emitted as -0.25.
                        glTexCoord2f(t1.x, -t1.y);
                    }
                    Vector3f v1 = model.getVertices().get(face.getVertexIndices().get(i) - 1);
                    glVertex3f(v1.x, v1.y, v1.z);
                }
            }
        }

        glEnd();
        glEndList();
        return displayList;
    }

    private static String parseObjectName(String line) {
        String[] object = line.split( "\\s+" );
        // The name is the second token; an "o" line with no name throws
        // ArrayIndexOutOfBoundsException.
        return object[1];
    }

    /**
     * Only tokens 1 to 3 are read, so extra tokens are ignored. Bad numbers throw
     * NumberFormatException out of loadModel.
     */
    private static Vector3f parseVertex(String line) {
        String[] xyz = line.split( "\\s+" );
        float x = Float.valueOf( xyz[1] );
        float y = Float.valueOf( xyz[2] );
        float z = Float.valueOf( xyz[3] );
        return new Vector3f( x, y, z );
    }

    private static Vector3f parseNormal(String line) {
        String[] xyz = line.split( "\\s+" );
        float x = Float.valueOf( xyz[1] );
        float y = Float.valueOf( xyz[2] );
        float z = Float.valueOf( xyz[3] );
        return new Vector3f( x, y, z );
    }

    private static Vector2f parseTexCoords(String line) {
        String[] xyz = line.split( "\\s+" );
        float s = Float.valueOf( xyz[1] );
        float y = Float.valueOf( xyz[2] );
        return new Vector2f( s, y );
    }

    /**
     * Example: "f 1/2/3 4/5/6 7/8/9" with both flags set gives vertices [1,4,7], texture [2,5,8]
     * and normals [3,6,9]. For "1//3", the empty middle part is read only when hasTexture is true;
     * then it fails to parse and becomes 1.
     */
    private static Face parseFace(boolean hasNormals, boolean hasTexture, String line) {
        String[] faceIndices = line.split( "\\s+" );

        List<Integer> vertexIndicesArray = new ArrayList<Integer>();
        List<Integer> textureIndicesArray = new ArrayList<Integer>();
        List<Integer> normalIndicesArray = new ArrayList<Integer>();

        for(int i = 0; i < faceIndices.length; i++) {
            // Token 0 is the "f" prefix.
            if (i == 0) continue;

            String[] vertexInfo = faceIndices[i].split( "/" );

            vertexIndicesArray.add(parseInt(vertexInfo[0], line, "Face Vertex"));
            if (hasTexture)
                textureIndicesArray.add(parseInt(vertexInfo[1], line, "Face UV"));
            if (hasNormals)
                normalIndicesArray.add(parseInt(vertexInfo[2], line, "Face Normals"));
        }

        // Create a new Face for our array lists, with no material
        // and the current OBJ object group for this face
        return new Face( vertexIndicesArray, normalIndicesArray, textureIndicesArray, null, currentObject );
    }

    public static Model loadModel(ResourceLocation resourceLocation) throws IOException {
        // The stream comes from Minecraft's resource manager; a missing resource raises
        // IOException to the caller.
        BufferedReader reader = new BufferedReader(new InputStreamReader(Minecraft.func_71410_x().func_110442_L().func_110536_a(resourceLocation).func_110527_b()));
        String line;
        Model model = new Model();
        try {
        while((line = reader.readLine()) != null) {
            String prefix = line.split("\\s+")[0];
            switch (prefix) {
                case "o": {
                    // New OBJ object, make sure we add the previous one if needed
                    if (currentObject.hasFaces()) {
                        model.getOBJObjects().add(currentObject);
                    }
                    currentObject = new OBJObject(parseObjectName(line));
                    break;
                }
                case "v": {
                    model.getVertices().add(parseVertex(line));
                    break;
                }
                case "vn": {
                    model.getNormals().add(parseNormal(line));
                    break;
                }
                case "f": {
                    // The Face constructor also adds the face to currentObject, so it ends up in
                    // both lists.
                    model.getFaces().add(parseFace(model.hasNormals(), model.hasTextureCoordinates(), line));
                    break;
                }
                case "vt": {
                    model.getTextureCoordinates().add(parseTexCoords(line));
                    break;
                }
                // Any other prefix, including blank lines, comments, "mtllib", "usemtl" and "s",
                // is ignored.
                default:
                    break;
            }
        }

        // Make sure to add the last object loaded to the model
        model.getOBJObjects().add(currentObject);
        } finally {
            // Resetting here means the next load starts with a fresh default group, even after an
            // exception.
            currentObject = new OBJObject( "obj_object" );
            reader.close();
        }
        return model;
    }

    /**
     * On failure it prints the line and group name and returns 1, so a bad index silently points
     * at the first element.
     */
    private static int parseInt(String s, String line, String type){
        int i = 1;
        try{
            i = Integer.parseInt(s);
        }catch(Exception e){
            System.out.println("Failed to parse "+type+": \n---\n" + line + "\n---\nObject = " + currentObject.getName()+"\n---");
        }
        return i;
    }
}
