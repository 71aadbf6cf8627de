/*
 * Presenter for the goods attribute page when an item is being added to the cart. It labels the
 * bottom button as add-to-cart, keeps the count from going below the item's reduceMin, and submits
 * through the repository's add call. It uses the same request builder and observer from the base
 * presenter as the modify flow, so only the label, the lower bound and the repository method
 * differ.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.presenter

import android.content.Context
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.base.FTApplication

class NormalGoodsAttributesPresenter : GoodsAttributesPresenterImpl() {
    override fun initViews() {
        // Sets the add-to-cart label; the modify presenter uses an update label here instead.
        view.updateBottomCartView(FTApplication.getApp().getString(R.string.goods_addtocart))
    }

    override fun reduceGoods(data: GoodsDetailsBean, count: Int): Int {
        // Returns -1 to signal that the count cannot drop further: with reduceMin 1 and count 1
        // the result is -1, while count 5 with a minus step of 2 gives 3.
        if (count <= data.reduceMin) return -1
        return count - data.getMinusToCartCount(count)
    }

    override fun submitUpdateShopCart(
        context: Context,
        pageModel: GoodsAttributePageModel,
        data: GoodsDetailsBean,
        count: Int
    ) {
        data.apply {
            // Inside apply, this is the same bean as data, so the request matches the one the
            // modify flow builds.
            val request = createShopCartRequest(pageModel, this, count)
            // The observer is keyed by the school meals institution id when present, otherwise the
            // restaurant id, plus the cart id and coupon id.
            shopCartRepository.addShopCart(
                request,
                createSubmitUpdateShopCartObserver(
                    context,
                    pageModel.requestModel.schoolMealsInstitutionId
                        ?: pageModel.requestModel.restaurantId,
                    pageModel.requestModel.cartId,
                    pageModel.couponId
                ),
                {
                    // The second callback returns to the restaurant screen in single-task mode,
                    // passing an empty id when restaurantId is null.
                    RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(
                        context,
                        restaurantId ?: ""
                    )
                },
                {

                }
            )
        }
    }
}
