/*
 * Runs ScoresClient from the command line against a score server. It builds the client with
 * file-based storage, posts one random score and prints the server's echo, then fetches and prints
 * up to ten scores.
 */
package com.belberex.scoresClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ScoresTest {

	public static void main(String[] args) {
	    ScoresClient client = new ScoresClient("scores.example", "test_game", new IScoreFileStorageBuilder() {
            @Override
            public FileInputStream openInput(String fileName) {
                // Returns null for a missing file, which ScoresClient reads as no stored scores.
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(fileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }

                return inputStream;
            }

            @Override
            public FileOutputStream openOutput(String fileName) {
                FileOutputStream outputStream = null;
                try {
                    // FileOutputStream replaces any existing file, which matches postLocalScore
                    // rewriting the whole list.
                    outputStream = new FileOutputStream(fileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }

                return outputStream;
            }
        });

        // The cast truncates, so the score is a random integer from 0 to 999 and the time a random
        // integer from 0 to 599.
        PlayerScore toPost = new PlayerScore(
             "My Fucking name",
             (int)(Math.random() * 1000.0),
             (int)(Math.random() * 600.0)
        );

        System.out.printf("post: %s\n", toPost.toString());

        // A null result covers network failures, parse failures and replies without a success
        // element.
        PlayerScore res = client.postScore(toPost);
        if (res != null) {
            System.out.printf("success: %s\n", res.toString());
        } else {
            System.out.println("error\n");
        }

        System.out.print("socres:\n");

        // Null here means the request failed or ScoreParser returned null.
        ArrayList<PlayerScore> scores = client.getScoresList(10);
        if (scores != null) {
            for(PlayerScore score : scores) {
                System.out.print(score.toString());
            }
        } else {
            System.out.print("error\n");
        }
	}

}
