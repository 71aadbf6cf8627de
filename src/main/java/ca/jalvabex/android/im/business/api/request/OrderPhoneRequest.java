/*
 * Builds the request parameters for getting a phone number by order: a new HashMap with the order
 * SN under orderSn.
 */
package ca.jalvabex.android.im.business.api.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OrderPhoneRequest implements Serializable {

    /**
     * 根据订单号获取电话号码
     * @param orderSn 订单sn
     *
     * @return request params
     */
    public static Map<String, Object> getOrderPhoneRequest(String orderSn) {
        Map<String, Object> orderInfoMap = new HashMap<>();
        // Each call returns a new mutable map, so a caller may add keys without affecting other
        // calls.
        orderInfoMap.put("orderSn", orderSn);
        return orderInfoMap;
    }

}
