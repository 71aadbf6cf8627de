/*
 * Drives a group-purchase screen: it loads group-purchase info for a restaurant, checks whether an
 * order may be created before opening its link, and claims a bill coupon. attachView must run
 * before any of these calls, because it creates the three lateinit use cases. A call made earlier
 * throws UninitializedPropertyAccessException. Each result reaches the view through nullable
 * calls, so a detached view is skipped. Failures go through BizResultObserver overrides, and
 * ERROR_CODE_CHECK_CREATE_ORDER is singled out for a dialog instead of a toast.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GroupPurchaseOptional
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckGroupPurchaseRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.CheckGroupPurchaseUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.GroupPurchaseInfoUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.GroupPurchaseReceiveCouponRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.GroupPurchaseReceiveCouponUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GroupPurchaseView

import jalvabex.common.android.prompt.toast.FTToast

class GroupPurchasePresenter : BasePresenter<GroupPurchaseView>(), GroupPurchasePresenterInterface {

    companion object {
        /**
         * Business code that, paired with a non-empty message, makes checkGroupPurchase show a
         * dialog instead of the generic error toast; isBizCommonToast returns false for this code
         * alone.
         */
        private const val ERROR_CODE_CHECK_CREATE_ORDER = 10000
    }

    private lateinit var groupPurchaseInfoUseCase: GroupPurchaseInfoUseCase

    private lateinit var checkGroupPurchaseUseCase: CheckGroupPurchaseUseCase

    private lateinit var receiveCouponUseCase: GroupPurchaseReceiveCouponUseCase

    /**
     * The use cases are rebuilt on every attach, so each is bound to the lifecycleOwnerCompat
     * current at that time.
     */
    override fun attachView(view: GroupPurchaseView?) {
        super.attachView(view)
        groupPurchaseInfoUseCase = GroupPurchaseInfoUseCase(lifecycleOwnerCompat)
        checkGroupPurchaseUseCase = CheckGroupPurchaseUseCase(lifecycleOwnerCompat)
        receiveCouponUseCase = GroupPurchaseReceiveCouponUseCase(lifecycleOwnerCompat)
    }

    /**
     * A null rId returns without a request or any view callback. Success, business error and API
     * error all end with onGroupPurchaseListCompleteData, so the view learns that loading finished
     * on each path. Both failure paths refresh with null.
     */
    override fun queryGroupPurchaseInfo(rId: String?) {
        rId?.run {
            groupPurchaseInfoUseCase.execute(this, object : BizResultObserver<GroupPurchaseOptional, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<GroupPurchaseOptional, ExtraData>?
                ) {
                    view?.refreshGroupPurchaseInfo(null)
                    view?.onGroupPurchaseListCompleteData()
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun success(result: BaseResponse2<GroupPurchaseOptional, ExtraData>?) {
                    view?.refreshGroupPurchaseInfo(result?.data)
                    view?.onGroupPurchaseListCompleteData()
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.refreshGroupPurchaseInfo(null)
                    view?.onGroupPurchaseListCompleteData()
                }

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    msg?.run {
                        FTToast.showToast(BaseApplication.getApplication(), this)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }
            })
        }
    }

    /**
     * A null or empty merchantId or productId returns early with no request and no view callback.
     * Otherwise success opens link through the view, and business errors choose between a dialog
     * and a toast.
     */
    override fun checkGroupPurchase(merchantId: String?, productId: String?, link: String) {
        if (merchantId.isNullOrEmpty() || productId.isNullOrEmpty()) {
            return
        }
        checkGroupPurchaseUseCase.execute(CheckGroupPurchaseRequest(merchantId, productId),
            object : BizResultObserver<Any, ExtraData>() {

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<Any, ExtraData>?
            ) {
                // Worked cases: code 10000 with message "x" shows a dialog with "x". Code 10000
                // with an empty message, or any other code, shows the common_server_error string
                // instead.
                if (errMsg.isNullOrEmpty() || code != ERROR_CODE_CHECK_CREATE_ORDER) {
                    showToast(R.string.common_server_error)
                    return
                }
                // 特殊处理，展示弹窗
                view?.showBizErrorDialog(errMsg)
            }

            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun success(result: BaseResponse2<Any, ExtraData>?) {
                view?.skipGroupPurchaseCreateOrderUrl(link)
            }

            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                msg?.run {
                    FTToast.showToast(BaseApplication.getApplication(), this)
                }
            }

            // The only code answered false is the one onBusinessError may turn into a dialog.
            override fun isBizCommonToast(code: Int): Boolean {
                return code != ERROR_CODE_CHECK_CREATE_ORDER
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {

            }
        })
    }

    /**
     * The request is assigned inside the builder block after onSuccess is registered. The safe
     * cast only checks that data is a List, since generic element types are erased at runtime. A
     * null result or non-list data skips both the toast and the list update.
     */
    override fun receiveBillCoupon(cardId: String?, rId: String?) {
        receiveCouponUseCase.ktxExecute2 {
            onSuccess {
                if (it != null) {
                    val list = it.data as? List<MultipleViewListModel>
                    if (list != null) {
                        showToast(R.string.group_puichase_successfully_got)
                        view?.updateBillCouponList(list)
                    }
                }
            }
            request = GroupPurchaseReceiveCouponRequest(cardId, rId)
        }
    }

}
