/*
 * Builds the request parameters for an order evaluation: a new HashMap holding only the order SN
 * under the key orderSn.
 */
package ca.jalvabex.android.im.business.api.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OrderEvaluationRequest implements Serializable {

    /**
     * 获取订单评价参数
     * @param orderSn 订单sn
     *
     * @return request params
     */
    public static Map<String, Object> getOrderEvaluationRequest(String orderSn) {
        Map<String, Object> orderInfoMap = new HashMap<>();
        // A null orderSn is stored as a null value, since HashMap accepts null values.
        orderInfoMap.put("orderSn", orderSn);
        return orderInfoMap;
    }

}
