/*
 * Reports a call to a method the protocol does not support, using the NOT_SUPPORT_METHOD code in
 * the call-failure family. The factory leaves the cause null and the extra text empty.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>当调用不支持的协议方法时，请使用该异常。</p>
 */
public class HBUnSupportCmdException extends HBBusinessException {

    public HBUnSupportCmdException(String protocol, Exception e, String extraMsg) {
        super(HybridErrorCode.NOT_SUPPORT_METHOD, protocol, e, extraMsg);
    }

    public static HBUnSupportCmdException of(final String protocol){
        return new HBUnSupportCmdException(protocol, null, "");
    }
}
