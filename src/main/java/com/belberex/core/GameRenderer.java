/*
 * Runs on the GLSurfaceView render thread and drives each frame. It turns surface touches into
 * game coordinates and queues them. It then, in order, dispatches accelerometer and queued touch
 * events, advances the loop manager by the elapsed time, and draws every frame through the draw
 * manager. When the surface's orientation differs from the design size, onSurfaceChanged rotates
 * the projection by 90 degrees, and translateTouchPoint inverts the same rotation. A timer-reset
 * event on the bus restarts the tick clock.
 */
package com.belberex.core;

import android.opengl.GLSurfaceView;

import com.belberex.core.config.Config;
import com.belberex.core.config.Variable;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.presenter.EventBusSubscriber;
import com.belberex.core.events.GlobalTimerQueryResetEvent;
import com.belberex.core.input.AccelerometerService;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.BlendMode;
import com.belberex.geom.Rectangle;
import com.belberex.log.Log;
import com.belberex.math.Point;
import com.belberex.renderer.RendererUtils;
import com.belberex.renderer.utils.FPSMeter;
import com.belberex.timing.Ticks;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
    private Ticks m_ticks = new Ticks();

	private FPSMeter m_fpsMeter = new FPSMeter(10);

	private Rectangle m_viewport = null;
	private boolean m_viewportRotated = false;
	
	private EventBusSubscriber m_busSubscriber = new EventBusSubscriber();
    /**
     * Shared between the UI thread, which adds in dispatchSyncTouch, and the render thread, which
     * drains in onDrawFrame; every access locks on the list.
     */
    private final ArrayList<TouchEvent> m_touchEvents = new ArrayList<TouchEvent>();
    private IFpsDrawer m_fpsDrawer;

    private float m_screenWidth, m_screenHeight;
	private Variable m_drawFps;
	
	public GameRenderer(float screenWidth, float screenHeight) {
		m_screenWidth = screenWidth;
		m_screenHeight = screenHeight;
		
		m_drawFps = Config.instance().getVar("draw_fps", "1");

		m_busSubscriber.addEventListener(GlobalTimerQueryResetEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				m_ticks.reset();
			}
		});
	}

    public void setFpsDrawer(IFpsDrawer fpsDrawer) {
        m_fpsDrawer = fpsDrawer;
    }

	/**
	 * Before the first onSurfaceChanged the viewport is null and the point comes back with its
	 * coordinates unset.
	 */
	private Point translateTouchPoint(float x, float y) {
		Point res = new Point();
		if (m_viewport != null) {
			// Normalises within the viewport and then scales to design size. Example: viewport
			// left 0, top 100, size 480x720, design 320x480; a touch at (240, 460) gives (0.5,
			// 0.5), which becomes (160, 240).
			res.x = (x - m_viewport.left()) / m_viewport.width();
			res.y = (y - m_viewport.top()) / m_viewport.height();
			// turn the normalized point back when the viewport is rotated
			if (m_viewportRotated) {
				// Drawing maps a game point (x, y) to (H - y, x) on the rotated surface, where H
				// is m_screenHeight. Inverting that gives (ny, 1 - nx); for example, (0.25, 0.5)
				// becomes (0.5, 0.75) before scaling.
				float tmp = res.x;
				res.x = res.y;
				res.y = 1.0f - tmp;
			}
			res.x *= m_screenWidth;
			res.y *= m_screenHeight;
		}
		return res;
	}

	public void dispatchSyncTouch(int action, float x, float y, int pointerID) {
		// Translation happens under the lock as well, reading the viewport fields that
		// onSurfaceChanged writes on the render thread.
		synchronized (m_touchEvents) {
			Point pos = translateTouchPoint(x, y);
			m_touchEvents.add(new TouchEvent(action, pos, pointerID));
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
		Log.info("...surface created");
		Log.info("gl vendor: %s", gl.glGetString(GL10.GL_VENDOR));
		Log.info("gl version: %s", gl.glGetString(GL10.GL_VERSION));

        int[] v = new int[] {0};
        gl.glGetIntegerv(GL10.GL_STENCIL_BITS, v, 0);
        Log.info("gl stencil bits: %d", v[0]);

        gl.glGetIntegerv(GL10.GL_ALPHA_BITS, v, 0);
        Log.info("gl alpha bits: %d", v[0]);

		// This runs on every surface creation, because a new surface can bring a new GL context
		// whose textures must be reloaded.
		Core.glContextChanged(gl);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		BlendMode.NORMAL.apply(gl);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glClearColor(0,0,0,1);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.info("surface changed: %dx%d", width, height);

		// Rotation is used when portrait/landscape differ between surface and design. Example:
		// design 480x320, surface 480x800 gives (800 > 480) != (320 > 480), which is true.
		m_viewportRotated = (height > width) != (m_screenHeight > m_screenWidth);
		if (m_viewportRotated) {
			m_viewport = RendererUtils.setOrthoViewport(gl, width, height, (int)m_screenHeight, (int)m_screenWidth);
			// After the ortho setup with swapped extents, rotating 90 degrees and shifting by
			// m_screenHeight maps (x, y) to (m_screenHeight - y, x). This keeps the design area
			// inside the m_screenHeight by m_screenWidth ortho space.
			gl.glTranslatef(m_screenHeight, 0, 0);
			gl.glRotatef(90, 0, 0, 1);
		} else 
			m_viewport = RendererUtils.setOrthoViewport(gl, width, height, (int)m_screenWidth, (int)m_screenHeight);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	    AccelerometerService.instance().dispatchEvents();

		// Queued touches are dispatched on this thread before the loop update, so game logic sees
		// them in the same frame; clearing under the lock prevents a touch from being lost or
		// dispatched twice.
		synchronized (m_touchEvents) {
			for (TouchEvent e : m_touchEvents)
				EventBus.instance().dispatchEvent(e);
			m_touchEvents.clear();
		}

		m_ticks.tick();
		// The loop advances by real elapsed seconds measured from the previous tick, or from the
		// last timer reset.
		Core.getLoopManager().loop(m_ticks.elapsedSeconds());

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glEnable(GL10.GL_BLEND);
        Core.getDrawManager().drawAll(gl);

        if (m_fpsDrawer != null) {
            // The FPS meter ticks only when a drawer is set and the "draw_fps" variable, "1" by
            // default, is non-zero.
            if (m_drawFps.getValue() != 0) {
                float fps = m_fpsMeter.tickFPS();
                m_fpsDrawer.drawFPS(gl, fps);
            }
        }
    }

    public void release() {
		// Drops the timer-reset listener registered in the constructor.
		m_busSubscriber.removeAllListeners();
	}
}
