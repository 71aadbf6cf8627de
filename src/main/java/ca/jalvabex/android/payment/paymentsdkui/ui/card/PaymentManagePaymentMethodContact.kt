/*
 * Defines the contract between the manage-payment-method screen and its presenter. The view asks
 * for the list, a pre-auth check or a delete, and the presenter answers through the View
 * callbacks.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.content.Context

import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethodList

interface PaymentManagePaymentMethodContact {
    interface Presenter  : IPresenter<View> {

        //获取易变的卡列表信息(绑卡 or 绑定账户)
        fun getCardList(countryId: String?)

        // 卡号预授权准备
        fun submitPreAuthBefore(cardNo: String, cardPreNo: String)

        //删除卡
        fun deleteCardMethod(cardId: String?)
    }


    interface View : IView {
        /**
         * 显示卡列表
         */
        fun showPaymentMethodList(methodList: PaymentBindMethodList?)

        fun showServerErrorView()

        val viewContext: Context

        /**
         * Both arguments may be null.
         */
        fun showPreAuthPage(status: Boolean?, authorizeId: String?)

        fun handleDeleteCardResult()
    }
}
