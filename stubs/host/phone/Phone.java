package phone;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belberex.core.Core;
import com.belberex.display.DisplayObject;

import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.TextField;
import com.belberex.display.ui.popups.BasePopUp;
import com.belberex.geom.Rectangle;
import com.belberex.math.Point;
import com.belberex.renderer.drawManager.DrawFrameManager;
import com.belberex.renderer.drawManager.IFrameDrawer;
import com.symeto.ufoshooter.UfoShooterMain;
import com.symeto.ufoshooter.game.AppContext;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone, and the start: it launches UfoShooterMain under Robolectric, makes its
 * 600x400 GL surface (screen pixels are game units), draws frames on demand with a GL10 that
 * does nothing, and passes taps to the activity.
 * mvn -q test -Dtest=Phone -Dseconds=5 -Dtaps="300,200" prints the words on the screen whenever
 * they change.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    public static final int WIDTH = 600;
    public static final int HEIGHT = 400;
    private static final long FRAME_MS = 33;
    private static int ms_textureIds;

    /**
     * The GPU stand-in: glGenTextures hands out distinct ids, glGetString a name, every other
     * call does nothing.
     */
    public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("glGenTextures")) {
                    int[] ids = (int[]) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++) {
                        ids[(Integer) args[2] + i] = ++ms_textureIds;
                    }
                } else if (method.getName().equals("glGetString")) {
                    return "phone stand-in";
                }
                Class<?> type = method.getReturnType();
                return (type == boolean.class) ? (Object) false : (type == int.class) ? (Object) 0 : null;
            });
    public ActivityController<UfoShooterMain> controller;
    public UfoShooterMain activity;
    private GLSurfaceView.Renderer m_renderer;
    private boolean m_surfaceCreated;

    /**
     * Starts the activity, draws its first frame and returns it.
     */
    public UfoShooterMain launch() {
        controller = Robolectric.buildActivity(UfoShooterMain.class).setup();
        activity = controller.get();
        m_renderer = null;
        m_surfaceCreated = false;
        frame();
        return activity;
    }

    /**
     * Leaves the app as the phone does: pause, stop and destroy.
     */
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /**
     * One frame: the renderer draws, the main looper runs what was posted, then about 33 ms pass.
     */
    public void frame() {
        if (m_renderer == null) {
            GLSurfaceView view = find(activity.getWindow().getDecorView(), GLSurfaceView.class);
            m_renderer = ((ShadowGLSurfaceView) Shadow.extract(view)).getRenderer();
        }
        if (!m_surfaceCreated) {
            m_renderer.onSurfaceCreated(GL, null);
            m_renderer.onSurfaceChanged(GL, WIDTH, HEIGHT);
            m_surfaceCreated = true;
        }
        m_renderer.onDrawFrame(GL);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(FRAME_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /**
     * Draws frames for this many seconds of wall clock.
     */
    public void seconds(float seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            frame();
        }
    }

    /**
     * A touch at a screen pixel: MotionEvent.ACTION_DOWN, ACTION_MOVE or ACTION_UP.
     */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.onTouchEvent(event);
        event.recycle();
    }

    /**
     * A tap: down and up, each followed by a frame that handles it.
     */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /**
     * Taps the middle of a display object, where a user would touch it.
     */
    public void tap(DisplayObject object) {
        Point middle = middle(object);
        tap(middle.x, middle.y);
    }

    /**
     * The middle of a display object on the screen.
     */
    public static Point middle(DisplayObject object) {
        Rectangle bounds = object.getBounds();
        return object.computeTransform().multiplyPoint(
                new Point(bounds.left() + bounds.width() / 2, bounds.top() + bounds.height() / 2));
    }

    /**
     * Taps the words shown in the top window, such as a button's label.
     */
    public void tap(String words) {
        TextField text = find(AppContext.getPopUpManager().getTopPopUp(), words);
        if (text == null) {
            throw new AssertionError("no \"" + words + "\" on the screen: " + screen());
        }
        tap(text);
    }

    /**
     * The visible text field under a display object that shows these words, or null.
     */
    public static TextField find(DisplayObject object, String words) {
        if (object == null || !isVisible(object)) {
            return null;
        }
        if (object instanceof TextField) {
            return words.equals(((TextField) object).getText()) ? (TextField) object : null;
        }
        if (object instanceof DisplayObjectContainer) {
            DisplayObjectContainer container = (DisplayObjectContainer) object;
            for (int i = 0; i < container.numChildren(); i++) {
                TextField found = find(container.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws frames until the words on the screen contain these words, for at most this many
     * seconds, and returns the words on the screen.
     */
    public String waitFor(String words, float seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        String screen = screen();
        while (!screen.contains(words) && System.currentTimeMillis() < end) {
            frame();
            screen = screen();
        }
        return screen;
    }

    /**
     * What the game drew in the last frame, deepest first (the engine's drawers).
     */
    @SuppressWarnings("unchecked")
    public List<IFrameDrawer> drawn() {
        try {
            Field list = DrawFrameManager.class.getDeclaredField("m_drawList");
            list.setAccessible(true);
            return new ArrayList<IFrameDrawer>((List<IFrameDrawer>) list.get(Core.getDrawManager()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The words on the screen: the top window's class and the texts it shows.
     */
    public String screen() {
        BasePopUp top = AppContext.getPopUpManager().getTopPopUp();
        if (top == null) {
            return "(no window)";
        }
        List<String> texts = new ArrayList<String>();
        collectTexts(top, texts);
        return top.getClass().getSimpleName() + ": " + String.join(" | ", texts);
    }

    /**
     * The visible texts under a display object, in drawing order.
     */
    public static void collectTexts(DisplayObject object, List<String> texts) {
        if (!isVisible(object)) {
            return;
        }
        if (object instanceof TextField) {
            String text = ((TextField) object).getText();
            if (text != null && !text.isEmpty()) {
                texts.add(text);
            }
        } else if (object instanceof DisplayObjectContainer) {
            DisplayObjectContainer container = (DisplayObjectContainer) object;
            for (int i = 0; i < container.numChildren(); i++) {
                collectTexts(container.getChildAt(i), texts);
            }
        }
    }

    public static boolean isVisible(DisplayObject object) {
        try {
            Field visible = DisplayObject.class.getDeclaredField("m_visible");
            visible.setAccessible(true);
            return visible.getBoolean(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first view of this type in a view tree, or null.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The start: -Dseconds (default 5) of frames, a tap a second for each "x,y" of -Dtaps.
     */
    @Test
    public void start() {
        launch();
        String taps = System.getProperty("taps", "").trim();
        String[] points = taps.isEmpty() ? new String[0] : taps.split("\\s+");
        float seconds = Float.parseFloat(System.getProperty("seconds", "5"));
        long begin = System.currentTimeMillis();
        int next = 0;
        String last = null;
        while (System.currentTimeMillis() - begin < seconds * 1000 || next < points.length) {
            if (next < points.length && System.currentTimeMillis() - begin >= (next + 1) * 1000L) {
                String[] xy = points[next++].split(",");
                tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            frame();
            String words = screen();
            if (!words.equals(last)) {
                System.out.println(words);
                last = words;
            }
        }
    }
}
