/*
 * Each getInstance call makes a fresh controller, which current() then returns. getState reports
 * connected only after both init() and connect(true). exit() drops the listener, so connect calls
 * made after it post no event.
 */
package com.bda.controller;

import android.content.Context;
import android.os.Handler;

import java.util.HashSet;

/**
 * Stand-in for the MOGA game controller, a device that can't be had here. No controller is
 * connected until its device side (connect, setAxisValue, setKeyPressed) says so; a test drives
 * that side through current(). A connection change reaches the listener as a StateEvent.
 */
public class Controller {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_DISCONNECTED = 0;
    public static final int ACTION_CONNECTED = 1;
    public static final int ACTION_CONNECTING = 2;
    public static final int STATE_CONNECTION = 1;

    private static Controller ms_current;

    private boolean m_initialized;
    private boolean m_connected;
    private float m_axisX;
    private final HashSet<Integer> m_pressedKeys = new HashSet<Integer>();
    private ControllerListener m_listener;
    private Handler m_handler;

    public static Controller getInstance(Context context) {
        ms_current = new Controller();
        return ms_current;
    }

    public static Controller current() {
        return ms_current;
    }

    public boolean init() {
        m_initialized = true;
        return true;
    }

    public void setListener(ControllerListener listener, Handler handler) {
        m_listener = listener;
        m_handler = handler;
    }

    public int getState(int state) {
        return (state == STATE_CONNECTION && m_initialized && m_connected) ? ACTION_CONNECTED : ACTION_DISCONNECTED;
    }

    public float getAxisValue(int axis) {
        return (axis == 0) ? m_axisX : 0.0f;
    }

    public int getKeyCode(int keyCode) {
        return m_pressedKeys.contains(keyCode) ? ACTION_DOWN : ACTION_UP;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void exit() {
        m_listener = null;
        m_initialized = false;
    }

    //--- the device side

    public void connect(boolean connected) {
        m_connected = connected;
        final ControllerListener listener = m_listener;
        if (listener != null && m_initialized) {
            final StateEvent event = new StateEvent(STATE_CONNECTION, getState(STATE_CONNECTION));
            m_handler.post(new Runnable() {
                public void run() {
                    listener.onStateEvent(event);
                }
            });
        }
    }

    public void setAxisValue(float x) {
        m_axisX = x;
    }

    public void setKeyPressed(int keyCode, boolean pressed) {
        if (pressed) {
            m_pressedKeys.add(keyCode);
        } else {
            m_pressedKeys.remove(keyCode);
        }
    }
}
