/*
 * Registers test scenes with the engine: each one is added as both a loop listener and a drawer
 * under the game bundle, and runTests adds the windows test.
 */
package com.symeto.ufoshooter.tests;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.tests.ui.WindowsTest;
import com.belberex.core.Core;

public class Tests {

    public static void runTests() {
        addTest(new WindowsTest());
    }

    public static void addTest(IBaseTest test) {
        Core.getLoopManager().addListener(AppContext.BUNDLE_GAME, test);
        Core.getDrawManager().addDrawer(AppContext.BUNDLE_GAME, test);
    }

}
