/*
 * Callback the renderer calls once per frame, after drawing, with the measured FPS.
 */
package com.belberex.core;

import javax.microedition.khronos.opengles.GL10;

public interface IFpsDrawer {
    void drawFPS(GL10 gl, float fps);
}
