/*
 * Thin static wrapper over XLog for Android logging. init sets the global XLog level, tag, border
 * and thread info, and every other method forwards a message to XLog under a per-call tag. The
 * one-argument overloads pass a null tag, and each error overload ends in the three-argument form.
 */
package ca.jalvabex.android.logger;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;

/**
 * 日志类包装
 */
public class FtLogger {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private FtLogger() {
    }

    /**
     * 初始化日志框架
     *
     * @param isDebug     是否是debug环境
     */
    public static void init(boolean isDebug) {
        // Uses a fixed default tag when the caller supplies none.
        init(isDebug, "Jalvabex_TAG");
    }

    /**
     * 初始化日志框架
     *
     * @param isDebug         是否是debug环境 true 打印所有日志 false 不打印所有日志
     * @param extraTAG        自定义的TAG
     */
    public static void init(boolean isDebug, String extraTAG) {
        // With isDebug false the level is LogLevel.NONE, so every later call through this class
        // prints nothing; with true all levels print.
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(isDebug ? LogLevel.ALL : LogLevel.NONE)           // Specify log level, logs below this level won't be printed, default: LogLevel.ALL
                .tag(extraTAG)                                       // Global tag, "X-LOG" by default
                .enableBorder().enableThreadInfo()            // Enable border and thread information
                .build();

        XLog.init(config, new AndroidPrinter(true));
    }

    public static void i(String msg) {
        // Passes a null tag, leaving tag selection to XLog.
        i(null, msg);
    }

    public static void i(String tag, String msg) {
        XLog.tag(tag).i(msg);
    }

    public static void d(String tag, String msg) {
        XLog.tag(tag).d(msg);
    }

    public static void d(String msg) {
        d(null, msg);
    }

    public static void e(String msg) {
        e(null, msg);
    }

    public static void e(String tag, String msg) {
        // Delegates with a null Throwable so only the message is logged.
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        XLog.tag(tag).e(msg, tr);
    }

    public static void v(String msg) {
        v(null, msg);
    }

    public static void v(String tag, String msg) {
        XLog.tag(tag).v(msg);
    }

    public static void w(String tag, String msg) {
        XLog.tag(tag).w(msg);
    }

    public static void w(String msg) {
        w(null, msg);
    }

    public static void json(String tag, String msg) {
        // Hands the string to XLog's JSON formatter rather than logging it as plain text.
        XLog.tag(tag).json(msg);
    }

    public static void json(String msg) {
        json(null, msg);
    }

    public static void xml(String msg) {
        xml(null, msg);
    }

    public static void xml(String tag, String msg) {
        XLog.tag(tag).xml(msg);
    }
}
