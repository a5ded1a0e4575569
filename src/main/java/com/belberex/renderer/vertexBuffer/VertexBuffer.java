/*
 * This is the Java side of a natively implemented vertex and index buffer. init allocates it at
 * construction, the set methods fill vertices and indexes by position, and the max-draw setters
 * limit what draw uses. destroy runs when the object is finalized.
 */
package com.belberex.renderer.vertexBuffer;

public class VertexBuffer {
    /**
     * 1 and 4 are the OpenGL values of GL_LINES and GL_TRIANGLES.
     */
    static final public int MODE_LINES     = 1;
    static final public int MODE_TRIANGLES = 4;

    private int _native_object_ptr = 0;

    public VertexBuffer(int numVertices, int numIndexes, boolean useColor) {
        init(numVertices, numIndexes, useColor);
    }

    @Override
    protected void finalize() throws Throwable {
        // This runs only when garbage collection finalizes the object, so the native buffer is
        // released whenever the collector gets to it.
        super.finalize();

        destroy();
    }

    private native void init(int numVertices, int numIndexes, boolean useColor);
    private native void destroy();

    public native void setIndex(int index, short value);
    public native void setPos(int index, float x, float y, float z);
    public native void setTex(int index, float u, float v);
    public native void setColor(int index, float r, float g, float b, float a);
    public native void setPosTex(int index, float x, float y, float z, float u, float v);

    public native void setMaxDrawVertices(int maxDraw);
    public native void setMaxDrawIndexes(int maxDraw);

    public native void draw(int modeFlags);
}
