/*
 * Global access point for the connected MOGA controller. It reports the horizontal axis with a
 * d-pad fallback and whether button A is held, and returns neutral values while nothing is
 * connected.
 */
package com.symeto.ufoshooter.input.moga;

import android.view.KeyEvent;

import com.bda.controller.Controller;

public class MogaController {

    private static MogaController _instance;
    
    private Controller _controller;
    
    public static MogaController getInstance() {
        if (_instance == null) {
            _instance = new MogaController();
        }
        return _instance;
    }
    
    /**
     * Package-private, so it can be set only from within this package, as the activity delegate
     * does.
     */
    void setController(Controller controller) {
        _controller = controller;
    }
    
    public boolean isConnected() {
        return _controller != null && _controller.getState(Controller.STATE_CONNECTION) == Controller.ACTION_CONNECTED;
    }
    
    public float getAxisX() {
        if (isConnected()) {
            // Axis 0 is read as the horizontal value; with the stick centered and the d-pad right
            // held, the result is 1, and any nonzero stick reading skips the d-pad check.
            float value = _controller.getAxisValue(0);
            // Left wins if both are held.
            if (value == 0) {
                // fall back to the d-pad when the stick is centered
                if (_controller.getKeyCode(KeyEvent.KEYCODE_DPAD_LEFT) == Controller.ACTION_DOWN) {
                    value = -1;
                } else if (_controller.getKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT) == Controller.ACTION_DOWN) {
                    value = 1;
                }
                
            }
            return value;
        } else {
            return 0;
        }
    }
    
    public boolean isAction() {
        return isConnected() && _controller.getKeyCode(KeyEvent.KEYCODE_BUTTON_A) == Controller.ACTION_DOWN;
    }
}
