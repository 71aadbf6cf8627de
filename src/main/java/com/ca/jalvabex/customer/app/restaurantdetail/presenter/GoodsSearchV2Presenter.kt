/*
 * Presenter contract for the goods search view, adding no operations to IPresenter.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GoodsSearchV2View

interface GoodsSearchV2Presenter : IPresenter<GoodsSearchV2View> {
}
