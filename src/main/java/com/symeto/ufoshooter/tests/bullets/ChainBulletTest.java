/*
 * Fires a chain bullet from the middle of the y = SCREEN_HEIGHT edge every tenth of a second of
 * loop time.
 */
package com.symeto.ufoshooter.tests.bullets;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.bullets.chain.BulletChain;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class ChainBulletTest implements IBaseTest {

    private float shootTime = 0;

    @Override
    public void draw(GL10 gl) {

    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public void onLoop(float seconds) {
        shootTime -= seconds;
        if (shootTime <= 0) {
            // At most one shot fires per call, but the deficit carries over. From 0.05, a
            // 0.25-second frame leaves -0.1, so the next call fires again.
            shootTime += 0.1f;

            BulletChain.create(new Point(AppContext.SCREEN_WIDTH / 2.0f, AppContext.SCREEN_HEIGHT));
        }
    }
}
