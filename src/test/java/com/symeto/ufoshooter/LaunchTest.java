package com.symeto.ufoshooter;

import android.view.MotionEvent;

import com.belberex.core.eventBus.EventBus;
import com.belberex.core.input.TouchEvent;
import com.belberex.math.Point;
import com.belberex.renderer.drawManager.IFrameDrawer;
import com.symeto.ufoshooter.views.door.ScreenDoor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Phone phone = new Phone();

    @After
    public void close() {
        phone.close();
    }

    @Test
    public void startScreenThenTapOpensStartMenu() {
        phone.launch();
        assertEquals("StartScreen: rev: 157", phone.screen());

        phone.tap(300, 200);
        assertEquals("StartMenu: MORE | PLAY | MPOINTS | SHARE | OPTIONS | SCORE | HELP | EXIT",
                phone.waitFor("StartMenu", 3));
    }

    /**
     * LoopManager hands out a step of no time for a frame right after a timer reset (a new texture):
     * the door neither stops before it has moved nor reports being shut twice.
     */
    @Test
    public void doorStepsOfNoTimeReportNothing() {
        phone.launch();
        ScreenDoor door = null;
        for (IFrameDrawer drawer : phone.drawn()) {
            if (drawer instanceof ScreenDoor) {
                door = (ScreenDoor) drawer;
            }
        }
        EventBus.instance().dispatchEvent(new TouchEvent(MotionEvent.ACTION_DOWN, new Point(300, 200), 0));
        door.onLoop(0);
        door.onLoop(0.5f);
        assertEquals("StartMenu", phone.screen().split(":")[0]);
        door.onLoop(0);
        phone.frame();
        assertEquals("StartMenu", phone.screen().split(":")[0]);
    }
}
