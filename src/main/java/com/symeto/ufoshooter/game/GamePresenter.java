/*
 * Sets up and drives a play session. The constructor registers entity builders, preloads sounds
 * and calls runGame. runGame wires the background, status bar, screen door and play-time ticker
 * into the loop and draw managers, subscribes to GameStartQueryEvent and shows the start screen.
 * Each start query runs startNewGame, which clears entities and pop-ups, makes the game bundle
 * visible, hides the ad banner and shows an instruction alert. Only pressing that alert's button
 * spawns UFOs, the player ship and the first bonus.
 */
package com.symeto.ufoshooter.game;

import com.symeto.ufoshooter.ads.responder.events.AdMobBannerStateEvent;
import com.symeto.ufoshooter.events.GameStartQueryEvent;
import com.symeto.ufoshooter.game.entities.bonus.BonusBase;
import com.symeto.ufoshooter.game.entities.bonus.BonusBlaster;
import com.symeto.ufoshooter.game.entities.bonus.BonusPresenter;
import com.symeto.ufoshooter.game.entities.bullets.BulletBlaster;
import com.symeto.ufoshooter.game.entities.bullets.BulletSuper;
import com.symeto.ufoshooter.game.entities.bullets.chain.BulletChain;
import com.symeto.ufoshooter.game.entities.bullets.chain.ChainShootFlash;
import com.symeto.ufoshooter.game.entities.bullets.rocket.BulletRocket;
import com.symeto.ufoshooter.game.entities.bullets.rocket.RocketBlast;
import com.symeto.ufoshooter.game.entities.explosion.SuperBlast;
import com.symeto.ufoshooter.game.entities.explosion.UfoBlast;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;
import com.symeto.ufoshooter.game.entities.smoke.SmokeExp;
import com.symeto.ufoshooter.game.entities.ufo.UfoBullet;
import com.symeto.ufoshooter.game.entities.ufo.UfoPresenter;
import com.symeto.ufoshooter.game.entities.ufo.UfoShip;
import com.symeto.ufoshooter.views.BackgroundDrawer;
import com.symeto.ufoshooter.views.door.ScreenDoor;
import com.symeto.ufoshooter.views.menu.StartScreen;
import com.symeto.ufoshooter.views.statusBar.StatusBar;
import com.belberex.core.Core;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.presenter.BasePresenter;
import com.belberex.display.ui.popups.alert.Alert;
import com.belberex.display.ui.popups.alert.IAlertListener;
import com.belberex.math.Point;
import com.belberex.renderer.drawManager.DrawFrameManager;
import com.belberex.timing.loop.ILoopListener;
import com.belberex.timing.loop.LoopManager;
import com.sessionm.api.SessionM;

public class GamePresenter extends BasePresenter implements ILoopListener
{
	private UfoPresenter m_ufoPresenter;

	public GamePresenter()
	{
		// No parent presenter is passed. Builder registration comes before runGame, so every
		// listed entity type is registered before any game object is created.
		super(null);
		ChainShootFlash.registerBuilder();
		SmokeExp.registerBuilder();
		RocketBlast.registerBuilder();
		BulletRocket.registerBuilder();
    	BulletBlaster.registerBuilder();
    	BulletChain.registerBuilder();
    	UfoBlast.registerBuilder();
    	BulletSuper.registerBuilder();
    	SuperBlast.registerBuilder();
    	UfoBullet.registerBuilder();
    	UfoShip.registerBuilder();
    	
    	// Each sound is loaded once here at construction, ahead of the first game.
    	cacheSound( "sounds/sndBaseShoot.wav" );
    	cacheSound( "sounds/rocket_hit.wav" );
    	cacheSound( "sounds/sndChainShoot.wav" );
    	cacheSound( "sounds/sndChainHit.wav" );
    	cacheSound( "sounds/sndBlasterShoot.wav" );
    	cacheSound( "sounds/sndBlasterHit.wav" );
    	cacheSound( "sounds/super_shoot.wav" );
    	cacheSound( "sounds/sndUfoBlast.wav" );
    	cacheSound( "sounds/sndUfoApp.wav" );
    	cacheSound( "sounds/sndUfoShoot.wav" );
    	cacheSound( "sounds/sndBonusPick.wav" );
    	cacheSound( "sounds/big_blast.wav" );
    	cacheSound( "sounds/button_click.wav" );
    	
    	runGame();
	}
	
