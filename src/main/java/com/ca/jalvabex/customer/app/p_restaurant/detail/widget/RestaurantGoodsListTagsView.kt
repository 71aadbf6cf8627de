/*
 * Flow layout for a dish's tags that sets its own spacing in init and fills itself through
 * bindData. bindData drops null entries and hides the view when nothing remains. Otherwise it
 * installs a new RestaurantGoodsListTagsAdapter over the filtered list and passes through the
 * ranking callback and the AI-description flag.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

/**
 * 菜品标签
 */
class RestaurantGoodsListTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : MaterialTagFlowLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var tagsList: MutableList<StyleTagsBean>? = null

    init {
        initView()
    }

    private fun initView() {
        setLineSpacing(4.dp2px())
        setItemSpacing(4.dp2px())
        setSingleLineMaxCounts(2)
        setExpandedClickArea(10)
    }

    fun bindData(tagsList: MutableList<StyleTagsBean>?, skipToRankingList: ((String) -> Unit)? = null, isAiGoodsDesc: Boolean = false) {
        // ifEmpty turns an empty result into null. A null list, an empty list and a list holding
        // only nulls therefore all hide the view.
        val validData = tagsList?.filterNotNull()?.ifEmpty { null }
        if (validData == null) {
            this.visibility = View.GONE
        } else {
            // The field stores the list as given, not the filtered copy that goes to the adapter.
            this.tagsList = tagsList
            this.visibility = View.VISIBLE
            this.setTagFlowAdapter(
                RestaurantGoodsListTagsAdapter(validData, skipToRankingList,isAiGoodsDesc),
                2
            )
        }
    }
}
