/*
 * Shows recommended goods as tags in a MaterialTagFlowLayout, each tag showing a goods name and
 * its liked count. initData hides the view for a null or empty list. Otherwise it builds a new
 * inner adapter over the list and installs it on the flow layout. The adapter inflates one item
 * layout per position and fills its two text views from the matching list entry.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreRecommendGoodsTagInfo
import com.ca.jalvabex.customer.databinding.RestaurantInstoreRecommendGoodsTagViewLayoutBinding

/**
 *推荐商品标签UI
 */
class RestaurantInStoreRecommendGoodsTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantInstoreRecommendGoodsTagViewLayoutBinding, List<RestaurantInStoreRecommendGoodsTagInfo>>(
    context, attrs, defStyleAttr
) {


    override fun createViewBinding(): RestaurantInstoreRecommendGoodsTagViewLayoutBinding {
        return RestaurantInstoreRecommendGoodsTagViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
    }

    override fun initData(data: List<RestaurantInStoreRecommendGoodsTagInfo>?) {

        // isNullOrEmpty smart-casts data to non-null after this check, which lets the adapter
        // below take the list directly.
        if(data.isNullOrEmpty()){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.restaurantItemTagFlow.apply {
            minLines = 1
            // A new adapter wrapping the given list is built on every call.
            val adapter = RestaurantInStoreRecommendGoodsTagFlowAdapter(data)
            setTagFlowAdapter(adapter, -1)
        }
    }


    inner class RestaurantInStoreRecommendGoodsTagFlowAdapter(
        private val data: List<RestaurantInStoreRecommendGoodsTagInfo>,
    ) : MaterialTagFlowLayout.TagFlowAdapter() {

        override fun getCount(): Int {
            return data.size
        }

        override fun onCreateView(
            context: Context,
            parent: MaterialTagFlowLayout?,
            position: Int
        ): View {
            // attachToRoot is false, so the view is returned for the flow layout to add, while
            // parent still supplies layout params during inflation.
            return LayoutInflater.from(context).inflate(
                R.layout.restaurant_instore_recommend_goods_tag_flow_item_layout,
                parent,
                false
            )
        }

        override fun onBindView(view: View?, position: Int) {
            if (view == null) {
                return
            }
            // Indexing assumes position is below getCount, which is the size of the list given to
            // this adapter.
            val item: RestaurantInStoreRecommendGoodsTagInfo = data[position]
            with(view) {
                findViewById<TextView>(R.id.tv_good_name).text = item.recommendGoodsName
                findViewById<TextView>(R.id.tv_good_like_count).text = item.recommendGoodsLikedCount
            }
        }

    }
}
