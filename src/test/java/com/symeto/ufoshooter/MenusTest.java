/*
 * Drives the launched game through its start menu as a user would and checks what each menu shows
 * and starts: settings kept across a restart, store pages for each portal set in the manifest, the
 * share intent, the rewards log, exit prompts, ad visibility, click sounds, and the promo and
 * alert windows. Intents come from Robolectric's record of started activities, taken one per
 * assertion, and settings come from Config or the shared preferences file.
 */
package com.symeto.ufoshooter;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.net.Uri;
import android.view.View;

import com.belberex.core.Core;
import com.belberex.core.config.Config;
import com.belberex.display.TextField;
import com.google.android.gms.ads.AdView;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.market.Portal;
import com.symeto.ufoshooter.views.controls.CycledList;
import com.symeto.ufoshooter.views.menu.ads.HeliumRushPromoWindow;
import com.symeto.ufoshooter.views.menu.alert.Alerts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import phone.Phone;
import phone.ShadowSoundPoolLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Store pages the default portal opens: this game's page and the developer's page.
     */
    private static final String GAME_PAGE = "https://play.google.com/store/apps/details?id=com.symeto";
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Example+Games";

    private final Game game = new Game();

    @After
    public void close() {
        game.close();
    }

    /**
     * Takes the next recorded started intent off Robolectric's queue, so consecutive calls see
     * consecutive starts.
     */
    private Intent started() {
        return shadowOf(game.activity).getNextStartedActivity();
    }

    private void assertOpened(String url) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The page must be opened by a view intent whose data is exactly the given address.
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void optionsChangeTheirSettingsAndSurviveARestart() {
        game.startMenu();
        game.tap("OPTIONS");
        assertEquals("OptionsMenu: Draw background | Draw frame rate | Sound enabled | Ship controller | "
                + "screen buttons | CLOSE", game.screen());
        // Each of the four taps flips its option, so all four variables read 0 below.
        game.tap("Draw background");
        game.tap("Draw frame rate");
        game.tap("Sound enabled");
        game.tap("screen buttons");
        assertEquals(0, Config.instance().getVar("draw_background", "1").getValue(), 0);
        // the renderer's default draws the frame rate
        assertEquals(0, Config.instance().getVar("draw_fps", "0").getValue(), 0);
        assertEquals(0, Config.instance().getVar("sound_enabled", "1").getValue(), 0);
        assertEquals(0, Config.instance().getVar("ship_controller", "1").getValue(), 0);
        // Choosing touch and drag in the controller list sets ship_controller to 1.
        game.tap("touch and drag");
        assertEquals(1, Config.instance().getVar("ship_controller", "1").getValue(), 0);
        game.tap("CLOSE");

        // the fps counter is drawn only while Draw frame rate is on
        TextField fps = Game.field(Game.field(Game.field(game.activity, "m_renderer"), "m_fpsDrawer"), "m_fpsField");
        // Clearing the text first means a field still empty after a frame shows the counter did
        // not write.
        fps.setText("");
        game.frame();
        assertEquals("", fps.getText());
        game.tap("OPTIONS");
        game.tap("Draw frame rate");
        game.tap("CLOSE");
        game.frame();
        // Once the option is back on, a single frame writes a rate ending in fps.
        assertTrue(fps.getText().endsWith(" fps"));

        game.close();
        // Closing the game wrote the settings to the shared preferences file as float strings such
        // as 0.0.
        assertEquals("0.0", RuntimeEnvironment.getApplication()
                .getSharedPreferences("galactic_shooter", 0).getString("draw_background", null));
        game.startMenu();
        game.tap("OPTIONS");
        assertEquals("OptionsMenu: Draw background | Draw frame rate | Sound enabled | Ship controller | "
                + "screen buttons | CLOSE", game.screen());
        // After the restart the values come back from that file: draw_fps and ship_controller at 1
        // as last set, the other two still 0.
        assertEquals(0, Config.instance().getVar("draw_background", "1").getValue(), 0);
        assertEquals(1, Config.instance().getVar("draw_fps", "0").getValue(), 0);
        assertEquals(0, Config.instance().getVar("sound_enabled", "1").getValue(), 0);
        assertEquals(1, Config.instance().getVar("ship_controller", "1").getValue(), 0);

        // a list shows no value until one is chosen, then only that one
        CycledList list = new CycledList("List", new ArrayList<String>(List.of("one", "two")));
        List<String> texts = new ArrayList<String>();
        Phone.collectTexts(list, texts);
        assertEquals(List.of("List"), texts);
        list.setSelectedIndex(1);
        texts.clear();
        Phone.collectTexts(list, texts);
        assertEquals(List.of("List", "two"), texts);
    }

    @Test
    public void helpShowsEachWeaponAndBonus() {
        game.startMenu();
        game.tap("HELP");
        assertEquals("HelpMenu: + 60 damage to the enemy | + 85 shoots per minute | Unlimited ammo | "
                + "+ 35 damage to the enemy | + 600 shoots per minute | Bonus pack: + 70 ammo | "
                + "+ 35 damage to the enemy | + 750 shoots per minute | Bonus pack: + 100 ammo | "
                + "Blasts all enemies | Bonus pack: + 1 ammo | Bonus pack: + 30 energy | MORE | CLOSE", game.screen());
        game.tap("MORE");
        assertOpened(DEVELOPER_PAGE);
        game.tap("CLOSE");
        assertTrue(game.screen().startsWith("StartMenu"));
    }

    @Test
    public void moreOpensTheDeveloperPageOfTheManifestsStore() throws Exception {
        game.startMenu();
        game.tap("MORE");
        assertOpened(DEVELOPER_PAGE);

        // For each store: the manifest's portal_api key, the developer page MORE opens, and the
        // game page handleGameUrl opens.
        String[][] stores = {
            {"amazon", "http://www.amazon.com/gp/mas/dl/android?p=com.symeto&showAll=1",
                "http://www.amazon.com/gp/mas/dl/android?p=com.symeto"},
            {"slideme", "http://slideme.org/applications/example-games",
                "http://slideme.org/application/galactic-shooter-full"}};
        for (String[] store : stores) {
            // The key is written into the package's meta-data, and Portal.initAPI then reads it
            // back to choose the portal that MORE and handleGameUrl use.
            shadowOf(game.activity.getPackageManager()).getInternalMutablePackageInfo(game.activity.getPackageName())
                    .applicationInfo.metaData.putString("portal_api", store[0]);
            Portal.initAPI(game.activity);
            game.tap("MORE");
            assertOpened(store[1]);
            Portal.api().handleGameUrl();
            assertOpened(store[2]);
        }
    }

    @Test
    public void shareSendsTheImageWithASubjectAndText() {
        game.startMenu();
        game.tap("SHARE");
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The screenshot goes out as a JPEG stream under a media store content URI, together with
        // a subject and a text.
        assertEquals("image/jpg", intent.getType());
        Uri image = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().startsWith("content://media/"));
        assertEquals("Galactic Shooter - android game", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Play with the best galaxy game!", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mpointsPresentsThePortalAndEventsAreLogged() {
        game.startMenu();
        // Reaching the start menu already logs a visit action under the tag that Game.sessionM
        // reads.
        assertTrue(Game.sessionM().contains("action: visit"));
        game.tap("MPOINTS");
        assertTrue(Game.sessionM().contains("present: PORTAL"));

        // Clearing the log makes the next checks see only messages from the round and after.
        ShadowLog.clear();
        game.tap("PLAY");
        game.waitFor("CLOSE", 3);
        assertTrue(Game.sessionM().contains("action: StartGame"));
        game.tap("CLOSE");
        game.back();
        game.tap("MPOINTS");
        assertTrue(Game.sessionM().contains("present: PORTAL"));
    }

    @Test
    public void exitAsksToRateFirstThenWhetherSure() {
        game.startMenu();
        game.tap("EXIT");
        // The first EXIT asks for a rating, and YES both finishes the activity and opens the
        // game's store page.
        assertEquals("Alert: Do you like the game? | Please rate it. | YES | NO", game.screen());
        game.tap("YES");
        assertTrue(game.activity.isFinishing());
        assertOpened(GAME_PAGE);
        game.close();

        game.startMenu();
        game.back();
        // After the restart the back key brings the exit confirmation; NO keeps the activity
        // running, while EXIT and then YES finish it.
        assertEquals("Alert: Area you sure you want to exit? | YES | NO", game.screen());
        game.tap("NO");
        assertFalse(game.activity.isFinishing());
        game.tap("EXIT");
        game.tap("YES");
        assertTrue(game.activity.isFinishing());
    }

    private View bannerLayer() {
        // The checks use the layer holding the banner, which is the AdView's parent, found in the
        // window's view tree.
        return (View) Phone.find(game.activity.getWindow().getDecorView(), AdView.class).getParent();
    }

    @Test
    public void bannerShowsOverMenusAndReturningAsksForAnInterstitial() {
        game.startMenu();
        // The banner shows over the start menu, hides once PLAY starts the round, and shows again
        // after back.
        assertEquals(View.VISIBLE, bannerLayer().getVisibility());
        game.tap("PLAY");
        game.waitFor("CLOSE", 3);
        assertEquals(View.INVISIBLE, bannerLayer().getVisibility());
        game.tap("CLOSE");
        game.back();
        assertEquals(View.VISIBLE, bannerLayer().getVisibility());

        ShadowLog.clear();
        game.tap("EXIT");
        game.tap("YES");
        assertTrue(game.waitFor("StartMenu", 3).startsWith("StartMenu"));
        // Leaving the round with EXIT and YES returns to the start menu and logs an interstitial
        // request whose first message is showInterstitial.
        assertFalse(ShadowLog.getLogsForTag("AdMobInterstitial").isEmpty());
        assertEquals("showInterstitial", ShadowLog.getLogsForTag("AdMobInterstitial").get(0).msg);
    }

    private boolean clickSoundPlayed() throws IOException {
        // The sound manager's private pool is read so that its shadow can report which asset paths
        // were played.
        SoundPool pool = Game.field(Core.getSoundManager(), "m_pool");
        ShadowSoundPool sounds = shadowOf(pool);
        AssetFileDescriptor click = game.activity.getAssets().openFd("sounds/button_click.wav");
        boolean played = sounds.wasPathPlayed(ShadowSoundPoolLoad.assetPath(click));
        click.close();
        // Clearing the record makes each call report only the plays since the previous call.
        sounds.clearPlayed();
        return played;
    }

    @Test
    public void effectsPlayOnlyWhileSoundIsEnabled() throws IOException {
        game.startMenu();
        // Discards any plays from startup, so the next check sees only the OPTIONS click.
        clickSoundPlayed();
        game.tap("OPTIONS");
        assertTrue(clickSoundPlayed());
        game.tap("Sound enabled");
        game.tap("CLOSE");
        // With sound disabled, the CLOSE tap plays no click.
        assertFalse(clickSoundPlayed());
    }

    @Test
    public void promoAndAlertsShowWhenCalled() {
        game.startMenu();
        // Setting the flag to 1 allows the promo, and show then returns true as the window
        // appears.
        Config.instance().getVar("helium_rush_promo", "1").setValue(1);
        assertTrue(HeliumRushPromoWindow.show());
        game.frame();
        assertEquals("HeliumRushPromoWindow: Try our new game! | HELIUM | RUSH | Zombies Attacks! | DOWNLOAD | "
                + "LATER | NEVER", game.screen());
        game.tap("LATER");
        assertTrue(game.screen().startsWith("StartMenu"));
        assertTrue(HeliumRushPromoWindow.show());
        game.tap("DOWNLOAD");
        assertOpened("https://play.google.com/store/apps/details?id=com.belberex.bvz.HeliumRush");
        // After DOWNLOAD opens the store page, show returns false until the flag is set to 1
        // again; LATER leaves it allowed, and NEVER blocks it.
        assertFalse(HeliumRushPromoWindow.show());
        Config.instance().getVar("helium_rush_promo", "1").setValue(1);
        assertTrue(HeliumRushPromoWindow.show());
        game.tap("NEVER");
        assertFalse(HeliumRushPromoWindow.show());
        assertTrue(game.screen().startsWith("StartMenu"));

        Alerts.demoAlert();
        assertEquals("Alert: Attention! This is a demo version of the game! | "
                + "To turn off the ads and use the accelerometer control, | "
                + "please purchase the full version of the game! | CLOSE", game.screen());
        game.tap("CLOSE");
        final List<Integer> clicked = new ArrayList<Integer>();
        // The callback receives the number of the pressed button, and OK reports 1.
        Alerts.checkConnectionAlert(button -> clicked.add(button));
        assertEquals("Alert: Please, check your internet connection! | OK", game.screen());
        game.tap("OK");
        assertEquals(1, (int) clicked.get(0));
        // After OK the pop-up manager still has a pop-up on top.
        assertNotNull(AppContext.getPopUpManager().getTopPopUp());
    }
}
