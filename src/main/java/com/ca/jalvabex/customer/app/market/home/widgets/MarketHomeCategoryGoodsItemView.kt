/*
 * Shows one category of goods as a home-screen card, with a gradient header, a title, a subtitle,
 * a "more" label and a three-column grid. initData fills the header and gives the adapter the
 * model's goods. Taps on the card, on an item or on an item's add button are passed to the
 * listener. If no listener is set, those taps do nothing. Cart and order-state changes come back
 * through updateGoodsAddCount and updateCouldCommitOrderState, which change the adapter's current
 * items and redraw the whole grid.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.adapter.MarketHomeCategoryGoodsItemAdapter
import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsListNum
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.ca.jalvabex.customer.databinding.MarketRestHomeCategoryGoodsViewItemLayoutBinding

/**
 * 首页按category显示的商品列表
 */
class MarketHomeCategoryGoodsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MarketRestHomeCategoryGoodsViewItemLayoutBinding, MarketHomeCategoryGoodsItemModel>(
    context, attrs, defStyleAttr
) {
    /**
     * While this is null, every click callback is silently dropped.
     */
    private var listener: OnMarketRestHomeCategoryGoodsListener? = null
    /**
     * Created in initRecyclerView. Every use is null-safe, so updates made before then have no
     * effect.
     */
    private var categoryAdapter: MarketHomeCategoryGoodsItemAdapter? = null
    /**
     * Header background used when position % 4 == 0. It is a top-to-bottom gradient ending in
     * white, with 10dp radii on the two top corners only (pairs go top-left, top-right,
     * bottom-right, bottom-left). It is built lazily on first use.
     */
    private val firstBgDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_E5FFD9),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF),
            )
            cornerRadii = floatArrayOf(
                dp2px(10f), dp2px(10f),
                dp2px(10f), dp2px(10f),
                0f, 0f,
                0f, 0f
            )
        }
    }

    /**
     * Same shape as firstBgDrawable, used when position % 4 == 1; only the starting colour
     * differs.
     */
    private val secondBgDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FFEED9),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF),
            )
            cornerRadii = floatArrayOf(
                dp2px(10f), dp2px(10f),
                dp2px(10f), dp2px(10f),
                0f, 0f,
                0f, 0f
            )
        }
    }

    /**
     * Same shape as firstBgDrawable, used when position % 4 == 2; only the starting colour
     * differs.
     */
    private val thirdBgDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FDE6E2),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF),
            )
            cornerRadii = floatArrayOf(
                dp2px(10f), dp2px(10f),
                dp2px(10f), dp2px(10f),
                0f, 0f,
                0f, 0f
            )
        }
    }

    /**
     * Used for remainder 3 and also for any negative remainder: a negative position such as -1
     * gives -1 % 4 = -1, which falls into the else branch.
     */
    private val otherBgDrawable by lazy {
        shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_E2F6FD),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF),
            )
            cornerRadii = floatArrayOf(
                dp2px(10f), dp2px(10f),
                dp2px(10f), dp2px(10f),
                0f, 0f,
                0f, 0f
            )
        }
    }

    /**
     * Inflates the layout with this view as its parent, so the binding's views sit directly in
     * this layout.
     */
    override fun createViewBinding(): MarketRestHomeCategoryGoodsViewItemLayoutBinding {
        return MarketRestHomeCategoryGoodsViewItemLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // A tap on the card outside the grid items reports the whole category to onMoreLoad. It
        // does nothing if no model has been bound yet.
        viewBinding.root.onNoDoubleClickListener {
            viewData?.categoryData?.let { listener?.onMoreLoad(it) }
        }
        viewBinding.root.background =
            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.bg_white_angle_10)
        initMoreInfo()
        initRecyclerView()
        // Turning off child and padding clipping lets content draw past this view's bounds and
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * A null model clears the title and subtitle and submits an empty list. Null goods entries are
     * dropped before submitting.
     */
    override fun initData(data: MarketHomeCategoryGoodsItemModel?) {
        updateTitleView(data?.categoryData, data?.position)
        categoryAdapter?.submitList(data?.categoryData?.goodsList?.filterNotNull() ?: emptyList())
    }

    fun setOnMarketRestHomeCategoryGoodsListener(listener: OnMarketRestHomeCategoryGoodsListener?) {
        this.listener = listener
    }

    private fun updateTitleView(categoryData: MarketCategoryGoodsBean?, position: Int?) {
        // Cycles through the four backgrounds by position, for example position 5 gives 5 % 4 = 1,
        // which picks secondBgDrawable. A null position counts as 0.
        viewBinding.vCategoryGoodsBg.background = when ((position ?: 0) % 4) {
            0 -> firstBgDrawable
            1 -> secondBgDrawable
            2 -> thirdBgDrawable
            else -> {
                otherBgDrawable
            }
        }
        viewBinding.tvCategoryGoodsTitle.text = categoryData?.title
        viewBinding.tvCategoryGoodsSubTitle.text = categoryData?.subtitle
    }

    private fun initMoreInfo() {
        viewBinding.tvCategoryGoodsMore.apply {
            // The arrow icon, its size and its padding depend on whether the cached language is
            // Chinese. Either icon goes in the end slot, which swaps sides in right-to-left
            // layouts.
            if (InternationalLanguageManager.instance
                    .isCachedChineseLanguage(context)
            ) {
                compoundDrawablePadding = dp2px(2)
                val drawable = ContextCompat.getDrawable(
                    context, R.drawable.common_icon_grey_right_arrow
                )
                // setCompoundDrawablesRelative draws with the drawable's own bounds, so without
                // setBounds the icon would not appear at the intended size.
                drawable?.setBounds(0, 0, dp2px(12), dp2px(12))
                TextViewCompat.setCompoundDrawablesRelative(
                    this, null, null, drawable, null
                )
            } else {
                compoundDrawablePadding = dp2px(6)
                val drawable = ContextCompat.getDrawable(
                    context, R.drawable.common_icon_right_all_arrow
                )
                drawable?.setBounds(0, 0, dp2px(10), dp2px(10))
                TextViewCompat.setCompoundDrawablesRelative(
                    this, null, null, drawable, null
                )
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvCategoryGoodsList.apply {
            // The span count of 3 must match the spanCount given to GridSpaceItemDecoration below,
            // or the spacing maths will not line up with the columns.
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            // The grid does not take part in nested scrolling, so scrolling is handled by the
            // containing view.
            isNestedScrollingEnabled = false
            addItemDecoration(GridSpaceItemDecoration(3, dp2px(10)))
            categoryAdapter =
                MarketHomeCategoryGoodsItemAdapter().apply {
                    setOnItemClickListener { adapter, _, position ->
                        if (position >= 0 && position < adapter.items.size) {
                            val item = adapter.items[position] as GoodsDetailsBean
                            listener?.onGoodsClicked(item)
                        }
                    }
                    addOnItemChildClickListener(R.id.iv_good_add_purchase) { adapter, view, positionItem ->
                        val item = adapter.getItem(positionItem)
                        item?.let {
                            val startLocation =
                                view.getStartLocation(context)
                            // Goods that have attributes go to onGoodsAttributesClicked so options
                            // can be chosen. Other goods are added straight away through
                            // onAddGoods. Both get the tapped view's start location.
                            if (it.isHasGoodsAttribute) {
                                listener?.onGoodsAttributesClicked(it, startLocation)
                            } else {
                                listener?.onAddGoods(
                                    view, it, positionItem,
                                    startLocation
                                )
                            }
                        }
                    }
                }
            adapter = categoryAdapter
        }
    }

    /**
     * The flag affects how every item is shown, so the whole grid is redrawn.
     */
    fun updateCouldCommitOrderState(couldCommitOrder: Boolean) {
        categoryAdapter?.setCouldCommitOrder(couldCommitOrder)
        categoryAdapter?.notifyDataSetChanged()
    }

    fun updateGoodsAddCount(miniShopCartBean: MiniShopCartBean?) {
        miniShopCartBean?.apply {
            val dataList = categoryAdapter?.items ?: emptyList()
            // updateGoodsListNum changes the current items in place from the cart data. Because no
            // new list is submitted, notifyDataSetChanged is what makes the change visible. A null
            // cart or an empty grid is skipped.
            if (dataList.isNotEmpty()) {
                dataList.updateGoodsListNum(miniShopCartBean)
                categoryAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Spreads horizontal gaps across columns so every column gives up the same total width.
     */
    inner class GridSpaceItemDecoration(
        private val spanCount: Int,
        private val horizontalSpace: Int
    ) :
        RecyclerView.ItemDecoration() {


        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Example with spanCount 3 and space 30: column 0 gets left 0 and right 20, column 1
            // gets 10 and 10, column 2 gets 20 and 0. Each column gives up 20, and each gap
            // between neighbours is 20+10 or 10+20, which is 30.
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            outRect.left = horizontalSpace * column / spanCount
            outRect.right = horizontalSpace * (spanCount - 1 - column) / spanCount
        }
    }
}
