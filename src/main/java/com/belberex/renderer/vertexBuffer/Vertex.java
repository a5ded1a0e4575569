/*
 * Holds one vertex's position, texture coordinates and RGBA color, and each group is appended to a
 * caller-supplied FloatBuffer by its own method.
 */
package com.belberex.renderer.vertexBuffer;

import com.belberex.math.Point;

import java.nio.FloatBuffer;

public class Vertex {
    public float x, y, z;
    public float tu, tv;
    public float[] color;

    /**
     * These are byte sizes of each group: the float count times 4 bytes per float.
     */
    static final public int VCOORD_SIZE = 3 * 4;
    static final public int TCOORD_SIZE = 2 * 4;
    static final public int COLOR_SIZE  = 4 * 4;

    public Vertex() {
        x = y = z = 0;
        tu = tv = 0;
        // The color defaults to opaque white, with all four components set to 1.
        color = new float[]{ 1, 1, 1, 1 };
    }

    public Vertex(float x, float y, float z, float tu, float tv) {
        this.x  = x;
        this.y  = y;
        this.z  = z;
        this.tu = tu;
        this.tv = tv;
        color   = new float[]{ 1, 1, 1, 1 };
    }

    public void vertexesToBuffer(FloatBuffer dst) {
        dst.put(x);
        dst.put(y);
        dst.put(z);
    }

    public void colorToBuffer(FloatBuffer dst) {
        // Writes all four color floats, which moves dst forward by four.
        dst.put(color);
    }

    public void texturesToBuffer(FloatBuffer dst) {
        dst.put(tu);
        dst.put(tv);
    }

    /**
     * The color is left unchanged.
     */
    public void set(float x, float y, float z, float tu, float tv) {
        this.x  = x;
        this.y  = y;
        this.z  = z;
        this.tu = tu;
        this.tv = tv;
    }

    public void setFromPoint(Point p) {
        x = p.x;
        y = p.y;
        // z is set to 0, while the texture coordinates and color are kept.
        z = 0.0f;
    }
}
