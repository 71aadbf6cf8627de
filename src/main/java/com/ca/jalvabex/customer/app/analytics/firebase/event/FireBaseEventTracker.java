/*
 * Builds FireBaseTrackerBean objects for login, sign-up, order, cart and page-view events without
 * sending them; FireBaseUtils.initGrowingIo accepts the returned bean. Each method pairs a fixed
 * event name with either a small parameter map or null when there is nothing to pass. Number
 * arguments are turned into strings before they go into the map, so every map value here is a
 * String or null.
 */
package com.ca.jalvabex.customer.app.analytics.firebase.event;

import ca.jalvabex.android.analytics.firebase.FireBaseTrackerBean;

import java.util.HashMap;

public class FireBaseEventTracker {

    /**
     * String codes from "0" to "3"; the GOODS_ group below reuses the same values, so "0" alone
     * does not show which group it came from.
     */
    public final static String LOGIN_WX = "0";
    public final static String LOGIN_APPLE = "1";
    public final static String LOGIN_PHONE = "2";
    public final static String LOGIN_ALI = "3";

    /**
     * Eight string codes from "0" to "7".
     */
    public final static String GOODS_DETAIL = "0";
    public final static String GOODS_LIST = "1";
    public final static String GOODS_SEARCH = "2";
    public final static String GOODS_RECOMMEND = "3";
    public final static String GOODS_CART = "4";
    public final static String GOODS_HOT = "5";
    public final static String GOODS_TEMPLATE = "6";
    public final static String GOODS_GLOBAL_CATT = "7";


    /**
     * 登录界面点击 （透传渠道：登录方式）
     *
     * @param method：String
     */
    public static FireBaseTrackerBean clickLogin(String method) {
        // The double-brace block makes an anonymous HashMap subclass that captures method; a null
        // method is stored as a null value.
        return new FireBaseTrackerBean("Login", new HashMap<String, Object>() {
            {
                put("method", method);
            }
        });
    }

    /**
     * 注册界面点击
     */
    public static FireBaseTrackerBean clickSignUp() {
        // Null map: FireBaseUtils then sends the event with an empty parameter map.
        return new FireBaseTrackerBean("SignUp", null);
    }

    /**
     * 下单界面点击 （透传渠道：订单号、支付方式、订单类型）
     *
     * @param sn:         String
     * @param payMethod : int
     * @param orderType : int
     */
    public static FireBaseTrackerBean clickOrderCreated(String sn, int payMethod, int orderType) {
        return new FireBaseTrackerBean("OrderCreated", new HashMap<String, Object>() {
            {
                put("sn", sn);
                // Stored as text, for example payMethod 2 becomes "2"; sn is stored as given.
                put("payMethod", String.valueOf(payMethod));
                put("orderType", String.valueOf(orderType));
            }
        });
    }

    /**
     * 打开把商品加入购置车的页面点击
     */
    public static FireBaseTrackerBean clickAddToCart(String compType) {
        return new FireBaseTrackerBean("AddToCart", new HashMap<String, Object>() {
            {
                // compType is stored unchanged, null included.
                put("compType", compType);
            }
        });
    }

    /**
     * 打开下单确认界面 （透传渠道：订单类型）
     * @param orderType: int
     */
    public static FireBaseTrackerBean browseOrderConfirmPageView(int orderType) {
        return new FireBaseTrackerBean("OrderConfirmPageView", new HashMap<String, Object>() {
            {
                // orderType 1 is stored as "1".
                put("orderType", String.valueOf(orderType));
            }
        });
    }
    /**
     * 打开下单确认界面 （透传渠道：订单类型）
     * @param orderType: int
     */
    public static FireBaseTrackerBean browseOrderConfirmPageView2(int orderType) {
        // Builds the same event name and the same orderType entry as browseOrderConfirmPageView,
        // so the two calls produce equal content.
        return new FireBaseTrackerBean("OrderConfirmPageView", new HashMap<String, Object>() {
            {
                put("orderType", String.valueOf(orderType));
            }
        });
    }

    /**
     * 浏览店铺详情页
     */
    public static FireBaseTrackerBean browseRestDetailsPageView() {
        // No parameters, so the map is null.
        return new FireBaseTrackerBean("RestDetailsPageView", null);
    }
}
