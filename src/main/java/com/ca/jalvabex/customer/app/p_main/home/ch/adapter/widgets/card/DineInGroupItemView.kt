/*
 * Shows a rounded white card with a title row and a horizontal list of dine-in products, or hides
 * the whole card when the model has no block data. initViews builds the list, its adapter and an
 * over-scroll footer, and initData then fills the title and list from the model. The title's more
 * action and pulling past the end of the list both call loadMoreClickBLock. That block opens the
 * more link and reports a tracking event when trackBusiness is set. Pull-to-open is switched on
 * only when the block has a non-blank more link.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.android.restaurant.search.adapter.ProductListAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.ProductListAdapterClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendLoadMoreFooter
import com.ca.jalvabex.customer.app.p_main.home.ch.model.DineInGroupBlockDataBean
import com.ca.jalvabex.customer.app.p_main.home.ch.track.HomeFlowListGioTrack
import com.ca.jalvabex.customer.app.restaurants.model.DineInProductBean
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration
import com.ca.jalvabex.customer.databinding.RestaurantItemDineInGroupViewBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class DineInGroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantItemDineInGroupViewBinding, DineInGroupItemViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Created by initListView; updateListView only swaps its data, so it stays null until the list
     * has been built.
     */
    private var mProductListAdapter: ProductListAdapter? = null
    /**
     * Kept so updateListView can turn the end-of-list pull on or off for each new block.
     */
    private var swipeRefresh: SmartSwipeRefresh? = null

    override fun createViewBinding(): RestaurantItemDineInGroupViewBinding {
        return RestaurantItemDineInGroupViewBinding.inflate(this.context.getInflater(), this)
    }

    /**
     * Builds the list and its wrappers here, so initData only has to refill them.
     */
    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = dp2px(12f)
            color = ContextCompat.getColor(context,R.color.color_FFFFFF)
        }
        initListView()
    }

    /**
     * A null model and a model without block data both hide the card with GONE, which takes no
     * space. Setting VISIBLE again shows a view hidden by an earlier call.
     */
    override fun initData(data: DineInGroupItemViewModel?) {
        val dineInGroupBlockData = data?.dineInProductData
        if (dineInGroupBlockData != null) {
            visibility = View.VISIBLE
            initTitleView(dineInGroupBlockData)
            updateListView(dineInGroupBlockData)
        } else {
            visibility = View.GONE
        }
    }

    private fun initListView() {
        viewBinding.dineInGroupList.run {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false
            addItemDecoration(
                RecommendInformationItemDecoration(
                    context, 10, 10, 10
                )
            )

            // Pulling past the end of the list opens the "more" link
            var moreFooter = RecommendLoadMoreFooter(context)
            // Wraps the list so dragging past its end shows the footer, and disableRefresh turns
            // off the pull at the start.
            swipeRefresh = SmartSwipeRefresh.translateMode(this, true, false).apply {
                disableRefresh()
                    .setFooter(moreFooter)
                    .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                        // Nothing is loaded here, so the loading state is ended at once and the
                        // pull opens the current model's more link instead.
                        override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                            ssr?.finished(true)
                            loadMoreClickBLock.invoke(viewData?.dineInProductData?.more?.link)
                        }

                        // Left empty because refresh is disabled above.
                        override fun onRefresh(refresher: SmartSwipeRefresh?) {}
                    })
            }

            mProductListAdapter = ProductListAdapter()
            mProductListAdapter?.setProductListAdapterClickListener(object :
                ProductListAdapterClickListener {
                // Opens the product's own app link and reports the tapped position.
                override fun onItemClick(position: Int, productBean: DineInProductBean) {
                    LinkSkipActivityManager.skipActivity(context, productBean.appLink)
                    HomeFlowListGioTrack.reportRecommendDineInProductClickEvent(position)
                }
            })
            adapter = mProductListAdapter
        }
    }

    /**
     * The pull is enabled only when the more link has text. A null, empty or blank link such as "
     * " calls disableLoadMore, and any other link calls enableRight.
     */
    private fun updateListView(data: DineInGroupBlockDataBean) {
        mProductListAdapter?.setNewData(data.dineInGroupList1)
        data.more?.link.isNullOrEmptyOrBlank().run {
            if (this) {
                swipeRefresh?.disableLoadMore()
            } else {
                swipeRefresh?.swipeConsumer?.enableRight()
            }
        }
    }

    /**
     * Passes the same more link to the title row, and its tap goes through loadMoreClickBLock like
     * the footer pull.
     */
    private fun initTitleView(bean: DineInGroupBlockDataBean) {
        viewBinding.dineInGroupTitle.run {
            bindData(bean.title, bean.subTitle, bean.more?.link) {
                loadMoreClickBLock.invoke(it)
            }
        }
    }

    /**
     * Shared by the title row and the footer pull. It always hands the link to skipActivity, and
     * it tracks the click only when the current model's trackBusiness is not null.
     */
    private var loadMoreClickBLock = { linkStr: String? ->
        LinkSkipActivityManager.skipActivity(context, linkStr)
        viewData?.trackBusiness?.let {
            HomeInformalFlowItemClickGioListener().V2HomeMoreCompoClick(it)
        }
    }

}
