/*
 * Renders one row per autoplay network option and puts a checkmark on the row whose type equals
 * the current selection, which starts as the autoplayCache value. Tapping a row only reports that
 * row's type to the registered OnAutoplayChangedListener. The adapter never changes the selection
 * by itself, so the listener's owner must call updateSelectedType and refresh the list.
 */
package com.ca.jalvabex.customer.app.setting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.setting.view.AutoplayNetWorkType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AutoplaySettingAdapter(data: ArrayList<AutoplayNetWorkType>,
                             private val autoplayCache: Int) :
    BaseQuickAdapter<AutoplayNetWorkType, BaseViewHolder>(R.layout.item_change_autoplay_video_network, data) {

    private var selectedType: Int = autoplayCache

    /**
     * Only stores the value, so rows already on screen show the new checkmark only after they are
     * bound again.
     */
    fun updateSelectedType(selectedType: Int) {
        this.selectedType = selectedType
    }

    override fun convert(holder: BaseViewHolder, itemData: AutoplayNetWorkType) {
        holder.setText(R.id.tv_network_type, mContext.getString(itemData.strRes))
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        // Only the row whose type matches selectedType shows the checkmark, and every other row is
        // hidden with GONE, so a recycled row never keeps an old checkmark.
        if (selectedType == itemData.type) {
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.GONE
        }
        // The click is ignored until setAutoplayChangedListener has been called, because the
        // listener is nullable.
        holder.getView<LinearLayout>(R.id.ll_item_layout).setOnClickListener { onAutoplayChangedListener?.onAutoplayChanged(itemData.type) }
    }

    private var onAutoplayChangedListener: OnAutoplayChangedListener? = null

    fun setAutoplayChangedListener(listener: OnAutoplayChangedListener) {
        this.onAutoplayChangedListener = listener
    }
}
