package ca.jalvabex.common.anotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于标识公共问题用于辨别用户在什么页面跳转到问题
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CommonHelpSource {
    /**
     * account page
     */
    String USER_ACCOUNT = "USER_ACCOUNT";
    /**
     * order detail page
     */
    String ORDER_DETAIL = "ORDER_DETAIL";
    /**
     * order list page
     */
    String ORDER_LIST = "ORDER_LIST";
    /**
     * shop detail page
     */
    String SHOP_DETAIL = "SHOP_DETAIL";
    /**
     * login page
     */
    String USER_LOGIN = "USER_LOGIN";
}
