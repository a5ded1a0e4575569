/*
 * Draws a cross where the screen was last touched. An event-bus listener updates m_pos on each
 * touch event, and draw reads it every frame.
 */
package com.symeto.ufoshooter.tests.input;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.TouchEvent;
import com.belberex.math.Point;
import com.belberex.renderer.color.Color;
import com.belberex.renderer.debug.DebugDraw;

import javax.microedition.khronos.opengles.GL10;

public class TouchTest implements IBaseTest {

    private DebugDraw m_draw = new DebugDraw(10);
    /**
     * Starts at 0, 0, so the cross sits at the origin until the first touch.
     */
    private Point m_pos = new Point(0, 0);

    public TouchTest() {
        EventBus.instance().addEventListener(TouchEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                // The cast relies on this listener being registered only for TouchEvent, and the
                // stored point is e.getPos().copy() rather than the event's own point.
                TouchEvent e = (TouchEvent)event;
                m_pos = e.getPos().copy();
            }
        });
    }

    @Override
    public void draw(GL10 gl) {
        m_draw.drawCross(m_pos, 20, Color.WHITE);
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
