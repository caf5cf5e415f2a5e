/*
 * Runs long-delay alarms through WorkManager. scheduleLongAlarm packs the alarm's nativeId and
 * handle, plus the issuing manager's pid and start time, into input data. It enqueues this as one
 * delayed, unique job named by the label, and cancelLongAlarm cancels that job by the same label.
 * When the job runs, doWork reads the data back and forwards the expiry to the engine's current
 * NativeAlarmManager only if that manager's pid and start match, so jobs left from another manager
 * instance are dropped.
 */
package com.mivaren.internal.alarm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.EngineManager;

import java.util.concurrent.TimeUnit;

public final class LongAlarmWorker extends Worker {

  private static final String LOG_AREA = "LongAlarmWorker";

  /* input data keys */
  private static final String ALARM_LABEL = "com.tourmalinelabs.AlarmLabel";
  private static final String NATIVE_ID = "com.tourmalinelabs.NativeId";
  private static final String NATIVE_HANDLE = "com.tourmalinelabs.NativeHandle";
  private static final String MGR_PID = "com.tourmalinelabs.MgrPID";
  private static final String MGR_START = "com.tourmalinelabs.MgrStart";

  public LongAlarmWorker(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
  }

  /**
   * Schedules one job with a delay in milliseconds, and the empty Constraints put no conditions on
   * running it. The label is the unique work name and the policy is REPLACE, so scheduling the
   * same label again cancels the pending job and starts a new delay. Without a label or with a
   * zero handle it returns before scheduling anything.
   */
  static void scheduleLongAlarm(
      Context context,
      String label,
      String nativeId,
      long nativeHandle,
      int mgrPid,
      long mgrStart,
      long delay) {

    // early quit
    if(label == null || nativeHandle == 0)
      return;

    TLDiag.d(LOG_AREA, "scheduleLongAlarm: " + label + " (pid:" + mgrPid + ", start:" + mgrStart + ", nativeId:" + nativeId + ", nativeHandle:" + nativeHandle + ")");

    // input for worker
    Data data = new Data.Builder()
        .putString(ALARM_LABEL, label)
        .putString(NATIVE_ID, nativeId)
        .putLong(NATIVE_HANDLE, nativeHandle)
        .putInt(MGR_PID, mgrPid)
        .putLong(MGR_START, mgrStart)
        .build();

    // worker request
    OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(LongAlarmWorker.class)
        .setConstraints(new Constraints.Builder().build())
        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
        .setInputData(data)
        .build();

    // unique work request, replace if duplicate
    WorkManager.getInstance(context)
        .enqueueUniqueWork(label, ExistingWorkPolicy.REPLACE, work);
  }

  /**
   * Cancels by unique work name, so it must receive the exact label that scheduleLongAlarm
   * enqueued under.
   */
  static void cancelLongAlarm(Context context, String label) {

    TLDiag.d(LOG_AREA, "cancelLongAlarm: " + label);

    WorkManager.getInstance(context).cancelUniqueWork(label);
  }

  @NonNull
  @Override
  public Result doWork() {

    Data data = getInputData();

    String label = data.getString(ALARM_LABEL);
    String nativeId = data.getString(NATIVE_ID);
    // Missing values read back as 0, and a zero handle fails the check below, so nothing expires.
    long nativeHandle = data.getLong(NATIVE_HANDLE, 0);
    int mgrPid = data.getInt(MGR_PID, 0);
    long mgrStart = data.getLong(MGR_START, 0);

    TLDiag.d(LOG_AREA, "doWork: " + label + " (pid:" + mgrPid + ", start:" + mgrStart + ", nativeId:" + nativeId + ", nativeHandle:" + nativeHandle + ")");

    NativeAlarmManager alarmMgr = EngineManager.AlarmManager();
    // Only the manager instance that scheduled the job has the same pid and start time. For
    // example, a job tagged start=1000 does nothing when the current manager started at 2000.
    if(alarmMgr != null && mgrPid == alarmMgr.pid && mgrStart == alarmMgr.start && nativeHandle != 0) {
      alarmMgr.Expire(nativeId, nativeHandle);
    }

    // Success is returned even when nothing expired, so WorkManager does not retry the job.
    return Result.success();
  }
}
