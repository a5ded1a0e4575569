/*
 * Checks each ship controller option. A test sets the ship_controller config value and starts a
 * round, then watches the ship's x position. It reads the class of the ship controller's m_sensor
 * to see which sensor the game chose. Values 0, 1 and 2 select touch and drag, screen buttons and
 * accelerometer. When no accelerometer exists, option 2 falls back to touch. A connected Moga
 * controller replaces the chosen sensor until it disconnects.
 */
package com.symeto.ufoshooter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.bda.controller.Controller;
import com.belberex.core.config.Config;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.math.Point;
import com.symeto.ufoshooter.game.entities.ship.controllers.ShipAccelerometerSensor;
import com.symeto.ufoshooter.game.entities.ship.controllers.ShipButtonsSensor;
import com.symeto.ufoshooter.game.entities.ship.controllers.ShipMogaSensor;
import com.symeto.ufoshooter.game.entities.ship.controllers.ShipTouchSensor;
import com.symeto.ufoshooter.views.statusBar.StatusBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SteeringTest {
    private final Game game = new Game();

    @After
    public void close() {
        game.close();
    }

    private static void option(int shipController) {
        // Every test here sets this before the round starts.
        Config.instance().getVar("ship_controller", "1").setValue(shipController);
    }

    private float shipX() {
        return game.ship().getPosition().x;
    }

    private Class<?> sensor() {
        return Game.field(Game.field(game.ship(), "m_controller"), "m_sensor").getClass();
    }

    @Test
    public void touchAndDragFollowsTouchesInTheLowerHalf() {
        option(0);
        game.round();
        // This touch at y 100 is in the upper half and is ignored, so the ship stays at 300, the
        // middle of the 600-pixel width.
        game.touch(MotionEvent.ACTION_DOWN, 500, 100);
        game.seconds(0.5f);
        assertEquals(300, shipX(), 1);

        game.touch(MotionEvent.ACTION_MOVE, 500, 350);
        // At y 350, in the lower half, the ship reaches the touch's x within a second.
        game.seconds(1);
        assertEquals(500, shipX(), 1);
        game.touch(MotionEvent.ACTION_UP, 500, 350);
    }

    @Test
    public void screenButtonsMoveTheShipWhileHeld() {
        option(1);
        game.round();
        assertEquals(ShipButtonsSensor.class, sensor());
        DisplayObjectContainer buttons = Game.field(game.drawn(StatusBar.class), "m_sensorView");
        Point left = Phone.middle(buttons.getChildAt(0));
        game.touch(MotionEvent.ACTION_DOWN, left.x, left.y);
        game.seconds(0.5f);
        game.touch(MotionEvent.ACTION_UP, left.x, left.y);
        float released = shipX();
        // Holding the left button for half a second moves the ship more than 50 pixels left of
        // 300.
        assertTrue(released < 250);
        game.seconds(0.3f);
        // After release the ship stands still: 0.3 seconds later its x is unchanged to within 1
        // pixel.
        assertEquals(released, shipX(), 1);

        Point right = Phone.middle(buttons.getChildAt(1));
        game.touch(MotionEvent.ACTION_DOWN, right.x, right.y);
        game.seconds(0.5f);
        assertTrue(shipX() > released + 100);
    }

    @Test
    public void accelerometerIsOfferedAndTiltSteers() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer is registered with Robolectric's sensor manager before the game
        // starts, so the options menu offers it.
        sensors.addSensor(accelerometer);
        option(2);
        game.startMenu();
        game.tap("OPTIONS");
        String options = game.waitFor("OptionsMenu", 2);
        assertTrue(options.contains("Ship controller | accelerometer"));
        game.tap("CLOSE");
        game.play();
        assertEquals(ShipAccelerometerSensor.class, sensor());

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0, 0.6f, 9.8f}).build());
        game.seconds(1);
        assertEquals(570, shipX(), 1);
    }

    @Test
    public void accelerometerOptionWithoutOneFallsBackToTouch() {
        option(2);
        game.round();
        assertEquals(ShipTouchSensor.class, sensor());
        // With no accelerometer, the game uses touch and also resets the stored option to 0.
        assertEquals(0, Config.instance().getVar("ship_controller", "1").getValue(), 0);
    }

    @Test
    public void connectedMogaOverridesTheOption() {
        option(1);
        game.round();
        Controller moga = Controller.current();
        // One frame after connecting lets the game swap in the Moga sensor.
        moga.connect(true);
        game.frame();
        assertEquals(ShipMogaSensor.class, sensor());
        moga.setAxisValue(-1);
        game.seconds(1);
        assertEquals(30, shipX(), 1);

        // After disconnecting, the game returns to the sensor for option 1, the screen buttons.
        moga.connect(false);
        game.frame();
        assertEquals(ShipButtonsSensor.class, sensor());
    }
}
