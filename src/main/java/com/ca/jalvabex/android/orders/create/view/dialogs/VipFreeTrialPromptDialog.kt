/*
 * Shows a bottom popup with two membership cards and reports which one the user picks through a
 * listener. The layout is bound lazily from the popup's first child. initView wires the close icon
 * and both card buttons, then fills both cards from the same model. A card button calls the
 * listener, if one is set, and then dismisses the dialog. The close icon dismisses without calling
 * it. After filling, each left description row is capped to the line count of the matching right
 * row so the rows line up.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

import android.content.Context
import android.graphics.drawable.GradientDrawable

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDialogVipFreeTrialPromptLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

class VipFreeTrialPromptDialog(
    context: Context,
    private val data: OrderVipFreeTrialModel
) : CustomBottomDialog(context) {

    /**
     * Optional. When it is null, the card buttons still dismiss the dialog but report nothing.
     */
    private var mListener: OnVipFreeTrialPromptDialogListener? = null

    fun setOnVipFreeTrialPromptDialogListener(listener: OnVipFreeTrialPromptDialogListener) {
        mListener = listener
    }

    /**
     * Binds to the popup's first child, so it must be read only after the layout from getLayoutId
     * has been inflated, as it is by the time initView runs.
     */
    private val viewBinding by lazy {
        OrderDialogVipFreeTrialPromptLayoutBinding.bind(getChildAt(0))
    }

    override fun getLayoutId(): Int {
        return R.layout.order_dialog_vip_free_trial_prompt_layout
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            // Dragging the sheet down does not close it.
            enableDrag(false)
        }
    }

    override fun initView() {
        viewBinding.llVipTrial.apply {
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            // A divider 10 dp wide with no fixed height gives a horizontal gap between the two
            // cards.
            dividerDrawable = shapeDrawable {
                setShape(GradientDrawable.RECTANGLE)
                setSize(10.dp2px(), -1)
            }
        }

        viewBinding.ivClose.onNoDoubleClickListener {
            dismissDialog()
        }

        viewBinding.leftVipCard.setOnConfirmOrderClickListener {
            // The listener runs before dismiss, while the dialog is still showing.
            mListener?.onCancelClick()
            dismissDialog()
        }

        viewBinding.rightVipCard.setOnConfirmOrderClickListener {
            mListener?.onTrialClick()
            dismissDialog()
        }

        initData(data)
    }

    private fun initData(data: OrderVipFreeTrialModel) {
        viewBinding.apply {
            tvTitle.text = data.desc.getFTHtmlFormatValue()
            leftVipCard.updateViewWithData(data)
            rightVipCard.updateViewWithData(data)
        }
        correctLeftItems()
    }

    private fun correctLeftItems() {
        // 将左侧 item 最大行数设置为和右侧一致，保证对齐。
        post {
            viewBinding.leftVipCard.getDescListView().children
                .forEachIndexed { index, view ->
                    view.findViewById<AppCompatTextView>(R.id.tv_desc).maxLines = viewBinding.rightVipCard.getDescListView()
                        .getChildAt(index)
                        .findViewById<AppCompatTextView>(R.id.tv_desc)
                        .lineCount
                }
        }
    }

    interface OnVipFreeTrialPromptDialogListener {
        fun onCancelClick()
        fun onTrialClick()
    }
}
