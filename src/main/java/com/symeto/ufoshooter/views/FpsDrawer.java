/*
 * Renders the frame rate as text such as "59 fps" in the system font, 10 units in from the left
 * and 10 below the screen height.
 */
package com.symeto.ufoshooter.views;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.core.IFpsDrawer;
import com.belberex.display.TextField;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class FpsDrawer implements IFpsDrawer {
    private TextField m_fpsField = new TextField(Common.SYS_FONT);

    public FpsDrawer() {
        m_fpsField.setPosition(new Point(10, AppContext.SCREEN_HEIGHT - 10));
    }


    @Override
    public void drawFPS(GL10 gl, float fps) {
        // The cast truncates, so 59.9 is shown as 59.
        m_fpsField.setText((int)fps + " fps");
        m_fpsField.draw(gl);
    }

}
