/*
 * Reports that a protocol string could not be parsed, using the PROTOCOL_PARSER_ERROR code in the
 * runtime family. The factory records only the protocol, with a null cause and empty extra text.
 */
package ca.jalvabex.android.hybrid.core.exception;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;

/**
 * <p>协议解析异常时请使用该类型异常。</p>
 */
public class HBProtocolParseException extends HBRuntimeException {

    public HBProtocolParseException(String protocol, Exception e, String extraMsg) {
        super(HybridErrorCode.PROTOCOL_PARSER_ERROR, protocol, e, extraMsg);
    }

    public static HBProtocolParseException of(final String protocol){
        return new HBProtocolParseException(protocol, null, "");
    }

}
