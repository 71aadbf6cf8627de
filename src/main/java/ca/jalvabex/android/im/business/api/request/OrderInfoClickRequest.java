/*
 * Builds the parameters sent when order info is clicked, holding the order SN and a delivery
 * person's IM ID under the keys orderSn and deliverImId.
 */
package ca.jalvabex.android.im.business.api.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OrderInfoClickRequest implements Serializable {

    /**
     * 获取订单点击跳转参数
     * @param orderSn 订单sn
     * @param deliverImId 配送员id
     *
     * @return request params
     */
    public static Map<String, Object> getOrderInfoClickRequest(String orderSn, String deliverImId) {
        Map<String, Object> orderInfoMap = new HashMap<>();
        orderInfoMap.put("orderSn", orderSn);
        // Both keys are always present; a null argument becomes a null value and is not left out.
        orderInfoMap.put("deliverImId", deliverImId);
        return orderInfoMap;
    }

}