	private void cacheSound( String s )
    {
    	Core.getSoundManager().loadSound( s );
    }
    
	private void runGame()
    {
		// The BonusPresenter instance is not kept. Only the UfoPresenter is stored, because the
		// alert callback in startNewGame calls startUfos on it.
		new BonusPresenter( null );
		
		m_ufoPresenter = new UfoPresenter( null );
		
		DrawFrameManager drawManager = Core.getDrawManager();
		LoopManager loopManager = Core.getLoopManager();
		
		drawManager.addDrawer( AppContext.BUNDLE_GAME, new BackgroundDrawer() );
		StatusBar statusBar = new StatusBar();
		drawManager.addDrawer( AppContext.BUNDLE_GAME, statusBar );
		loopManager.addListener( AppContext.BUNDLE_GAME, statusBar );
		// Game drawing stays off behind the start screen until startNewGame turns it on.
		drawManager.setDrawState( AppContext.BUNDLE_GAME, false );
		
		// The door is placed in the master bundle, so changes to the game bundle's loop or draw
		// state do not affect it.
		ScreenDoor door = new ScreenDoor();
		loopManager.addListener( AppContext.BUNDLE_MASTER, door );
		drawManager.addDrawer( AppContext.BUNDLE_MASTER, door );
		
		// Play time advances only while the game bundle loops. AppContext's pop-up listener pauses
		// that loop while a pop-up is open, so time spent in pop-ups is not counted.
		loopManager.addListener( AppContext.BUNDLE_GAME, new ILoopListener()
		{
			@Override
			public void onLoop( float frameTime )
			{
				AppContext.getGameState().updateTime( frameTime );
			}
		});
		
		addEventListener( GameStartQueryEvent.class, new IEventListener()
		{
			@Override
			public void onEvent( IEvent event )
			{
				startNewGame();
			}
		});
		
		StartScreen.show();
    }
    
    private void startNewGame()
    {
    	// Entities and pop-ups from any earlier round are cleared before the new round is shown.
    	AppContext.getEntitiesManager().destroyAll();
		AppContext.getPopUpManager().closeAll();
		
    	Core.getDrawManager().setDrawState( AppContext.BUNDLE_GAME, true );
		
		Alert.show( 
			"Touch to the screen and swipe on it with your finger,\nthe ship will fly behind him.\n\nAlso you can use ACCELEROMETER or SCREEN BUTTONS\n to controlling your ship, please setup it in options menu.",
			Alert.BUTTON_CLOSE, 
			new IAlertListener()
			{
				@Override
				public void onButtonClicked( int button )
				{
					// This runs when the alert's button is pressed. Score and time are reset to
					// zero, and the blaster bonus is placed at half the screen width: with the
					// default 600-wide screen that is x 300, y 100.
					m_ufoPresenter.startUfos();
					AppContext.getGameState().prepareNewGame();
					
					new PlayerShip();
					
					BonusBase bonus = new BonusBlaster();
					bonus.setPosition( new Point( AppContext.SCREEN_WIDTH / 2, 100 ) );
				}
			});
		
		// Hides the banner during play; AdMobEventsResponder applies the change on the UI thread.
		EventBus.instance().dispatchEvent( new AdMobBannerStateEvent( false ) );
		
		SessionM.getInstance().logAction( "StartGame" );
	}
    
    @Override
    public void onLoop( float frameTime )
    {
    }
    
    
}
