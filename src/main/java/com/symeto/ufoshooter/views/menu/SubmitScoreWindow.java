/*
 * Pop-up that shows a finished run's score and time and sends them to the leaderboard service. The
 * static show adds a new window to the app's pop-up manager. The constructor stores the score and
 * time, then calls updateLayout, which writes them into the text fields that createContent
 * creates. The service's allowInputName flag decides whether a name field is built and whether an
 * empty name is refused. Cancel closes every pop-up and returns to the start menu, while submit
 * hands the name, score and time to the service.
 */
package com.symeto.ufoshooter.views.menu;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.integrations.leaderboard.LeaderBoardService;
import com.symeto.ufoshooter.views.controls.InputField;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.TextField;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.popups.alert.Alert;
import com.belberex.utils.UTime;

public class SubmitScoreWindow extends BorderedPopUp
{
    /**
     * Stays null when the service does not allow name input; the submit handler checks for that
     * before reading it.
     */
    private InputField m_nameField;
    private TextField m_scoreField;
    private TextField m_timeField;

    private int m_score;
    /**
     * Elapsed time, shown through UTime.timeFormat but passed to submitScore unchanged.
     */
    private float m_time;

    public SubmitScoreWindow(int score, float time)
    {
        m_score = score;
        m_time = time;

        // Writes into m_scoreField and m_timeField without a null check, so both must already
        // exist when this runs.
        updateLayout();
    }

    public static void show(int score, float time)
    {
        AppContext.getPopUpManager().addPopUp(new SubmitScoreWindow(score, time));
    }

    @Override
    protected DisplayObject createContent()
    {
        VerticalLayout main = new VerticalLayout(15);

        TextField title = new TextField("fonts/status_help_font.xml");
        title.setText("Submit your score to online scoreboard");
        main.addChild(title);

        HorizontalLayout scoreBox = new HorizontalLayout(20);
        main.addChild(scoreBox);

        m_scoreField = new TextField("fonts/status_help_font.xml");
        scoreBox.addChild(m_scoreField);

        m_timeField = new TextField("fonts/status_help_font.xml");
        scoreBox.addChild(m_timeField);

        // The prompt and the name field are added only when names are allowed; otherwise
        // m_nameField is never assigned.
        if (LeaderBoardService.instance().allowInputName())
        {
            TextField message = new TextField("fonts/status_help_font.xml");
            message.setText("Touch to enter you name:");
            main.addChild(message);

            m_nameField = new InputField();
            main.addChild(m_nameField);
        }

        HorizontalLayout buttons = new HorizontalLayout(15);
        main.addChild(buttons);

        MenuButton submitButton = new MenuButton("SUBMIT");
        buttons.addChild(submitButton);

        MenuButton cancelButton = new MenuButton("CANCEL");
        buttons.addChild(cancelButton);

        cancelButton.addEventListener(ClickEvent.class, new IEventListener()
        {
            @Override
            public void onEvent(IEvent event)
            {
                showStartMenu();
            }
        });

        submitButton.addEventListener(ClickEvent.class, new IEventListener()
        {
            @Override
            public void onEvent(IEvent event)
            {
                String name;
                // A missing name field gives an empty name rather than null, so name.length()
                // below cannot throw.
                if (m_nameField != null)
                {
                    name = m_nameField.getText();
                }
                else
                    name = "";

                // An empty name is refused only when names are allowed. For example, with names
                // allowed and a blank field, an alert shows and nothing is submitted.
                if (LeaderBoardService.instance().allowInputName()
                        && name.length() == 0)
                {
                    Alert.show("Please, enter user name.", Alert.BUTTON_OK, null);
                }
                else
                {
                    LeaderBoardService.instance().submitScore(name, m_score, m_time);
                }
            }
        });

        return main;
    }

    private void showStartMenu()
    {
        // closeAll also removes this window, so the start menu opens on an empty pop-up stack.
        AppContext.getPopUpManager().closeAll();
        StartMenu.show();
    }

    @Override
    public void updateLayout()
    {
        // Rebuilt from the stored values on each call, so repeated layouts show the same text.
        m_scoreField.setText("SCORE: " + m_score);
        m_timeField.setText("TIME: " + UTime.timeFormat(m_time));
        super.updateLayout();
    }

}
