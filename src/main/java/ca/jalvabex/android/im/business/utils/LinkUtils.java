package ca.jalvabex.android.im.business.utils;

/**
 * Links the IM screens hand to the app's link router (IActionEventProvider.openActionLink).
 */
public class LinkUtils {

    /**
     * The order detail page's link, "#/orders/{orderId}"; the router finds the order by its id alone.
     */
    public static String getOrderDetailLink(String orderId, String orderSn) {
        return "#/orders/" + orderId;
    }
}
