/*
 * Game-over pop-up showing a title and blast image above MORE and CLOSE buttons. Building the
 * content also reads the current game state and logs SessionM actions: at most one survival
 * milestone chosen from play time, then ShipDied. CLOSE closes this window and opens score
 * submission with the score and play time.
 */
package com.symeto.ufoshooter.views.menu;

import com.symeto.ufoshooter.ads.responder.events.AdMobBannerStateEvent;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.GameState;
import com.symeto.ufoshooter.market.Portal;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.Sprite;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.ui.events.ClickEvent;
import com.sessionm.api.SessionM;

public class GameOverWindow extends BorderedPopUp {
    public static void show() {
        AppContext.getPopUpManager().addPopUp(new GameOverWindow());
    }

    @Override
    protected DisplayObject createContent() {
        VerticalLayout main = new VerticalLayout(0f);
        main.addChild(new Sprite("ui/gameOver/game_over_title.png"));
        main.addChild(new Sprite("ui/gameOver/game_over_blast.png"));
        HorizontalLayout buttons = new HorizontalLayout(30f);
        main.addChild(buttons);
        MenuButton moreButton = new MenuButton("MORE");
        buttons.addChild(moreButton);
        MenuButton okButton = new MenuButton("CLOSE");
        buttons.addChild(okButton);
        moreButton.addEventListener(ClickEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                Portal.api().handleMoreGames();
            }
        });
        // Captured when the content is built; the CLOSE handler reads score and play time from
        // this object only at click time.
        final GameState s = AppContext.getGameState();
        okButton.addEventListener(ClickEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                close();
                SubmitScoreWindow.show(s.getScore(),s.getPlayTime());
            }
        });
        // Play time divided by 60, e.g. 450 gives 7.5 minutes and logs "Alive5Min".
        float minutes = s.getPlayTime() / 60f;
        String action = null;
        // Checked from the highest tier down, so only one tier is logged, e.g. 12 minutes logs
        // Alive10Min alone and anything under 5 minutes logs none.
        if (minutes >= 15) {
            action = "Alive15Min";
        } else if (minutes >= 10) {
            action = "Alive10Min";
        } else if (minutes >= 5) {
            action = "Alive5Min";
        }
        if (action != null) {
            SessionM.getInstance().logAction(action);
        }
        // Logged on every build of this content, whatever the play time.
        SessionM.getInstance().logAction("ShipDied");
        return main;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Asks for the ad banner to be shown while this window is up.
        EventBus.instance().dispatchEvent(new AdMobBannerStateEvent(true));
    }
}
