/*
 * Holds a fixed player name, score and time, in the form posted to and read back from the score
 * server and the local file.
 */
package com.belberex.scoresClient;

public class PlayerScore {
	public PlayerScore(String name, int score, int time) {
		m_name = name;
		m_time = time;
		m_score = score;
	}

	public String getName() {
		return m_name;
	}

	public int getTime() {
		return m_time;
	}

    public int getScore() {
        return m_score;
    }
	
	@Override
	public String toString() {
		// The string ends with a newline, so callers print it with print rather than println.
		return String.format("name: %s, score: %d, time: %d\n", m_name, m_score, m_time);
	}
	
	private String m_name;
	private int m_time;
	private int m_score;
}
