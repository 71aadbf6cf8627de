/*
 * Opens a named SharedPreferences file on a private single-thread executor and returns the
 * FutureTask at once, so the caller blocks on get() only when the preferences are actually needed.
 */
package ca.jalvabex.android.payment.util.persistentidentity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

class SharedPreferencesLoader {
    /**
     * Each loader owns one worker thread, so loads submitted to the same loader run one after
     * another in order.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    Future<SharedPreferences> loadPreferences(Context context, String sharedPreferencesName) {
        LoadSharedPreferences loadSharedPreferences = new LoadSharedPreferences(context, sharedPreferencesName);
        FutureTask<SharedPreferences> task = new FutureTask<SharedPreferences>(loadSharedPreferences);
        mExecutor.execute(task);
        return task;
    }
    private static class LoadSharedPreferences implements Callable<SharedPreferences> {
        private final Context mContext;
        private final String mPrefsName;
        LoadSharedPreferences(Context context, String prefsName) {
            mContext = context;
            mPrefsName = prefsName;
        }
        public SharedPreferences call() {
            // MODE_PRIVATE restricts the file to the calling app.
            return mContext.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE);
        }
    }
}
