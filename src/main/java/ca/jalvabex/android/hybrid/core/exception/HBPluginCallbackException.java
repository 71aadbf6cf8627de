/*
 * Wraps a failure raised while building a bridge callback and carries the NATIVE_CALL_HB_ERROR
 * code in the runtime family. The factory keeps the cause and leaves the extra text empty.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>创建JSB回调时请使用该类型异常。</p>
 */
public class HBPluginCallbackException extends HBRuntimeException {

    public HBPluginCallbackException(String protocol, Exception e, String extraMsg) {
        super(HybridErrorCode.NATIVE_CALL_HB_ERROR, protocol, e, extraMsg);
    }

    public static HBPluginCallbackException of(final String protocol, final Exception e) {
        return new HBPluginCallbackException(protocol, e, "");
    }
}
