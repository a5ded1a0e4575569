/*
 * Checks score submission, the online and local score tables, and the name keyboard against a
 * local ScoresServer. Requests for the scores host are routed through the JVM's HTTP proxy
 * properties. serverUp points them at a server on a free port. noServer points them at a port that
 * was opened and closed again, so nothing listens there. Most tests end a round with gameOver to
 * reach the submit window, then tap windows by their words and compare the screen text. close()
 * stops the server and clears the proxy properties so they do not carry into later tests.
 */
package com.symeto.ufoshooter;

import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.ui.controls.BaseButton;
import com.belberex.display.ui.popups.BasePopUp;
import com.belberex.scoresClient.PlayerScore;
import com.belberex.scoresClient.ScoresClient;
import com.belberex.scoresClient.ScoresTest;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.views.controls.InputField;
import com.symeto.ufoshooter.views.menu.score.ScoreStorageBuilder;
import com.symeto.ufoshooter.views.menu.score.pages.PageSelector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import scores.ScoresServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoresJobTest {
    private final Game game = new Game();
    private ScoresServer server;

    @After
    public void close() {
        game.close();
        if (server != null) {
            server.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * The requests for scores.example go to this port on this machine.
     */
    private static void scoresAt(int port) {
        // Set before the game or client sends a request, and cleared again in close().
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private void serverUp() throws IOException {
        // Port 0 lets the server take any free port, which is then read back for the proxy
        // setting.
        server = new ScoresServer(0);
        scoresAt(server.getPort());
    }

    private static void noServer() throws IOException {
        // The socket closes when the try block ends, which leaves a port with no listener, so
        // connections to it fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            scoresAt(closed.getLocalPort());
        }
    }

    private static ScoresClient client() {
        // Built with the same host, game id and storage builder as the game, so scores posted here
        // show up in the game's own tables.
        return new ScoresClient(AppContext.SCORES_HOST, AppContext.SCORES_GAME_ID,
                new ScoreStorageBuilder(AppContext.getContext()));
    }

    /**
     * A round to its end, then CLOSE: the submit window.
     */
    private int gameOver() {
        game.round();
        // Extra points make sure the score is above zero. The score is read only after game over,
        // since play may have added more.
        AppContext.getGameState().addPoints(120);
        game.ship().damage(100);
        game.waitFor("GameOver", 3);
        int score = AppContext.getGameState().getScore();
        game.tap("CLOSE");
        return score;
    }

    private static BasePopUp top() {
        return AppContext.getPopUpManager().getTopPopUp();
    }

    private void type(String keys) {
        for (char key : keys.toCharArray()) {
            game.tap(String.valueOf(key));
        }
    }

    private void enterName(String name) {
        game.tap(Game.find(top(), InputField.class));
        type(name);
        game.tap("OK");
    }

    @Test
    public void submitPostsTheScoreAndShowsTheOnlineTable() throws IOException {
        serverUp();
        int score = gameOver();
        // TIME starts with 00:0 because the round lasted under ten seconds.
        assertTrue(game.screen().startsWith("SubmitScoreWindow: Submit your score to online scoreboard | SCORE: " + score
                + " | TIME: 00:0"));
        game.tap("SUBMIT");
        // Submitting with no name is refused with an alert.
        assertEquals("Alert: Please, enter user name. | OK", game.screen());
        game.tap("OK");

        enterName("ACE");
        game.tap("SUBMIT");
        // The submitted score is row 1 of an otherwise empty table, and the trailing 1 is the only
        // page number.
        assertTrue(game.screen().startsWith("ScoreWindow: ONLINE SCORES | NAME | TIME | SCORE | 1 | ACE | 00:0"));
        assertTrue(game.screen().endsWith(" | " + score + " | 1 | MORE | CLOSE"));
        game.tap("CLOSE");
        assertTrue(game.screen().startsWith("StartMenu"));
    }

    @Test
    public void withNoServerTheScoreIsKeptOnThePhone() throws IOException {
        noServer();
        int score = gameOver();
        enterName("BO");
        game.tap("SUBMIT");
        // When the connection fails, the score is kept locally, and an alert says so before the
        // local table is shown.
        assertEquals("Alert: Can't submit your score! | Please, check your internet connection! | "
                + "Score will be stored locally. | OK", game.screen());
        game.tap("OK");
        assertTrue(game.screen().startsWith("ScoreWindow: LOCAL SCORES | NAME | TIME | SCORE | 1 | BO | 00:0"));
        assertTrue(game.screen().contains(" | " + score + " | "));
        game.tap("CLOSE");
        assertTrue(game.screen().startsWith("StartMenu"));
    }

    @Test
    public void keyboardTypesLettersSpaceAndBackUpTo35Characters() throws IOException {
        noServer();
        gameOver();
        game.tap(Game.find(top(), InputField.class));
        List<BaseButton> spaceAndBack = new ArrayList<BaseButton>();
        // The exact-class check leaves out BaseButton subclasses. The test relies on the first
        // match being space and the second back: AB, space, CD, back gives "AB C".
        top().iterateChildrenInDepth(child -> {
            if (child.getClass() == BaseButton.class) {
                spaceAndBack.add((BaseButton) child);
            }
            return true;
        });
        type("AB");
        game.tap(spaceAndBack.get(0));
        type("CD");
        game.tap(spaceAndBack.get(1));
        assertTrue(game.screen().startsWith("KeyboardWindow: Enter your name: | AB C_ | OK | Q"));
        // 4 characters plus these 36 letters would make 40, but the field keeps only 35, so the
        // last five taps are dropped.
        type("QWERTYUIOPASDFGHJKLZXCVBNMQWERTYUIOP");
        game.tap("OK");
        String name = ((InputField) Game.find(top(), InputField.class)).getText();
        assertEquals(35, name.length());
        assertTrue(name.startsWith("AB CQWERTY"));

        // CANCEL leaves the submit window without sending and returns to the start menu.
        game.tap("CANCEL");
        assertTrue(game.screen().startsWith("StartMenu"));
    }

    @Test
    public void scoreTableShowsFiveAPage() throws IOException {
        serverUp();
        game.startMenu();
        for (int i = 1; i <= 6; i++) {
            // Player i gets score i*10 and time i seconds, so the best entry is P6 with 60 at
            // 00:06.
            client().postScore(new PlayerScore("P" + i, i * 10, i));
        }
        game.tap("SCORE");
        // Five rows per page, highest score first, followed by page numbers 1 and 2.
        assertEquals("ScoreWindow: ONLINE SCORES | NAME | TIME | SCORE | 1 | P6 | 00:06 | 60 | 2 | P5 | 00:05 | 50 | "
                + "3 | P4 | 00:04 | 40 | 4 | P3 | 00:03 | 30 | 5 | P2 | 00:02 | 20 | 1 | 2 | MORE | CLOSE", game.screen());
        DisplayObjectContainer pages = Game.find(top(), PageSelector.class);
        // The selector's last child is page 2, which holds the sixth row.
        game.tap(pages.getChildAt(pages.numChildren() - 1));
        assertEquals("ScoreWindow: ONLINE SCORES | NAME | TIME | SCORE | 6 | P1 | 00:01 | 10 | 1 | 2 | MORE | CLOSE",
                game.screen());
        game.tap(pages.getChildAt(0));
        assertTrue(game.screen().contains("| 1 | P6 |"));
    }

    @Test
    public void anEmptyOnlineTableShowsNoRows() throws IOException {
        serverUp();
        game.startMenu();
        game.tap("SCORE");
        assertEquals("ScoreWindow: ONLINE SCORES | NAME | TIME | SCORE | MORE | CLOSE", game.screen());
    }

    @Test
    public void withNoServerTheTableShowsLocalScores() throws IOException {
        noServer();
        game.startMenu();
        game.tap("SCORE");
        // The online fetch fails first; then an empty local store brings a second alert.
        assertEquals("Alert: Online score not available. | Please, check your internet connection! | "
                + "Local scores will be displayed. | OK", game.screen());
        game.tap("OK");
        assertEquals("Alert: Local scores not available yet! | OK", game.screen());
        game.tap("OK");
        assertTrue(game.screen().startsWith("StartMenu"));

        // A time of 65 seconds is shown as 01:05.
        client().postLocalScore(new PlayerScore("LOCAL", 70, 65));
        game.tap("SCORE");
        game.tap("OK");
        assertEquals("ScoreWindow: LOCAL SCORES | NAME | TIME | SCORE | 1 | LOCAL | 01:05 | 70 | 1 | MORE | CLOSE",
                game.screen());
    }

    @Test
    public void scoresClientCheckPostsAndPrintsTheList() throws IOException {
        serverUp();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // ScoresTest.main prints to System.out. Output goes into a buffer, and the finally
            // block restores stdout even if main throws.
            ScoresTest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\n");
        // The first line is "post: " followed by the posted score; the same text must appear after
        // "success: " and after the list header.
        String posted = lines[0].substring("post: ".length());
        assertTrue(printed.toString().contains("success: " + posted));
        assertTrue(printed.toString().contains("socres:\n" + posted));
    }
}
