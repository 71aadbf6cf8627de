/*
 * Presenter for the goods attribute page when an existing cart line is being edited. It labels the
 * bottom button as an update, lowers the count by the bean's minus step without a lower bound, and
 * sends the chosen attributes and count through the cart repository's update call. All request
 * building and result handling comes from the shared base presenter.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.presenter

import android.content.Context
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.base.FTApplication

class ModifyGoodsAttributesPresenter : GoodsAttributesPresenterImpl() {
    override fun initViews() {
        // Runs once from the fragment's initView, so the bottom button reads as an update rather
        // than an add.
        view.updateBottomCartView(FTApplication.getApp().getString(R.string.goods_update_to_cart))
    }

    /**
     * Unlike the add flow, there is no reduceMin check, so this never returns -1; with count 3 and
     * a minus step of 1 it returns 2.
     */
    override fun reduceGoods(data: GoodsDetailsBean, count: Int): Int {
        return count - data.getMinusToCartCount(count)
    }

    override fun submitUpdateShopCart(
        context: Context,
        pageModel: GoodsAttributePageModel,
        data: GoodsDetailsBean,
        count: Int
    ) {
        data.apply {
            // The request carries the attribute selections from pageModel together with the final
            // count.
            val request = createShopCartRequest(pageModel, data, count)
            // Update, not add, is used because this presenter is chosen only when the page model
            // is in modify mode.
            shopCartRepository.updateShopCart(
                request,
                createSubmitUpdateShopCartObserver(
                    context,
                    pageModel.requestModel.schoolMealsInstitutionId
                        ?: pageModel.requestModel.restaurantId,
                    pageModel.requestModel.cartId,
                    pageModel.couponId
                ),
                {
                    // The second callback reopens the restaurant screen in single-task mode,
                    // passing an empty id when restaurantId is null.
                    RestaurantDetailRoute.instance.startRestaurantActivitySingleTaskMode(
                        context, restaurantId ?: ""
                    )
                },
                {

                }
            )
        }
    }
}
