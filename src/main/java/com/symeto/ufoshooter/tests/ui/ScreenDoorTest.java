/*
 * Hosts a single ScreenDoor, passing each frame's timeDelta to its loop and the GL context to its
 * draw, so the door animates and renders as part of this test.
 */
package com.symeto.ufoshooter.tests.ui;

import android.view.MotionEvent;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.symeto.ufoshooter.views.door.ScreenDoor;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.TouchEvent;

import javax.microedition.khronos.opengles.GL10;

public class ScreenDoorTest implements IBaseTest {

    /**
     * Created with the test and never replaced, so the door keeps its state from frame to frame.
     */
    private ScreenDoor m_door = new ScreenDoor();
    private boolean m_open = true;

    public ScreenDoorTest() {
        EventBus.instance().addEventListener(TouchEvent.class, new IEventListener() {

            @Override
            public void onEvent(IEvent event) {
                // The cast relies on this listener being registered only for TouchEvent.class.
                TouchEvent e = (TouchEvent)event;
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
            }
        });
    }
    
    @Override
    public void onLoop(float timeDelta) {
        m_door.loop(timeDelta);
    }


    @Override
    public void draw(GL10 gl) {
        m_door.draw(gl);
    }


    @Override
    public int getDepth() {
        return 0;
    }
}
