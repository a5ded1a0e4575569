/*
 * Renders a text field from a font description file, stretched three times horizontally and six
 * times vertically. It overlays the field's bounds and a cross marker at its position for visual
 * checking.
 */
package com.symeto.ufoshooter.tests.display;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.display.TextField;
import com.belberex.geom.Rectangle;
import com.belberex.math.Point;
import com.belberex.renderer.color.Color;
import com.belberex.renderer.debug.DebugDraw;

import javax.microedition.khronos.opengles.GL10;

public class FontTest implements IBaseTest {

    private DebugDraw m_debug = new DebugDraw(20);
    /**
     * Shared by the field and the debug shapes, so the outline and cross line up with where the
     * text is placed.
     */
    private Point m_pos = new Point(50, 150);

    private TextField m_field;

    public FontTest() {
        m_field = new TextField("tests/test_font.xml");
        m_field.setText("jj Mother fucker qqyy");
        m_field.setPosition(m_pos);
        m_field.scaleX(3.0f);
        m_field.scaleY(6.0f);
    }

    @Override
    public void draw(GL10 gl) {
        m_field.draw(gl);

        Rectangle r = m_field.getBounds();
        m_debug.rectangle(m_pos, r, Color.WHITE);

        m_debug.drawCross(m_pos, 10, Color.WHITE);
        // Submits the outline and cross queued above, so it must come after them.
        m_debug.draw(gl);
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public void onLoop(float seconds) {

    }
}
