/*
 * Presenter that the activity's factory creates; it inherits everything from BasePresenter and
 * adds nothing.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import ca.jalvabex.common.base.presenter.BasePresenter

class GoodsSearchV2ActivityPresenterImpl : BasePresenter<GoodsSearchV2ActivityView>(),
	GoodsSearchV2ActivityPresenter
