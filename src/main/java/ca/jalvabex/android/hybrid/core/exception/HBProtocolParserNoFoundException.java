/*
 * Carries the PARSER_NO_FOUND code as a runtime-family exception. Its single factory records just
 * the protocol string and leaves the cause null and the extra text empty.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>当协议的序列化器或反序列化器找不到时请使用该类型异常。</p>
 */
public class HBProtocolParserNoFoundException extends HBRuntimeException {

    public HBProtocolParserNoFoundException(String protocol, Exception e, String extraMsg) {
        super(HybridErrorCode.PARSER_NO_FOUND, protocol, e, extraMsg);
    }

    public static HBProtocolParserNoFoundException of(final String protocol){
        return new HBProtocolParserNoFoundException(protocol, null, "");
    }
}
