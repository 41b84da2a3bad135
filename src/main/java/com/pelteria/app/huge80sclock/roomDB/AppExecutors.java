/*
 * Gives the app one shared pair of executors. diskIO runs queued database tasks one at a time on a
 * single background thread. mainThread posts each task to the main looper, so callers can return
 * there to update views once the work is done.
 */
package com.pelteria.app.huge80sclock.roomDB;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for database work, in submission order, and the main thread for the UI
 * updates that follow.
 */
public class AppExecutors {

    private static final Object LOCK = new Object();
    private static AppExecutors sInstance;
    private final Executor diskIO;
    private final Executor mainThread;

    private AppExecutors(Executor diskIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.mainThread = mainThread;
    }

    public static AppExecutors getInstance() {
        synchronized (LOCK) {
            if (sInstance == null) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // A method reference to Handler.post serves as the Executor, so execute(r) queues
                // r on the main thread.
                sInstance = new AppExecutors(Executors.newSingleThreadExecutor(), mainHandler::post);
            }
            return sInstance;
        }
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
