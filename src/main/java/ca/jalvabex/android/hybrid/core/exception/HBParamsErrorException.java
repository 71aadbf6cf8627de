/*
 * Reports bad arguments to a bridge method with the PARAMS_ERROR code. It extends
 * HBBusinessException, not HBRuntimeException, so it belongs to the call-failure family. The
 * factories supply a null cause and default the extra text to empty.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>调用某个JSB方法时参数不正确，请使用该类型异常。</p>
 */
public class HBParamsErrorException extends HBBusinessException {

    public HBParamsErrorException(String protocol, Exception e, String extraMsg) {
        super(HybridErrorCode.PARAMS_ERROR, protocol, e, extraMsg);
    }

    public static HBParamsErrorException of(final String protocol, final String extraMsg) {
        return new HBParamsErrorException(protocol, null, extraMsg);
    }

    public static HBParamsErrorException of(final String protocol) {
        return HBParamsErrorException.of(protocol, "");
    }

}
