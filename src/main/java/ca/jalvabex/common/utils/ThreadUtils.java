/*
 * Holds the shared main-thread Handler and the executor used for database work, which stays a
 * single-thread executor until a DB executor is registered.
 */
package ca.jalvabex.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static Executor dbExecutor;

    private static final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    private static final ExecutorService singleExcutors =
            Executors.newSingleThreadExecutor();

    public static synchronized void setDbExecutor(Executor dbExecutor) {
        // Only the first non-null executor is kept; later calls are ignored, and passing null
        // leaves it unset.
        if(ThreadUtils.dbExecutor==null){
            ThreadUtils.dbExecutor = dbExecutor;
        }
    }

    public static ExecutorService getSingleExcutors() {
        return singleExcutors;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Executor getDBExecutor(){
        return dbExecutor == null ? singleExcutors : dbExecutor;
    }
}
