/*
 * Opens the on-screen keyboard window as soon as the test is constructed and logs whatever text
 * the player commits; drawing and looping do nothing.
 */
package com.symeto.ufoshooter.tests.input;

import com.symeto.ufoshooter.tests.IBaseTest;
import com.symeto.ufoshooter.views.keyboard.ITextInputListener;
import com.symeto.ufoshooter.views.keyboard.KeyboardWindow;
import com.belberex.log.Log;

import javax.microedition.khronos.opengles.GL10;

public class TextInputTest implements IBaseTest {

    public TextInputTest() {
        // Each construction calls KeyboardWindow.show once with a new listener.
        KeyboardWindow.show(new ITextInputListener() {
            @Override
            public void onTextCommit(String text) {
                Log.info("input text: %s", text);
            }
        });
    }

    @Override
    public void draw(GL10 gl) {

    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public void onLoop(float seconds) {

    }
}
