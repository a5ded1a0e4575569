/*
 * A two-part shutter that slides shut over the screen and then opens again. Any
 * DoorCloseQueryEvent on the global EventBus starts a close run. Each loop tick moves m_closed
 * toward 1 at SPEED per unit of dt, then reverses it back toward 0, calling the requesting
 * listener's closed and then opened. m_closed places both halves: the top slides down from above
 * the screen and the bottom slides up from below. Drawing is skipped while the door is fully open.
 */
package com.symeto.ufoshooter.views.door;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.Sprite;
import com.belberex.renderer.drawManager.IFrameDrawer;
import com.belberex.timing.loop.ILoopListener;

import javax.microedition.khronos.opengles.GL10;

public class ScreenDoor extends DisplayObjectContainer implements ILoopListener, IFrameDrawer {

	private IDoorListener m_listener;
	/**
	 * 0 means fully open and 1 means fully shut; updatePositions maps this value to sprite
	 * positions.
	 */
	private float m_closed = 0;
	/**
	 * +1 while closing, -1 while opening, 0 while idle.
	 */
	private float m_dir = 0;
	/**
	 * Each half of the run takes 1 / 2 = 0.5 units of dt.
	 */
	private static final float SPEED = 2.0f;

	private Sprite m_top = new Sprite("ui/screen_door/steal_top.png");
	private Sprite m_bottom;

	public ScreenDoor() {
		addChild(m_top);
		m_bottom = new Sprite("ui/screen_door/steal_bottom.png");
		addChild(m_bottom);
		updatePositions();

		EventBus.instance().addEventListener(DoorCloseQueryEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				start(((DoorCloseQueryEvent) event).getListener());
			}
		});
	}

	private void start(IDoorListener listener) {
		// A request that arrives mid-motion replaces the listener and turns toward closing from
		// the current position, so the earlier listener gets no further callbacks.
		m_listener = listener;
		m_dir = 1;
	}

	@Override
	public void loop(float dt) {
		super.loop(dt);
		if (m_dir != 0) {
			// With dt = 0.1 each step adds 0.2, so the door shuts after five ticks.
			m_closed += m_dir * SPEED * dt;
			// An end is reached only in the direction of travel: a step of no time (a frame right
			// after a timer reset) leaves the door where it is and reports nothing again.
			if (m_dir < 0 && m_closed <= 0) {
				m_closed = 0;
				m_dir = 0;
				if (m_listener != null) {
					m_listener.opened();
				}
			} else if (m_dir > 0 && m_closed >= 1) {
				m_closed = 1;
				// The direction is set before closed() is called, and the door starts opening on
				// the next tick.
				m_dir = -1;
				if (m_listener != null) {
					m_listener.closed();
				}
			}
			updatePositions();
		}
	}
	
	@Override
	protected void drawLayout(GL10 gl) {
		if (m_closed > 0) {
			super.drawLayout(gl);
		}
	}
	
	@Override
	public int getDepth() {
		return AppContext.DEPTH_DOOR;
	}

	/**
	 * Delegates to loop so that both entry points advance the door the same way.
	 */
	@Override
	public void onLoop(float dt) {
		loop(dt);
	}

	private void updatePositions() {
		// The top half rests at -height when open and at 0 when shut; with a height of 400 and
		// m_closed = 0.5, it sits at -200.
		m_top.setPosition(0, -m_top.getHeight() * (1 - m_closed));
		// The bottom half rests at SCREEN_HEIGHT when open and rises by its full height when shut.
		m_bottom.setPosition(0, AppContext.SCREEN_HEIGHT - m_bottom.getHeight() * m_closed);
	}
}
