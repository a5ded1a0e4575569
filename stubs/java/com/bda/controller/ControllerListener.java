package com.bda.controller;

/**
 * Stand-in for the MOGA controller's listener (the controller is a device, not had here).
 */
public interface ControllerListener {
    void onKeyEvent(KeyEvent event);

    void onMotionEvent(MotionEvent event);

    void onStateEvent(StateEvent event);
}
