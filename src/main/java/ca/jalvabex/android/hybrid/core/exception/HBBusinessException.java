/*
 * Marks failures of a bridge method call itself, passing the error code, protocol, cause and extra
 * text unchanged to HybridException.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>对于调用某个JSB方法异常，请使用该类型异常。</p>
 */
public class HBBusinessException extends HybridException {

    public HBBusinessException(final HybridErrorCode errorCode, final String protocol, final Exception e, final String extraMsg) {
        super(errorCode, protocol, e, extraMsg);
    }

}
