/*
 * Shows one filtered list of goods reviews inside a parent screen. The GoodsReviewsModule comes
 * from the fragment arguments set by newInstance. Every load goes through getEvaluateRequest,
 * which combines the presenter's current page number with the filter, goods and restaurant ids
 * from that module. Results return through the GoodsReviewsFragmentView callbacks. Compared with
 * ChFoldedEvaluateActivity, the module built for the list also carries disableMessage and
 * restaurantState.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty

import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateListener
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.presenter.GoodsReviewsFgtPresenterImpl
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.GoodsReviewsContact
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsModule
import com.ca.jalvabex.customer.databinding.GoodsReviewsChFragmentLayoutBinding
import com.ca.jalvabex.domain.orders.GoodsEvaluateListRequest
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean

/**
 * 描述： 商品评论的子Fragment
 */
class ChGoodsReviewsFragment : KTXSupportBaseFragment<GoodsReviewsChFragmentLayoutBinding,
    GoodsReviewsFgtPresenterImpl>(), GoodsReviewsContact.GoodsReviewsFragmentView {

    /**
     * Backed by the arguments bundle under KEY_PAGE_MODULE. It is null when the fragment is
     * created without arguments or when newInstance was given null.
     */
    var pageModel: GoodsReviewsModule? by IntentParcelableProperty(KEY_PAGE_MODULE)

    companion object {
        /**
         * 传递进来的商品模型
         */
        const val KEY_PAGE_MODULE = "KEY_PAGE_MODULE"

        fun newInstance(manager: FragmentManager, pageModel: GoodsReviewsModule?)
                : ChGoodsReviewsFragment {
            // Creates the instance through the manager's fragmentFactory and the system class
            // loader, then sets the arguments. A null pageModel is stored as a null value, so
            // pageModel later reads null.
            return manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                ChGoodsReviewsFragment::class.java.name
            ).apply {
                arguments = bundleOf(KEY_PAGE_MODULE to pageModel)
            } as ChGoodsReviewsFragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GoodsReviewsChFragmentLayoutBinding {
        // Inflates without the container, so the binding's root is not attached to a parent during
        // inflation.
        return GoodsReviewsChFragmentLayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<GoodsReviewsFgtPresenterImpl> {
        return IPresenter.Factory { GoodsReviewsFgtPresenterImpl() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.goodsReviewsListView.setChRestaurantEvaluateListener(object :
            ChRestaurantEvaluateListener {
            override fun loadMoreData() {
                // The request is rebuilt on each call, so it carries whatever page number the
                // presenter reports at that moment.
                supportPresenter.loadMoreGoodsReviews(getEvaluateRequest())
            }

            override fun clickRefresh() {
                supportPresenter.queryGoodsReviewsList(getEvaluateRequest())
            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Starts the first query after initView has installed the listener.
        supportPresenter.queryGoodsReviewsList(getEvaluateRequest())
    }

    override fun showEmptyView() {
        viewBinding.goodsReviewsListView.showEmptyView()
    }

    override fun showServerErrorView() {
        viewBinding.goodsReviewsListView.showServerErrorView()
    }

    override fun updateGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>) {
        // Uses the same fallbacks as the activity, shipping type 1 and couldCommitOrder true, and
        // also passes disableMessage and restaurantState unchanged, including when they are null.
        val restaurantEvaModule = RestaurantEvaluateModule(pageModel?.restaurantId,
            pageModel?.shippingType ?: 1, pageModel?.cartId,
            pageModel?.sn, pageModel?.rTraceId, pageModel?.vipOpen, pageModel?.couldCommitOrder
                ?: true,
            pageModel?.disableMessage, pageModel?.restaurantState)
        viewBinding.goodsReviewsListView.bindData(restaurantEvaModule, list)
    }

    override fun appendGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>) {
        viewBinding.goodsReviewsListView.appendData(list)
    }

    override fun loadMoreEnd(canLoadMore: Boolean) {
        viewBinding.goodsReviewsListView.loadMoreEnd(canLoadMore)
    }

    private fun getEvaluateRequest(): GoodsEvaluateListRequest {
        // The argument order is page number, filter id, goods id, then restaurant id. With a null
        // pageModel, only the page number is non-null.
        return GoodsEvaluateListRequest(supportPresenter.getPageNum(), pageModel?.filterId,
            pageModel?.goodId, pageModel?.restaurantId)
    }

}
