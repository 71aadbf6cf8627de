/*
 * Card showing recommended goods in a grid, with a white rounded background and a title. initViews
 * creates the adapter and wires its clicks to the listener set through
 * setRecommendGoodsListCardListener. Until a listener is set, clicks have no effect. initData
 * either fills the list or hides the whole card. Two update methods change the adapter in place:
 * one sets couldCommitOrder, which gates add taps, and one copies cart quantities into the listed
 * goods. Both then rebind every row. Because goodsAdapter is only assigned in initViews, any
 * update made before that is ignored through the null-safe calls.
 */
package com.ca.jalvabex.customer.app.p_goods.common.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.adapter.RecommendGoodsListAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.RecommendGoodsListCardViewLayoutBinding
import com.jalvabex.utils.phone.RecyclerViewUtils

/**
 * Desc: 推荐商品列表卡片
 *
 */
class RecommendGoodsListCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<RecommendGoodsListCardViewLayoutBinding, RecommendGoodsListCardModel>(
    context, attrs,
    defStyleAttr
) {
    /**
     * 事件回调聆听器
     */
    private var listener: RecommendGoodsListCardListener? = null

    /**
     * 推荐商品列表Adapter
     */
    private var goodsAdapter: RecommendGoodsListAdapter? = null


    override fun createViewBinding() =
        RecommendGoodsListCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        // Rounded white card background with 12dp corners. The color is resolved through the
        // application context, not this view's context.
        background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(
                ContextCompat.getColor(
                    FTApplication.getApp(),
                    R.color.common_color_FFFFFF
                )
            )
            setCornerRadius(12f.dp2px())
        }
        viewBinding.rvRecommendGoodsList.apply {
            // Fixed three columns on normal screens, computed column count on wide screens
            val spanCount = if (!resources.getBoolean(R.bool.is_wide_screen)) {
                3
            } else {
                // On wide screens the column count comes from RecyclerViewUtils, based on item
                // width, decoration and the start and end margins.
                RecyclerViewUtils.getGridLayoutCount(
                    context = context,
                    itemWidth = 106,
                    itemDecoration = 8,
                    marginStart = 12,
                    marginEnd = 10
                )
            }
            layoutManager = GridLayoutManager(context, spanCount)
            // No item animator, since later updates rebind the whole list through
            // notifyDataSetChanged.
            itemAnimator = null
            isNestedScrollingEnabled = false
            goodsAdapter = RecommendGoodsListAdapter()
            adapter = goodsAdapter
            // The bounds check drops clicks whose position is negative (such as a no-position
            // value) or past the current items.
            goodsAdapter?.setOnItemClickListener { adapter, view, position ->
                if (position >= 0 && position < adapter.items.size) {
                    listener?.onGoodsItemViewClick(adapter.items[position])
                }
            }
            // Add taps are ignored unless couldCommitOrder is exactly true. Goods with attributes
            // go to the attribute handler and others to the direct add handler. Both receive the
            // icon's centred window point from getStartLocation.
            goodsAdapter?.addOnItemChildClickListener(R.id.iv_recommend_goods_add) { adapter, view, position ->
                if (goodsAdapter?.couldCommitOrder != true) return@addOnItemChildClickListener
                if (position >= 0 && position < adapter.items.size) {
                    adapter.items[position].let {
                        if (it.isHasGoodsAttribute) {
                            listener?.onGoodsAttributesClick(it, getStartLocation(view))
                        } else {
                            listener?.onGoodsAddClick(it, getStartLocation(view))
                        }
                    }
                }
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // With 3 columns the offsets are 0/4dp, 4/4dp and 4/0dp (left/right), so
                    // adjacent items are 8dp apart and the grid's outer edges get no padding.
                    val space = 4.dp2px()
                    val layoutManager =
                        parent.layoutManager as? GridLayoutManager ?: return
                    val spanCount = layoutManager.spanCount
                    val position = parent.getChildAdapterPosition(view)
                    // Only column 0 loses its left gap and only the last column its right gap;
                    // middle columns keep 4dp on both sides.
                    val column =
                        layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
                    // left
                    if (column == 0) {
                        outRect.left = 0
                    } else {
                        outRect.left = space
                    }
                    // right
                    if (column == spanCount - 1) {
                        outRect.right = 0
                    } else {
                        outRect.right = space
                    }
                    // bottom
                    outRect.bottom = 14.dp2px()
                }
            })
        }
    }


    /**
     * A null model, a null list or an empty list hides the card. The title is only written when
     * the card is shown.
     */
    override fun initData(data: RecommendGoodsListCardModel?) {
        data?.goodsList?.takeIf { it.isNotEmpty() }?.let {
            visibility = VISIBLE
            viewBinding.tvRecommendGoodsTitle.text = data.title
            goodsAdapter?.submitList(it)
        } ?: run {
            visibility = GONE
        }
    }

    fun setRecommendGoodsListCardListener(listener: RecommendGoodsListCardListener) {
        this.listener = listener
    }

     /**
      * The flag is read at tap time by the add-click handler. The full rebind lets rows redraw
      * with the new value.
      */
     fun updateGoodsCommitStatus(shouldCommitOrder:Boolean) {
        goodsAdapter?.couldCommitOrder = shouldCommitOrder
        goodsAdapter?.notifyDataSetChanged()
    }


     fun updateGoodsListWithMiniShopCartData(miniShopCartBean: MiniShopCartBean){
        updateGoodsCount(miniShopCartBean)
    }
    /**
     * 数据更新之后，更新商品数量
     */
    private fun updateGoodsCount(miniShopCartBean: MiniShopCartBean) {
        // Returns without changes when the adapter has not been created yet.
        val goodsList = goodsAdapter?.items ?: return
        val goodsIdNumMap = mutableMapOf<String, Int>()
        // Null cart entries are dropped, then counts are summed per skuId. For example, two
        // entries for sku A with counts 1 and 2 give A=3.
        miniShopCartBean.cardItems?.filterNotNull()?.groupBy { it.skuId }?.run {
            forEach { (goodsId, cartItems) ->
                var number = 0
                cartItems.forEach {
                    number += it.count
                }
                goodsIdNumMap[goodsId] = number
            }
        }
        // Each listed good is matched by goodsId against those skuId keys. Goods not in the cart
        // are set to 0, so items removed from the cart get their counts cleared.
        goodsList.forEach {
            val contain = goodsIdNumMap.contains(it.goodsId)
            it.updateGoodsCount(if (contain) goodsIdNumMap[it.goodsId] ?: 0 else 0)
        }
        goodsAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the window point that centres a 21dp square on the view. For example, at density 1 a
     * 40px-wide view at x=100 gives 100 + (40 - 21) / 2 = 109. A null view gives 0,0.
     */
    private fun getStartLocation(view: View?): IntArray {
        val loc = IntArray(2)
        view?.let {
            view.getLocationInWindow(loc)
            loc[0] += (view.width - 21.dp2px()) / 2
            loc[1] += (view.height - 21.dp2px()) / 2
        }
        return loc
    }
}
