/*
 * Shows restaurant reviews in an EnRestaurantEvaluateView created at runtime, on top of
 * RestaurantReviewBaseFragment and a RestaurantEvaluateListPresenter. initRecycleView inserts that
 * view into fl_evaluate_list, and the base class's list hooks (new data, append, load-more state,
 * item change, empty and error) are forwarded to it. A view-model observer copies cart id,
 * shipping type and sn into the base fields and caches the latest EvaluateRestaurantInfoModule.
 * That module's commit, message and state values win over the base defaults when setNewData builds
 * the module it binds. Every call on evaluateView is null-safe, so hooks arriving before
 * initRecycleView do nothing.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.en.view

import android.view.View
import android.widget.FrameLayout

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.android.restaurant.evaluate.en.views.EnRestaurantEvaluateListener
import com.ca.jalvabex.android.restaurant.evaluate.en.views.EnRestaurantEvaluateView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.evaluate.presenter.RestaurantEvaluatePresenter
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter.RestaurantEvaluateListPresenter
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.module.EvaluateRestaurantInfoModule
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.RestaurantReviewBaseFragment
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean

class EnRestaurantReviewFragment : RestaurantReviewBaseFragment() {
    private var evaluateInfoModule: EvaluateRestaurantInfoModule? = null

    override fun createFactory(): IPresenter.Factory<RestaurantEvaluatePresenter> {
        return IPresenter.Factory {
            RestaurantEvaluateListPresenter()
        }
    }

    override fun initViewModule() {
        super.initViewModule()
        // Observed with the fragment as lifecycle owner; each emission writes the base fields
        // first so the next setNewData builds from them, then pushes the same values into the list
        // view if it already exists.
        restaurantViewModel.updateEvaluateRestaurantInfoModuleObserver().observe(this) { module ->
            cartId = module.cartId
            shippingType = module.shippingType
            sn = module.sn
            evaluateView?.updatePageModule(
                    module.cartId,
                    module.shippingType,
                    module.sn,
                    module.couldCommitOrder,
                    module.disableMessage,
                    module.restaurantState
            )
            // Cached so setNewData can prefer its couldCommitOrder, disableMessage and
            // restaurantState over the base fields.
            evaluateInfoModule = module
        }
    }

    private var evaluateView: EnRestaurantEvaluateView? = null

    override fun initRecycleView(view: View) {
        val layout = view.findViewById<FrameLayout>(R.id.fl_evaluate_list)
        val enEvaluateView = EnRestaurantEvaluateView(mContext).apply {
            // -1 is MATCH_PARENT, so the list fills the frame on both axes.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            setEnRestaurantEvaluateListener(object : EnRestaurantEvaluateListener {
                override fun loadMoreData() {
                    // Loads the next page for the currently selected filter id.
                    loadMoreEvaluateList(selectedId)
                }

                override fun clickRefresh() {
                    // Filter tags already loaded: reload the list, otherwise fetch the filters first
                    if (this@EnRestaurantReviewFragment.tagFlowLayout.visibility == View.VISIBLE) {
                        getEvaluateList(selectedId)
                    } else {
                        getSupportPresenter().getEvaluateFilter(restaurantId)
                    }
                }
            })
        }
        layout.addView(enEvaluateView)
        evaluateView = enEvaluateView
    }

    override fun setNewData(dataList: MutableList<RestaurantEvaluateViewTypeBean>?) {
        // For example, before any emission couldCommitOrder comes from isCouldCommitOrder; after
        // one, it comes from the cached module even if the base field differs. A null list is
        // bound as an empty list.
        val restaurantEvaluateModule = RestaurantEvaluateModule(
                restaurantId,
                shippingType,
                cartId,
                sn,
                rTraceId,
                isVipOpen,
                evaluateInfoModule?.couldCommitOrder ?: isCouldCommitOrder,
                evaluateInfoModule?.disableMessage ?: disableMessage,
                evaluateInfoModule?.restaurantState ?: restaurantState
        )
        evaluateView?.bindData(restaurantEvaluateModule, dataList ?: arrayListOf())
    }


    override fun addData(dataList: MutableList<RestaurantEvaluateViewTypeBean>) {
        evaluateView?.appendData(dataList)
    }

    override fun isCanLoadMore(isCanLoadMore: Boolean) {
        evaluateView?.loadMoreEnd(isCanLoadMore)
    }

    override fun notifyItemChanged(index: Int) {
        evaluateView?.notifyItemChanged(index)
    }

    override fun showEmptyView() {
        evaluateView?.showEmptyView()
    }

    override fun showErrorView() {
        evaluateView?.showServerErrorView()
    }

    override fun getAdapterList(): MutableList<RestaurantEvaluateViewTypeBean> {
        // toMutableList returns a copy, so edits to the result leave the view's data untouched; an
        // empty list comes back when the view is not built or has no data.
        return evaluateView?.getData()?.toMutableList() ?: mutableListOf()
    }

    override fun getEvaluateList(filterId: String?) {
        // The base request runs first, then the view's reviews adapter state is cleared for the
        // new filter.
        super.getEvaluateList(filterId)
        evaluateView?.cleanReviewsAdapterState()
    }

}
