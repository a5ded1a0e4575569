package com.bda.controller;

/**
 * Stand-in for a MOGA state change (the controller is a device, not had here): which state
 * changed, and to what.
 */
public class StateEvent {
    private final int m_state;
    private final int m_action;

    public StateEvent(int state, int action) {
        m_state = state;
        m_action = action;
    }

    public int getState() {
        return m_state;
    }

    public int getAction() {
        return m_action;
    }
}
