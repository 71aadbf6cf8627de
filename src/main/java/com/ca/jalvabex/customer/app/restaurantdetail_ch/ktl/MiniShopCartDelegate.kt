/*
 * Loads the mini shopping cart for a restaurant page and hands order submission on to a
 * SubmitOrderDelegate. requestMiniShopCart builds the request from a MiniShopCartPageModel and
 * runs it through a QueryMiniShopCartUseCase created with the window's lifecycle owner. On success
 * it does not return the cart but broadcasts it through ShopCartSubscription.notifyAll. The use
 * case and the submit delegate are each created once per instance, from the same WindowDelegate.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

import android.app.Application
import android.content.Context
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderCallBackDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderInterface
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.MiniShopCartPageModel
import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel
import jalvabex.common.android.prompt.toast.FTToast

class MiniShopCartDelegate(private val windowDelegate: WindowDelegate<out Any?>) :
    MiniShopCartInterface, SubmitOrderInterface {

    /**
     * Created in init with the window's lifecycle owner and reused for every requestMiniShopCart
     * call on this instance.
     */
    private val mQueryMiniShopCartUseCase: QueryMiniShopCartUseCase
    private val submitOrderDelegate = SubmitOrderDelegate(windowDelegate)

    init {
        mQueryMiniShopCartUseCase = QueryMiniShopCartUseCase(windowDelegate.lifecycleOwner)
    }

    override fun requestMiniShopCart(
        context: Context,
        isShowLoading: Boolean?,
        miniShopCartPageModel: MiniShopCartPageModel,
        onLoginSuccess: () -> Unit,
    ) {
        // A null isShowLoading counts as false, so loading is shown only when true is passed
        // explicitly.
        mQueryMiniShopCartUseCase.setShowLoading(isShowLoading == true)
        val request = createQueryMiniShopCartRequest(miniShopCartPageModel)
        mQueryMiniShopCartUseCase.execute(
            request,
            object : BizResultObserver<MiniShopCartBean, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun isServerError(e: Throwable?): Boolean {
                    return true
                }

                override fun isBizCommonToast(errorCode: Int): Boolean {
                    return true
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    t: BaseResponse2<MiniShopCartBean, ExtraData>?,
                ) {
                }

                override fun onApiError(code: Int, errMsg: String?, e: Throwable?) {

                }

                // Treats only the ERROR_TOAST status code as a toast error.
                override fun isErrorToast(errorCode: Int): Boolean {
                    return errorCode == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    // Uses the application context, so the toast does not need the window's
                    // context; a null message shows nothing.
                    if (msg != null) {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                // A null response or null data sends nothing, so listeners are not notified at
                // all.
                override fun success(baseResponse: BaseResponse2<MiniShopCartBean, ExtraData>?) {
                    baseResponse?.data?.let {
                        // The cart is wrapped with the page's generalKey and sent with
                        // schoolMealsInstitutionId when present, else restaurantId; for
                        // institution S1 and restaurant R9 it is sent with S1.
                        ShopCartSubscription.getInstance().notifyAll(
                            MiniShopCartBeanWrapper.create(
                                miniShopCartPageModel.generalKey,
                                it
                            ),
                            miniShopCartPageModel.schoolMealsInstitutionId
                                ?: miniShopCartPageModel.restaurantId
                        )
                    }

                }

            })
    }

    /**
     * Both submit methods forward their arguments unchanged to the shared submitOrderDelegate.
     */
    override fun doSubmit(
        delegateModule: SubmitOrderDelegateModel,
        callBack: SubmitOrderCallBackDelegate?,
    ) {
        submitOrderDelegate.doSubmit(delegateModule, callBack)
    }

    override fun doSubmit2(delegateModule: SubmitOrderDelegateModel) {
        submitOrderDelegate.doSubmit2(delegateModule)
    }


}
