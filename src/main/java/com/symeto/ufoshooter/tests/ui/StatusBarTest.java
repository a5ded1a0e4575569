/*
 * Builds a StatusBar and registers it with the core loop and draw managers under the "tests" key.
 * Every 2 seconds it then dispatches a random score and the next weapon id through the EventBus,
 * so the bar is driven only by events.
 */
package com.symeto.ufoshooter.tests.ui;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.symeto.ufoshooter.views.statusBar.IDWeapon;
import com.symeto.ufoshooter.views.statusBar.StatusBar;
import com.symeto.ufoshooter.views.statusBar.events.ScoreUpdatedEvent;
import com.symeto.ufoshooter.views.statusBar.events.WeaponActivatedEvent;
import com.belberex.core.Core;
import com.belberex.core.eventBus.EventBus;

import javax.microedition.khronos.opengles.GL10;

public class StatusBarTest implements IBaseTest {

    private float m_timeLeft = 0;
    private String[] ids = { IDWeapon.ROCKET, IDWeapon.BLASTER, IDWeapon.CHAIN, IDWeapon.SUPER };
    private int index = 0;

    public StatusBarTest(){
        StatusBar statusBar = new StatusBar();
        Core.getLoopManager().addListener("tests", statusBar);
        Core.getDrawManager().addDrawer("tests", statusBar);
    }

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
            m_timeLeft = 2;

            // The score falls in 0 to 9998, because Math.random() is below 1 and the int cast
            // truncates.
            EventBus.instance().dispatchEvent(new ScoreUpdatedEvent((int)(Math.random() * 9999)));

            // Incrementing before the dispatch means the first event names BLASTER, not ROCKET;
            // after SUPER the modulo wraps back to ROCKET.
            index = (index + 1) % ids.length;
            EventBus.instance().dispatchEvent(new WeaponActivatedEvent(ids[index]));
        }
    }
}
