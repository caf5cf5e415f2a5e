/*
 * Relays samples from one Android sensor into native code and restarts the sensor registration
 * when samples stop arriving. The constructor looks up the default sensor and calls Register,
 * which subscribes at a 5000 µs period and arms a delay threshold. It then starts a watchdog
 * Runnable on the supplied Handler that re-posts itself every 150 ms. onSensorChanged converts
 * each event's timestamp, negates accelerometer axes and forwards up to six values to the native
 * OnSample. It also refreshes lastSampleTs, which the watchdog compares with the boot clock. One
 * ReentrantLock serialises sample handling, the watchdog, Register and StopListening, and the done
 * flag ends all of them.
 */
package com.mivaren.internal.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;

import com.mivaren.apis.util.TLDiag;

import java.util.concurrent.locks.ReentrantLock;

final class NativeSensorListener implements SensorEventListener {
    /**
     * Tag used for logging
     */
    private static final String LOG_AREA = "NativeSensorListener";
    /**
     * Delay thresholds in milliseconds, measured from lastSampleTs: Register sets 2000 after a
     * successful registration and 250 after a failed one, and the first delivered sample lowers it
     * to 150.
     */
    private static final int LOW_DELAY_FOR_FIRST_SAMPLE = 250;
    private static final int HIGH_DELAY_FOR_FIRST_SAMPLE = 2000;
    /**
     * Also the watchdog's polling period, so a gap is noticed at most about 150 ms after it
     * crosses the threshold.
     */
    private static final int MAX_DELAY_BETWEEN_SAMPLES = 150;

    private final Handler watchdogHndlr;
    private final SensorManager snsrMgr;
    private final Sensor sensor;
    /**
     * Requested sampling period, 5000 µs, which is 200 samples per second; Android treats it as a
     * hint, so actual delivery can differ.
     */
    private final int samplingPeriodUs = 5000;
    private final long nativeHandle;
    /**
     * Offset from boot time to wall-clock time in milliseconds, set once in the constructor; later
     * wall-clock changes are not reflected in sample timestamps.
     */
    private long timeReference;
    /**
     * Stays 0 when the sensor is missing, because Register then never runs.
     */
    private volatile int delayThreshold;
    private volatile long lastSampleTs;
    /**
     * Re-posts itself before checking, so polling continues after a restart; only the done flag or
     * StopListening ends the cycle.
     */
    private final Runnable onWatchdogExpiration = new Runnable() {
        @Override
        public void run() {
            lock.lock();
            // Checked under the lock so a run that was waiting while StopListening ran neither
            // re-posts nor re-registers.
            if (done) {
                lock.unlock();
                return;
            }
            watchdogHndlr.postDelayed(onWatchdogExpiration, MAX_DELAY_BETWEEN_SAMPLES);
            // lastSampleTs holds either a sample's boot time or the time of the last
            // Register, so the threshold is measured from whichever came last.
            long delay = SystemClock.elapsedRealtime() - lastSampleTs;
            if (delay > delayThreshold) {
                TLDiag.w(LOG_AREA, "Delay " + delay + " detected in snsr lstnr " + nativeHandle + " ...Restarting");
                Register();
            }
            lock.unlock();
        }
    };
    private volatile boolean done = false;
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Only reported in the stop log message, and reset to 0 there.
     */
    private volatile long sampleCounter;
    /**
     * While set, samples are dropped without refreshing lastSampleTs, so the watchdog re-registers
     * the sensor each time the current threshold runs out.
     */
    private boolean mute = false;

