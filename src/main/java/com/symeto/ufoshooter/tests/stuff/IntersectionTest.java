/*
 * Gives a visual check of line-to-circle intersection. A segment from the origin to the last touch
 * point is tested against a fixed circle of radius 100 centred at (200, 200). An EventBus listener
 * updates the endpoint on each touch. draw rebuilds the line every frame, marks each valid hit
 * with a cross, outlines the circle and finally calls DebugDraw.draw.
 */
package com.symeto.ufoshooter.tests.stuff;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.TouchEvent;
import com.belberex.math.Point;
import com.belberex.math.line.Line;
import com.belberex.math.line.LineToCircleResult;
import com.belberex.renderer.color.Color;
import com.belberex.renderer.debug.DebugDraw;

import javax.microedition.khronos.opengles.GL10;

public class IntersectionTest implements IBaseTest {

    private Point m_pos = new Point(200, 200);
    private float m_radius = 100;
    private Point m_touch = new Point(0, 0);
    private DebugDraw m_draw = new DebugDraw(100);
    private LineToCircleResult m_result = new LineToCircleResult();
    private Line m_line = new Line();

    public IntersectionTest() {
        EventBus.instance().addEventListener(TouchEvent.class, new IEventListener() {

            @Override
            public void onEvent(IEvent event) {
                // Replaces the stored point with the event's point, so the next draw uses the
                // latest touch as the line's end.
                m_touch = ((TouchEvent)event).getPos();
            }
        });
    }

    @Override
    public void onLoop(float timeDelta) {
    }


    @Override
    public void draw(GL10 gl) {
        gl.glLoadIdentity();
        m_line.set(new Point(0, 0), m_touch);
        m_draw.line(m_line, Color.BLUE);
        // The first hit gets a red cross and the second a blue one, each only when its valid flag
        // is set.
        if (m_line.intersectCircle(m_pos, m_radius, m_result)) {
            if (m_result.isFirstValid()) {
                m_draw.drawCross(m_result.getFirst(), 20f, Color.RED);
            }

            if (m_result.isSecondValid()) {
                m_draw.drawCross(m_result.getSecond(), 20f, Color.BLUE);
            }
        }

        m_draw.circle(m_pos, m_radius, 10, Color.WHITE);

        // This is called last, after this frame's line, crosses and circle have been added to
        // m_draw.
        m_draw.draw(gl);
    }


    @Override
    public int getDepth() {
        return 0;
    }
}
