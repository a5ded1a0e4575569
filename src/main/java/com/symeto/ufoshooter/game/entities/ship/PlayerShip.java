/*
 * Drives the player's ship: each frame move asks the ShipMoveController for a target x, steps
 * toward it, tilts the clip toward the direction of travel and fires while a flying ufo exists.
 * Energy stays in 0..100 and each change is broadcast as a 0..1 EnergyUpdatedEvent. At zero the
 * ship destroys itself and its controller, and a SuperBlast plays before the game-over window
 * appears.
 */
package com.symeto.ufoshooter.game.entities.ship;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.IEntityIterateCallback;
import com.symeto.ufoshooter.game.entities.explosion.SuperBlast;
import com.symeto.ufoshooter.game.entities.filters.FlyingUfoFilter;
import com.symeto.ufoshooter.game.entities.ship.controllers.ShipMoveController;
import com.symeto.ufoshooter.game.entities.ship.weapons.WeaponsController;
import com.symeto.ufoshooter.views.menu.GameOverWindow;
import com.symeto.ufoshooter.views.statusBar.events.EnergyUpdatedEvent;
import com.belberex.core.eventBus.EventBus;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.MovieClip;
import com.belberex.display.utils.UDisplay;
import com.belberex.math.Point;
import com.belberex.math.UMath;
import com.belberex.renderer.movie.IMovieStateListener;

import javax.microedition.khronos.opengles.GL10;

public class PlayerShip extends Entity {
	private static final float MOVE_SPEED = 300.0f;
	private static final float	ROLL_SPEED = 1.5f;
	private static final float	BODY_RADIUS = 25.0f;
	private static final float	MOVE_BOUNDARY = 30.0f;
	
	private float	m_energy = 100.0f;
	
	private DisplayObjectContainer 	m_view;
	private MovieClip 				m_clip;
	
	private ShipMoveController		m_controller;
	private WeaponsController		m_weaponsController;
	
	public PlayerShip() {
		m_view = new DisplayObjectContainer();
		m_clip = new MovieClip("playerShip/ship.xml");
		
		m_view.addChild(m_clip);
		UDisplay.placeInCenter(m_clip);
		// Play progress doubles as roll: 0 is full left tilt, 1 is full right and 0.5 is level.
		m_clip.setPlayProgress(0.5f);
		
		setBodyRadius(BODY_RADIUS);
		
		// place entity
		setPosition(new Point(AppContext.SCREEN_WIDTH/2.0f,
								AppContext.SCREEN_HEIGHT - MOVE_BOUNDARY));
		
		m_controller = new ShipMoveController();
		m_weaponsController = new WeaponsController();
		
		EventBus.instance().dispatchEvent(new EnergyUpdatedEvent(m_energy / 100.0f));
		AppContext.getEntitiesManager().addEntity(this);
	}
	
	public void addAmmo(String type, int count) {
		m_weaponsController.addAmmo(type, count);
	}

	@Override
	public void move(final float deltaTime) {
		final Point currPos = getPosition();
		float destPos = m_controller.getDestination( currPos.x );
		// At 300 units per second and a 0.016 s frame, a step covers at most 4.8 units; the clamp
		// then keeps x at least 30 units inside either screen edge.
		float newPos = UMath.moveTo(currPos.x, destPos, MOVE_SPEED*deltaTime);
		newPos = UMath.clamp(newPos, MOVE_BOUNDARY, AppContext.SCREEN_WIDTH - MOVE_BOUNDARY);
		
		float diff = newPos - currPos.x;
		if (diff > 0) {
			rollTo(1.0f, deltaTime);
		} else if (diff < 0) {
			rollTo(0.0f, deltaTime);
		} else {
			rollTo(0.5f, deltaTime);
		}
		currPos.x = newPos;
		setPosition(currPos);
		
		m_weaponsController.shootTick(deltaTime);
		if (m_controller.isShooting()) {
			// shoot only while at least one flying ufo exists
			forEachEntity(new IEntityIterateCallback() {

				@Override
				public boolean iterate(Entity entity) {
					m_weaponsController.shooting(currPos);
					// Returning false asks the walk to stop at the first match, so shooting is
					// requested once per frame however many ufos fly.
					return false;
				}
			}, FlyingUfoFilter.class);
		}
	}
	
	private void rollTo(float dest, float time) {
		float currRoll = m_clip.getPlayProgress();
		// At 1.5 per second, rolling from level 0.5 to full right 1.0 takes a third of a second.
		m_clip.setPlayProgress( UMath.moveTo(currRoll, dest, ROLL_SPEED*time) );
	}
	

	@Override
	public void draw(GL10 gl) {
		m_view.setPosition(getPosition());
		m_view.draw(gl);
	}
	
	public int addEnergy(final int energy) {
		float prevEnergy = m_energy;
		m_energy = UMath.clamp(m_energy + energy, 0.0f, 100.0f);
		EventBus.instance().dispatchEvent(new EnergyUpdatedEvent(m_energy / 100.0f));
		// Returns the energy actually gained: at 90, adding 25 clamps to 100 and returns 10.
		return (int)(m_energy - prevEnergy);
	}
	
	public void damage(final int damage) {
		// Damage is not clamped first, so energy may dip below zero before being reset to 0.
		m_energy -= damage;
		if (m_energy <= 0) {
			m_energy = 0;
			destroy();
			SuperBlast blast = SuperBlast.create();
			blast.setPosition(getPosition());
			blast.addMovieListener(new IMovieStateListener() {
				
				@Override
				public void onRewind() {
					// Game over waits for the blast clip's rewind callback instead of opening at
					// once.
					GameOverWindow.show();
				}
			});
		}
		EventBus.instance().dispatchEvent(new EnergyUpdatedEvent(m_energy / 100.0f));
	}

	@Override
	public void destroy() {
		super.destroy();
		// Releases the controller so its sensor and listeners stop acting on a destroyed ship.
		m_controller.destroy();
	}

}