    /**
     * If the device has no default sensor of this type, the listener is never registered and no
     * watchdog is posted, so it receives no samples and Done stays false until StopListening.
     */
    NativeSensorListener(int sensorType, int nativeSensorType, long nativeHandle, Handler wdh, SensorManager mgr) {
        this.nativeHandle = nativeHandle;
        this.watchdogHndlr = wdh;
        this.snsrMgr = mgr;
        this.sampleCounter = 0;
        this.sensor = mgr.getDefaultSensor(sensorType);
        TLDiag.d(LOG_AREA, "Start Listening for " + nativeHandle);
        if (this.sensor == null) {
            TLDiag.e(LOG_AREA, "Error: The default sensor for " + nativeHandle + " of type " + sensorType + " doesn't exist");
        } else {
            // SensorEvent class timestamp maps to system's boot time
            this.timeReference = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            Register();
            // Posted after Register so the first check measures from the lastSampleTs that
            // Register just set.
            wdh.postDelayed(onWatchdogExpiration, MAX_DELAY_BETWEEN_SAMPLES);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // These values are read from the event before the lock is taken; only the state updates
        // and the native call run under it.
        int sensorType = event.sensor.getType();
        int accuracy = event.accuracy;
        // Event timestamps are nanoseconds since boot; for example a timeReference of 1,500,000 ms
        // and an event at 250,000,000,000 ns give 1,500,000 + 250,000 = 1,750,000 ms.
        long timestampMs = this.timeReference + (event.timestamp / 1000000);
        long timestampUs = event.timestamp;
        long sensorId = this.nativeHandle;
        // Returns the event's own array, modified in place for accelerometer events.
        float[] sensorValues = CorrectReferenceFrame(event.values, sensorType);
        this.lock.lock();
        // Samples arriving after StopListening or while muted are ignored.
        if (!this.done && !this.mute) {
            this.lastSampleTs = event.timestamp / 1000000;
            // Only Register leaves the threshold at 250 or 2000, so this matches the first sample
            // after each registration or restart.
            if (this.delayThreshold == LOW_DELAY_FOR_FIRST_SAMPLE || this.delayThreshold == HIGH_DELAY_FOR_FIRST_SAMPLE) {
                TLDiag.d(LOG_AREA, "Received first sample for " + this.nativeHandle);
                // The first sample uses a higher delay threshold; afterwards switch to the regular one.
                this.delayThreshold = MAX_DELAY_BETWEEN_SAMPLES;
            }
            boolean result;
            // OnSample always takes six values: shorter arrays are padded with 0.0, and arrays
            // longer than six, or empty ones, send six zeros.
            switch (sensorValues.length) {
                case 6:
                    result = this.OnSample(sensorId, sensorType, accuracy, timestampMs, timestampUs, sensorValues[0], sensorValues[1], sensorValues[2], sensorValues[3], sensorValues[4], sensorValues[5]);
                    break;
                case 5:
                    result = this.OnSample(sensorId, sensorType, accuracy, timestampMs, timestampUs, sensorValues[0], sensorValues[1], sensorValues[2], sensorValues[3], sensorValues[4], 0.0D);
                    break;
                case 4:
                    result = this.OnSample(sensorId, sensorType, accuracy, timestampMs, timestampUs, sensorValues[0], sensorValues[1], sensorValues[2], sensorValues[3], 0.0D, 0.0D);
                    break;
                case 3:
                    result = this.OnSample(sensorId, sensorType, accuracy, timestampMs, timestampUs, sensorValues[0], sensorValues[1], sensorValues[2], 0.0D, 0.0D, 0.0D);
                    break;
                case 2:
                    result = this.OnSample(sensorId, sensorType, accuracy, timestampMs, timestampUs, sensorValues[0], sensorValues[1], 0.0D, 0.0D, 0.0D, 0.0D);
                    break;
                case 1:
                    result = this.OnSample(sensorId, sensorType, accuracy, timestampMs, timestampUs, sensorValues[0], 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
                    break;
                default:
                    result = this.OnSample(sensorId, sensorType, accuracy, timestampMs, timestampUs, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            // A false result from native code stops the listener; StopListening takes the same
            // ReentrantLock this thread already holds, which a reentrant lock allows.
            if (!result) {
                this.StopListening();
            }
            ++this.sampleCounter;
        }
        lock.unlock();
    }

    /**
     * Negates all three axes of accelerometer readings; other sensor types pass through unchanged.
     */
    private float[] CorrectReferenceFrame(float[] values, int sensorType) {
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            values[0] = -(values[0]);
            values[1] = -(values[1]);
            values[2] = -(values[2]);
        }

        return values;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void Free() {
        this.FreeNative();
    }

    public boolean Done() {
        return this.done;
    }

    /**
     * Guarded by done, so repeated calls only log and unregister once; removing the callbacks
     * cancels any pending watchdog run.
     */
    public void StopListening() {
        lock.lock();
        if (!this.done) {
            TLDiag.d(LOG_AREA, "Stop listening for " + this.nativeHandle + "(" + this.sampleCounter + " samples collected)");
            this.done = true;
            this.sampleCounter = 0;
            this.snsrMgr.unregisterListener(this);
            this.watchdogHndlr.removeCallbacks(this.onWatchdogExpiration);
        }
        lock.unlock();
    }

    /**
     * Unregisters first so that a restart from the watchdog does not leave the listener subscribed
     * twice. Resetting lastSampleTs gives each new registration its full threshold before the next
     * restart.
     */
    private void Register() {
        this.lock.lock();
        this.lastSampleTs = SystemClock.elapsedRealtime();
        this.snsrMgr.unregisterListener(this);
        if (this.snsrMgr.registerListener(this, this.sensor, this.samplingPeriodUs)) {
            TLDiag.d(LOG_AREA, "Registered native listener " + this.nativeHandle);
            this.delayThreshold = HIGH_DELAY_FOR_FIRST_SAMPLE;
        } else {
            TLDiag.e(LOG_AREA, "Registration of sensor " + this.nativeHandle + " listener failed");
            this.delayThreshold = LOW_DELAY_FOR_FIRST_SAMPLE;
        }
        this.lock.unlock();
    }

    void Mute(boolean mute) {
        this.mute = mute;
    }

    /**
     * Used by NativeSensorManager to find the listener that belongs to a native handle.
     */
    public native boolean SameListener(long handle);

    private native void FreeNative();

    private native boolean OnSample(long handle, int sensorType, int accuracy, long timestampMs, long timestampNs, double value0, double value1, double value2, double value3, double value4, double value5);
}
