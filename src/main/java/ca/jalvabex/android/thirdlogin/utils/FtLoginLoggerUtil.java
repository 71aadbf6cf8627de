/*
 * Process-wide holder of the ILogger used by the login code. It starts with a logger that writes
 * to the Android log under the FT_THIRD_LOGIN tag, and setLogger can replace it.
 */
package ca.jalvabex.android.thirdlogin.utils;

import ca.jalvabex.android.thirdlogin.config.ILogger;

public class FtLoginLoggerUtil {

    private static FtLoginLoggerUtil instance;

    private ILogger logger;

    private static class DefaultLogger implements ILogger {

        @Override
        public void info(String message) {
            android.util.Log.i("FT_THIRD_LOGIN", message);
        }

        @Override
        public void debug(String message) {
            android.util.Log.d("FT_THIRD_LOGIN", message);
        }

        @Override
        public void error(String message) {
            android.util.Log.e("FT_THIRD_LOGIN", message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            android.util.Log.e("FT_THIRD_LOGIN", message, throwable);
        }
    }

    /**
     * Created lazily on first call, with the default logger installed before the instance is
     * returned.
     */
    public static FtLoginLoggerUtil instance() {
        if (instance == null) {
           instance = new FtLoginLoggerUtil();
           instance.logger = new DefaultLogger();
        }

        return instance;
    }

    /**
     * Replaces the logger for all later getLogger callers, such as LoginHelper.
     */
    public void setLogger(ILogger l) {
        this.logger = l;
    }

    public ILogger getLogger() {
        return logger;
    }
}
