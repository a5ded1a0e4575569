/*
 * Spawns a super bonus at the screen centre every five seconds of loop time; the test draws
 * nothing itself.
 */
package com.symeto.ufoshooter.tests.bonus;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.bonus.BonusBase;
import com.symeto.ufoshooter.game.entities.bonus.BonusSuper;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class BonusTest implements IBaseTest {
    private float bonusTime = 0;

    @Override
    public void draw(GL10 gl) {

    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public void onLoop(float seconds) {
        // Adding 5 rather than resetting keeps leftover time. Starting from 0, the first
        // 0.016-second frame spawns a bonus at once and leaves 4.984 seconds.
        bonusTime -= seconds;

        if (bonusTime <= 0) {
            bonusTime += 5.0f;

            BonusBase bonus = new BonusSuper();
            bonus.setPosition(new Point(AppContext.SCREEN_WIDTH / 2.0f, AppContext.SCREEN_HEIGHT / 2.0f));
        }
    }
}
