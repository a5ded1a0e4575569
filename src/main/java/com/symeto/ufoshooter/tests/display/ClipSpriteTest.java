/*
 * Draws a background image clipped to a rectangle that is set once in the constructor; the loop
 * does nothing.
 */
package com.symeto.ufoshooter.tests.display;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.display.SpriteClipped;
import com.belberex.geom.Rectangle;

import javax.microedition.khronos.opengles.GL10;

public class ClipSpriteTest implements IBaseTest {

    private SpriteClipped m_back = new SpriteClipped("com/back.jpg");

    public ClipSpriteTest() {
        // The clip depends on the loaded image size. It is built from 100, 100 and half of each
        // dimension, so a 512 by 256 image gives 256 by 128.
        m_back.setClipRectangle(new Rectangle(100.0f, 100.0f, m_back.getWidth() / 2.0f, m_back.getHeight() / 2.0f));
    }

    @Override
    public void draw(GL10 gl) {
        m_back.draw(gl);
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public void onLoop(float seconds) {

    }
}
