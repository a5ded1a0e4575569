/*
 * Tests ScoresClient's local score file kept in a temporary folder, the XML score parser on broken
 * or absent input, and the signed form body of an online score post that a local HTTP server
 * receives.
 */
package com.belberex.scoresClient;

import com.belberex.scoresClient.scoresParser.ScoreParser;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoresClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Storage opens files in the temporary folder, and a file that does not exist yet gives a null
     * input stream instead of an exception.
     */
    private ScoresClient client() {
        return new ScoresClient("127.0.0.1:9", "test_game", new IScoreFileStorageBuilder() {
            @Override
            public FileInputStream openInput(String fileName) {
                try {
                    return new FileInputStream(new File(folder.getRoot(), fileName));
                } catch (FileNotFoundException e) {
                    return null;
                }
            }

            @Override
            public FileOutputStream openOutput(String fileName) {
                try {
                    return new FileOutputStream(new File(folder.getRoot(), fileName));
                } catch (FileNotFoundException e) {
                    return null;
                }
            }
        });
    }

    @Test
    public void localScoresAreKeptHighestFirstAndCutToTheLimit() {
        ScoresClient client = client();
        // Before any score is saved there is no list at all, not an empty one; a limit of 0
        // returns every score, as the three below show.
        assertNull(client.getLocalScoresList(0));

        client.postLocalScore(new PlayerScore("ann", 10, 30));
        // The quote and angle brackets in this name must survive the save and reload unchanged.
        client.postLocalScore(new PlayerScore("bob's <best>", 50, 60));
        client.postLocalScore(new PlayerScore("cid", 30, 45));

        // A new client reads the file back, so the scores were written to storage, ordered by
        // score: 50, 30, 10.
        ArrayList<PlayerScore> all = client().getLocalScoresList(0);
        assertEquals(3, all.size());
        assertEquals("bob's <best>", all.get(0).getName());
        assertEquals(60, all.get(0).getTime());
        assertEquals("cid", all.get(1).getName());

        ArrayList<PlayerScore> top = client.getLocalScoresList(2);
        assertEquals(2, top.size());
        // A limit of 2 keeps the two highest, so the second entry is the score of 30.
        assertEquals(30, top.get(1).getScore());
    }

    @Test
    public void aListThatIsNotXmlOrMissingGivesNoScores() {
        assertNull(new ScoreParser(new ByteArrayInputStream("<scores><score name='a'".getBytes())).parseList());
        assertNull(new ScoreParser(null).parseList());
    }

    @Test
    public void aNameBeyondAsciiIsSignedWhole() throws Exception {
        final String[] form = new String[1];
        // Port 0 lets the system pick a free port; the handler stores the posted form and answers
        // with a minimal XML body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/score_add.php", exchange -> {
            form[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "<result/>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            new ScoresClient("127.0.0.1:" + server.getAddress().getPort(), "test_game", null)
                    .postScore(new PlayerScore("Zo\u00eb", 10, 30));
        } finally {
            server.stop(0);
        }
        // The expected hash is MD5 over the UTF-8 bytes of game name, player name, score and time
        // joined by commas between the two affixes; %032x pads it to 32 hex digits because
        // BigInteger drops leading zeros.
        byte[] signed = "SALT_PREFIX-test_game,Zo\u00eb,10,30-SALT_SUFFIX".getBytes(StandardCharsets.UTF_8);
        BigInteger md5 = new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed));
        assertTrue(form[0].contains("hash=" + String.format("%032x", md5)));
    }

    @Test
    public void noServerMeansNoOnlineScores() {
        // Nothing answers at the client's address, so both online calls return null instead of
        // throwing.
        assertNull(client().postScore(new PlayerScore("ann", 10, 30)));
        assertNull(client().getScoresList(10));
    }
}
