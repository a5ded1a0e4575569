package com.belberex.renderer.particleSystem;

import com.belberex.math.Point;
import com.belberex.renderer.color.Color;
import com.belberex.renderer.vertexBuffer.PatchBuffer;
import com.belberex.renderer.vertexBuffer.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A buffer for drawing billboarded particles.
 */
public class ParticlesPatchBuffer {
    /**
     * Capacity in quads. Each particle takes 4 vertices, so at most 1024 particles may be added
     * between two draw calls, because addParticle writes at index count * 4.
     */
    private final static int MAX_PARTICLES_TO_DRAW = 1024;

    private PatchBuffer m_patchBuffer;
    private int m_numParticles;

    private Point m_dirX;
    private Point m_dirY;

    private Point m_v;

    public ParticlesPatchBuffer() {
        m_patchBuffer = new PatchBuffer(MAX_PARTICLES_TO_DRAW, true);
        m_numParticles = 0;

        m_dirX = new Point();
        m_dirY = new Point();

        m_v = new Point();

        // Nothing is drawn until draw sets the count from the particles added since the last
        // frame.
        m_patchBuffer.setMaxDrawPatches(0);
    }

    /**
     * Adds particle to the buffer (quad) with position, size and color specified
     * @param pos - particle position
     * @param size - particle size
     * @param angle - particle rotation angle
     * @param color - particle color
     * @param alpha - particle alpha
     */
    public final void addParticle(Point pos, float size, float angle, Color color, float alpha) {
        m_dirX.x = (float)Math.cos(angle);
        m_dirX.y = (float)Math.sin(angle);

        // m_dirY is derived from m_dirX, so both quad axes turn together with angle.
        m_dirY.set(m_dirX);
        m_dirY.rightIt().invertIt();

        // The corners sit half the size away from pos. For example, size 10 at angle 0 gives
        // m_dirX = (5, 0), so the quad spans pos.x - 5 to pos.x + 5.
        float halfSize = size / 2;
        m_dirX.multiplyIt(halfSize);
        m_dirY.multiplyIt(halfSize);

        // Particle n owns vertices 4n to 4n + 3. For example, the fourth particle (n = 3) starts
        // at vertex 12.
        int startIndex = m_numParticles * 4;
        VertexBuffer vb = m_patchBuffer.getVertexBuffer();

        // Corners go -X-Y, +X-Y, +X+Y, -X+Y around the quad. The texture coordinates below follow
        // the same order, so reordering one requires reordering the other.
        m_v.set(pos);
        m_v.subtractIt(m_dirX).subtractIt(m_dirY);
        vb.setPos(startIndex, m_v.x, m_v.y, 0);

        m_v.set(pos);
        m_v.addIt(m_dirX).subtractIt(m_dirY);
        vb.setPos(startIndex+1, m_v.x, m_v.y, 0);

        m_v.set(pos);
        m_v.addIt(m_dirX).addIt(m_dirY);
        vb.setPos(startIndex+2, m_v.x, m_v.y, 0);

        m_v.set(pos);
        m_v.subtractIt(m_dirX).addIt(m_dirY);
        vb.setPos(startIndex+3, m_v.x, m_v.y, 0);

        vb.setTex(startIndex, 0, 0);
        vb.setTex(startIndex+1, 1, 0);
        vb.setTex(startIndex+2, 1, 1);
        vb.setTex(startIndex+3, 0, 1);

        for (int i = 0; i < 4; i++) {
            // All four corners share one color. The alpha argument is used instead of any alpha in
            // color.
            vb.setColor(startIndex+i, color.r, color.g, color.b, alpha);
        }

        m_numParticles++;
    }

    /**
     * Draws particles stored in buffer and clear buffer for the next frame
     * @param gl - GL context
     */
    public final void draw(GL10 gl) {
        // Only the first m_numParticles quads are drawn, so vertices left from earlier frames
        // beyond that count are ignored.
        m_patchBuffer.setMaxDrawPatches(m_numParticles);
        m_patchBuffer.draw(gl);
        // Resetting makes the next frame overwrite from vertex 0. Particles must be re-added every
        // frame.
        m_numParticles = 0;
    }

}
