package com.ca.jalvabex.model.order.common

/**
 * 订单状态枚举
 */
enum class OrderLocalLifeStatusEnums(val status: Int){
    /*
<Enum name="STATUS_ENUM_0" value="0"> 新订单等待触发下单 </Enum>
<Enum name="STATUS_ENUM_1" value="1"> 下单动作触发取消 </Enum>
<Enum name="STATUS_ENUM_9" value="9"> 用户取消 </Enum>
<Enum name="STATUS_ENUM_20" value="20"> 等待触发支付 </Enum>
<Enum name="STATUS_ENUM_30" value="30"> 支付中 </Enum>
<Enum name="STATUS_ENUM_40" value="40"> 支付失败 </Enum>
 */
    STATUS_ENUM_0(0),
    /**
     * Each status value matches the numbered entries listed above. Values are not contiguous, so
     * look them up by status rather than by ordinal.
     */
    STATUS_ENUM_1(1),
    STATUS_ENUM_9(9),
    STATUS_ENUM_20(20),
    STATUS_ENUM_30(30),
    STATUS_ENUM_40(40),
}
