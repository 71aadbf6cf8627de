package com.ca.jalvabex.domain.pay

import android.app.Activity
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentHybridPayResultEntity

/**
 * @ModuleDes:
 * 支付页面采用回调方式，支持预下单（pre-Pay）、后下单（post-Pay）两种支付方式
 */
interface PaySDKApi {
    /**
     * 调用payService，启动服务
     * 支付方式列表页面，返回的是json串，通过PaymentHybridPayResultEntity来格式化 --
     * item:{
     *      "item_nme": "",
     *      "pay_method_sub": "",
     *      "icon_url": "",
     *      "extend_json":"",
     *      "txnCode":""
     *   }
     */
    fun launchPayMethodList(
        activity: Activity,
        bizType: String?,
        lastSelectedPayMethodJson:String?,
        cancel:(()->Unit)?,
        success: ((resultData: String,
                   paymentHybridPayResultEntity: PaymentHybridPayResultEntity) -> Unit)
    )

    /**
     * 发起支付时选择的支付方式 或者 默认支付方式（是否银行卡二维码，是否第一次调用 显示loading）
     * 无稍候弹窗
     */
    fun loadSelectedPayMethod(
        activity: Activity,
        bizType: String?,
        lastSelectedPayMethodJson:String?,
        showLoading: Boolean = false,
        fail: (() -> Unit)? = null,
        success: ((resultData: String,
                   paymentHybridPayResultEntity: PaymentHybridPayResultEntity) -> Unit)
    )

    /**
     * @param activity
     * @param txn 交易流水号
     * @param payMethodJsonString 支付方式[当前选中项]的JSON String
     * @param redirectPostFlag 预下单返回的标识 returnInfo?.redirectPostFlag
     * @param success 支付成功回调
     * @param fail 支付失败回调
     * @param cancel 支付取消回调
     * @param complete 结束回调
     */
    fun doPreCashierPay(
        activity: Activity,
        txn: String,
        payMethodJsonString: String,//hybridPayResultModule.toJson()
        redirectPostFlag: Boolean,
        bizType: String?,
        autoFinish: Boolean = true,
        success: ((resultData: Map<String, String>?,
                   closePageBlock: (() -> Unit)) -> Unit)?,
        fail: ((errorCode: Int?, errorMsg: String?,
                closePageBlock: (() -> Unit)) -> Unit)?,
        cancel: ((cancelCode: Int?, cancelMsg: String?,
                  closePageBlock: (() -> Unit)) -> Unit)?,
        complete: () -> Unit = {},

        )

    /**
     * @param activity
     * @param txn 交易流水号
     * @param success 支付成功回调
     * @param fail 支付失败回调
     * @param cancel 支付取消回调
     * @param complete 结束回调
     */
    fun doPostCashierPay(
        activity: Activity,
        txn: String,
        autoFinish: Boolean = true,
        success: ((resultData: Map<String, String?>?,
                   closePageBlock: (() -> Unit)) -> Unit)?,
        fail: ((errorCode: Int?, errorMsg: String?,
                closePageBlock: (() -> Unit)) -> Unit)?,
        cancel: ((cancelCode: Int?, cancelMsg: String?,
                  closePageBlock: (() -> Unit)) -> Unit)?,
        complete: () -> Unit = {},
    )

}
