/*
 * Shows a white, rounded card with a title, a subtitle, a "more" entry and a horizontal list of at
 * most six dine-in products from a local-life banner bean. initViews wires the more label, the
 * arrow and the list. initData then hides the card or fills it and passes the entrance link and
 * products to updateListView. Dragging past the list's end shows a load-more footer, which opens
 * the entrance link and notifies the listener. The footer is turned off when the link is blank.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.SearchResultDineInGroupBannerViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.android.restaurant.search.adapter.ProductListAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.ProductListAdapterClickListener
import com.ca.jalvabex.customer.app.restaurants.model.DineInProductBean
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean

class SearchResultDineInGroupBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<SearchResultDineInGroupBannerViewLayoutBinding, SearchResultLocalLifeTopBannerInfoBean>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * For example, nine products show only the first six.
         */
        const val MAX_COUNT = 6
    }

    /**
     * Created in initRecyclerView. Later uses are null-safe, so calls made before then do nothing.
     */
    private var swipeRefresh: SmartSwipeRefresh? = null
    private var mProductListAdapter: ProductListAdapter? = null
    private var bannerClickListener: SearchResultLocalLifeBannerClickListener? = null

    fun setClickListener(bannerClickListener: SearchResultLocalLifeBannerClickListener?) {
        this.bannerClickListener = bannerClickListener
    }

    override fun createViewBinding(): SearchResultDineInGroupBannerViewLayoutBinding {
        return SearchResultDineInGroupBannerViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = dp2px(12f).toFloat()
            color = ContextCompat.getColor(context, R.color.color_FFFFFF)
        }
        // The label and the arrow behave the same. A click acts only when entranceLink is
        // non-blank: it notifies the listener first and then navigates. With a blank or missing
        // link, the click does nothing.
        viewBinding.moreTv.onNoDoubleClickListener {
            viewData?.entranceLink?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                bannerClickListener?.moreClick()
                LinkSkipActivityManager.skipActivity(context, it)
            }
        }
        viewBinding.moreArrow.onNoDoubleClickListener {
            viewData?.entranceLink?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                bannerClickListener?.moreClick()
                LinkSkipActivityManager.skipActivity(context, it)
            }
        }
        initRecyclerView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerView() {
        viewBinding.rvList.apply {

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false
            // Gives 10dp before the first item, between items and after the last one.
            addItemDecoration(SearchResultBannerItemDecoration(10, 10, 10))
            val loadMoreFooter = BannerHorizontalLoadMoreFooterView(context)

            // Refresh is disabled, so only the load-more footer at the right edge reacts to
            // swipes.
            swipeRefresh = SmartSwipeRefresh.translateMode(this, true, false).apply {
                disableRefresh()
                setFooter(loadMoreFooter)
                setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    override fun onRefresh(ssr: SmartSwipeRefresh?) {
                    }

                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        // Nothing is actually loaded, so the footer is finished at once. The
                        // gesture only opens the entrance link, and an empty string is passed when
                        // the data or the link is null.
                        ssr?.finished(true)
                        loadMoreClickBLock(viewData?.entranceLink ?: "")
                        bannerClickListener?.moreClick()
                    }

                })
            }

            // On each touch, the parent is asked not to intercept, so horizontal drags stay with
            // the list. During a move where the list can no longer scroll right, interception is
            // allowed again. Returning false leaves the event unconsumed, so normal list scrolling
            // still runs.
            this.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (!v.canScrollHorizontally(1) && event.action == MotionEvent.ACTION_MOVE) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                return@setOnTouchListener false
            }
            mProductListAdapter = ProductListAdapter().apply {
                setProductListAdapterClickListener(object : ProductListAdapterClickListener {
                    // Notifies the listener before opening the product's appLink.
                    override fun onItemClick(position: Int, productBean: DineInProductBean) {
                        bannerClickListener?.itemClick()
                        LinkSkipActivityManager.skipActivity(context, productBean.appLink)
                    }
                })
            }
            adapter = mProductListAdapter
        }
    }


    /**
     * Used by onLoadMore. Because it is a var, the navigation it performs can be replaced inside
     * this class.
     */
    private var loadMoreClickBLock: (link: String) -> Unit = { link ->
        LinkSkipActivityManager.skipActivity(context, link)
    }
    override fun initData(data: SearchResultLocalLifeTopBannerInfoBean?) {
        val productList = data?.inStoreProductList?.takeIf { it.isNotEmpty() }
        // Null data, a null product list and an empty product list all hide the card. An empty
        // list becomes null through takeIf, so it takes this branch.
        if (data == null || productList == null) {
            visibility = View.GONE
            return
        }
        // Set explicitly because an earlier call may have left the view GONE.
        visibility = View.VISIBLE
        viewBinding.moreTv.text = data.entranceTitle
        viewBinding.tvTitle.text = data.title
        viewBinding.tvSubTitle.text = data.subTitle


        updateListView(data.entranceLink, productList)
    }

    private fun updateListView(link: String?, dataList: List<DineInProductBean>) {
        // The adapter receives only the first MAX_COUNT products.
        mProductListAdapter?.setNewData(dataList.take(MAX_COUNT))
        // A null or blank link turns load-more off. Otherwise the right edge is enabled so the
        // footer can appear.
        if (link.isNullOrEmptyOrBlank()) {
            swipeRefresh?.disableLoadMore()
        } else {
            swipeRefresh?.swipeConsumer?.enableRight()
        }
    }
}
