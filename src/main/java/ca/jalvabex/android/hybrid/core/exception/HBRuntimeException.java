/*
 * Base of the runtime family. Unlike its fixed-code subclasses it accepts any HybridErrorCode, and
 * it forwards all four arguments to HybridException unchanged.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>HB插件运行时发生的异常，请使用该类型异常。</p>
 *
 * <p>通常情况下，该类型下的异常其子类需要指定相应的错误码。</p>
 */
public class HBRuntimeException extends HybridException {

    public HBRuntimeException(final HybridErrorCode errorCode, String protocol, final Exception e, final String extraMsg) {
        super(errorCode, protocol, e, extraMsg);
    }

}
