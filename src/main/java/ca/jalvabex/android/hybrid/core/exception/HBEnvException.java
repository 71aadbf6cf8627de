/*
 * Signals that the environment is wrong for a bridge call and always carries
 * HybridErrorCode.OTHER. The of overloads fill a missing cause with null and missing extra text
 * with an empty string.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>调用某个JSB方法时环境不正确，请使用该类型异常。</p>
 */
public class HBEnvException extends HBRuntimeException {

    public HBEnvException(String protocol, Exception e, String extraMsg) {
        super(HybridErrorCode.OTHER, protocol, e, extraMsg);
    }

    public static HBEnvException of(final String protocol, final Exception e, final String extraMsg){
        return new HBEnvException(protocol, e, extraMsg);
    }

    public static HBEnvException of(final String protocol, final String extraMsg){
        return HBEnvException.of(protocol, null, extraMsg);
    }

    public static HBEnvException of(final String protocol){
        return HBEnvException.of(protocol, "");
    }


}
