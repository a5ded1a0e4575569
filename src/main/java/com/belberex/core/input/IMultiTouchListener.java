/*
 * Receives one call per reported pointer, with its position, action code and pointer id.
 */
package com.belberex.core.input;

public interface IMultiTouchListener
{
    void onTouch(float x, float y, final int action, final int a_pointerID);
}
