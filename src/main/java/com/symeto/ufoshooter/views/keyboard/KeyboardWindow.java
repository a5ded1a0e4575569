/*
 * Pop-up name-entry keyboard that builds its own key grid and keeps the typed text in a
 * StringBuilder. Every letter key, the space button and the back button change that buffer,
 * through appendChar or a deletion. Each change is redrawn through updateFieldLayout, which shows
 * the text with a trailing underscore and re-centers it in the field. The OK button closes the
 * window and hands the text to the listener given to show, and does nothing while the buffer is
 * empty.
 */
package com.symeto.ufoshooter.views.keyboard;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.views.controls.TextButton;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.Sprite;
import com.belberex.display.TextField;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.LayeredLayout;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.ui.controls.BaseButton;
import com.belberex.display.ui.events.ClickEvent;

public class KeyboardWindow extends BorderedPopUp {
    private static final float PADDINGS = 5f;

    /**
     * Upper bound kept by appendChar: once the buffer holds 35 characters, further letters and
     * spaces are ignored.
     */
    private static final int MAX_TEXT_LENGTH = 35;

    private LayeredLayout m_fieldLayout;

    private TextField m_textField;

    /**
     * Typed text, created in createContent rather than the constructor, so every handler here
     * relies on createContent having run first.
     */
    private StringBuilder m_text;

    private ITextInputListener m_listener;

    /**
     * Private, so windows are made only through show, which also registers them with the pop-up
     * manager.
     */
    private KeyboardWindow(ITextInputListener listener) {
        super(null, 20);
        m_listener = listener;
    }

    public static void show(ITextInputListener listener) {
        AppContext.getPopUpManager().addPopUp(new KeyboardWindow(listener));
    }

    @Override
    protected DisplayObject createContent() {
        m_text = new StringBuilder();
        VerticalLayout main = new VerticalLayout(PADDINGS, Alignments.LEFT);
        TextField label = new TextField("fonts/status_help_font.xml");
        label.setText("Enter your name:");
        main.addChild(label);
        main.addChild(createInputField());
        VerticalLayout keysLayout = new VerticalLayout(PADDINGS);
        main.addChild(keysLayout);
        // Three rows of letters only; the last row is framed by the space button on its left and
        // the back button on its right.
        String keys[] = new String[]{
                "QWERTYUIOP",
                "ASDFGHJKL",
                "ZXCVBNM"
        };
        for (int i = 0; i < keys.length; i++) {
            String row = keys[i];
            HorizontalLayout rowLayout = new HorizontalLayout(PADDINGS);
            keysLayout.addChild(rowLayout);
            if (i == keys.length - 1) {
                rowLayout.addChild(createSpaceButton());
            }
            for (int j = 0; j < row.length(); j++) {
                char ch = row.charAt(j);
                KeyboardButton keyButton = new KeyboardButton(ch);
                rowLayout.addChild(keyButton);
                // Each key gets its own listener holding its character, so a click appends exactly
                // that character.
                keyButton.addEventListener(ClickEvent.class, new KeyListener(ch));
            }
            if (i == keys.length - 1) {
                rowLayout.addChild(createBackButton());
            }
        }
        return main;
    }

    private DisplayObject createBackButton() {
        BaseButton button = new BaseButton("ui/keyboard/back_up_state.png", "ui/keyboard/back_down_state.png");
        button.addEventListener(ClickEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                if (m_text.length() > 0) {
                    // Drop last character.
                    m_text.delete(m_text.length() - 1, m_text.length());
                    updateFieldLayout();
                }
            }
        });
        return button;
    }

    private DisplayObject createSpaceButton() {
        BaseButton button = new BaseButton("ui/keyboard/space_up_state.png", "ui/keyboard/space_down_state.png");
        button.addEventListener(ClickEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                appendChar(' ');
            }
        });
        return button;
    }

    private DisplayObject createInputField() {
        HorizontalLayout result = new HorizontalLayout(PADDINGS);
        m_fieldLayout = new LayeredLayout(Alignments.MIDDLE, Alignments.CENTER);
        result.addChild(m_fieldLayout);
        m_fieldLayout.addChild(new Sprite("ui/keyboard/enter_field.png"));
        m_textField = new TextField("fonts/status_help_font.xml");
        m_fieldLayout.addChild(m_textField);
        TextButton okButton = new TextButton("ui/keyboard/button_up_state.png",
                                             "ui/keyboard/button_down_state.png",
                                             "OK");
        okButton.addEventListener(ClickEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                // An empty buffer makes OK do nothing, while a buffer of only spaces still passes;
                // the window is closed before the listener receives the text.
                if (m_text.length() > 0) {
                    close();
                    m_listener.onTextCommit(m_text.toString());
                }
            }
        });
        result.addChild(okButton);
        return result;
    }

    private void appendChar(char ch) {
        if (m_text.length() < MAX_TEXT_LENGTH) {
            m_text.append(ch);
            updateFieldLayout();
        }
    }

    private void updateTextField() {
        // The underscore acts as a cursor, so an empty buffer shows just _ and the text AB shows
        // AB_.
        m_textField.setText(m_text.toString() + "_");
    }

    private void updateFieldLayout() {
        updateTextField();
        // The layered layout is refreshed after the text changes so the wider or narrower label is
        // re-centered over the field image.
        m_fieldLayout.updateLayout();
    }

    @Override
    public void updateLayout() {
        // Sets the text first so the initial layout already measures the field with its cursor.
        updateTextField();
        super.updateLayout();
    }

    /**
     * Click handler for a single letter key, bound to one character for its whole life.
     */
    private class KeyListener implements IEventListener {
        private char m_char;

        private KeyListener(char aChar) {
            m_char = aChar;
        }

        @Override
        public void onEvent(IEvent event) {
            appendChar(m_char);
        }
    }
}
