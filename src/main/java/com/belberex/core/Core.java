/*
 * Holds process-wide engine services behind static getters and manages their setup and teardown.
 * init builds the texture, sound, font, pool, loop, draw and particle services on its first run
 * after load or after release. It then re-initialises the accelerometer and reloads sounds on
 * every call. release clears the initialised flag, releases the event bus and destroys the
 * accelerometer service, so the next init builds a fresh set of managers. glContextChanged hands
 * each new GL context to the texture manager.
 */
package com.belberex.core;

import android.content.Context;

import com.belberex.core.eventBus.EventBus;
import com.belberex.core.input.AccelerometerService;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.renderer.drawManager.DrawFrameManager;
import com.belberex.renderer.font.FontPatchBuffer;
import com.belberex.renderer.particleSystem.state.ParticlesState;
import com.belberex.renderer.texture.TextureManager;
import com.belberex.sound.SoundManager;
import com.belberex.timing.loop.LoopManager;

import javax.microedition.khronos.opengles.GL10;

public class Core {
    private static final int MAX_DRAW_CHARS = 1024;
    private static boolean ms_initialized = false;
    private static TextureManager ms_textureManager;
    private static LoopManager ms_loopManager;
    private static DrawFrameManager ms_drawFrameManager;
    private static SoundManager ms_soundManager;
    private static FontPatchBuffer ms_fontRenderer;

    static {
        // The native library must be loaded before the native hello() in init can be called.
        System.loadLibrary("GROmEngine");
    }

    public static void init(Context c) {
        // This guard keeps repeated init calls, one per onCreate, from rebuilding the managers
        // while they are still current; only release reopens it.
        if (!ms_initialized) {
            Core.hello();
            ms_textureManager = new TextureManager(c);
            ms_soundManager = new SoundManager(c);
            ms_fontRenderer = new FontPatchBuffer(MAX_DRAW_CHARS);
            ms_initialized = true;
            GlobalPool.init();
            ms_loopManager = new LoopManager(30, 0.5f);
            ms_drawFrameManager = new DrawFrameManager();
            ParticlesState.initPool();
        }

        AccelerometerService.init(c);
        ms_soundManager.reloadSounds();
    }

    public static LoopManager getLoopManager() {
        return ms_loopManager;
    }

    public static DrawFrameManager getDrawManager() {
        return ms_drawFrameManager;
    }

    public static void glContextChanged(GL10 gl) {
        // The context is set before invalidating, so the texture manager drops resources made
        // under a context that is no longer in use.
        getTextureManager().setGLContext(gl);
        getTextureManager().invalidateResources();
    }

    public synchronized static TextureManager getTextureManager() {
        return ms_textureManager;
    }

    public static SoundManager getSoundManager() {
        return ms_soundManager;
    }

    public static FontPatchBuffer getFontRenderer() {
        return ms_fontRenderer;
    }

    /**
     * The manager fields keep their objects until the next init replaces them.
     */
    public static void release() {
        ms_initialized = false;
        EventBus.instance().release();
        AccelerometerService.destroy();
    }

    private static native void hello();
}
