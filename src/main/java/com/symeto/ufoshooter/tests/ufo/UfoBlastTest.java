/*
 * Once per second, creates two UfoBlast entities at random heights, one on the right screen edge
 * and one on the left. Because the timer starts at 0, the first pair appears on the first frame.
 */
package com.symeto.ufoshooter.tests.ufo;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.explosion.UfoBlast;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class UfoBlastTest implements IBaseTest {

    private float m_timeLeft = 0;

    @Override
    public void onLoop(float timeDelta) {
        m_timeLeft -= timeDelta;
        if (m_timeLeft <= 0) {
            // Adding 1 keeps a steady once-per-second rate even when a frame runs past the
            // deadline.
            m_timeLeft += 1;

            UfoBlast e = UfoBlast.create();
            e.setPosition(new Point(AppContext.SCREEN_WIDTH, (float)Math.random() * AppContext.SCREEN_HEIGHT));

            e = UfoBlast.create();
            e.setPosition(new Point(0, (float)Math.random() * AppContext.SCREEN_HEIGHT));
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
