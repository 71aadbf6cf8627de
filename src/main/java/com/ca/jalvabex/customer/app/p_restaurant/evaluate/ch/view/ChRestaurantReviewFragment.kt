/*
 * Shows a restaurant's reviews by hosting a ChRestaurantEvaluateView inside the layout's
 * fl_evaluate_list frame, backed by a RestaurantEvaluateListPresenter. The list overrides pass
 * data, load-more state, item changes and empty or error states straight to that view. A view
 * model pushes restaurant info, which is copied into the fragment's fields and cached for the next
 * full bind. The view exists only after initRecycleView, so every call made before that does
 * nothing.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateListener
import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.evaluate.presenter.RestaurantEvaluatePresenter
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter.RestaurantEvaluateListPresenter
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.module.EvaluateRestaurantInfoModule
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.RestaurantReviewBaseFragment
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean

import java.util.ArrayList

class ChRestaurantReviewFragment : RestaurantReviewBaseFragment() {
    private var evaluateView: ChRestaurantEvaluateView? = null

    //最近一次收到的评价餐厅信息
    private var evaluateInfoModule: EvaluateRestaurantInfoModule? = null

    /**
     * Each call builds a new list presenter, handed out under the wider
     * RestaurantEvaluatePresenter type.
     */
    override fun createFactory(): IPresenter.Factory<RestaurantEvaluatePresenter> {
        return IPresenter.Factory { RestaurantEvaluateListPresenter() }
    }

    override fun initViewModule() {
        super.initViewModule()
        // The observer is tied to this fragment's lifecycle, and null modules are ignored. If a
        // module arrives before the view is built, only the fields and the cache are updated.
        chRestaurantViewModel.updateEvaluateRestaurantInfoModuleObserver()
            .observe(this) { module: EvaluateRestaurantInfoModule? ->
                module ?: return@observe
                // These fields are copied before the view update so later requests and setNewData
                // use the newest cart, shipping type and sn.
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
                // The cache is written last. setNewData prefers it over the fragment's own values.
                evaluateInfoModule = module
            }
    }

    override fun initRecycleView(view: View) {
        val flReviewList = view.findViewById<FrameLayout>(R.id.fl_evaluate_list)
        evaluateView = ChRestaurantEvaluateView(mContext)
        // The view fills the frame in both directions.
        evaluateView!!.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        evaluateView!!.setChRestaurantEvaluateListener(object : ChRestaurantEvaluateListener {
            override fun loadMoreData() {
                // More pages are loaded for whichever filter is currently selected.
                loadMoreEvaluateList(selectedId)
            }

            override fun clickRefresh() {
                // A visible tag row means the filters have already loaded, so only the list is
                // fetched again. Otherwise the filter request is retried first.
                if (tagFlowLayout.visibility == View.VISIBLE) {
                    //加载评价列表接口
                    getEvaluateList(selectedId)
                } else {
                    //加载评价筛选接口
                    supportPresenter.getEvaluateFilter(restaurantId)
                }
            }
        })

        flReviewList.addView(evaluateView)
    }

    override fun setNewData(list: List<RestaurantEvaluateViewTypeBean>?) {
        // Each of these three values comes from the cached module when there is one. For example,
        // with no module received yet, couldCommitOrder comes from isCouldCommitOrder().
        val couldCommitOrder: Boolean =
            evaluateInfoModule?.couldCommitOrder ?: isCouldCommitOrder()
        val disableMsg: String? = evaluateInfoModule?.disableMessage ?: disableMessage
        val restaurantState: Int = evaluateInfoModule?.restaurantState ?: this.restaurantState
        val restaurantEvaluateModule = RestaurantEvaluateModule(
            restaurantId, shippingType, cartId, sn, rTraceId,
            isVipOpen, couldCommitOrder, disableMsg, restaurantState
        )
        // A null list is bound as an empty list.
        evaluateView?.bindData(restaurantEvaluateModule, list ?: ArrayList())
    }

    override fun addData(tempData: List<RestaurantEvaluateViewTypeBean>) {
        evaluateView?.appendData(tempData)
    }

    override fun isCanLoadMore(canLoadMore: Boolean) {
        evaluateView?.loadMoreEnd(canLoadMore)
    }

    override fun notifyItemChanged(position: Int) {
        evaluateView?.notifyItemChanged(position)
    }

    override fun showEmptyView() {
        evaluateView?.showEmptyView()
    }

    override fun showErrorView() {
        evaluateView?.showServerErrorView()
    }

    /**
     * Before the view exists, this returns an empty list.
     */
    override fun getAdapterList(): List<RestaurantEvaluateViewTypeBean> =
        evaluateView?.getData() ?: ArrayList()

    override fun getEvaluateList(filterId: String?) {
        super.getEvaluateList(filterId)
        // The adapter state is cleared after the base request has been issued.
        evaluateView?.cleanReviewsAdapterState()
    }
}
