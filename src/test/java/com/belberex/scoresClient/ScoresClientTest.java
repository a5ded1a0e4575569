package com.belberex.scoresClient;

import com.belberex.scoresClient.scoresParser.ScoreParser;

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
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ScoresClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
        assertNull(client.getLocalScoresList(0));

        client.postLocalScore(new PlayerScore("ann", 10, 30));
        client.postLocalScore(new PlayerScore("bob's <best>", 50, 60));
        client.postLocalScore(new PlayerScore("cid", 30, 45));

        ArrayList<PlayerScore> all = client().getLocalScoresList(0);
        assertEquals(3, all.size());
        assertEquals("bob's <best>", all.get(0).getName());
        assertEquals(60, all.get(0).getTime());
        assertEquals("cid", all.get(1).getName());

        ArrayList<PlayerScore> top = client.getLocalScoresList(2);
        assertEquals(2, top.size());
        assertEquals(30, top.get(1).getScore());
    }

    @Test
    public void aListThatIsNotXmlOrMissingGivesNoScores() {
        assertNull(new ScoreParser(new ByteArrayInputStream("<scores><score name='a'".getBytes())).parserList());
        assertNull(new ScoreParser(null).parserList());
    }

    @Test
    public void noServerMeansNoOnlineScores() {
        assertNull(client().postScore(new PlayerScore("ann", 10, 30)));
        assertNull(client().getScoresList(10));
    }
}
