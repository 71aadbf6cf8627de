/*
 * Reports that no plugin matches the requested protocol, using the PLUGIN_NO_FOUND code. The
 * factory has no cause and empty extra text, so only the protocol identifies the request.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>找不到指定JSB插件时，请使用该类型异常。</p>
 */
public class HBPluginNoFoundException extends HBBusinessException {

    public HBPluginNoFoundException(String protocol, Exception e, String extraMsg) {
        super(HybridErrorCode.PLUGIN_NO_FOUND, protocol, e, extraMsg);
    }

    public static HBPluginNoFoundException of(final String protocol) {
        return new HBPluginNoFoundException(protocol, null, "");
    }

}
