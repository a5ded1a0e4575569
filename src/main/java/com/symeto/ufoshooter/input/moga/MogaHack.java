package com.symeto.ufoshooter.input.moga;

import android.app.Activity;

import com.bda.controller.Controller;

/**
 * Initialises the controller before MogaActivityDelegate sets its listener; nothing else does.
 */
public class MogaHack {

    public static void init(Controller controller, Activity activity) {
        controller.init();
    }
}
