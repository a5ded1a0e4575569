/*
 * Builds a score popup with a caption, a paged table, a page selector and MORE/CLOSE buttons. show
 * adds the popup and asks the presenter to query, and the presenter calls setScores back with the
 * result. Page changes turn into table row offsets. close destroys the presenter after closing the
 * popup.
 */
package com.symeto.ufoshooter.views.menu.score;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.market.Portal;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.symeto.ufoshooter.views.menu.score.pages.PageChangedEvent;
import com.symeto.ufoshooter.views.menu.score.pages.PageSelector;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.TextField;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.popups.BasePopUp;
import com.belberex.scoresClient.PlayerScore;

import java.util.ArrayList;

public class ScoreWindow extends BorderedPopUp
{
    private final static int PADDINGS=30;
    private TextField m_caption;
    private ScoreTableView m_table;
    private PageSelector m_pageSelector;
    /**
     * Created at field initialization with this window as its view, and destroyed in close.
     */
    private ScorePresenter m_presenter = new ScorePresenter(this);

    public ScoreWindow()
    {
        super(null, PADDINGS,PADDINGS);
    }

    public static BasePopUp show(boolean local)
    {
        ScoreWindow wnd = new ScoreWindow();
        AppContext.getPopUpManager().addPopUp(wnd);
        // queryScores may call setScores right away, and setScores uses m_caption, m_table and
        // m_pageSelector. The content from createContent must therefore exist by this point.
        wnd.getPresenter().queryScores(local);
        return wnd;
    }

    private ScorePresenter getPresenter()
    {
        return m_presenter;
    }

    @Override
    protected DisplayObject createContent()
    {
        VerticalLayout main = new VerticalLayout(5);

        m_caption = new TextField("fonts/status_time.xml");
        main.addChild(m_caption);

        m_table = new ScoreTableView();
        main.addChild(m_table);

        m_pageSelector = new PageSelector(ScoreTableView.MAX_ROWS);
        main.addChild(m_pageSelector);

        HorizontalLayout buttons = new HorizontalLayout(20);
        main.addChild(buttons);

        MenuButton moreButton=new MenuButton("MORE");
        buttons.addChild(moreButton);

        MenuButton closeButton=new MenuButton("CLOSE");
        buttons.addChild(closeButton);

        m_pageSelector.addEventListener(PageChangedEvent.class,new IEventListener() {

            @Override
            public void onEvent(IEvent event) {
                PageChangedEvent e=(PageChangedEvent)event;
                // Pages are zero-based. Example: page 2 gives offset 10, which shows ranks 11 to
                // 15.
                m_table.setOffset(e.getCurrentPage()*ScoreTableView.MAX_ROWS);
                // Needed because setOffset only marks the table dirty. The rows are rebuilt during
                // layout.
                updateLayout();
            }
        });

        moreButton.addEventListener(ClickEvent.class,new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                Portal.api().handleMoreGames();
            }
        });

        closeButton.addEventListener(ClickEvent.class,new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                ScoreWindow.this.close();
            }
        });

        return main;
    }

    @Override
    public void close()
    {
        super.close();
        m_presenter.destroy();
    }

    /**
     * Resets to the first page and tells the selector the item count so it can work out the number
     * of pages. scores must not be null, which the presenter guarantees by passing only non-null
     * lists.
     */
    void setScores(ArrayList<PlayerScore> scores, boolean local)
    {
        if (local)
            m_caption.setText("LOCAL SCORES");
        else m_caption.setText("ONLINE SCORES");
        m_table.setScores(scores);
        m_table.setOffset(0);
        m_pageSelector.setItemsAmount(scores.size());
        // Triggers the table rebuild that setScores and setOffset requested.
        updateLayout();
    }
}
