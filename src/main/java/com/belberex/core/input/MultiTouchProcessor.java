/*
 * Turns Android MotionEvents into per-pointer calls on an IMultiTouchListener. onHandleMotionEvent
 * strips the pointer index to find the action. Down, up, cancel and outside each produce one call
 * for the pointer that changed. A move produces one call for every active pointer. Handled events
 * return true, and any other action code throws IllegalArgumentException.
 */
package com.belberex.core.input;

import android.view.MotionEvent;

public class MultiTouchProcessor
{
    private IMultiTouchListener m_listener;


    public MultiTouchProcessor(final IMultiTouchListener a_listener)
    {
        m_listener = a_listener;
    }


    public boolean onHandleMotionEvent(final MotionEvent pMotionEvent)
    {
        // getAction packs the pointer index into its upper bits. For example, a second finger
        // lifting gives 0x106: ACTION_POINTER_UP (6) with index 1 in bits 8–15, which masks to 6.
        final int action = pMotionEvent.getAction() & MotionEvent.ACTION_MASK;
        switch (action)
        {
        // Secondary fingers are reported as plain down and up.
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            return this.onHandleTouchAction(MotionEvent.ACTION_DOWN, pMotionEvent);
        case MotionEvent.ACTION_MOVE:
            return this.onHandleTouchMove(pMotionEvent);
        // Cancel and outside keep their own action codes.
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            return this.onHandleTouchAction(action, pMotionEvent);
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            return this.onHandleTouchAction(MotionEvent.ACTION_UP, pMotionEvent);
        default:
            // Unlisted action codes throw instead of being ignored.
            throw new IllegalArgumentException("Invalid Action detected: " + action);
        }
    }


    private boolean onHandleTouchMove(final MotionEvent pMotionEvent)
    {
        boolean handled = false;
        // There are moves -> the amount of moves should always be equal to the
        // amount of pointers
        for (int i = pMotionEvent.getPointerCount() - 1; i >= 0; i--)
        {
            // i is a position within this event only; the id stays with a finger across events, so
            // listeners should track fingers by id.
            final int pointerID = pMotionEvent.getPointerId(i);
            boolean handledInner = this.fireTouchEvent(pMotionEvent.getX(i), pMotionEvent.getY(i),
                    MotionEvent.ACTION_MOVE, pointerID, pMotionEvent);
            // fireTouchEvent always returns true, so this is true whenever there is at least one
            // pointer.
            handled = handled || handledInner;

        }
        return handled;
    }


    /**
     * The MotionEvent argument is not passed on to the listener.
     */
    private boolean fireTouchEvent(float pX, float pY, final int pMotionEventAction, final int pPointerID, final MotionEvent pMotionEvent)
    {
        m_listener.onTouch(pX, pY, pMotionEventAction, pPointerID);
        return true;
    }


    private boolean onHandleTouchAction(final int action, final MotionEvent pMotionEvent)
    {
        // Only the pointer that changed is reported; for ACTION_DOWN its index is 0.
        final int pointerIndex = this.getPointerIndex(pMotionEvent);
        final int pointerID = pMotionEvent.getPointerId(pointerIndex);
        return this.fireTouchEvent(pMotionEvent.getX(pointerIndex), pMotionEvent.getY(pointerIndex), action, pointerID, pMotionEvent);
    }


    private int getPointerIndex(final MotionEvent pMotionEvent)
    {
        // These constants are the pointer index mask 0xff00 and shift 8, so 0x106 yields index 1.
        return (pMotionEvent.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
    }
}
