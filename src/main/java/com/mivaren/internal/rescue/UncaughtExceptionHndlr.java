/*
 * Installs itself as the process-wide default handler for uncaught exceptions. On a crash it logs
 * the error, then on a new thread schedules a one-time RestartWorker restart one minute later and
 * hands the exception to the handler that was installed before it.
 */
package com.mivaren.internal.rescue;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivaren.apis.util.TLDiag;

import java.util.Arrays;

public final class UncaughtExceptionHndlr implements Runnable, Thread.UncaughtExceptionHandler {
    private static final String LOG_AREA = "UncaughtExceptionHndlr";
    /**
     * Formats only the stack frames, as a bracketed comma-separated list; the exception's message
     * is not included.
     */
    private static String StackTrace(@NonNull final Throwable exc) {
        return Arrays.toString(exc.getStackTrace());
    }

    public static void Set(@NonNull final Context context) {
        try {
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHndlr(context));
        } catch (final Exception exc) {
            TLDiag.e(LOG_AREA, "Failed to set exception handler" + StackTrace(exc));
        }
    }

    private Thread.UncaughtExceptionHandler oldHandler;
    private Context svcContext;
    private Thread exceptionThread;
    private Throwable exception;

    public UncaughtExceptionHndlr(@NonNull final Context context) {
        this.svcContext = context;
        // This is captured during construction, which in Set happens before
        // setDefaultUncaughtExceptionHandler runs, so it holds the handler being replaced.
        this.oldHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Handles the uncaught exception.
     *
     * @param t the thread the exception occurred on
     * @param e the exception
     */
    @Override
    public void uncaughtException(@NonNull final Thread t, @NonNull final Throwable e) {
        TLDiag.e(LOG_AREA, "Uncaught exception", e);
        // The thread and exception reach run() through these fields.
        this.exception = e;
        this.exceptionThread = t;
        new Thread(this).start();
    }

    /**
     * Schedules a restart, then passes the exception to the previous handler.
     */
    @Override
    public void run() {
        RestartWorker.scheduleRestart(svcContext, RestartWorker.ONE_MINUTE);
        TLDiag.w(LOG_AREA, "Scheduled heatbeat, calling old handler.");
        oldHandler.uncaughtException(exceptionThread, exception);
        TLDiag.w(LOG_AREA, "Finished with old handle");
    }
}
