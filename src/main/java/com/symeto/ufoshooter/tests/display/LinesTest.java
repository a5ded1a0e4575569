/*
 * Exercises the debug drawer with coloured lines, a rectangle offset to 10, 10 and a red circle,
 * all redrawn every frame.
 */
package com.symeto.ufoshooter.tests.display;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.geom.Rectangle;
import com.belberex.math.Point;
import com.belberex.renderer.color.Color;
import com.belberex.renderer.debug.DebugDraw;

import javax.microedition.khronos.opengles.GL10;

public class LinesTest implements IBaseTest {

    private DebugDraw m_draw = new DebugDraw(100);

    /**
     * Kept as a field so the same 300 by 200 rectangle is reused across frames.
     */
    private Rectangle m_rect = new Rectangle(0, 0, 300, 200);

    @Override
    public void draw(GL10 gl) {

        // Each draw call queues the shapes again and creates new Color objects for the first two
        // lines, then submits everything at the end.
        m_draw.line(0.0f, 0.0f, 100.0f, 100.0f, new Color(1.0f, 0.0f, 0.0f));
        m_draw.line(0.0f, 50.0f, 50.0f, 0.0f, new Color(0.0f, 1.0f, 0.0f));
        m_draw.line(0.0f, 0.0f, 300.0f, 50.0f, Color.WHITE);

        m_draw.rectangle(new Point(10.0f, 10.0f), m_rect, Color.WHITE);
        m_draw.circle(new Point(200.0f, 200.0f), 50.0f, 10, Color.RED);

        m_draw.draw(gl);
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public void onLoop(float seconds) {

    }
}
