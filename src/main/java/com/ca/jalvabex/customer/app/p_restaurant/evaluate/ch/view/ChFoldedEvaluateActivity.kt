/*
 * Shows a paged list of restaurant goods reviews for the ChFoldedEvaluateModule passed in the
 * PAGE_DATA extra. Loading is delegated to ChFoldedEvaluatePresenter, and results come back
 * through the ChFoldedEvaluateView methods that this activity implements. initView wires the
 * toolbar and the list listener, and initData starts the first query. updateGoodsReviews rebinds
 * the whole list, appendGoodsReviews adds a later page, and loadMoreEnd tells the list whether
 * more pages remain.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.IntentParcelableProperty

import com.ca.jalvabex.android.restaurant.evaluate.ch.views.ChRestaurantEvaluateListener
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter.ChFoldedEvaluatePresenter
import com.ca.jalvabex.customer.databinding.ChFoldedEvaluateActivityBinding
import com.ca.jalvabex.model.restaurant.evaluate.ChFoldedEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateModule
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean

class ChFoldedEvaluateActivity :
    KTXSupportBaseActivity<ChFoldedEvaluateActivityBinding, ChFoldedEvaluatePresenter>(),
    ChFoldedEvaluateView {

    companion object {
        const val PAGE_DATA = "PAGE_DATA"

        /**
         * Puts pageModule under the same PAGE_DATA key that pageModel reads. A null context skips
         * the launch because of the safe call.
         */
        fun startChFoldedEvaluationActivity(context: Context?, pageModule: ChFoldedEvaluateModule) {
            context?.startActivity(
                Intent(context, ChFoldedEvaluateActivity::class.java).createIntent(PAGE_DATA to pageModule)
            )
        }
    }

    /**
     * This is null when the activity is started without the PAGE_DATA extra. Every use below goes
     * through safe calls, so a missing extra still reaches the presenter as null.
     */
    private val pageModel: ChFoldedEvaluateModule? by IntentParcelableProperty(PAGE_DATA)

    override fun createViewBinding(): ChFoldedEvaluateActivityBinding {
        return ChFoldedEvaluateActivityBinding.inflate(getInflater())
    }

    override fun createFactory(): IPresenter.Factory<ChFoldedEvaluatePresenter> {
        return IPresenter.Factory { ChFoldedEvaluatePresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A left click closes the screen, and a right click deliberately does nothing.
        viewBinding.titleBar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {
            }
        })

        // Load-more asks the presenter for further reviews. Refresh repeats the same query that
        // initData runs first.
        viewBinding.goodsEvaluateListView.setChRestaurantEvaluateListener(object :
            ChRestaurantEvaluateListener {
            override fun loadMoreData() {
                supportPresenter.loadMoreGoodsReviews(pageModel)
            }

            override fun clickRefresh() {
                supportPresenter.queryGoodsReviewsList(pageModel)
            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs the first query after the view is set up, so the list listener already exists when
        // results arrive.
        supportPresenter.queryGoodsReviewsList(pageModel)
    }

    override fun showEmptyView() {
        viewBinding.goodsEvaluateListView.showEmptyView()
    }

    override fun showServerErrorView() {
        viewBinding.goodsEvaluateListView.showServerErrorView()
    }

    override fun updateGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>) {
        // Missing values fall back to shipping type 1 and couldCommitOrder true. For example, a
        // null pageModel gives null ids, 1 and true.
        val restaurantEvaModule = RestaurantEvaluateModule(pageModel?.restaurantId,
            pageModel?.shippingType ?: 1,
            pageModel?.cartId, pageModel?.sn, pageModel?.rTraceId, pageModel?.vipOpen,
            pageModel?.couldCommitOrder ?: true)
        viewBinding.goodsEvaluateListView.bindData(restaurantEvaModule, list)
    }

    /**
     * Adds the rows to the current list instead of rebinding with a new module the way
     * updateGoodsReviews does.
     */
    override fun appendGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>) {
        viewBinding.goodsEvaluateListView.appendData(list)
    }

    override fun loadMoreEnd(canLoadMore: Boolean) {
        viewBinding.goodsEvaluateListView.loadMoreEnd(canLoadMore)
    }
}
