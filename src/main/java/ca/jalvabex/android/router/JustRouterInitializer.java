/*
 * Holds the router's process-wide settings in static fields: the Application, a log switch, the
 * log printer and the link prefix. init must run first. It stores these settings and loads the
 * route table through RouterPathCenter, catching and reporting any failure instead of throwing.
 * The other static methods read or change this shared state for the rest of the router classes.
 */
package ca.jalvabex.android.router;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import ca.jalvabex.android.router.core.RouterPathCenter;
import ca.jalvabex.android.router.log.DefaultLogPrinter;
import ca.jalvabex.android.router.log.LogPrinter;
import ca.jalvabex.android.router.utils.RouterException;
import ca.jalvabex.android.router.utils.SentryUtils;

public class JustRouterInitializer {
    private static final String TAG = "JustRouterInitializer";
    private static Application sApplication;
    private static boolean sOpenLog;
    /**
     * Starts as a DefaultLogPrinter; init replaces it only with a non-null printer.
     */
    private static LogPrinter sPrinter = new DefaultLogPrinter();
    /**
     * The prefix that withLinkUrlAndJump requires before it parses a link.
     */
    private static String linkStartStr="ft_link://";

    public static void init(Application application) {
        init(application, false);
    }

    /**
     * @param openLog     开启日志打印
     */
    public static void init(Application application, boolean openLog) {
        init(application, openLog, null);
    }

    /**
     * @param openLog     开启日志打印
     * @param printer     日志打印接口，提供外界自定义日志打印
     */
    public static void init(Application application, boolean openLog, LogPrinter printer) {
        // Settings are stored before the route table loads.
        sApplication = application;
        sOpenLog = openLog;
        if (printer != null) {
            sPrinter = printer;
        }
        initPreLoad(application);
    }

    /**
     * 加载路由表
     */
    private static void initPreLoad(Application application) {
        // A load failure is logged and reported through SentryUtils, so init returns normally even
        // when no routes were loaded.
        try {
            RouterPathCenter.getInstance().load(application);
        } catch (Exception e) {
            Log.e(TAG, "初始化失败!", e);
            SentryUtils.sendSentry(RouterException.INIT_FAIL.getReason());
        }
    }

    // region 工具方法

    /**
     * @return 是否打印 Log
     */
    public static boolean isOpenLog() {
        return sOpenLog;
    }

    /**
     * 输出Log
     */
    public static void printLog(String msg) {
        // Prints through the printer whatever isOpenLog says; checking that switch is left to
        // callers.
        if (null != sPrinter) {
            sPrinter.print(msg);
        }
    }

    /**
     * 输出Log
     */
    public static void printLog(Throwable throwable) {
        if (null != sPrinter) {
            sPrinter.print(throwable);
        }
    }

    /**
     * @return Application 上下文
     */
    public static Application getContext() {
        return sApplication;
    }

    /**
     * 设置自定义唤起路由url的开头字符串
     */
    public static void setLinkStart(String startStr) {
        // A null or empty prefix is ignored, and the current one is kept.
        if(!TextUtils.isEmpty(startStr)) {
            linkStartStr = startStr;
        }
    }

    /**
     * 获取自定义唤起路由url的开头字符串
     */
    public static String getLinkStartStr() {
        return linkStartStr;
    }

    // endregion
}
