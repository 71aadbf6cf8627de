package ca.jalvabex.android.payment.paymentsdkui.servieaction

/**
 * Service of hybrid (H5) payment actions.
 */
interface PaymentHybridPayService {


    /**
     * Launch the payment method list for H5
     * @param bizType
     * @param lastSelectedPayMethodJson
     *        Json string which include the entity of PaymentHybridPayResultEntity parameter for h5
     * @param cancel cancel callback
     * @param success Return the data for the payment method selected, the entity is [PaymentHybridPayResultEntity]
     */
    fun launchPayMethodList(
        bizType: String?,
        lastSelectedPayMethodJson: String?,
        cancel: (()->Unit)?,
        success: (String?) -> Unit
    )

    /**
     * Get the default payment method for H5
     * @param bizType
     * @param lastSelectedPayMethodJson
     *        Json string which include the entity of PaymentHybridPayResultEntity parameter for h5
     * @param showLoading
     * @param fail get default data fail callback
     * @param success Return the data for the default payment method, the entity is [PaymentHybridPayResultEntity]
     */
    fun getDefaultPayMethod(
        bizType: String?,
        lastSelectedPayMethodJson: String?,
        showLoading: Boolean = false,
        fail: (()->Unit)?,
        success: (String?) -> Unit
    )

    /**
     * Start payment for H5
     * @param txn
     * @param payMethodJsonString Json string which include the entity of PaymentHybridPayResultEntity parameter
     *
     * @param redirectPostFlag
     * @param bizType Biz type
     * @param successBlock Payment success callback, with the payment extra data and a function that finishes the payment page
     * @param failBlock   Payment failed callback
     * @param cancelBlock  Payment cancel callback
     *
     */

    fun startPrePay(
        txn: String,
        payMethodJsonString: String,
        redirectPostFlag: Boolean = false,
        bizType: String?,
        successBlock: ((Map<String, String>?, () -> Unit) -> Unit)? = null,
        failBlock: ((Int?, String?, () -> Unit) -> Unit)? = null,
        cancelBlock: ((Int?, String?, () -> Unit) -> Unit)? = null

    )

    /**
     * Release the observer of the payment context.
     */
    fun releaseObserver()


}
