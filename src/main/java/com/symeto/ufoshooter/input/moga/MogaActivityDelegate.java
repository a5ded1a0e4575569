/*
 * Ties a MOGA controller to the activity lifecycle and relays its connection changes. onCreate
 * obtains the controller and registers this object as its listener, and it hands the controller to
 * the shared MogaController if it is already connected. onResume, onPause and onDestroy forward to
 * the controller. onStateEvent keeps the singleton in step with connects and disconnects and posts
 * a MogaConnectionEvent on the event bus.
 */
package com.symeto.ufoshooter.input.moga;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.bda.controller.Controller;
import com.bda.controller.ControllerListener;
import com.bda.controller.KeyEvent;
import com.bda.controller.MotionEvent;
import com.bda.controller.StateEvent;
import com.symeto.ufoshooter.input.moga.events.MogaConnectionEvent;
import com.belberex.activity.IActivityDelegate;
import com.belberex.core.eventBus.EventBus;
import com.belberex.log.Log;

public class MogaActivityDelegate implements IActivityDelegate, ControllerListener {

    private Controller _controller;
    
    @Override
    public void onCreate(Activity activity) {
        _controller = Controller.getInstance(activity);
        MogaHack.init(_controller, activity);
        // The no-argument Handler binds to the calling thread's looper, so listener callbacks
        // arrive on the thread that ran onCreate.
        _controller.setListener(this, new Handler());

        int state = _controller.getState(Controller.STATE_CONNECTION);
        Log.info("moga connection state: ", state);
        // This covers a controller that is already connected at creation; later changes arrive
        // through onStateEvent.
        if (state == Controller.ACTION_CONNECTED) {
            MogaController.getInstance().setController(_controller);
        }
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        // These null checks cover lifecycle calls that come after onDestroy has cleared the
        // controller.
        if (_controller != null) {
            _controller.onResume();
        }
    }
    
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPause(Activity activity) {
        if (_controller != null) {
            _controller.onPause();
        }
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        if (_controller != null) {
            _controller.exit();
            _controller = null;
        }
    }

    @Override
    public void onKeyEvent(KeyEvent keyEvent) {
    }

    @Override
    public void onMotionEvent(MotionEvent motionEvent) {
    }

    @Override
    public void onStateEvent(StateEvent event) {
        // Only connection events are handled; connecting is just logged and leaves the singleton
        // unchanged.
        if (event.getState() == Controller.STATE_CONNECTION) {
            switch (event.getAction()) {
            case Controller.ACTION_CONNECTED:
                Log.info("moga connected");
                MogaController.getInstance().setController(_controller);
                EventBus.instance().dispatchEvent(new MogaConnectionEvent(true));
                break;
            case Controller.ACTION_CONNECTING:
                Log.info("moga connecting");
                break;
            case Controller.ACTION_DISCONNECTED:
                Log.info("moga disconnected");
                MogaController.getInstance().setController(null);
                EventBus.instance().dispatchEvent(new MogaConnectionEvent(false));
                break;
            }
        }
    }
    
}
