/*
 * Submits scores to a web score server, fetches them back, and keeps a local score file. postScore
 * signs the fields with an MD5 hash, posts them, and reads the score echoed in the XML reply
 * through a SAX handler that stores it in m_addResult. getScoresList posts a query and parses the
 * reply with ScoreParser. For the local file, postLocalScore reads the stored list via
 * getLocalScoresList, appends the new score and rewrites the whole XML file through the storage
 * builder. Each failure path prints a stack trace and returns null.
 */
package com.belberex.scoresClient;

import com.belberex.core.eventBus.EventDispatcher;
import com.belberex.net.HTTPPost;
import com.belberex.net.URLParams;
import com.belberex.scoresClient.scoresParser.ScoreParser;
import com.belberex.utils.UXml;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ScoresClient extends EventDispatcher {
    public ScoresClient(String host, String gameID, IScoreFileStorageBuilder storageBuilder) {
        super();

        m_host = host;
        m_gameID = gameID;
        m_storageBuilder = storageBuilder;
    }

    public PlayerScore postScore(PlayerScore score) {
        // Cleared first, so a reply without a success element returns null rather than the
        // previous call's result.
        m_addResult = null;

        // signature checked by the server: MD5 of the salted score fields
        String hash = "SALT_PREFIX-" + m_gameID + "," + score.getName() + "," + score.getScore() + "," + score.getTime() + "-SALT_SUFFIX";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = hash.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            BigInteger i = new BigInteger(1,md.digest());
            // BigInteger drops leading zero bytes, so the format pads the hex back to 32 digits; a
            // digest starting 0x0a prints as "0a…", not "a…".
            hash = String.format("%1$032x", i);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        HTTPPost post = new HTTPPost(String.format("http://%s/score_add.php", m_host),
                (new URLParams())
                        .add("game_id", m_gameID)
                        .add("name" , score.getName ())
                        .add("score", Integer.toString(score.getScore()))
                        .add("time" , Integer.toString(score.getTime ()))
                        .add("hash" , hash)
        );

        InputStream res = null;
        try {
            // If the stream cannot be opened, the method returns null without parsing.
            res = post.postWithStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        DefaultHandler xhandler = new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName,
                                     Attributes attributes) throws SAXException {
                // Only a success element produces a result, and every element is still passed on
                // to the default handler. A missing or non-numeric score or time attribute makes
                // parseInt throw.
                if (qName.equals("success")) {
                    m_addResult = new PlayerScore(
                        attributes.getValue("name"),
                        Integer.parseInt(attributes.getValue("score")),
                        Integer.parseInt(attributes.getValue("time"))
                    );
                }

                super.startElement(uri, localName, qName, attributes);
            }
        };

        // Returns null when parsing fails, and also when the reply parsed but had no success
        // element, because m_addResult is still null then.
        if (UXml.parseFromStream(res, xhandler)) {
            return m_addResult;
        }

        return null;
    }

    public PlayerScore postLocalScore(PlayerScore score) {
        // A limit of 0 reads every stored score. The list is read before the output is opened
        // because the file is rewritten in full from it.
        ArrayList<PlayerScore> scoreList = getLocalScoresList(0);
        if (scoreList == null) {
            scoreList = new ArrayList<PlayerScore>();
        }

        FileOutputStream outputStream = m_storageBuilder.openOutput(m_gameID + "_scores.xml");
        if (outputStream == null) {
            return null;
        }

        // The new score goes last, and the earlier entries keep the highest-first order that
        // getLocalScoresList gives them.
        scoreList.add(score);

        PrintStream ps = new PrintStream(outputStream);
        ps.print("<scores>\n");

        for(PlayerScore s : scoreList) {
            // Names are escaped for the single-quoted attribute; scores and times are written as
            // plain integers.
            ps.printf("\t<score name='%s' score='%d' time='%d'/>\n", escapeXml(s.getName()), s.getScore(), s.getTime());
        }

        ps.print("</scores>\n\n");

        try {
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // On success it returns the same object it was given.
        return score;
    }

    public ArrayList<PlayerScore> getScoresList(int limit) {
        // The limit is passed to the server as it is, and no trimming is done locally.
        HTTPPost post = new HTTPPost(String.format("http://%s/score_list.php", m_host),
                (new URLParams()).add("game_id", m_gameID).add("limit", Integer.toString(limit))
        );

        InputStream res = null;
        try {
            res = post.postWithStream();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        ScoreParser scoreParser = new ScoreParser(res);
        // Whatever ScoreParser returns, including null, is passed straight back.
        return scoreParser.parseList();
    }

    public ArrayList<PlayerScore> getLocalScoresList(int limit) {
        FileInputStream stream = m_storageBuilder.openInput(m_gameID + "_scores.xml");
        if (stream == null) {
            return null;
        }

        ArrayList<PlayerScore> list = null;

        ScoreParser scoreParser = new ScoreParser(stream);
        list = scoreParser.parseList();

        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // Null here means the file could not be opened, could not be closed, or ScoreParser
        // returned null.
        if (list == null) return null;

        // highest score first
        Collections.sort(list,   new Comparator<PlayerScore>() {
            @Override
            public int compare(PlayerScore o1, PlayerScore o2) {
                // Subtracting in reverse order puts higher scores first.
                return o2.getScore() - o1.getScore();
            }
        });

        // With 15 stored scores and a limit of 10, the 10 highest are returned; a limit of 0 or
        // less returns all 15. The subList is copied into a new ArrayList so the result stands
        // apart from the sorted list.
        if (limit > 0 && list.size() > limit) {
            list = new ArrayList<PlayerScore>(list.subList(0, limit));
        }

        return list;
    }

    // escapes characters that would break the single-quoted attribute
    private static String escapeXml(String value) {
        if (value == null) return null;
        // The ampersand is replaced first so the entities added after it are not escaped again;
        // for example, A&'B' becomes A&amp;&apos;B&apos;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;");
    }

    private String m_host;
    private String m_gameID;

    /**
     * Written by the SAX handler inside postScore and read after parsing, so it carries the result
     * from the callback back to the method.
     */
    private PlayerScore m_addResult;
    private IScoreFileStorageBuilder m_storageBuilder;
}
