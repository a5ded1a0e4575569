/*
 * Draws the background sprite at background depth unless the draw_background config variable,
 * which defaults to "1", is set to zero.
 */
package com.symeto.ufoshooter.views;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.core.config.Config;
import com.belberex.core.config.Variable;
import com.belberex.display.Sprite;
import com.belberex.renderer.drawManager.IFrameDrawer;

import javax.microedition.khronos.opengles.GL10;

public class BackgroundDrawer implements IFrameDrawer {

    private Variable m_drawBackground = Config.instance().getVar("draw_background", "1");
    private Sprite m_background = new Sprite("com/back.jpg");

    @Override
    public void draw(GL10 gl) {
        if (m_drawBackground.getValue() != 0) {
            // Blending is turned off for the opaque JPEG and turned back on afterwards, leaving it
            // enabled for whatever draws next.
            gl.glDisable(GL10.GL_BLEND);
            m_background.draw(gl);
            gl.glEnable(GL10.GL_BLEND);
        }
    }

    @Override
    public int getDepth() {
        return AppContext.DEPTH_BACKGROUND;
    }

}
