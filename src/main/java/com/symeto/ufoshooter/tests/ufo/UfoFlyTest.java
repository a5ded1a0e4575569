/*
 * Spawns a UfoShip with its appear sound every 2 seconds, overshoot discarded.
 */
package com.symeto.ufoshooter.tests.ufo;

import com.symeto.ufoshooter.game.entities.ufo.UfoShip;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.core.Core;

import javax.microedition.khronos.opengles.GL10;

public class UfoFlyTest implements IBaseTest{


    private float m_appearTime = 0;


    @Override
    public void onLoop(float timeDelta) {

        m_appearTime -= timeDelta;

        // The strict comparison means the first ship appears on the first frame with a positive
        // timeDelta; a zero delta leaves the timer at 0 and spawns nothing.
        if (m_appearTime < 0) {
            m_appearTime = 2;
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
