package com.bda.controller;

/**
 * Stand-in for a MOGA motion event (the controller is a device, not had here); the stand-in sends
 * none, since the game polls the axes.
 */
public class MotionEvent {
}
