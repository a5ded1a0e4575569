/*
 * Base Activity that hosts a game inside a full-screen GLSurfaceView driven by GameRenderer.
 * onCreate loads Config from private preferences named by the game ID, resets and re-initialises
 * Core, builds the view hierarchy and calls the subclass's createGame once. Touch events pass from
 * onTouchEvent through MultiTouchProcessor into the renderer's queue. Event-bus listeners let game
 * code finish the activity or run work on the UI thread. Every lifecycle callback is forwarded to
 * the registered delegates, and onDestroy tears down the game, Core, the renderer and Config.
 */
package com.belberex.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belberex.activity.ActivityDelegateContainer;
import com.belberex.activity.IActivityDelegate;
import com.belberex.core.config.Config;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.events.ExitQueryEvent;
import com.belberex.core.events.RunOnUIThreadQueryEvent;
import com.belberex.core.input.IMultiTouchListener;
import com.belberex.core.input.MultiTouchProcessor;
import com.belberex.log.Log;

public abstract class GameActivity extends Activity {
    private RelativeLayout m_mainLayout;
    private GLSurfaceView m_glSurf;
    private GameRenderer m_renderer;
    private boolean m_gameCreated = false;
    private ActivityDelegateContainer _delegateContainer = new ActivityDelegateContainer();

    protected GameActivity() {
    }

    protected final void addActivityDelegate(IActivityDelegate delegate) {
        _delegateContainer.addDelegate(delegate);
    }

    protected final ViewGroup getMainLayout() {
        return m_mainLayout;
    }

    protected final void setFpsDrawer(IFpsDrawer drawer) {
        m_renderer.setFpsDrawer(drawer);
    }

    private MultiTouchProcessor m_touchProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.info("onCreate");

        // The listener uses m_renderer only when a touch arrives, by which point onCreate has
        // assigned it below.
        m_touchProcessor = new MultiTouchProcessor(new IMultiTouchListener() {
            @Override
            public void onTouch(float x, float y, int action, int pointID) {
                m_renderer.dispatchSyncTouch(action, x, y, pointID);
            }
        });

        GameInfo gameInfo = getGameInfo();
        SharedPreferences prefs = this.getSharedPreferences(gameInfo.getGameID(), Context.MODE_PRIVATE);
        Config.instance().readValues(prefs);

        // Window features have to be requested before setContentView, so this step runs before the
        // layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // On a fresh instance, or after onDestroy resets the flag, state left from an earlier game
        // is released and the bus listeners are registered again before Core.init builds new
        // managers.
        if (!m_gameCreated) {
            Core.release();
            initListeners();
        }

        Core.init(this);

        // The GL view and layout are built only while no renderer exists; onDestroy nulls it so
        // the next creation builds them again.
        if (m_renderer == null) {
            m_renderer = new GameRenderer(gameInfo.getScreenWidth(), gameInfo.getScreenHeight());
            m_glSurf = new GLSurfaceView(this);
            m_glSurf.setFocusableInTouchMode(true);
            m_glSurf.setRenderer(m_renderer);
            m_glSurf.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            m_mainLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT);
            params.addRule(RelativeLayout.ALIGN_TOP);
            m_mainLayout.addView(m_glSurf, params);
        }

        setContentView(m_mainLayout);

        if (!m_gameCreated) {
            createGame();
            m_gameCreated = true;
        }
        // Delegates hear onCreate last, after the game exists. On pause, stop and destroy they are
        // notified before the activity's own teardown.
        _delegateContainer.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        _delegateContainer.onStart(this);
    }

    @Override
    protected void onStop() {
        _delegateContainer.onStop(this);
        super.onStop();
    }

    private void initListeners() {
        EventBus.instance().addEventListener(ExitQueryEvent.class, new IEventListener() {
            public void onEvent(IEvent event) {
                finish();
            }
        });

        // Listeners can be dispatched off the UI thread, for example from the render loop. This
        // one reposts the request's runnable to the UI thread and hands it this activity.
        EventBus.instance().addEventListener(RunOnUIThreadQueryEvent.class, new IEventListener() {
            public void onEvent(IEvent event) {
                // The event is copied into a final local so the anonymous Runnable can capture it.
                final IEvent evt = event;
                runOnUiThread(new Runnable() {
                    public void run() {
                        ((RunOnUIThreadQueryEvent) evt).getRunnable().run(GameActivity.this);
                    }
                });
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The processor splits the MotionEvent per pointer and feeds the renderer's queue; the
        // super result is still returned.
        m_touchProcessor.onHandleMotionEvent(event);
        return super.onTouchEvent(event);
    }

    protected abstract GameInfo getGameInfo();

    protected abstract boolean createGame();

    protected abstract void destroyGame();

    @Override
    protected void onResume() {
        Log.info("onResume");
        super.onResume();
        // GLSurfaceView has to be told about resume and pause so its render thread follows the
        // activity's lifecycle.
        m_glSurf.onResume();
        _delegateContainer.onResume(this);
    }

    @Override
    protected void onPause() {
        Log.info("onPause");
        _delegateContainer.onPause(this);
        super.onPause();
        m_glSurf.onPause();
        // Config values are written out on every pause, so settings survive if the process is
        // killed while paused.
        Config.instance().saveValues();
    }

    @Override
    protected final void onDestroy() {
        Log.info("onDestroy");
        _delegateContainer.onDestroy(this);
        destroyGame();
        Core.release();
        super.onDestroy();
        // The renderer removes its bus listeners before the reference is dropped.
        m_renderer.release();
        m_renderer = null;
        m_glSurf = null;
        m_gameCreated = false;
        Config.instance().release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        _delegateContainer.onActivityResult(this, requestCode, resultCode, data);
    }
}
