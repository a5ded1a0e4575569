/*
 * Unit checks of engine parts that need no running game: event dispatch when a listener removes
 * itself mid-dispatch, the scale kept by a turned 2D transform, overlap of two ranges, and
 * clearing the listeners of a movie state that has none.
 */
package com.belberex;

import com.belberex.core.eventBus.EventDispatcher;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.ListenerHandle;
import com.belberex.math.Matrix;
import com.belberex.math.UMath;
import com.belberex.renderer.movie.MovieState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EngineTest {
    private static class Ping implements IEvent {
    }

    @Test
    public void aListenerThatLeavesDuringDispatchSkipsNoOther() {
        final EventDispatcher dispatcher = new EventDispatcher();
        final List<String> heard = new ArrayList<String>();
        // A one-element array lets the anonymous listener reach its own handle, which exists only
        // after addEventListener returns.
        final ListenerHandle[] first = new ListenerHandle[1];
        first[0] = dispatcher.addEventListener(Ping.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                heard.add("first");
                dispatcher.removeEventListener(first[0]);
            }
        });
        dispatcher.addEventListener(Ping.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                heard.add("second");
            }
        });
        dispatcher.dispatchEvent(new Ping());
        dispatcher.dispatchEvent(new Ping());
        // The first dispatch reaches both listeners even though the first leaves during it, and
        // the second dispatch reaches only the one that stayed.
        assertEquals(List.of("first", "second", "second"), heard);
    }

    @Test
    public void aTurnedObjectKeepsEachAxisItsOwnScale() {
        Matrix matrix = new Matrix();
        matrix.setTransform2D(0, 0, 2, 1, 90);
        float[] m = matrix.getArray();
        // After the turn of 90 the length of (m[0], m[1]) stays 2 and that of (m[4], m[5]) stays
        // 1, so the two scales are not swapped.
        assertEquals(2, Math.hypot(m[0], m[1]), 1e-5);
        assertEquals(1, Math.hypot(m[4], m[5]), 1e-5);
    }

    @Test
    public void segmentsApartInEitherOrderDoNotIntersect() {
        // The ranges 5..6 and 0..1 share nothing whichever is passed first, while 3..6 and 0..4
        // overlap on 3..4.
        assertFalse(UMath.checkSegmentsIntersection(5, 6, 0, 1));
        assertFalse(UMath.checkSegmentsIntersection(0, 1, 5, 6));
        assertTrue(UMath.checkSegmentsIntersection(3, 6, 0, 4));
    }

    @Test
    public void movieListenersCanBeClearedBeforeAnyWasAdded() {
        MovieState state = new MovieState(4, 10);
        state.removeAllListeners();
        state.move(1);
        assertEquals(2, state.getCurrentFrame(), 1e-5);
    }
}
