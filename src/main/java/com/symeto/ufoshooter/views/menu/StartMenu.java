/*
 * Main menu pop-up over a full background image, with MORE and PLAY side by side next to a column
 * of points, share, options, score, help and exit buttons, all centered on screen by updateLayout.
 * Showing it through show also turns off drawing of the game bundle. PLAY dispatches a door-close
 * query and only closes the menu and dispatches a game-start query once the door reports closed. A
 * static flag makes onShow request an interstitial ad on every showing except the first.
 */
package com.symeto.ufoshooter.views.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;

import com.symeto.ufoshooter.ads.responder.events.AdMobBannerStateEvent;
import com.symeto.ufoshooter.ads.responder.events.AdMobShowInterstitialEvent;
import com.symeto.ufoshooter.events.GameStartQueryEvent;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.integrations.leaderboard.LeaderBoardService;
import com.symeto.ufoshooter.market.Portal;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.door.DoorCloseQueryEvent;
import com.symeto.ufoshooter.views.door.IDoorListener;
import com.symeto.ufoshooter.views.menu.alert.Alerts;
import com.symeto.ufoshooter.views.menu.help.HelpMenu;
import com.symeto.ufoshooter.views.menu.options.OptionsMenu;
import com.belberex.core.Core;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.events.IUIThreadRun;
import com.belberex.core.events.RunOnUIThreadQueryEvent;
import com.belberex.display.Sprite;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.layout.align.IAlignment;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.popups.BasePopUp;
import com.belberex.display.utils.UDisplay;
import com.belberex.utils.UBitmap;
import com.sessionm.api.SessionM;

public class StartMenu extends BasePopUp {
	/**
	 * Static, so shared by all instances: only the first StartMenu shown since the class was
	 * loaded skips the interstitial.
	 */
	private static boolean _firstRun = true;

	private static final float BUTTONS_PADDING = 20f;

	private HorizontalLayout m_main;

    public static void show() {
        AppContext.getPopUpManager().addPopUp(new StartMenu());
        // Game bundle drawing is switched off right after the menu is queued.
        Core.getDrawManager().setDrawState(AppContext.BUNDLE_GAME, false);
    }

	public StartMenu() {
		addChild(new Sprite("ui/menu_bg.jpg"));

		// Bottom-aligned row, so MORE and PLAY sit level with the bottom of the six-button column.
		m_main = new HorizontalLayout(30f, Alignments.BOTTOM);
		addChild(m_main);

		MenuButton moreButton = new MenuButton("MORE");
		m_main.addChild(moreButton);

		MenuButton gameButton = new MenuButton("PLAY");

		m_main.addChild(gameButton);

		VerticalLayout rightButtons = new VerticalLayout(BUTTONS_PADDING);
		m_main.addChild(rightButtons);

		MenuButton pointsButton = new MenuButton("MPOINTS");
		rightButtons.addChild(pointsButton);

		MenuButton shareButton = new MenuButton("SHARE");
		rightButtons.addChild(shareButton);

		MenuButton optionsButton = new MenuButton("OPTIONS");
		rightButtons.addChild(optionsButton);

        MenuButton scoreButton = new MenuButton("SCORE");
        rightButtons.addChild(scoreButton);

		MenuButton helpButton = new MenuButton("HELP");
		rightButtons.addChild(helpButton);

		MenuButton exitButton = new MenuButton("EXIT");
		rightButtons.addChild(exitButton);

		// Run after all buttons are added so the centering uses the row's final size.
		updateLayout();

		moreButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				Portal.api().handleMoreGames();
			}
		});

		shareButton.addEventListener(ClickEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                // The share work is posted through the event bus as a UI-thread task, because it
                // needs the Activity to load the asset and start the send intent.
                EventBus.instance().dispatchEvent(new RunOnUIThreadQueryEvent(new IUIThreadRun() {
                    @Override
                    public void run(Activity activity) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpg");
                        Bitmap bm = UBitmap.loadAssetsBitmap("share.jpg", activity);
                        // Store the image in the media library so it can be attached
                        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bm,"gc_attach", null);
                        // insertImage returns null when the image could not be stored, and in that
                        // case no share intent is started.
                        if (path != null) {
                            Uri uri = Uri.parse(path);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Galactic Shooter - android game");
                            intent.putExtra(Intent.EXTRA_TEXT, "Play with the best galaxy game!");
                            activity.startActivity(intent);
                        }
                    }
                }));
			}
		});

		gameButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
                // The menu is not closed on click; closing waits until the door reports closed,
                // then the menu closes and a game start is queried, while the opened callback is
                // left empty.
                EventBus.instance().dispatchEvent(new DoorCloseQueryEvent(new IDoorListener() {
                    @Override
                    public void opened() {}

                    @Override
                    public void closed() {
                        close();
                        EventBus.instance().dispatchEvent(new GameStartQueryEvent());
                    }
                }));
			}
		});
		
		optionsButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				OptionsMenu.show();
			}
		});

        scoreButton.addEventListener(ClickEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                LeaderBoardService.instance().showLeaderBoard();
            }
        });

		helpButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				HelpMenu.show();
			}
		});

		pointsButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				SessionM.getInstance().presentActivity(SessionM.ActivityType.PORTAL);
			}
		});

		exitButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				// Exit asks through the quit alert rather than quitting directly.
				Alerts.quitAlert();
			}
		});
	}

	@Override
	public void onShow() {
        // The banner is requested on every showing, the interstitial only from the second showing
        // on: the first show sets _firstRun to false without an interstitial, and the next show
        // requests one.
        EventBus.instance().dispatchEvent(new AdMobBannerStateEvent(true));
		if (_firstRun == false) {
			EventBus.instance().dispatchEvent(new AdMobShowInterstitialEvent());
		}
		_firstRun = false;
	}

    @Override
    public boolean onKeyDown(int keyCode) {
        // The back key is consumed and handled like EXIT; other keys are left unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Alerts.quitAlert();
            return true;
        } else
            return false;
    }

    @Override
	public void updateLayout() {
		// The base layout runs first, then m_main is placed using the CENTER alignment policy on
		// its width and height against the screen size.
		super.updateLayout();
		IAlignment center = Alignments.policy(Alignments.CENTER);
		float x = center.align(m_main.getWidth(), AppContext.SCREEN_WIDTH);
		float y = center.align(m_main.getHeight(), AppContext.SCREEN_HEIGHT);
		UDisplay.placeAtOrigin(m_main, x, y);
	}
}
