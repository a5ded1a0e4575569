/*
 * Energy meter: a half-transparent background with a clipped bar sprite drawn over it.
 * setEnergyProgress only stores the fraction and sets a dirty flag, and the clip rectangle is
 * rebuilt lazily in drawLayout on the next draw after a change. The flag starts true, so the first
 * draw applies the default 0.5.
 */
package com.symeto.ufoshooter.views.statusBar;

import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.Sprite;
import com.belberex.display.SpriteClipped;
import com.belberex.geom.Rectangle;

import javax.microedition.khronos.opengles.GL10;

public class EnergyStatusBar extends DisplayObjectContainer {

	private static final float	PADDING_LEFT	= 0;
	private static final float	PADDING_RIGHT	= 0;

	private SpriteClipped	m_bar;

	private float	m_energyProgress	= 0.5f;
	private boolean	m_valueChanged		= true;

	public EnergyStatusBar() {
		Sprite back = new Sprite("ui/statusBar/energy/energyBarBack.png");
		back.setAlpha(0.5f);
		addChild(back);

		m_bar = new SpriteClipped("ui/statusBar/energy/energyBar.png");
		addChild(m_bar);
	}

	public void setEnergyProgress(float value) {
		m_energyProgress = value;
		m_valueChanged = true;
	}

	private void updateBar() {
		// Width is truncated to whole pixels: a 200 px bar at 0.333 gives 66 px of visible bar.
		final int barWidth = (int) ((m_bar.getWidth() - PADDING_LEFT - PADDING_RIGHT) * m_energyProgress);
		m_bar.setClipRectangle(new Rectangle(0, 0, PADDING_LEFT + barWidth, m_bar.getHeight()));
	}

	@Override
	protected void drawLayout(GL10 gl) {
		// The clip is rebuilt only after a change, not on every frame.
		if (m_valueChanged) {
			updateBar();
			m_valueChanged = false;
		}

		super.drawLayout(gl);
	}

}
