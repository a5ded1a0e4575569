/*
 * Draws one grid-scaled sprite, built with four 20.0 values and placed at 100, 100 with its width
 * set to zero; the loop does nothing.
 */
package com.symeto.ufoshooter.tests.display;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.display.SpriteGridScaled;

import javax.microedition.khronos.opengles.GL10;

public class GridScaleTest implements IBaseTest {

    private SpriteGridScaled m_sprite = new SpriteGridScaled("tests/grid_scale.png", 20.0f, 20.0f, 20.0f, 20.0f);

    public GridScaleTest() {
        m_sprite.setPosition(100, 100);
        // Set in the constructor, so the zero width applies from the first draw.
        m_sprite.setWidth(0.0f);
    }

    @Override
    public void draw(GL10 gl) {
        m_sprite.draw(gl);
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public void onLoop(float seconds) {

    }
}
