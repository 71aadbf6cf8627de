package ca.jalvabex.android.im.api

import ca.jalvabex.android.im.api.model.UrgeOrderAttachData

/**
 * IM业务服务统一入口
 */
interface ISDKManagerV2 {

    /**
     *
     * @param orderSn 订单号
     * @param sessionId 业务标识
     * @param pageFrom 从哪个页面进入的聊天
     * @param businessType 外卖 1; 本地生活 2
     * @param urgeOrderAttachData 催单附件信息
     */
    fun startChat(
        orderSn: String,
        sessionId: String?,
        pageFrom: String?,
        businessType: Int,
        urgeOrderAttachData: UrgeOrderAttachData?
    )
}
