/*
 * Checks Line segment geometry under Robolectric with the engine loaded: bullet hits along one
 * frame's path, circle crossings written into a reused result object, and the closest point and
 * point-on-segment tests.
 */
package com.belberex.math.line;

import com.belberex.core.Core;
import com.belberex.math.Point;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LineTest {
    @BeforeClass
    public static void loadEngine() throws ClassNotFoundException {
        // Core's static block loads the native library, as in the game.
        Class.forName(Core.class.getName());
    }

    private static Line line(float x1, float y1, float x2, float y2) {
        Line line = new Line();
        line.set(new Point(x1, y1), new Point(x2, y2));
        return line;
    }

    @Test
    public void bulletPathHitsTheUfoItCrossesAndMissesTheOneBeside() {
        // a bullet flying up from (100, 300) to (100, 260) this frame
        Line path = line(100, 300, 100, 260);
        Point newPos = new Point(100, 260);
        // (110, 280) lies 10 to the side of the path, inside the radius of 15, while (140, 280)
        // lies 40 away.
        assertTrue(path.checkHitAsBullet(new Point(110, 280), 15, newPos));
        assertFalse(path.checkHitAsBullet(new Point(140, 280), 15, newPos));
        // ahead of the path: not reached this frame
        assertFalse(path.checkHitAsBullet(new Point(100, 230), 15, newPos));
    }

    @Test
    public void intersectCircleFindsTwoOneOrNoCrossings() {
        LineToCircleResult result = new LineToCircleResult();
        Point center = new Point(50, 0);

        // The line y = 0 meets the circle of radius 10 around x = 50 at 50 - 10 = 40 and at 50 +
        // 10 = 60.
        assertTrue(line(0, 0, 100, 0).intersectCircle(center, 10, result));
        assertTrue(result.isFirstValid() && result.isSecondValid());
        assertEquals(40, result.getFirst().x, 1e-3);
        assertEquals(60, result.getSecond().x, 1e-3);

        // the segment ends inside the circle
        assertTrue(line(0, 0, 50, 0).intersectCircle(center, 10, result));
        assertTrue(result.isFirstValid());
        // The segment stops at x = 50, the centre, so it never reaches the second crossing at 60.
        assertFalse(result.isSecondValid());
        assertEquals(40, result.getFirst().x, 1e-3);

        assertFalse(line(0, 20, 100, 20).intersectCircle(center, 10, result));
        assertFalse(result.isValid());
    }

    @Test
    public void closestPointAndPointOnSegment() {
        Line segment = line(0, 0, 100, 0);
        // (150, 30) lies past the end of the segment, so the closest point is clamped to the end
        // point (100, 0).
        Point closest = segment.closestPoint(new Point(150, 30));
        assertEquals(100, closest.x, 1e-3);
        assertEquals(0, closest.y, 1e-3);
        assertTrue(segment.isPointInLineSegment(new Point(30, 0)));
        assertFalse(segment.isPointInLineSegment(new Point(30, 5)));
        assertEquals(100, segment.getPos2().x, 1e-3);
    }
}
