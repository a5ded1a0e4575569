package com.symeto.ufoshooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startScreenThenTapOpensStartMenu() {
        Phone phone = new Phone();
        phone.launch();
        assertEquals("StartScreen: rev: 157", phone.screen());

        phone.tap(300, 200);
        assertEquals("StartMenu: MORE | PLAY | MPOINTS | SHARE | OPTIONS | SCORE | HELP | EXIT",
                phone.waitFor("StartMenu", 3));
    }
}
