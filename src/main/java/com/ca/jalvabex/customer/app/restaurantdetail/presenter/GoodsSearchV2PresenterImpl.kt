/*
 * Goods search presenter that adds no behaviour of its own to BasePresenter for GoodsSearchV2View.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GoodsSearchV2View

class GoodsSearchV2PresenterImpl : BasePresenter<GoodsSearchV2View>(),
    GoodsSearchV2Presenter {
}
