/*
 * Lists the goods chosen in an English review as a horizontal strip and forwards taps to a
 * listener. A tap on a goods photo calls onSkipToGoodDetail; a tap elsewhere on the item calls
 * onRecommendGoodsClick. bindData sets the photo flag before submitting the list, so rows bound
 * for the new data read the new flag. The listener is read at click time, so it can be set before
 * or after binding.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import com.ca.jalvabex.android.restaurant.evaluate.en.adapter.EnRestaurantEvaluateRecommendGoodsAdapter
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

/**
 * 英文点评中推荐的菜品/套餐：横向列表；点评无图片时菜品显示图片。点击菜品图片进入详情，点击其余部分回调推荐点击
 */
class EnRestaurantEvaluateRecommendGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Stays null until it is set; taps made before then are dropped.
     */
    private var listener: EnRestaurantEvaluateRecommendGoodsListener? = null

    private val goodsAdapter = EnRestaurantEvaluateRecommendGoodsAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        isNestedScrollingEnabled = false
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // Adds an 8dp gap before every goods item except the first.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = dp2px(8)
                }
            }
        })
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            listener?.onRecommendGoodsClick(adapter.getItem(position))
        }
        // This handler is registered only for the photo view id, which is what sends photo taps to
        // the detail callback instead of the plain item click.
        goodsAdapter.addOnItemChildClickListener(R.id.iv_recommend_goods_photo) { adapter, _, position ->
            listener?.onSkipToGoodDetail(adapter.getItem(position))
        }
        adapter = goodsAdapter
    }

    /**
     * @param isEmptyVideoView 点评没有图片/视频时为 true，此时菜品显示图片
     */
    fun bindData(isEmptyVideoView: Boolean, data: List<RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO>) {
        visibility = if (data.isEmpty()) GONE else VISIBLE
        // Must come before submitList so that rows bound for the new list see the new photo
        // setting.
        goodsAdapter.setIsShowPhoto(isEmptyVideoView)
        goodsAdapter.submitList(data)
    }

    fun setEnRestaurantEvaluateRecommendGoodsListener(listener: EnRestaurantEvaluateRecommendGoodsListener?) {
        this.listener = listener
    }
}
