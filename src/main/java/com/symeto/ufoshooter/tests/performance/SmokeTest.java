/*
 * Moves an invisible point across the screen at 100 units per second on each axis and bounces it
 * off the screen edges. Every tenth of a second it creates a RocketBlast entity at the point's
 * current position. draw does nothing itself.
 */
package com.symeto.ufoshooter.tests.performance;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.bullets.rocket.RocketBlast;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class SmokeTest implements IBaseTest {

    private static final float TIME = 0.1f;
    private Point m_pos = new Point(100, 100);
    private Point m_dir = new Point(100, 100);
    private float m_nextTime = 0;

    @Override
    public void onLoop(float timeDelta) {
        m_pos.x += m_dir.x * timeDelta;
        // Reversing the x component makes the point bounce off the left or right edge; the y block
        // below does the same for the top and bottom.
        if (m_pos.x >= AppContext.SCREEN_WIDTH || m_pos.x <= 0) {
            m_dir.x = -m_dir.x;
        }

        m_pos.y += m_dir.y * timeDelta;
        if (m_pos.y >= AppContext.SCREEN_HEIGHT || m_pos.y <= 0) {
            m_dir.y = -m_dir.y;
        }

        m_nextTime -= timeDelta;
        if (m_nextTime <= 0) {
            // Adding TIME rather than resetting keeps the spawn rate at ten per second on average
            // when a frame overshoots; for example, -0.03 becomes 0.07.
            m_nextTime += TIME;
            Entity e = RocketBlast.create();
            e.setPosition(m_pos);
        }
    }

    @Override
    public void draw(GL10 gl) {

    }


    public int getDepth() {
        return 0;
    }
}
