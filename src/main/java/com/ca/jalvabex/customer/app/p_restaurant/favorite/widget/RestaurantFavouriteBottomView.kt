/*
 * Bottom bar for the favourites edit mode, with a select-all toggle and a delete button. Taps are
 * reported through the click listener. The adapter's selection state comes back in through
 * updateSelectAllMode, and initData resets the bar whenever a new model arrives.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.databinding.RestaurantFavouriteActivityBottomViewLayoutBinding

class RestaurantFavouriteBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportLinearLayoutCompat<RestaurantFavouriteActivityBottomViewLayoutBinding, RestaurantFavouriteBottomViewModel>(
        context,
        attrs,
        defStyleAttr
    ) {

    //把全选和删除点击后信息回调给外层处理
    private var itemClickListener: RestaurantFavouriteBottomViewClickListener? = null
    /**
     * Mirrors the select-all check icon, so that the next tap on the row can invert it.
     */
    private var selectAllMode = false

    //设置全选和删除的点击回调
    fun setRestaurantFavouriteItemClickListener(listener: RestaurantFavouriteBottomViewClickListener) {
        itemClickListener = listener
    }

    override fun createViewBinding(): RestaurantFavouriteActivityBottomViewLayoutBinding {
        return RestaurantFavouriteActivityBottomViewLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    /**
     * 更新全选状态
     */
    fun updateSelectAllMode(selectSize: Int, selectAll: Boolean) {
        // Driven by the adapter. Delete is enabled whenever at least one row is selected. For
        // example, 2 of 5 selected gives an unchecked select-all with delete enabled, and 0
        // selected disables delete.
        selectAllMode = selectAll
        viewBinding.ivCheckAll.isSelected = selectAllMode
        viewBinding.tvBtnDelete.let {
            it.isClickable = selectSize > 0
            it.isEnabled = selectSize > 0
            it.isSelected = selectSize > 0
        }
    }

    override fun initViews() {
        orientation = VERTICAL

        // Here delete follows the toggle, not a count: checking all enables it and unchecking
        // disables it before the listener is told.
        viewBinding.clSelectAll.onNoDoubleClickListener {
            selectAllMode = !selectAllMode
            viewBinding.ivCheckAll.isSelected = selectAllMode
            viewBinding.tvBtnDelete.let {
                it.isClickable = selectAllMode
                it.isEnabled = selectAllMode
                it.isSelected = selectAllMode
            }
            itemClickListener?.selectAllClick(selectAllMode= selectAllMode)
        }

        viewBinding.tvBtnDelete.onNoDoubleClickListener {
            itemClickListener?.deleteClick()
        }
    }

    /**
     * Visibility comes from the model's selectAllMode. Selection and the delete button are always
     * reset, and a null model just hides the bar.
     */
    override fun initData(data: RestaurantFavouriteBottomViewModel?) {
        data?.let {
            this.isVisible = data.selectAllMode
            selectAllMode = false
            viewBinding.viewShadow.isVisible = it.needShowShadow
            viewBinding.ivCheckAll.isSelected = false
            viewBinding.tvBtnDelete.apply {
                isSelected = false
                isClickable = false
                isEnabled = false
            }
        } ?: run {
            this.isVisible = false
        }
    }
}
