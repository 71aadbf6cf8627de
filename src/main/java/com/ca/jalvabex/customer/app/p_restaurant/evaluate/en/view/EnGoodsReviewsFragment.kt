/*
 * Shows reviews for one goods item in an evaluate list view, driven by
 * GoodsReviewsFgtPresenterImpl. A GoodsReviewsModule travels in the arguments bundle under
 * KEY_PAGE_MODULE and is read back through pageModel. initData and the list's refresh callback
 * both call queryGoodsReviewsList, while the load-more callback calls loadMoreGoodsReviews. Each
 * request is built from the presenter's page number plus the page model's filter, goods and
 * restaurant ids. The presenter answers through the view methods, which forward to the list view:
 * a full replace binds a RestaurantEvaluateModule with the rows, and an append only adds rows.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.en.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty

import com.ca.jalvabex.android.restaurant.evaluate.en.views.EnRestaurantEvaluateListener
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.presenter.GoodsReviewsFgtPresenterImpl
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.GoodsReviewsContact
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsModule
import com.ca.jalvabex.customer.databinding.GoodsReviewsFragmentLayoutBinding
import com.ca.jalvabex.domain.orders.GoodsEvaluateListRequest
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean

class EnGoodsReviewsFragment : KTXSupportBaseFragment<GoodsReviewsFragmentLayoutBinding,
        GoodsReviewsFgtPresenterImpl>(), GoodsReviewsContact.GoodsReviewsFragmentView {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): GoodsReviewsFragmentLayoutBinding {
        return GoodsReviewsFragmentLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<GoodsReviewsFgtPresenterImpl> {
        return IPresenter.Factory {
            GoodsReviewsFgtPresenterImpl()
        }
    }

    /**
     * Read through IntentParcelableProperty keyed by KEY_PAGE_MODULE, the same key newInstance
     * writes into the arguments bundle; every use below goes through safe calls, so an absent
     * module gives null ids rather than a crash.
     */
    var pageModel by IntentParcelableProperty<GoodsReviewsModule>(KEY_PAGE_MODULE)

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.goodsReviewsListView.setEnRestaurantEvaluateListener(object : EnRestaurantEvaluateListener {
            override fun loadMoreData() {
                supportPresenter.loadMoreGoodsReviews(getEvaluateRequest())
            }

            override fun clickRefresh() {
                supportPresenter.queryGoodsReviewsList(getEvaluateRequest())
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.queryGoodsReviewsList(getEvaluateRequest())
    }

    override fun showEmptyView() {
        viewBinding.goodsReviewsListView.showEmptyView()
    }

    override fun showServerErrorView() {
        viewBinding.goodsReviewsListView.showServerErrorView()
    }

    override fun updateGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>) {
        // Rebuilt on every full replace from the current pageModel; without a module, shippingType
        // falls back to 1 and couldCommitOrder to true, while the remaining fields stay null.
        val restaurantEvaluateModule = RestaurantEvaluateModule(
                pageModel?.restaurantId,
                pageModel?.shippingType ?: 1,
                pageModel?.cartId,
                pageModel?.sn,
                pageModel?.rTraceId,
                pageModel?.vipOpen,
                pageModel?.couldCommitOrder ?: true,
                pageModel?.disableMessage,
                pageModel?.restaurantState
        )
        viewBinding.goodsReviewsListView.bindData(restaurantEvaluateModule, list)
    }

    override fun appendGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>) {
        // Adds a later page after the existing rows; unlike updateGoodsReviews, no restaurant
        // module is rebound.
        viewBinding.goodsReviewsListView.appendData(list)
    }

    override fun loadMoreEnd(canLoadMore: Boolean) {
        viewBinding.goodsReviewsListView.loadMoreEnd(canLoadMore)
    }

    /**
     * Built fresh on each call, with the page number read from the presenter at that moment, so
     * the presenter alone tracks paging and the fragment keeps no page counter.
     */
    private fun getEvaluateRequest(): GoodsEvaluateListRequest {
        return GoodsEvaluateListRequest(
                supportPresenter.getPageNum(),
                pageModel?.filterId,
                pageModel?.goodId,
                pageModel?.restaurantId
        )
    }

    companion object {
        const val KEY_PAGE_MODULE = "KEY_PAGE_MODULE"

        fun newInstance(manager: FragmentManager, pageModel: GoodsReviewsModule?): EnGoodsReviewsFragment {
            val bundle = bundleOf(
                    KEY_PAGE_MODULE to pageModel
            )
            // Created through the manager's FragmentFactory instead of a direct constructor call,
            // then given the bundle as arguments; the cast is needed because instantiate returns a
            // plain Fragment.
            return manager.fragmentFactory.instantiate(
                    ClassLoader.getSystemClassLoader(), EnGoodsReviewsFragment::class.java.name
            ).apply {
                arguments = bundle
            } as EnGoodsReviewsFragment
        }
    }
}
