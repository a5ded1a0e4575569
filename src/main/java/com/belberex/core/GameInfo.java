/*
 * Immutable description of a game: the ID that names its preferences file, plus the design width
 * and height that the renderer maps the screen onto.
 */
package com.belberex.core;

public class GameInfo {
    private String m_gameID;
    private float m_screenWidth;
    private float m_screenHeight;

    public GameInfo(String gameID, float screenWidth, float screenHeight) {
        m_gameID = gameID;
        m_screenWidth = screenWidth;
        m_screenHeight = screenHeight;
    }

    public String getGameID() {
        return m_gameID;
    }

    public float getScreenWidth() {
        return m_screenWidth;
    }

    public float getScreenHeight() {
        return m_screenHeight;
    }
}
