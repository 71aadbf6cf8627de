package com.ca.jalvabex.model.order.aftersale

/**
 * 售后详情按钮状态，与服务端 refundStatusInfo.button 同名
 */
enum class AfterSalesRefundStatus {
    REVOKE_APPLY, //收回申请
    APPLY_CUSTOMER_SERVICE_INTERVENENCE, //申请平台介入
    REVOKE_CUSTOMER_SERVICE_INTERVENENCE //撤回平台介入
}
