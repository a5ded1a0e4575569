/*
 * Launches one rocket per second from a random x along the y = SCREEN_HEIGHT edge; the test's own
 * draw does nothing.
 */
package com.symeto.ufoshooter.tests.bullets;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.bullets.rocket.BulletRocket;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class BulletsTest implements IBaseTest {
    private float m_nextRocket = 0;

    @Override
    public void draw(GL10 gl) {

    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public void onLoop(float seconds) {
        m_nextRocket -= seconds;
        if (m_nextRocket <= 0) {
            // Resetting to 1.0 drops any overshoot. From 0.1, a 0.3-second frame gives -0.2 and
            // then 1.0, so gaps can run longer than one second.
            m_nextRocket = 1.0f;

            BulletRocket rocket = BulletRocket.create();
            rocket.setPosition(new Point((float)Math.random() * AppContext.SCREEN_WIDTH, AppContext.SCREEN_HEIGHT));
        }
    }
}
