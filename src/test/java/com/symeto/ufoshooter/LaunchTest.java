package com.symeto.ufoshooter;

import android.view.MotionEvent;

import com.belberex.core.eventBus.EventBus;
import com.belberex.core.input.TouchEvent;
import com.belberex.math.Point;
import com.symeto.ufoshooter.views.door.ScreenDoor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Game game = new Game();

    @After
    public void close() {
        game.close();
    }

    @Test
    public void startScreenThenTapOpensStartMenu() {
        game.launch();
        assertEquals("StartScreen: rev: 157", game.screen());

        game.tap(300, 200);
        assertEquals("StartMenu: MORE | PLAY | MPOINTS | SHARE | OPTIONS | SCORE | HELP | EXIT",
                game.waitFor("StartMenu", 3));
    }

    /**
     * LoopManager hands out a step of no time for a frame right after a timer reset (a new texture):
     * the door neither stops before it has moved nor reports being shut twice.
     */
    @Test
    public void doorStepsOfNoTimeReportNothing() {
        game.launch();
        ScreenDoor door = game.drawn(ScreenDoor.class);
        EventBus.instance().dispatchEvent(new TouchEvent(MotionEvent.ACTION_DOWN, new Point(300, 200), 0));
        door.onLoop(0);
        door.onLoop(0.5f);
        assertTrue(game.screen().startsWith("StartMenu"));
        door.onLoop(0);
        game.frame();
        assertTrue(game.screen().startsWith("StartMenu"));
    }
}
