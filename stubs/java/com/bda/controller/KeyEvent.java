package com.bda.controller;

/**
 * Stand-in for a MOGA key event (the controller is a device, not had here); the stand-in sends
 * none, since the game polls the keys.
 */
public class KeyEvent {
}
