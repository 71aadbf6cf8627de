/*
 * Each constant carries the integer the server sends, and getCode returns it for comparison.
 */
package ca.jalvabex.android.im.business.enu;

/**
 * 订单聊天状态：订单详情的 chatEnable
 */
public enum ChattingStateEnum {
    UN_CHAT(0),
    CHAT(1),
    ORDER_RESET(2);

    private final int code;

    ChattingStateEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
