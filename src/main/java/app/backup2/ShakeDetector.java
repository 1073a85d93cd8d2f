/*
 * Holds the state for shake detection. The constructor registers a ShakeSensorListener for the
 * default accelerometer at the normal rate. That listener reads and updates the public threshold,
 * shake count and last shake time on this object, and passes the running count and the axis to the
 * onShake handler.
 */
package app.backup2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.albumedit.PageChangeHandler;

import java.util.Objects;

public final class ShakeDetector {

    public enum SensorAxis {
        VERTICAL, HORIZONTAL
    }


    //     Variable declarations
    public final SensorManager sensorManager;
    public final ShakeSensorListener shakeListener;
    public final int debounceMs = 500;
    public final int resetWindowMs = 1000;

    /**
     * The threshold is measured in g. The listener lowers it when the sensor reports reduced
     * accuracy.
     */
    public float threshold = 2.38f;
    public int shakeCount = 0;
    public long lastShakeTime = 0L;

//  Constructor to initiate shake listener
    public ShakeDetector(Context context, PageChangeHandler onShake) {
       this.shakeListener = new ShakeSensorListener(this, onShake);
       Object systemService = context.getSystemService(Context.SENSOR_SERVICE);
       // Registering the listener needs the sensor service, so a missing service makes
       // requireNonNull throw here.
       this.sensorManager = (systemService instanceof SensorManager) ? (SensorManager) systemService : null;
       Objects.requireNonNull(this.sensorManager);
       this.sensorManager.registerListener(this.shakeListener,this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
       this.threshold = 2.38f;
    }
}
