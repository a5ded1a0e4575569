package com.symeto.ufoshooter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Phone phone = new Phone();

    @After
    public void close() {
        phone.close();
    }

    @Test
    public void startScreenThenTapOpensStartMenu() {
        phone.launch();
        assertEquals("StartScreen: rev: 157", phone.screen());

        phone.tap(300, 200);
        assertEquals("StartMenu: MORE | PLAY | MPOINTS | SHARE | OPTIONS | SCORE | HELP | EXIT",
                phone.waitFor("StartMenu", 3));
    }
}
