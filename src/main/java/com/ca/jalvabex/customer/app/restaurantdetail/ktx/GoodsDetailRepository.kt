/*
 * Fetches one goods detail through GetGoodsDetailUseCase and routes the outcome to callbacks the
 * caller supplies. A successful response is classified by its goods status code, which is checked
 * against thresholds in a fixed order. Business errors for a deleted restaurant or deleted goods
 * go to their own callbacks, and other errors are shown as toasts or forwarded. Every callback
 * defaults to one of the no-op blocks at the bottom, so a caller passes only the cases it cares
 * about.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.AppConstants.ActivityStatus
import com.ca.jalvabex.customer.app.AppConstants.GoodsStatus
import com.ca.jalvabex.customer.app.AppConstants.OtherStatus
import com.ca.jalvabex.customer.app.AppConstants.RestaurantStatus
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.GetGoodsDetailUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest

class GoodsDetailRepository constructor(lifecycleOwner:LifecycleOwner){
    /**
     * The lifecycle owner is handed to one use case instance, which is reused for every request.
     */
    private val mGoodsDetailCase = GetGoodsDetailUseCase(lifecycleOwner)


    fun requestGoodsDetail(request: GoodsDetailRequest,
                           onGetNullData:() -> Unit = {},
                           onGoodsSellOut:(GoodsDetailsBean) -> Unit = getSuccessBlock,
                           onGetSuccess:(GoodsDetailsBean) -> Unit = getSuccessBlock,
                           onGoodsDeleted:(code: Int, msg:String) -> Unit = goodsDeletedBlock,
                           onRestaurantDeleted:(code:Int, msg:String) -> Unit = restaurantDeletedBlock,
                           onRestStatusError:(GoodsDetailsBean) -> Unit = restStatusErrorBlock,
                           onGoodsStatusError:(GoodsDetailsBean) -> Unit = goodsStatusErrorBlock,
                           onActiveStatusError:(GoodsDetailsBean) -> Unit = activeStatusErrorBlock,
                           onOtherStatusError:(GoodsDetailsBean) -> Unit = otherStatusErrorBlock,
                           onApiError:(code:Int,msg:String) -> Unit = {_,_ ->},
                           onComplete:() -> Unit = {},
                           isShowLoading:Boolean? = null) {
        // Loading is shown unless the caller passes false explicitly; null counts as true.
        mGoodsDetailCase.setShowLoading(isShowLoading?:true)
        mGoodsDetailCase.execute(
            request,
            object : BizResultObserver<GoodsDetailsBean?, ExtraData?>() {
                override fun isApiErrorAutoToast(): Boolean = true

                override fun isSupportLogin(): Boolean = true

                // The base observer's completion runs before the caller's onComplete.
                override fun onComplete() {
                    super.onComplete()
                    onComplete.invoke()
                }

                // Returns true for any throwable, including null.
                override fun isServerError(throwable: Throwable?): Boolean = true

                override fun onBusinessError(
                    code: Int,
                    errMsg: String,
                    result: BaseResponse2<GoodsDetailsBean?, ExtraData?>?
                ) {
                    // The two deleted codes go to their callbacks with no toast here, and any
                    // other business code just shows its message as a toast.
                    if (code == RestaurantStatus.DELETED.value) {
                        onRestaurantDeleted(code, errMsg)
                    } else if (code == GoodsStatus.DELETED.value) {
                        onGoodsDeleted(code, errMsg)
                    } else {
                        showToast(errMsg)
                    }
                }

                // A null response calls no callback at all, while a response with null data calls
                // onGetNullData.
                override fun success(result: BaseResponse2<GoodsDetailsBean?, ExtraData?>?) {
                    result?.let {
                        if (result.data != null) {
                            // No status info means the goods are usable, so success is reported
                            // without reading a code.
                            if (result.data?.getGoodsStatusInfo() == null) {
                                onGetSuccess(result.data!!)
                                return
                            }
                            // The range checks run from the highest threshold down, so a code at
                            // or above OTHER never reaches the activity, goods or restaurant
                            // checks; moving a check changes which callback a code lands in.
                            if (result.data?.getGoodsStatusCode()!! >= OtherStatus.OTHER.value) {
                                val otherStatusError = result.data!!
                                onOtherStatusError(otherStatusError)
                                return
                            }
                            if (result.data?.getGoodsStatusCode()!! >= ActivityStatus.FINISH.value) {
                                val activeStatusError = result.data!!
                                onActiveStatusError(activeStatusError)
                                return
                            }
                            // Sell-out is an exact match tested before the GoodsStatus.ERROR
                            // range, so it takes priority over that range; the default sell-out
                            // handler is the same no-op as the success default.
                            if (result.data?.getGoodsStatusCode() != null && result.data?.getGoodsStatusCode() == GoodsStatus.SELLOUT.value) {
                                val goodsSellOut = result.data!!
                                onGoodsSellOut(goodsSellOut)
                                return
                            }
                            if (result.data?.getGoodsStatusCode()!! >= GoodsStatus.ERROR.value) {
                                val goodsStatusError = result.data!!
                                onGoodsStatusError(goodsStatusError)
                                return
                            }
                            // A code below every threshold counts as a normal success.
                            if (result.data?.getGoodsStatusCode()!! >= RestaurantStatus.ERROR.value) {
                                val restStatusError = result.data!!
                                onRestStatusError(restStatusError)
                            } else {
                                onGetSuccess(result.data!!)
                            }
                        } else {
                            onGetNullData()
                        }
                    }

                }

                override fun onApiError(code: Int, errMsg: String, throwable: Throwable?) {
                    onApiError(code,errMsg)
                }
                // The common business toast is turned off for the two deleted codes, which the
                // callbacks above handle instead.
                override fun isBizCommonToast(code: Int): Boolean {
                    return code!= RestaurantStatus.DELETED.value && code!= GoodsStatus.DELETED.value
                }

                // Only the ERROR_TOAST status code counts as an error toast, and onErrorToast
                // shows its message.
                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String) {
                    showToast(msg)
                }

            })
    }
}

/**
 * These are the shared no-op defaults for the requestGoodsDetail callbacks; getSuccessBlock also
 * serves as the sell-out default.
 */
val getSuccessBlock: (GoodsDetailsBean)-> Unit = { }

val goodsDeletedBlock: (errorCode: Int, errorMessage: String)->Unit = { _: Int, _: String -> }

val restaurantDeletedBlock: (errorCode: Int, errorMessage: String)->Unit = { _: Int, _: String -> }

val restStatusErrorBlock: (GoodsDetailsBean)->Unit = {  }

val goodsStatusErrorBlock: (GoodsDetailsBean)->Unit = {  }

val activeStatusErrorBlock: (GoodsDetailsBean)->Unit = {  }

val otherStatusErrorBlock: (GoodsDetailsBean)->Unit = {  }
