/*
 * Shows a bottom popup with a title and a list of PIN code prompts taken from a
 * PinCodeDialogModel. The companion's showPinCodeDialog builds the dialog and shows it; the base
 * dialog then inflates the layout named by getLayoutId and calls initView, which binds the views
 * and fills the list. The close icon and the confirm text do nothing but dismiss the dialog, so no
 * result goes back to the caller.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailPinCodeDialogLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.lxj.xpopup.XPopup

class OrderDetailPinCodeDialog(
    context: Context,
    private val data: PinCodeDialogModel,
) : CustomBottomDialog(context) {

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        // These options are applied after the base configuration has run, so they take precedence
        // over any matching settings made there.
        return super.configXPopup(builder).apply {
            enableDrag(false)
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            hasNavigationBar(false)
        }
    }

    override fun getLayoutId() = R.layout.order_detail_pin_code_dialog_layout

    override fun initView() {
        // The binding is taken from the content_layout view, so that view must exist in the
        // inflated layout when initView runs.
        val binding = OrderDetailPinCodeDialogLayoutBinding.bind(findViewById(R.id.content_layout))
        binding.apply {
            titleTv.text = data.title.getFTHtmlFormatValue()
            closeIv.onNoDoubleClickListener {
                dismissDialog()
            }
            confirmTv.onNoDoubleClickListener {
                dismissDialog()
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter gets the model's list as it stands when the dialog builds its views.
                adapter = PinCodePromptAdapter(data.list)
            }
        }
    }

    companion object {
        fun showPinCodeDialog(context: Context, data: PinCodeDialogModel) {
            OrderDetailPinCodeDialog(context, data).showDialog()
        }
    }

}
