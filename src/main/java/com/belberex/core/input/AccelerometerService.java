/*
 * Reads the device accelerometer and forwards readings to the global EventBus in two steps.
 * onSensorChanged queues one AccelerometerEvent per reading under a lock. dispatchEvents, called
 * by the owner, sends every queued event to the bus and empties the queue. instance() returns null
 * until init runs, and init first destroys any earlier instance. On a device without an
 * accelerometer the service still exists, isSupported returns false and no readings arrive.
 */
package com.belberex.core.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.log.Log;

import java.util.ArrayList;

public class AccelerometerService implements SensorEventListener
{
    private static AccelerometerService   ms_instance;
    private SensorManager                 m_sensorManager;
    private Sensor                        m_accelerometer;
    /**
     * Shared between the sensor callback and the caller of dispatchEvents; every access is
     * synchronized on the list itself.
     */
    private final ArrayList<AccelerometerEvent>    m_events = new ArrayList<AccelerometerEvent>();


    private AccelerometerService(final Context a_ctx)
    {
        Log.info("...init accelerometer");

        m_sensorManager = (SensorManager) a_ctx.getSystemService(Context.SENSOR_SERVICE);
        m_accelerometer = m_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (m_accelerometer == null)
        {
            Log.warning("accelerometer not supported!");
        }
        else
        {
            // SENSOR_DELAY_GAME sets the sampling rate at which readings arrive.
            m_sensorManager.registerListener(this, m_accelerometer, SensorManager.SENSOR_DELAY_GAME);            
        }
    }


    /**
     * Null before init and after destroy.
     */
    public static AccelerometerService instance()
    {
        return ms_instance;
    }
    
    
    public static void init(final Context a_ctx)
    {
        // Unregisters the previous instance so that only one listener stays registered with the
        // sensor manager.
        destroy();
        ms_instance = new AccelerometerService(a_ctx);
    }


    public static void destroy()
    {
        if (ms_instance != null)
        {
            ms_instance.release();
            ms_instance = null;
        }
    }
    

    private void release()
    {
        if (m_accelerometer != null)
        {
            m_sensorManager.unregisterListener(this, m_accelerometer);
            m_accelerometer = null;
        }
    }


    public boolean isSupported()
    {
        return m_accelerometer != null;
    }


    public void onAccuracyChanged(final Sensor a_sensor, final int a_accuracy)
    {

    }


    public void onSensorChanged(final SensorEvent a_event)
    {
        // Android reports acceleration along x, y and z in m/s², including gravity.
        final float gX = a_event.values[0];
        final float gY = a_event.values[1];
        final float gZ = a_event.values[2];

        // queued here, delivered to the event bus later by dispatchEvents()
        synchronized (m_events)
        {
            m_events.add(new AccelerometerEvent(gX, gY, gZ));            
        }
    }

   
    public void dispatchEvents()
    {
        // The lock is held while listeners run, so a reading that arrives meanwhile waits and is
        // delivered on the next call.
        synchronized (m_events)
        {
            for (IEvent e : m_events)
            {
                EventBus.instance().dispatchEvent(e);
            }
            // Cleared after delivery so each reading is dispatched only once.
            m_events.clear();
        }        
    }

}
