/*
 * Creates a single PlayerShip in its constructor and does nothing else: onLoop and draw are empty,
 * and the depth is 0.
 */
package com.symeto.ufoshooter.tests.player;

import com.symeto.ufoshooter.game.entities.ship.PlayerShip;
import com.symeto.ufoshooter.tests.IBaseTest;

import javax.microedition.khronos.opengles.GL10;

public class ShipTest implements IBaseTest {

    public ShipTest() {
        new PlayerShip();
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
