/*
 * Averages the frame rate over fixed windows of frames: each tickFPS call counts one frame and
 * adds the Ticks elapsed time, and the rate is recomputed only when a window fills.
 */
package com.belberex.renderer.utils;

import com.belberex.timing.Ticks;

public class FPSMeter {
    public FPSMeter(int maxFrames) {
        m_maxFrames = maxFrames;
        m_frames = 0;
        m_time = 0;
        m_ticks = new Ticks();
    }

    public float tickFPS() {
        m_ticks.tick();
        m_time += m_ticks.elapsedSeconds();
        m_frames++;
        if (m_frames >= m_maxFrames) {
            // For example, 60 frames that take 1.2 s in total give 50; until the first window
            // fills, the method returns 0.
            m_fps = m_frames / m_time;
            m_time = 0.0f;
            m_frames = 0;
        }

        return m_fps;
    }

    private float m_fps;
    private int m_maxFrames;
    private int m_frames;
    private float m_time;
    private Ticks m_ticks;
}
