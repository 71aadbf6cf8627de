/*
 * Presenter for the restaurant list container screen that runs three independent requests:
 * categories, recommended goods and the shopping cart count. Each result goes to the attached
 * view. Only the category request reports failures, by passing null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.mainv2.usecase.GetRedPointUseCase
import com.ca.jalvabex.customer.app.p_restaurant.listpage.common.usecase.RecommendGoodsUseCase
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.EnRestaurantsListActivityContact
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendGoodsModuleBean
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.CategoryUseCase

class EnRestaurantsListActivityPresenter : BasePresenter<EnRestaurantsListActivityContact.View>(),
    EnRestaurantsListActivityContact.Presenter {

    private val categoryUseCase by lazy {
        CategoryUseCase(lifecycleOwnerCompat)
    }
    private val recommendUseCase by lazy {
        RecommendGoodsUseCase(lifecycleOwnerCompat)
    }

    private val getRedPointUseCase by lazy {
        GetRedPointUseCase(lifecycleOwnerCompat)
    }

    override fun requestCategory() {
        categoryUseCase.ktxExecute2 {
            // The view builds the request, so it is null when no view is attached.
            request = view?.createCategoryRequest()
            onSuccess {
                view?.initCategory(it?.data)
            }
            businessError { _, _, _ ->
                view?.initCategory(null)
            }
            apiError { _, _, _ ->
                view?.initCategory(null)
            }
        }
    }

    /**
     * Runs only when isShowGoods is exactly true; false or null does nothing, and a failure leaves
     * the view unchanged because no error handlers are set.
     */
    override fun requestRecommendGoods(isShowGoods: Boolean?, shippingType: String?) {
        if (isShowGoods == true) {
            recommendUseCase.ktxExecute2 {
                request = run { shippingType }
                onSuccess {
                    view?.initRecommendGoods(RecommendGoodsModuleBean.convert(it?.data))
                }
            }
        }
    }

    /**
     * Inquire number of products in shopping cart
     */
    override fun queryShopCartCount() {
        // Sends no request object; a missing count is shown as 0.
        getRedPointUseCase.ktxExecute2 {
            onSuccess {
                view?.updateShopCartCount(it?.data?.count ?: 0)
            }
        }
    }
}
