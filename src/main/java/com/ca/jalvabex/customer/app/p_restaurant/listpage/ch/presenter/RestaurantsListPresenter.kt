/*
 * Runs the network requests for a restaurant list screen and pushes their results into the
 * attached view. Three lazily built use cases each get an anonymous BizResultObserver that checks
 * the view for null before touching it, because the view may be detached while a request is in
 * flight. A category failure still reaches the view as null. A recommended-goods or cart-count
 * failure leaves the view untouched. The toast and login flags are set the same way in all three
 * observers.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.mainv2.model.GetRedPointBean
import com.ca.jalvabex.customer.app.mainv2.usecase.GetRedPointUseCase
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListContact
import com.ca.jalvabex.customer.app.p_restaurant.listpage.common.usecase.RecommendGoodsUseCase
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendGoodsModuleBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.CategoryBean
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.CategoryUseCase
import jalvabex.common.android.prompt.toast.FTToast

class RestaurantsListPresenter : BasePresenter<RestaurantsListContact.View>(),
    RestaurantsListContact.Presenter<RestaurantsListContact.View> {

    /**
     * Lazy creation means lifecycleOwnerCompat is read at the first request, not when the
     * presenter is constructed; the same applies to the two use cases below.
     */
    private val categoryUseCase by lazy {
        CategoryUseCase(owner = lifecycleOwnerCompat)
    }

    private val recommendUseCase by lazy {
        RecommendGoodsUseCase(owner = lifecycleOwnerCompat)
    }

    private val getRedPointUseCase by lazy {
        GetRedPointUseCase(lifecycleOwnerCompat)
    }

    /**
     * Adds nothing to the base class attach.
     */
    override fun attachView(view: RestaurantsListContact.View) {
        super.attachView(view)
    }

    //请求分类
    override fun requestCategory() {
        // The request body comes from the view, so with no view attached nothing is sent.
        if (view == null) {
            return
        }
        // Only the category request turns on the loading indicator; the other two requests never
        // set it.
        categoryUseCase.setShowLoading(true)
        categoryUseCase.execute(view!!.createCategoryRequest(),
            object : BizResultObserver<CategoryBean, ExtraData>() {

                override fun success(result: BaseResponse2<CategoryBean, ExtraData>?) {
                    if (view != null) {
                        view!!.initCategory(result?.data)
                    }
                }

                // Both failure paths call initCategory with null, so the view hears about a
                // failure through the same method it uses for data.
                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<CategoryBean, ExtraData>?
                ) {
                    if (view != null) {
                        view!!.initCategory(null)
                    }
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    if (view != null) {
                        view!!.initCategory(null)
                    }
                }

                // Every throwable counts as a server error, whatever its type.
                override fun isServerError(throwable: Throwable?): Boolean =
                    true

                // Only the ERROR_TOAST status code counts as a toast error. onErrorToast then
                // shows the message with the application context and skips a null message.
                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                // These three flags are true here and in both observers below, so common business
                // toasts, automatic API error toasts and login handling are all enabled.
                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    //请求推荐商品
    override fun requestRecommendGoods() {
        // Nothing is sent when no view is attached or when the view reports that goods are hidden.
        if (view == null || !view!!.isShowGoods()) {
            return
        }
        // The view's shipping type is passed as a string and is the only request argument.
        recommendUseCase.execute(view!!.getShippingType().toString(),
            object : BizResultObserver<InformationModuleBean, ExtraData>() {

                override fun success(result: BaseResponse2<InformationModuleBean, ExtraData>?) {
                    // A success with null data leaves the view unchanged. Otherwise the data is
                    // converted with RecommendGoodsModuleBean.convert before it is handed over.
                    result?.data?.let {
                        view?.run {
                            view!!.initRecommendGoods(RecommendGoodsModuleBean.convert(it))
                        }
                    }
                }

                // Failures are ignored here. Any message comes only from the toast flags below.
                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<InformationModuleBean, ExtraData>?
                ) {
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    //请求购物车数量
    override fun queryShopCartCount() {
        // This request takes no argument and has no early return on a missing view. The view is
        // read only inside the callback, through a safe call.
        getRedPointUseCase.execute(null,
            object : BizResultObserver<GetRedPointBean, ExtraData>() {

                override fun success(result: BaseResponse2<GetRedPointBean, ExtraData>?) {
                    view?.run {
                        // A missing response or missing data becomes a count of 0. For example, a
                        // success with a null body shows 0 instead of keeping the previous count.
                        updateShopCartCount(if (result == null || result.data == null) 0 else result.data!!.count)
                    }
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<GetRedPointBean, ExtraData>?
                ) {
                }

                // On an API or business error the displayed count is left as it was.
                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                }

                override fun isServerError(throwable: Throwable?): Boolean = true

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }
}
