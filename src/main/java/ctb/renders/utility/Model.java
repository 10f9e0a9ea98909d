/*
 * Holds OBJ model data: shared vertex, texture-coordinate and normal lists that faces index from
 * 1, materials by name, and faces grouped into OBJObjects. The full Face constructor adds the face
 * to its OBJObject's face list, so a loaded face sits both in the model's face list and in its
 * group. OBJObject also caches its center and a display list id. Getters return the live lists,
 * which the loader fills in place.
 */
package ctb.renders.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.lwjgl.util.vector.Vector2f;
import org.lwjgl.util.vector.Vector3f;

/**
 * An object-oriented implementation of a 3D model.
 */
public class Model {
    // Model data
    private final List<Vector3f> vertices = new ArrayList<Vector3f>();
    private final List<Vector2f> textureCoordinates = new ArrayList<Vector2f>();
    private final List<Vector3f> normals = new ArrayList<Vector3f>();
    private final HashMap<String, Material> materials = new HashMap<String, Material>();
    private boolean enableSmoothShading = true;
    private final List<OBJObject> objObjects = new ArrayList<OBJObject>();
    private final List<Face> faces = new ArrayList<Face>();

    /**
     * True once any texture coordinate has been added. The loader asks this when it reads each
     * face, so only "vt" lines that come earlier in the file count.
     */
    public boolean hasTextureCoordinates() {
        return getTextureCoordinates().size() > 0;
    }

    public boolean hasNormals() {
        return getNormals().size() > 0;
    }

    /**
     * Returns a reference to this model's vertices
     */
    public List<Vector3f> getVertices() {
        return vertices;
    }

    /**
     * Returns a reference to this model's texture coordinates.
     * There will not be any if this object does not support UV mapping.
     */
    public List<Vector2f> getTextureCoordinates() {
        return textureCoordinates;
    }

    /**
     * Returns a reference to this model's normals.
     */
    public List<Vector3f> getNormals() {
        return normals;
    }

    /**
     * Returns a reference to the OBJ objects in this model.
     * There will always be at least one OBJ object.
     */
    public List<OBJObject> getOBJObjects() {
        return objObjects;
    }

    /**
     * Returns a reference to this model's faces.
     */
    public List<Face> getFaces() {
        return faces;
    }

    public boolean isSmoothShadingEnabled() {
        return enableSmoothShading;
    }

    public void setSmoothShadingEnabled(boolean smoothShadingEnabled) {
        this.enableSmoothShading = smoothShadingEnabled;
    }

    /**
     * Returns a reference to all the materials used by this model
     */
    public HashMap<String, Material> getMaterials() {
        return materials;
    }

    /**
     * Colours are RGB float arrays. The defaults are a 0.2 grey ambient, a cyan-like diffuse and a
     * white specular, and they stay until the fields are overwritten.
     */
    public static class Material {
        public float specularCoefficient = 100f;
        public float[] ambientColour = { 0.2f, 0.2f, 0.2f };
        public float[] diffuseColour = { 0.3f, 1.0f, 1.0f };
        public float[] specularColour = { 1.0f, 1.0f, 1.0f };

        @Override
        public String toString() {
            return "Material{" +
                    "specularCoefficient=" + specularCoefficient +
                    ", ambientColour=" + Arrays.toString(ambientColour) +
                    ", diffuseColour=" + Arrays.toString(diffuseColour) +
                    ", specularColour=" + Arrays.toString(specularColour) +
                    '}';
        }
    }

    /**
     * Similar to "Groups" in the specs
     */
    public static class OBJObject {
        private final String name;
        private final List<Face> faces = new ArrayList<Face>();
        /**
         * 0 until setRenderList stores a display list id.
         */
        private int renderList;
        /**
         * Null until the first getCenter call, then cached, so faces added afterwards do not move
         * it.
         */
        private Vector3f center;

        public OBJObject(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public List<Face> getFaces() {
            return faces;
        }

        public boolean hasFaces() {
            return !getFaces().isEmpty();
        }

        public void setRenderList(int displayListFromObject) {
            this.renderList = displayListFromObject;
        }

        public int getRenderList() {
            return renderList;
        }

        /**
         * Averages every vertex reference over all faces, so a vertex shared by two faces counts
         * twice. Example: one face with vertices at x 0, 3 and 6 gives a center x of 3. With no
         * faces, size stays 0 and each component is 0/0, NaN, which is then cached. The model
         * passed in must be the one these indices refer to.
         */
        public Vector3f getCenter(Model model) {
            if(center != null) return center;
            int size = 0;
            float centerX = 0;
            float centerY = 0;
            float centerZ = 0;
            for (Face face : faces) {
                List<Integer> faceVertexIndices = face.getVertexIndices();
                for (int i = 0; i < faceVertexIndices.size(); i++) {
                    size++;
                    // Indices are 1-based, so 1 maps to element 0. An index of 0 or less throws
                    // IndexOutOfBoundsException.
                    centerX += model.getVertices().get(face.getVertexIndices().get(i) - 1).x;
                    centerY += model.getVertices().get(face.getVertexIndices().get(i) - 1).y;
                    centerZ += model.getVertices().get(face.getVertexIndices().get(i) - 1).z;
                }
            }
            center = new Vector3f(centerX / size, centerY / size, centerZ / size);
            return center;
        }
    }

    public static class Face {
        /**
         * The three index lists are parallel: position i in each describes the i-th corner of the
         * face.
         */
        private final List<Integer> vertexIndices = new ArrayList<Integer>();
        private final List<Integer> normalIndices = new ArrayList<Integer>();
        private final List<Integer> textureCoordinateIndices = new ArrayList<Integer>();
        private Material material;
        private OBJObject objObject;

        public Material getMaterial() {
            return material;
        }

        public OBJObject getParentObject() {
            return objObject;
        }

        public boolean hasNormals() {
            return !normalIndices.isEmpty();
        }

        public boolean hasTextureCoordinates() {
            return !textureCoordinateIndices.isEmpty();
        }

        public List<Integer> getVertexIndices() {
            return this.vertexIndices;
        }

        public List<Integer> getTextureCoordinateIndices() {
            return this.textureCoordinateIndices;
        }

        public List<Integer> getNormalIndices() {
            return this.normalIndices;
        }

        /**
         * This constructor and the next leave material and parent object null and do not register
         * the face with any OBJObject.
         */
        public Face(List<Integer> vertexIndices) {
            this.vertexIndices.addAll(vertexIndices);
        }

        public Face(List<Integer> vertexIndices, List<Integer> normalIndices) {
            this.vertexIndices.addAll(vertexIndices);
            this.normalIndices.addAll(normalIndices);
        }

        /**
         * objObject must be non-null, because the face appends itself to that object's private
         * face list.
         */
        public Face(List<Integer> vertexIndices, List<Integer> normalIndices, List<Integer> textureCoordinateIndices, Material material, OBJObject objObject) {
            this.vertexIndices.addAll(vertexIndices);
            this.normalIndices.addAll(normalIndices);
            this.textureCoordinateIndices.addAll(textureCoordinateIndices);
            this.material = material;
            this.objObject = objObject;
            objObject.faces.add(this);
        }
    }
}
