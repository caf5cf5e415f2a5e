/*
 * Uses WorkManager to restart the engine. A unique periodic job runs every 30 minutes while the
 * engine is started, and a unique one-time job can be queued with a delay. Both run doWork(),
 * which asks ContextService to restart. onEngineStarted and onEngineStopped manage the periodic
 * job, while scheduleRestart and cancelRestart manage the one-time job; neither pair touches the
 * other's job.
 */
package com.mivaren.internal.rescue;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.ContextService;

import java.util.concurrent.TimeUnit;

public final class RestartWorker extends Worker {
    private static final String LOG_AREA = "RestartWorker";
    private static final String RESTART_WORKER_NAME = "com.mivaren.worker.restart";
    private static final String RESTART_ONE_TIME_WORKER_NAME = "com.mivaren.worker.restart.onetime";
    public static final long TEN_SECS = 10 * 1000;
    public static final long ONE_MINUTE = 60 * 1000;

    public static void onEngineStarted(@NonNull final Context context) {
        TLDiag.d(LOG_AREA, "onEngineStarted");
        // The empty constraints let the job run whatever the network or charging state, and the
        // first run waits a full 30 minutes like the later ones.
        final PeriodicWorkRequest restartRequest =
                new PeriodicWorkRequest.Builder(RestartWorker.class,
                        30, TimeUnit.MINUTES)
                        .setConstraints(new Constraints.Builder().build())
                        .setInitialDelay(30, TimeUnit.MINUTES)
                        .build();
        // UPDATE keeps a single job under this name, so calling this again updates the existing
        // job instead of adding a second one.
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                        RESTART_WORKER_NAME,
                        ExistingPeriodicWorkPolicy.UPDATE,
                        restartRequest);
    }

    public static void onEngineStopped(@NonNull final Context context, boolean engineStays) {
        // When engineStays is true the periodic job is kept. The one-time restart job is never
        // cancelled here.
        if (!engineStays) {
            TLDiag.d(LOG_AREA, "onEngineStopped");
            WorkManager.getInstance(context).cancelUniqueWork(RESTART_WORKER_NAME);
        }
    }

    public static void scheduleRestart(@NonNull final Context context, long withDelay) {
        // The delay is in milliseconds and integer division truncates the logged value: ONE_MINUTE
        // (60000) logs "60 s" and 1500 logs "1 s".
        TLDiag.d(LOG_AREA, "scheduleRestart in " + withDelay / 1000 + " s");
        final OneTimeWorkRequest restartRequest =
                new OneTimeWorkRequest.Builder(RestartWorker.class)
                        .setConstraints(new Constraints.Builder().build())
                        .setInitialDelay(withDelay, TimeUnit.MILLISECONDS)
                        .build();
        // REPLACE cancels any pending one-time restart, so the delay always counts from the latest
        // call.
        WorkManager.getInstance(context)
                .enqueueUniqueWork(
                        RESTART_ONE_TIME_WORKER_NAME,
                        ExistingWorkPolicy.REPLACE,
                        restartRequest);
    }

    public static void cancelRestart(@NonNull final Context context) {
        TLDiag.d(LOG_AREA, "cancelRestart");
        WorkManager.getInstance(context).cancelUniqueWork(RESTART_ONE_TIME_WORKER_NAME);
    }

    public RestartWorker(@NonNull final Context context,
                         @NonNull final WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        TLDiag.d(LOG_AREA, "Attempting restart based on RestartWorker");
        ContextService.Restart(getApplicationContext(), false, LOG_AREA);
        // Success is returned once Restart returns, so the periodic job stays on its schedule.
        return Result.success();
    }
}
