/*
 * Schedules alarms for native code and reports their expiry back to it. For delays up to 60
 * seconds, Set uses a ShortAlarm, posted on a dedicated foreground HandlerThread while holding a
 * CPU wake lock. Longer delays use a LongAlarm, which is delegated to LongAlarmWorker. Both kinds
 * live in a lock-guarded map keyed by nativeId. Cancel and Expire act only when the stored alarm's
 * handle matches, remove it, and then call the native Reset; Expire calls OnExpiration first.
 */
package com.mivaren.internal.alarm;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.cpu.CpuManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class NativeAlarmManager {

  /**
   * Delays at or below this many milliseconds use a ShortAlarm: 60000 ms is short, while 60001 ms
   * is long.
   */
  private final static long SHORT_TERM_THRESHOLD = 60_000;
  private static final String TAG = "NtvAlarmManager";

  /**
   * Holds the application context weakly; if it has been collected, a LongAlarm neither schedules
   * nor cancels its job.
   */
  private WeakReference<Context> wContext;
  private final CpuManager cpuMgr;

  /**
   * Stamped once at construction and passed with each long alarm's job, so LongAlarmWorker can
   * tell this instance from any other.
   */
  final long start;
  final int pid;

  // short expiration thread
  private final HandlerThread shortTermTimerThread;
  private final Handler shortTermHandler;

  // alarms map
  private final HashMap<String, Alarm> alarms;
  private final ReentrantLock lock;

  public NativeAlarmManager(Context context, CpuManager cpuMgr) {

    // context weak ref
    wContext = new WeakReference<>(context.getApplicationContext());

    // data fro long term alarm filtering
    start = System.currentTimeMillis();
    pid = Process.myPid();

    // cpu manager for wake lock
    this.cpuMgr = cpuMgr;

    // setup short term thread
    shortTermTimerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_FOREGROUND);
    shortTermTimerThread.start();
    shortTermHandler = new Handler(shortTermTimerThread.getLooper());

    // setup short term map
    alarms = new HashMap<>();
    lock = new ReentrantLock();
  }

  /**
   * Cancels only short alarms, which releases their wake locks, and then stops the timer thread.
   * Long alarms stay queued in WorkManager, where doWork acts on them only if the current
   * manager's pid and start still match.
   */
  public void OnDestroy() {
    lock.lock();
    for(Alarm alarm : alarms.values()) {
      if(alarm instanceof ShortAlarm)
        alarm.Cancel();
    }
    lock.unlock();
    shortTermTimerThread.quit();
  }

  /**
   * Putting an alarm for an existing nativeId replaces the stored one without cancelling it. Start
   * runs after the lock is released, but the entry is already in the map, so an early firing can
   * find it in Expire.
   */
  void Set(String nativeId, long nativeHandle, long delay, String label) {

    // configure
    Alarm alarm;
    if(delay <= SHORT_TERM_THRESHOLD) {
      alarm = new ShortAlarm(nativeId, nativeHandle, label);
      TLDiag.d(TAG, "Set alarm short: \"" + alarm.label + "\" (delay: " + delay + "ms)");
    }
    else {
      alarm = new LongAlarm(nativeId, nativeHandle, label);
      TLDiag.d(TAG, "Set alarm long: \"" + alarm.label + "\" (delay: " + delay + "ms)");
    }

    // put in map
    lock.lock();
    alarms.put(nativeId, alarm);
    lock.unlock();

    // start
    alarm.Start(delay);
  }

  /**
   * Ignored unless the stored alarm has the same handle, so a cancel for an alarm that was already
   * replaced or expired does nothing. The entry is removed under the lock before the alarm is
   * cancelled.
   */
  void Cancel(String nativeId, long nativeHandle) {

    Alarm alarm;

    // get alarm, if does not exist then ignore
    lock.lock();
    alarm = alarms.get(nativeId);
    if(alarm == null || alarm.nativeHandle != nativeHandle) {
      lock.unlock();
      return;
    }

    // remove from map
    alarms.remove(nativeId);
    lock.unlock();

    TLDiag.d(TAG, "Cancel: \"" + alarm.label + "\" - remaining: " + alarms.size());

    // cancel
    alarm.Cancel();

    // reset native instance
    Reset(nativeId, nativeHandle);
  }

  /**
   * Reached from a ShortAlarm on the timer thread or from LongAlarmWorker. The handle check and
   * the removal under the lock let only one of Cancel and Expire act on a given entry.
   */
  void Expire(String nativeId, long nativeHandle) {

    Alarm alarm;

    // get alarm, if does not exist then ignore
    lock.lock();
    alarm = alarms.get(nativeId);
    if(alarm == null || alarm.nativeHandle != nativeHandle) {
      lock.unlock();
      return;
    }

    // remove from map
    alarms.remove(nativeId);
    lock.unlock();

    TLDiag.d(TAG, "Expire: \"" + alarm.label + "\" - remaining: " + alarms.size());

    // expire
    OnExpiration(nativeId, nativeHandle);

    // reset native instance
    Reset(nativeId, nativeHandle);
  }

  ///////////////////////////////////
  // Alarm internal organization
  ///////////////////////////////////

  abstract static class Alarm {

    final String label;
    final long nativeHandle;
    final String nativeId;

    Alarm(String nativeId, long nativeHandle, String label) {
      this.label = label;
      this.nativeHandle = nativeHandle;
      this.nativeId = nativeId;
    }

    void Start(long delay) {
      StartImpl(delay);
    }

    void Cancel() {
      CancelImpl();
    }

    abstract void StartImpl(long delay);

    abstract void CancelImpl();
  }

  class ShortAlarm extends Alarm implements Runnable {

    /**
     * Wall-clock time the alarm is due, used only to measure how accurately run fires.
     */
    long expiration;
    /**
     * StartImpl sets this to true, and Gate flips it to false atomically, so exactly one of run
     * and CancelImpl releases the wake lock.
     */
    private AtomicBoolean valid = new AtomicBoolean(false);

    ShortAlarm(String nativeId, long nativeHandle, String label) {
      // The label includes the nativeId and handle, so it differs per alarm; it also serves as the
      // wake lock tag.
      super(nativeId, nativeHandle, "ShortAlarm_" + label + "_" + nativeId + "_" + nativeHandle);
    }

    @Override
    void StartImpl(long delay) {
      valid.set(true);
      expiration = System.currentTimeMillis() + delay;
      // The wake lock is held from here until run or CancelImpl releases it, keeping the CPU awake
      // for the whole delay.
      cpuMgr.acquireLock(label);
      shortTermHandler.postDelayed(this, delay);
    }

    @Override
    void CancelImpl() {

      if(!Gate())
        return;

      shortTermHandler.removeCallbacks(this);
      cpuMgr.releaseLock(label);
    }

    @Override
    public void run() {

      if(!Gate())
        return;

      long diff = System.currentTimeMillis() - expiration;
      // Firing more than one second early or late (for example diff=1500) only logs a warning; the
      // alarm still expires.
      if(diff > 1000 || diff < -1000) {
        TLDiag.w(TAG, "Short alarm expiration accuracy error: \"" + label + "\", diff=" + diff);
      }
      Expire(nativeId, nativeHandle);

      // cleanup
      shortTermHandler.removeCallbacks(this);
      cpuMgr.releaseLock(label);
    }

    // acts as a gate so that only one path (cancel or expiration) proceeds
    boolean Gate() {
      return valid.getAndSet(false);
    }
  }

  class LongAlarm extends Alarm {

    LongAlarm(String nativeId, long nativeHandle, String label) {
      // The label also names the unique WorkManager job, and because it includes nativeId and
      // handle, each long alarm gets its own job.
      super(nativeId, nativeHandle, "LongAlarm_" + label + "_" + nativeId + "_" + nativeHandle);
    }

    @Override
    void StartImpl(long delay) {
      Context context = wContext.get();
      if(context != null)
        LongAlarmWorker.scheduleLongAlarm(context, label, nativeId, nativeHandle, pid, start, delay);
    }

    @Override
    void CancelImpl() {
      Context context = wContext.get();
      if(context != null)
        LongAlarmWorker.cancelLongAlarm(context, label);
    }
  }

  ///////////////////////////////////
  // Native
  ///////////////////////////////////

  private native void OnExpiration(String nativeId, long nativeHandle);

  private native void Reset(String nativeId, long nativeHandle);
}
