/*
 * Lazily builds one process-wide LoggerUtil whose logger forwards each level to FtLogger under
 * ILogger.TAG, and callers reach it through instance().getLogger(). A second implementation that
 * does nothing on every call is also declared.
 */
package ca.jalvabex.android.payment.util.Logger;

import ca.jalvabex.android.logger.FtLogger;

public class LoggerUtil {
    private static LoggerUtil instance;
    private ILogger logger;

    /**
     * Synchronized so that concurrent first calls create only one instance, and the logger is set
     * before the instance is handed out.
     */
    public static synchronized LoggerUtil instance() {
        if (instance == null) {
            instance = new LoggerUtil();
            instance.logger = new RealILogger();
        }
        return instance;
    }

    public ILogger getLogger() {
        return logger;
    }

    /**
     * Maps each ILogger method to the FtLogger call of the same level, passing the throwable
     * through on the two-argument error.
     */
    static class RealILogger implements ILogger {

        @Override
        public void info(String message) {
            FtLogger.i(ILogger.TAG, message);
        }

        @Override
        public void debug(String message) {
            FtLogger.d(ILogger.TAG, message);
        }

        @Override
        public void error(String message) {
            FtLogger.e(ILogger.TAG, message);
        }

        @Override
        public void error(String message, Throwable error) {
            FtLogger.e(ILogger.TAG, message, error);
        }
    }

    static class NoopILogger implements ILogger {
        @Override
        public void info(String message) {
        }

        @Override
        public void debug(String message) {
        }

        @Override
        public void error(String message) {
        }

        @Override
        public void error(String message, Throwable error) {
        }
    }
}
