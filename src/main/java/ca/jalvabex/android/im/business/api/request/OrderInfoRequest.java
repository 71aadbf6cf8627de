/*
 * Builds order lookup parameters, keyed either by the order SN or, when no SN is given, by the
 * sender and receiver IDs.
 */
package ca.jalvabex.android.im.business.api.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OrderInfoRequest implements Serializable {

    /**
     * 获取订单参数
     * @param orderSn 订单sn
     * @param senderId 发送人id
     * @param receiverId 接收人id
     *
     * @return request params
     */
    public static Map<String, Object> getOrderInfoRequest(String orderSn, String senderId, String receiverId) {
        Map<String, Object> orderInfoMap = new HashMap<>();
        // A non-empty SN wins and the map holds only orderSn, so the sender and receiver are
        // dropped; for example, ("A1", "u1", "u2") gives {orderSn=A1}.
        if (!TextUtils.isEmpty(orderSn)) {
            orderInfoMap.put("orderSn", orderSn);
            return orderInfoMap;
        }

        // Reached for a null or empty SN; for example, ("", "u1", "u2") gives {senderId=u1,
        // receiverId=u2}.
        orderInfoMap.put("senderId", senderId);
        orderInfoMap.put("receiverId", receiverId);
        return orderInfoMap;
    }

}
