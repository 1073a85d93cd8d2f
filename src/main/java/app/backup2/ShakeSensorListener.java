package app.backup2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.albumedit.PageChangeHandler;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Sensor listener that detects shakes for a ShakeDetector
 *
 */
public final class ShakeSensorListener implements SensorEventListener {
    public final ShakeDetector shakeDetector;
    public final Function2<Integer, ShakeDetector.SensorAxis, Unit> onShakeCallback;
    /**
     * constructor method initialize all variables
     *
     */
    public ShakeSensorListener(ShakeDetector detector, PageChangeHandler callback) {
        this.shakeDetector = detector;
        this.onShakeCallback = callback;
    }

    /**
     * Sets the shake threshold from the sensor accuracy
     *
     */
    @Override public final void onAccuracyChanged( Sensor sensor, int accuracy) {
        ShakeDetector detector = this.shakeDetector;
        switch (accuracy) {
            // Any accuracy value not listed here leaves the threshold unchanged.
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                detector.threshold = 2.38f;
                break;
            // Lower accuracy uses a lower threshold
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
            // Medium, low and unreliable readings all use 1.21 g, so weaker shakes are counted.
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
            case SensorManager.SENSOR_STATUS_UNRELIABLE:
                detector.threshold = 1.21f;
                break;
        }
    }

    /**
     * Counts shakes and reports them with their axis
     *
     */
    @Override public final void onSensorChanged( SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float xAxis = event.values[0];
        float yAxis = event.values[1];
        float zAxis = event.values[2];
//      Acceleration of each axis in units of g
        xAxis /= SensorManager.GRAVITY_EARTH;
        // After dividing by GRAVITY_EARTH, a device at rest reads about 1 g. The 2.38 threshold
        // therefore needs about 2.4 times gravity.
        yAxis /= SensorManager.GRAVITY_EARTH;
        zAxis /= SensorManager.GRAVITY_EARTH;
//      Resultant g force
        float gForce = (float) Math.sqrt(xAxis * xAxis + yAxis * yAxis + zAxis * zAxis);

        ShakeDetector detector = this.shakeDetector;
        // Readings at or below the threshold never touch lastShakeTime or shakeCount.
        if (gForce > detector.threshold) {
            long currentTime = System.currentTimeMillis();
//          Ignore shake events too close in time [ debounce ]
            if (detector.lastShakeTime + detector.debounceMs > currentTime) {
                // An ignored shake does not update lastShakeTime, so the 500 ms debounce counts
                // from the last counted shake.
                return;
            }
//          Reset shake count if it's been too long since last shake
            if (detector.lastShakeTime + detector.resetWindowMs < currentTime) {
                // Example: shakes 600 ms apart report counts 1, 2, 3. A 1100 ms gap reports 1
                // again.
                detector.shakeCount = 0;
            }
            detector.lastShakeTime = currentTime;
            detector.shakeCount++;
            // The axis compares raw x and y only, and ignores z. A tie reports VERTICAL.
            float horizontal = Math.abs(event.values[0]);
            float vertical = Math.abs(event.values[1]);
//          Notify the callback with determined axis
            Integer num= detector.shakeCount;
            Function2 callback= this.onShakeCallback;
            if (horizontal > vertical) {
                callback.invoke(num, ShakeDetector.SensorAxis.HORIZONTAL);
            }
            else {
                callback.invoke(num,ShakeDetector.SensorAxis.VERTICAL);
            }
        }
    }
}
