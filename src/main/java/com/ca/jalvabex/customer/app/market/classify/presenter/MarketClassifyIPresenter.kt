/*
 * Contract for the classify page presenter bound to MarketClassifyIView. It supplies a view to
 * show on failure and starts a category list request from an optional page model.
 */
package com.ca.jalvabex.customer.app.market.classify.presenter

import android.content.Context
import android.view.View

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.market.classify.module.MarketClassifyPageModel
import com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketClassifyIView

interface MarketClassifyIPresenter : IPresenter<MarketClassifyIView> {

    fun getEmptyView(context: Context): View

    /**
     * The page model may be null, and the implementation then builds a request with every field
     * null.
     */
    fun requestMarketCategoryList(pageModule: MarketClassifyPageModel?)

}
