/*
 * Shows a bottom sheet prompt that takes its title, body and two button labels from a
 * CommonPromptDialogModel. initView binds the popup's first child and wires the buttons: each
 * button dismisses the dialog before running its callback, and the close icon only dismisses.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context

import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiCommonTipDialogLayoutBinding

import com.ca.jalvabex.model.common.CommonPromptDialogModel
import com.lxj.xpopup.XPopup

class CommonBottomTipsDialog(context: Context,
                             val data: CommonPromptDialogModel,
                             private val onLeftButtonBlock: () -> Unit,
                             private val onRightButtonBlock: () -> Unit):CustomBottomDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.ui_common_tip_dialog_layout
    }

    override fun initView() {
        // Binds to the first child of bottomPopupContainer, so the layout named by getLayoutId
        // must be that child when initView runs.
        val binding = UiCommonTipDialogLayoutBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.tvTitle.text = data.title
        binding.tvDialogContent.text = data.content
        binding.tvCancel.text = data.leftButton
        binding.tvSure.text = data.rightButton
        // The dialog is dismissed before the callback runs, so the callback can open another
        // dialog without this one on top.
        binding.tvCancel.onNoDoubleClickListener {
            dismissDialog()
            onLeftButtonBlock.invoke()
        }
        binding.tvSure.onNoDoubleClickListener {
            dismissDialog()
            onRightButtonBlock.invoke()
        }
        binding.ivClose.onNoDoubleClickListener { dismissDialog() }
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // Drag is turned off on the builder before it goes to the base class. A null builder skips
        // this and is passed on unchanged.
        builder?.enableDrag(false)
        return super.configXPopup(builder)
    }
}
