package com.symeto.ufoshooter;

import android.view.KeyEvent;

import com.belberex.display.DisplayObjectContainer;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.filters.FlyingUfoFilter;
import com.symeto.ufoshooter.game.entities.filters.PlayerShipFilter;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import phone.Phone;

import static org.junit.Assert.assertTrue;

/**
 * The game on the phone, driven as a user would: through the start menu and into a round.
 */
class Game extends Phone {
    void startMenu() {
        launch();
        tap(300, 200);
        assertTrue(waitFor("StartMenu", 3).startsWith("StartMenu"));
    }

    void round() {
        startMenu();
        play();
    }

    /**
     * PLAY, the door, the hint's CLOSE: the round runs with the ship on the screen.
     */
    void play() {
        tap("PLAY");
        assertTrue(waitFor("CLOSE", 3).startsWith("Alert"));
        tap("CLOSE");
        while (ship() == null) {
            frame();
        }
    }

    /**
     * The phone's back key.
     */
    void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
    }

    PlayerShip ship() {
        List<Entity> ships = entities(PlayerShipFilter.class);
        return ships.isEmpty() ? null : (PlayerShip) ships.get(0);
    }

    List<Entity> flyingUfos() {
        return entities(FlyingUfoFilter.class);
    }

    static List<Entity> entities(Class<?> filter) {
        final List<Entity> found = new ArrayList<Entity>();
        AppContext.getEntitiesManager().forEachEntity(entity -> found.add(entity), filter);
        return found;
    }

    /**
     * A field the game keeps to itself, read as the screen shows it.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    <T> T drawn(Class<T> type) {
        for (Object drawer : drawn()) {
            if (type.isInstance(drawer)) {
                return type.cast(drawer);
            }
        }
        return null;
    }

    /**
     * The first display object of this type under a container, as drawn.
     */
    static <T> T find(DisplayObjectContainer container, final Class<T> type) {
        final List<T> found = new ArrayList<T>();
        container.iterateChildrenInDepth(child -> {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            return found.isEmpty();
        });
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * What SessionM was told.
     */
    static List<String> sessionM() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SessionM")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
