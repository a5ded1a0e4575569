/*
 * Drops one UfoBullet per second at a random x along y = 0, starting on the first frame because
 * m_timeLeft begins at 0.
 */
package com.symeto.ufoshooter.tests.ufo;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.ufo.UfoBullet;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class UfoBulletTest implements IBaseTest {

    private float m_timeLeft = 0;


    @Override
    public void draw(GL10 gl) {
    }


    @Override
    public int getDepth() {
        return 0;
    }


    @Override
    public void onLoop(float timeDelta) {
        m_timeLeft -= timeDelta;
        if (m_timeLeft <= 0) {
            // Resetting to 1 drops any overshoot; a frame that lands at -0.2 still leaves a full
            // second before the next bullet.
            m_timeLeft = 1;

            UfoBullet e = UfoBullet.create();
            e.setPosition(new Point((float)Math.random() * AppContext.SCREEN_WIDTH, 0));
        }
    }
}
