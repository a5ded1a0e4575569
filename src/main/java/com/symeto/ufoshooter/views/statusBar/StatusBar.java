/*
 * Builds the in-game HUD: a background, then one row at (10, 5) with 40 px spacing holding weapon
 * icons, score, time, energy meter and the pause button. The constructor creates a
 * StatusBarPresenter for itself. The presenter calls the package-private update methods when game
 * events arrive. Weapon views are stored by IDWeapon key so events naming a weapon reach its icon.
 * setActiveWeapon keeps at most one icon highlighted, and updateSensorView swaps a single extra
 * child in or out.
 */
package com.symeto.ufoshooter.views.statusBar;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.display.DisplayObject;
import com.belberex.display.Sprite;
import com.belberex.display.TextField;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.math.Point;
import com.belberex.renderer.color.Color;
import com.belberex.renderer.drawManager.IFrameDrawer;
import com.belberex.timing.loop.ILoopListener;
import com.belberex.utils.UTime;

import java.util.HashMap;

public class StatusBar extends BaseLayout implements ILoopListener, IFrameDrawer {

	/**
	 * Highlighted weapon view, or null before any weapon has been activated.
	 */
	private WeaponStatusView	m_active			= null;
	private HashMap<String, WeaponStatusView>	m_weaponViews	= new HashMap<String, WeaponStatusView>();

	private HorizontalLayout	m_weaponsLayout	= new HorizontalLayout(0, Alignments.TOP);

	private TextField		m_scoreField;
	private VerticalLayout	m_scoreBox;

	private VerticalLayout	m_timeBox;
	private TextField		m_timeField;

	private EnergyStatusBar	m_energyBar;

	private DisplayObject	m_sensorView;

	public StatusBar() {
		// The presenter receives this bar as its view.
		new StatusBarPresenter(this);

		addChild(new Sprite("ui/statusBar/back.png"));

		HorizontalLayout main = new HorizontalLayout(40, Alignments.TOP);
		main.setPosition(10, 5);
		addChild(main);

		VerticalLayout weapBox = new VerticalLayout(0, Alignments.LEFT);
		TextField weaponsLabel = new TextField("fonts/status_labels.xml");
		weaponsLabel.setText("WEAPONS");
		weapBox.addChild(weaponsLabel);
		weapBox.addChild(m_weaponsLayout);
		main.addChild(weapBox);

		// Rocket is the only weapon built with infinity true, so it shows the unlimited-ammo
		// sprite instead of a count; the add order sets the left-to-right icon order.
		addWeaponView("ui/statusBar/rocket/ui_rocket.xml", true, IDWeapon.ROCKET);
		addWeaponView("ui/statusBar/blaster/ui_blaster.xml", false, IDWeapon.BLASTER);
		addWeaponView("ui/statusBar/chain/ui_chain.xml", false, IDWeapon.CHAIN);
		addWeaponView("ui/statusBar/super/ui_super.xml", false, IDWeapon.SUPER);

		m_scoreBox = new VerticalLayout(0, Alignments.LEFT);
		TextField scoreLabel = new TextField("fonts/status_labels.xml");
		scoreLabel.setText("SCORE");
		m_scoreBox.addChild(scoreLabel);

		m_scoreField = new TextField("fonts/status_score.xml");
		m_scoreField.setText("0000");
		m_scoreField.setColor(Color.YELLOW);
		m_scoreBox.addChild(m_scoreField);

		main.addChild(m_scoreBox);

		m_timeBox = new VerticalLayout(0, Alignments.LEFT);
		TextField timeLabel = new TextField("fonts/status_labels.xml");
		timeLabel.setText("TIME");
		m_timeBox.addChild(timeLabel);

		m_timeField = new TextField("fonts/status_time.xml");
		m_timeField.setText("00:00");
		m_timeField.setColor(Color.YELLOW);
		m_timeBox.addChild(m_timeField);

		main.addChild(m_timeBox);

		VerticalLayout energyBox = new VerticalLayout(2, Alignments.LEFT);
		TextField energyLabel = new TextField("fonts/status_labels.xml");
		energyLabel.setText("ENERGY");
		energyBox.addChild(energyLabel);
		m_energyBar = new EnergyStatusBar();
		energyBox.addChild(m_energyBar);
		main.addChild(energyBox);

		PauseButton pause = new PauseButton();
		main.addChild(pause);

		// Lays out the whole bar now, so the pause button's laid-out position can be read below.
		updateLayout();

		// Fixing pause button offset
		Point pos = pause.getPosition();
		// Adds 5 to the y the layout gave, keeping x.
		pause.setPosition(pos.x, pos.y + 5);
	}

	/**
	 * Registers the view under id and appends it to the weapons row; a second call with the same
	 * id replaces the map entry, but the first view stays in the row.
	 */
	private void addWeaponView(String animationFile, boolean infinity, String id) {
		WeaponStatusView view = new WeaponStatusView(animationFile, infinity);
		m_weaponViews.put(id, view);
		m_weaponsLayout.addChild(view);
	}

	private WeaponStatusView getWeaponView(String id) {
		return m_weaponViews.get(id);
	}

	@Override
	public void onLoop(float time) {
		loop(time);
	}

	void setActiveWeapon(String weaponID) {
		// Turns off the previous icon first, so only one weapon is highlighted.
		if (m_active != null) {
			m_active.setActive(false);
		}

		m_active = getWeaponView(weaponID);
		m_active.setActive(true);
	}

	void updateAmmo(String weaponID, int amount) {
		WeaponStatusView w = getWeaponView(weaponID);
		w.setAmount(amount);
	}

	void updateScore(int score) {
		m_scoreField.setText(Integer.toString(score));
		// The score text's width changes with its digits, so its box is laid out again.
		m_scoreBox.updateLayout();
	}

	void updateTime(float time) {
		m_timeField.setText(UTime.timeFormat(time));
		// Same relayout for the time text, which UTime.timeFormat produces from the raw time.
		m_timeBox.updateLayout();
	}

	void updateEnergy(float energy) {
		// The bar only stores the value here; it redraws its clip on its next draw.
		m_energyBar.setEnergyProgress(energy);
	}

	@Override
	public int getDepth() {
		return AppContext.DEPTH_STATUS;
	}

	/**
	 * Replaces the current sensor view. Passing null removes the old one and leaves none.
	 */
	public void updateSensorView(DisplayObject view) {
		if (m_sensorView != null) {
			removeChild(m_sensorView);
		}

		m_sensorView = view;

		if (m_sensorView != null) {
			addChild(m_sensorView);
		}
	}

}
