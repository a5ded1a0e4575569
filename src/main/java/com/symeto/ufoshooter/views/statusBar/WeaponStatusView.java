/*
 * One weapon slot in the status bar: an icon stack of weapon animation, cover sprite and selection
 * frame, with either an ammo count or an unlimited-ammo sprite below it. setActive swaps the frame
 * and cover and plays or rewinds the animation. setAmount rewrites the count and centres it under
 * the frame.
 */
package com.symeto.ufoshooter.views.statusBar;

import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.MovieClip;
import com.belberex.display.Sprite;
import com.belberex.display.TextField;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.geom.Rectangle;
import com.belberex.math.Point;
import com.belberex.renderer.color.Color;

public class WeaponStatusView extends VerticalLayout {
	private MovieClip	m_movie;
	private Sprite		m_hider;
	private Sprite		m_selector;
	private TextField	m_amount;

	public WeaponStatusView(String animationFileName, boolean infinity) {
		super(5);

		DisplayObjectContainer iconContainer = new DisplayObjectContainer();
		addChild(iconContainer);

		m_movie = new MovieClip(animationFileName);
		m_hider = new Sprite("ui/statusBar/weap_bg.png");
		m_selector = new Sprite("ui/statusBar/weap_frame.png");
		m_amount = new TextField("fonts/status_ammo.xml");

		iconContainer.addChild(m_movie);
		m_movie.setPlayProgress(0.5f);

		iconContainer.addChild(m_hider);
		iconContainer.addChild(m_selector);
		m_selector.setVisible(false);
		m_hider.setVisible(true);

		if (!infinity) {
			addChild(m_amount);
		}
		else {
			addChild(new Sprite("ui/statusBar/ammo_unlim.png"));
		}

		m_amount.setColor(Color.YELLOW);

		// Centres the animation in the frame: a 60 px frame and a 40 px movie give x = 10.
		m_movie.setPosition( (m_selector.getWidth() - m_movie.getWidth()) / 2,
				(m_selector.getHeight() - m_movie.getHeight()) / 2);

		// Lays out the column before the first setAmount, which keeps the text's laid-out y.
		updateLayout();
		setActive(false);
		setAmount(0);

	}

	public void setActive(boolean value) {
		m_selector.setVisible(value);
		m_hider.setVisible(!value);

		if (!value) {
			// Inactive slots go back to frame 0 and stop; active ones play.
			m_movie.gotoAndStop(0);
		}
		else {
			m_movie.play();
		}
	}

	public void setAmount(int amount) {
		m_amount.setText(Integer.toString(amount));
		Point oldPos = m_amount.getPosition();
		Rectangle rect = m_amount.getBounds();
		// Centres the text under the frame and subtracts the glyph bounds' left edge: a 60 px
		// frame, 20 px text and left 2 give x = 18.
		m_amount.setPosition( (m_selector.getWidth() - m_amount.getWidth()) / 2 - rect.left(),
				oldPos.y);
	}

}
