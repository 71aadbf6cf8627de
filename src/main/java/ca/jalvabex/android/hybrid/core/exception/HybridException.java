/*
 * Base exception for bridge failures that holds enough to build a failure result for the
 * JavaScript side. One constructor takes a HybridErrorCode enum and the other takes a raw integer
 * code and message. getResult uses whichever was set and prefers the enum. The message passed to
 * Exception joins the code, protocol and extra text with newlines, and toString puts non-empty
 * protocol and extra lines in front of it.
 */
package ca.jalvabex.android.hybrid.core.exception;

import android.text.TextUtils;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity;

/**
 * <p>用于JSB插件回调前端JS方法时所抛出的异常</p>
 *
 */
public class HybridException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * 错误代码
     */
    protected int errorCode;
    /**
     * 错误信息
     */
    protected String errorMsg;
    /**
     * H+错误代码
     */
    protected HybridErrorCode hybridErrorCode;
    /**
     * 附加信息
     */
    protected String extraMsg;
    /**
     * 相应JSB协议的完整协议字符串
     */
    protected String protocol;

    /**
     * Here errorCode stays 0 and errorMsg stays null, so getResult takes the enum branch. The
     * enum's string form leads the message.
     */
    public HybridException(HybridErrorCode errorCode, String protocol, final Exception e, final String extraMsg) {
        super(errorCode + "\n" + protocol + "\n" + extraMsg,
                e);
        this.protocol = protocol;
        this.extraMsg = extraMsg;
        this.hybridErrorCode = errorCode;
    }

    /**
     * 如果是业务异常直接传入errorCode和errorMsg，如果是异常请传入null
     *
     * @param errorCode      错误代码
     * @param errorMsg       错误信息
     * @param protocolString 完整协议字符串
     * @param e              Exception
     * @param extra          附加信息
     */
    public HybridException(int errorCode, String errorMsg, String protocolString, final Exception e, final String extra) {
        // There is no separator between the code and the message, so code 404 with message
        // "missing" gives "404missing" as the first line.
        super(errorCode + errorMsg + "\n" + protocolString + "\n" + extra,
                e);
        this.protocol = protocolString;
        this.extraMsg = extra;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public void printStackTrace() {
        super.printStackTrace();
    }

    public HBResultEntity getResult() {
        // A null enum means the integer constructor was used. Passing null as the enum to the
        // first constructor also lands here, giving code 0 and a null message.
        if (hybridErrorCode == null) {
            return HBResultEntity.fail(errorCode, errorMsg);
        } else {
            return HBResultEntity.fail(hybridErrorCode.getCode(), hybridErrorCode.getDesc());
        }
    }

    public String getProtocol() {
        return protocol;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(protocol)) {
            builder.append("protocol:").append(protocol).append("\n");
        }
        if (!TextUtils.isEmpty(extraMsg)) {
            builder.append("extra:").append(extraMsg).append("\n");
        }
        String s = getClass().getName();
        String message = getLocalizedMessage();
        return builder.append((message != null) ? (s + ": " + message) : s).toString();
    }
}
