/*
 * A deprecated static entry point that hands hybrid exceptions to the HBReportManager singleton.
 * It reports either the exception alone or the exception together with the invoke-error callback
 * and its id.
 */
package ca.jalvabex.android.hybrid.core;

import ca.jalvabex.android.hybrid.core.exception.HybridException;
import ca.jalvabex.android.hybrid.core.exception.UnCatchExceptionHandler;
import ca.jalvabex.android.hybrid.core.report.HBReportManager;

/**
 * 异常获取处理总入口。
 *
 * @deprecated 已废弃，请使用 {@link HBReportManager} 替代.
 */
@Deprecated
public final class HybridCatchExceptionHandler {

    private static UnCatchExceptionHandler sExceptionHandler;

    private HybridCatchExceptionHandler() {
        //empty
    }

    public static void setUnCatchExceptionHandler(UnCatchExceptionHandler handler) {
        // The handler is stored in a static field and is shared by every caller in the process.
        sExceptionHandler = handler;
    }

    /**
     * 异常获取处理。
     *
     * @param e 异常信息。
     */
    public static void handleException(HybridException e) {
        // This reports the exception alone, with no callback to notify.
        HBReportManager.Companion.getInstance().reportSentryException(e);
    }

    /**
     * 统一异常获取处理。
     *
     * @param callback   回调函数
     * @param callbackId 回调id
     * @param e          异常信息
     */
    public static void handleException(OnHybridInvokeErrorCallback callback,
                                       String callbackId, HybridException e) {
        // Both the error callback and its callbackId are handed on, so the report manager decides
        // what the callback receives.
        HBReportManager.Companion.getInstance().handleHybridException(callback, callbackId, e);
    }
}
