/*
 * Wraps an exception thrown while invoking a bridge method and carries the PLUGIN_CALL_ERROR code.
 * The factory keeps the original cause, so its stack trace survives, and uses empty extra text.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>调用某个JSB方法异常，请使用该类型异常。</p>
 */
public class HBPluginInvokeException extends HBBusinessException {

    public HBPluginInvokeException(final String protocol, final Exception e, final String extraMsg) {
        super(HybridErrorCode.PLUGIN_CALL_ERROR, protocol, e, extraMsg);
    }

    public static HBPluginInvokeException of(final String protocol, final Exception e) {
        return new HBPluginInvokeException(protocol, e, "");
    }

}
