/*
 * Runs the engine's built-in test scenes inside the launched game under Robolectric: the windows
 * scene that runTests shows, then each scene on its own in a freshly launched game, checking that
 * it gets drawn.
 */
package com.symeto.ufoshooter;

import com.belberex.core.Core;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.tests.IBaseTest;
import com.symeto.ufoshooter.tests.Tests;
import com.symeto.ufoshooter.tests.bonus.BonusTest;
import com.symeto.ufoshooter.tests.bullets.BulletsTest;
import com.symeto.ufoshooter.tests.bullets.ChainBulletTest;
import com.symeto.ufoshooter.tests.display.ClipSpriteTest;
import com.symeto.ufoshooter.tests.display.FontTest;
import com.symeto.ufoshooter.tests.display.GridScaleTest;
import com.symeto.ufoshooter.tests.display.LinesTest;
import com.symeto.ufoshooter.tests.input.TextInputTest;
import com.symeto.ufoshooter.tests.input.TouchTest;
import com.symeto.ufoshooter.tests.performance.SmokeTest;
import com.symeto.ufoshooter.tests.player.ShipTest;
import com.symeto.ufoshooter.tests.stuff.IntersectionTest;
import com.symeto.ufoshooter.tests.ufo.UfoAppearTest;
import com.symeto.ufoshooter.tests.ufo.UfoBlastTest;
import com.symeto.ufoshooter.tests.ufo.UfoBulletTest;
import com.symeto.ufoshooter.tests.ufo.UfoFlyTest;
import com.symeto.ufoshooter.tests.ui.ScreenDoorTest;
import com.symeto.ufoshooter.tests.ui.StatusBarTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EngineScenesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Game, which close()
     * shuts afterwards.
     */
    private final Game game = new Game();

    @After
    public void close() {
        game.close();
    }

    @Test
    public void runTestsShowsTheWindowsScene() {
        game.launch();
        Tests.runTests();
        game.frame();
        // One frame after runTests the top window is the game-over window with its two buttons.
        assertEquals("GameOverWindow: MORE | CLOSE", game.screen());
    }

    @Test
    public void eachSceneRunsAndDraws() throws Exception {
        Class<?>[] scenes = {BonusTest.class, BulletsTest.class, ChainBulletTest.class, ClipSpriteTest.class,
                FontTest.class, GridScaleTest.class, LinesTest.class, TextInputTest.class, TouchTest.class,
                SmokeTest.class, ShipTest.class, IntersectionTest.class, UfoAppearTest.class, UfoBlastTest.class,
                UfoBulletTest.class, UfoFlyTest.class, ScreenDoorTest.class, StatusBarTest.class};
        // Each scene gets a fresh launch and is closed at the end of its pass, so no scene sees
        // another's state; when an assertion fails, close() in @After shuts the game instead.
        for (Class<?> type : scenes) {
            game.launch();
            // the scenes run in the game's loop and draw bundle, with no window over them
            AppContext.getPopUpManager().closeAll();
            Core.getDrawManager().setDrawState(AppContext.BUNDLE_GAME, true);
            // Each scene class needs an accessible no-argument constructor, or newInstance throws
            // and the test fails.
            IBaseTest scene = (IBaseTest) type.getDeclaredConstructor().newInstance();
            Tests.addTest(scene);
            game.frames(3);
            // Three frames let the added scene reach the draw list; the message names the scene
            // that was not drawn.
            assertTrue(type.getSimpleName(), game.drawn().contains(scene));
            game.close();
        }
    }
}
