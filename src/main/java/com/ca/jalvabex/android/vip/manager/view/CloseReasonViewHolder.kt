/*
 * Binds one reason row: a select icon, the reason name and a detail text field that is visible
 * only while the row is selected. Click and text listeners are attached once in init and forward
 * to blocks that the adapter replaces on every bind, so a recycled holder reports to the row it
 * now shows. The field also gets a rounded grey background and a 300-character input limit.
 */
package com.ca.jalvabex.android.vip.manager.view

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerCloseSubscribeReasonItemLayoutBinding
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.VipCancelSubscribeReasonData

internal class CloseReasonViewHolder(val viewBinding: VipManagerCloseSubscribeReasonItemLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var ivSelectBlock: (() -> Unit)? = null
    private var etChangedBlock: ((e: Editable?) -> Unit)? = null

    init {
        viewBinding.ivReasonSelect.onNoDoubleClickListener {
            ivSelectBlock?.invoke()
        }
        // Only afterTextChanged forwards, handing over the final Editable after each edit.
        viewBinding.etReasonDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                etChangedBlock?.invoke(s)
            }
        })
        viewBinding.etReasonDetail.background = shapeDrawable {
            cornerRadius = dp2px(10f)
            color = getCompatColor(viewBinding.root.context, R.color.common_color_F2F4F7)
            setStroke(dp2px(0.5F).toInt(),
                getCompatColor(viewBinding.root.context, R.color.common_color_CCCCCC))
        }
        // Assigning the array replaces any filters set on the field, leaving only the default
        // 300-character MaxLengthFilter.
        viewBinding.etReasonDetail.filters = arrayOf(MaxLengthFilter())
    }

    fun bindData(data: VipCancelSubscribeReasonData) {
        viewBinding.tvReasonContent.text = data.name

        viewBinding.ivReasonSelect.apply {
            // The icon and the view's selected state both mirror data.isSelected, so the rebind
            // after a tap updates both.
            setImageResource(if (data.isSelected) R.drawable.icon_vip_manager_cancel_subscribe_reason_selected else R.drawable.common_icon_single_unselect)
            isSelected = data.isSelected
        }

        // A hidden field still gets its stored text set below, so the text is there again when the
        // row is reselected.
        viewBinding.etReasonDetail.isVisible = data.isSelected

        // Stored text is always written back, so a recycled view never keeps another row's text;
        // the change callback is held back meanwhile so the write does not reach any row's data.
        val block = etChangedBlock
        etChangedBlock = null
        viewBinding.etReasonDetail.setText(data.reasonContent)
        etChangedBlock = block
    }

    fun setOnSelectChangedBlock(block: () -> Unit) {
        this.ivSelectBlock = block
    }

    fun setOnTextChangedBlock(block: (e: Editable?) -> Unit) {
        this.etChangedBlock = block
    }
}
