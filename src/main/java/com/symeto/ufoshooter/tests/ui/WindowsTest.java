/*
 * Opens the game-over window once, through GameOverWindow.show in the constructor; the per-frame
 * methods are empty and the depth is 0.
 */
package com.symeto.ufoshooter.tests.ui;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.symeto.ufoshooter.views.menu.GameOverWindow;

import javax.microedition.khronos.opengles.GL10;

public class WindowsTest implements IBaseTest {

    public WindowsTest() {
        GameOverWindow.show();
    }

    @Override
    public void onLoop(float timeDelta) {
    }

    @Override
    public void draw(GL10 gl) {
    }


    @Override
    public int getDepth() {
        return 0;
    }
}
