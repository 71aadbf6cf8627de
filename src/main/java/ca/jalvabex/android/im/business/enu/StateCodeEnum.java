/*
 * Pairs numeric status codes 100 to 108 with string resources for their messages, covering order,
 * IM login, user data, server and session failures. getMsg resolves the text through a Context.
 */
package ca.jalvabex.android.im.business.enu;

import android.content.Context;

import androidx.annotation.StringRes;

import ca.jalvabex.android.im.R;

/**
 * 状态码枚举类
 */
public enum StateCodeEnum {

    /**
     * Codes run in order from 100. There is no lookup by code here, so callers read getCode from a
     * known constant.
     */
    FT_ORDER_ERROR(100, R.string.ft_order_not_null),
    FT_IM_LOGIN_ERROR(101, R.string.ft_im_login_error),
    FT_UER_INFO_EMPTY(102, R.string.ft_im_user_data_not_null),
    FT_SERVER_ERROR(103, R.string.ft_server_error),
    FT_LOGIN_DATA_ERROR(104, R.string.ft_login_data_error),
    FT_SESSION_ID_ERROR(105, R.string.ft_session_error),
    FT_IM_NOT_LOGIN(106, R.string.ft_im_not_login_error),
    FT_ORDER_INFO_ERROR(107, R.string.ft_order_in_error),
    FT_IM_LOGIN_EXCEPTION_ERROR(108, R.string.ft_login_im_error);

    private int code;

    @StringRes
    private int msg;

    StateCodeEnum(int code, int msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    /**
     * The setters mutate the shared constant for the whole process, so a changed code or message
     * affects every later use.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg(Context context) {
        // Returns an empty string rather than throwing when no Context is available.
        if (null == context) {
            return "";
        }
        return context.getResources().getString(msg);
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
