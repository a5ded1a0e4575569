/*
 * Drives a round into the in-game menu by three routes, then through its RESTART and EXIT choices.
 * After each tap it checks the screen text, and it uses the game state's play time to tell a
 * running round from a frozen one. Each test builds a fresh game in its field and closes it
 * afterwards.
 */
package com.symeto.ufoshooter;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.views.statusBar.PauseButton;
import com.symeto.ufoshooter.views.statusBar.StatusBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    /**
     * Expected text of the in-game menu: the window's class name, then its visible texts joined by
     * " | ".
     */
    private static final String MENU = "InGameMenu: MPOINTS | RESUME | RESTART | OPTIONS | EXIT";
    private final Game game = new Game();

    @After
    public void close() {
        game.close();
    }

    private float playTime() {
        return AppContext.getGameState().getPlayTime();
    }

    /**
     * The in-game menu is open and the round stands still.
     */
    private void assertPaused() {
        assertEquals(MENU, game.screen());
        float time = playTime();
        game.seconds(0.3f);
        // The delta is 0: while the menu is open, the round's clock may not gain even a fraction
        // of a frame.
        assertEquals(time, playTime(), 0);
    }

    @Test
    public void pauseButtonBackKeyAndLeavingTheAppOpenTheMenu() {
        game.round();
        game.tap(Game.find(game.drawn(StatusBar.class), PauseButton.class));
        assertPaused();
        game.tap("RESUME");
        float time = playTime();
        game.seconds(0.3f);
        assertTrue(playTime() > time);

        game.back();
        assertPaused();
        game.tap("RESUME");

        // Pausing and resuming the activity stands for leaving the app and coming back. One frame
        // lets the game react before the check.
        game.controller.pause();
        game.controller.resume();
        game.frame();
        assertPaused();
    }

    @Test
    public void restartAsksThenStartsANewRound() {
        game.round();
        game.ship().damage(30);
        game.seconds(0.5f);
        float played = playTime();
        game.tap(Game.find(game.drawn(StatusBar.class), PauseButton.class));
        game.tap("RESTART");
        assertEquals("Alert: Are you sure you want to start new game? | YES | NO", game.screen());
        game.tap("YES");
        // The alert appears after a delay, so frames are drawn for up to 3 seconds until CLOSE
        // shows.
        assertTrue(game.waitFor("CLOSE", 3).startsWith("Alert: Touch to the screen"));
        game.tap("CLOSE");
        game.frame();
        // a new ship at full energy, and the clock started again: a slow frame may add steps
        assertEquals(100, (float) Game.field(game.ship(), "m_energy"), 0);
        assertTrue(playTime() < played);
    }

    @Test
    public void exitAsksThenClosesTheDoorOnTheStartMenu() {
        game.round();
        game.back();
        game.tap("EXIT");
        assertEquals("Alert: Are you sure you want to exit to main menu? | YES | NO", game.screen());
        game.tap("YES");
        assertTrue(game.waitFor("StartMenu", 3).startsWith("StartMenu: MORE | PLAY"));
    }
}
