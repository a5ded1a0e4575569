package phone;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's GL surface (the GPU is not rebuilt): it keeps the renderer given to
 * setRenderer and starts no GL thread. Phone creates the surface and draws its frames on demand.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {
    private GLSurfaceView.Renderer m_renderer;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        m_renderer = renderer;
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    public GLSurfaceView.Renderer getRenderer() {
        return m_renderer;
    }
}
