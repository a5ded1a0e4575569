/*
 * Static access point for shared game services. init stores the context and creates the entities
 * manager, pop-up manager and game state. It hooks the two managers into the core loop and draw
 * managers under their bundles, so init must run before any getter is used. The pop-up listener
 * pauses the game bundle's loop while pop-ups are open and resumes it when the last one closes.
 * release drops the three managers, after which their getters return null.
 */
package com.symeto.ufoshooter.game;

import android.content.Context;

import com.symeto.ufoshooter.game.entities.EntitiesManager;
import com.belberex.core.Core;
import com.belberex.display.ui.popups.PopUpManager;
import com.belberex.display.ui.popups.events.IPopUpsListener;

public class AppContext {
	
	/**
	 * Draw depths in numeric order are background 0, entities 50, status 100 and door 10100, which
	 * differs from the order they are declared in.
	 */
	public static final int		DEPTH_BACKGROUND		= 0;
	public static final int		DEPTH_STATUS			= 100;
	public static final int		DEPTH_ENTITIES			= 50;
	public static final int		DEPTH_DOOR				= 10100;
	
	/**
	 * Bundle keys group loop listeners and drawers, so each group can be paused or hidden together
	 * with setLoopState or setDrawState.
	 */
	public static final String 	BUNDLE_MASTER			= "master";
	public static final String 	BUNDLE_GAME				= "game";
	public static final String 	BUNDLE_MENU				= "menu";
	
	public static final int 	SCORES_MAX_TABLE_SIZE	= 50;
	public static final String 	SCORES_HOST				= "scores.example";
	public static final String 	SCORES_GAME_ID			= "galactic_shooter";
	public static final String 	MARKET_URL				= "https://play.google.com/store/apps/details?id=com.symeto";
	public static final String 	FB_PAGE					= "http://social.example/pages/example-game";
	
	/**
	 * These sizes are not final, so the 600 by 400 defaults can be reassigned at runtime.
	 * GamePresenter divides SCREEN_WIDTH by two to centre the first bonus.
	 */
	public static float			SCREEN_WIDTH			= 600.0f;
	public static float			SCREEN_HEIGHT			= 400.0f;
	
	private static Context m_context;
	
	private static EntitiesManager m_entitiesManager;
	private static GameState m_gameState;
	private static PopUpManager			m_popUpManager;
	
	public static void init( Context aContext ) {
		m_context = aContext;
		
		m_entitiesManager = new EntitiesManager();
		Core.getLoopManager().addListener( BUNDLE_GAME, m_entitiesManager );
		Core.getDrawManager().addDrawer( BUNDLE_GAME, m_entitiesManager );
		
		m_popUpManager = new PopUpManager();
		Core.getLoopManager().addListener( BUNDLE_MENU, m_popUpManager );
		Core.getDrawManager().addDrawer( BUNDLE_MENU, m_popUpManager );
		m_popUpManager.setListener( new IPopUpsListener() {

			@Override
			public void onFirstOpened() {
				Core.getLoopManager().setLoopState( BUNDLE_GAME, false );
			}

			@Override
			public void onLastClosed() {
				Core.getLoopManager().setLoopState( BUNDLE_GAME, true );
			}
		});
		
		m_gameState = new GameState();
	}
	
	public static Context getContext() {
		return m_context;
	}
	
	public static EntitiesManager getEntitiesManager() {
		return m_entitiesManager;
	}
	
	public static PopUpManager getPopUpManager() {
		return m_popUpManager;
	}
	
	public static GameState getGameState() {
		return m_gameState;
	}

	public static void release() {
		m_entitiesManager = null;
		m_gameState = null;
		m_popUpManager = null;
	}
}
