/*
 * Spawns a UfoShip and plays the UFO-appear sound on the first frame and then every 4 seconds.
 * Resetting m_timeLeft to 4 instead of adding discards any overshoot, so long frames stretch the
 * interval slightly past 4 seconds.
 */
package com.symeto.ufoshooter.tests.ufo;

import com.symeto.ufoshooter.game.entities.ufo.UfoShip;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.core.Core;

import javax.microedition.khronos.opengles.GL10;

public class UfoAppearTest implements IBaseTest {

    private float m_timeLeft = 0;

    public UfoAppearTest() {
    }

    @Override
    public void onLoop(float timeDelta) {
        m_timeLeft -= timeDelta;
        if (m_timeLeft <= 0) {
            m_timeLeft = 4;
            UfoShip.create();
            Core.getSoundManager().playEffect("sounds/sndUfoApp.wav", false);
        }
    }

    @Override
    public void draw(GL10 gl) {
    }

    @Override
    public int getDepth() {
        return 0;
    }
}
