/*
 * Shows a bottom-sheet dialog where the user picks how much of a refund to keep back as a tip, can
 * opt into a refund account, and submits the choice. Its input comes from the arguments bundle: a
 * parceled RefundTipsOptionModel and a page-source string. initData fills the views from that
 * model, and the option adapter reports each pick back to updateTipDesc. Custom amounts come from
 * a RefundTipsInputDialog. Save either closes with a toast or calls the presenter's doRefundTips.
 * When onRefundTipsSuccess runs, it posts a fragment result, and the listener registered in
 * showRefundTipsOptionDialog turns that result into the caller's callback.
 */
package com.ca.jalvabex.android.orders.detail.views.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.FragmentRefundTipsDialogLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.orders.detail.presenter.RefundTipsDialogFragmentPresenter
import com.ca.jalvabex.android.orders.detail.views.RefundTipsOptionFragmentContact
import com.ca.jalvabex.android.orders.detail.views.adapters.RefundTipsOptionAdapter
import com.ca.jalvabex.android.orders.detail.views.dialogs.RefundTipsInputDialog
import com.ca.jalvabex.model.order.detail.RefundTipsOptionItemModel
import com.ca.jalvabex.model.order.detail.RefundTipsOptionModel
import java.math.BigDecimal
import java.math.RoundingMode

class RefundTipsOptionDialogFragment : KTXSupportBaseDialogFragment<FragmentRefundTipsDialogLayoutBinding, RefundTipsDialogFragmentPresenter>(),
    RefundTipsOptionFragmentContact.View {

    /**
     * Read from the arguments under KEY_DATA. It is null when the fragment was created without
     * that entry, and initData then dismisses the dialog.
     */
    private val data: RefundTipsOptionModel? by IntentParcelableProperty(KEY_DATA)

    private val refundPageSource: String? by IntentStringProperty(KEY_REFUND_PAGE_SOURCE)

    /**
     * Built on first access. initData touches it only when there are option items, but a Save
     * click also touches it, so an empty model yields an adapter over an empty list. The currency
     * falls back to the app's price unit.
     */
    private val mTipOptionAdapter by lazy {
        val optionItems = data?.optionItems ?: emptyList()
        val currency = data?.currency ?: ApplicationMemory.getInstance().getPriceUnit()
        RefundTipsOptionAdapter(optionItems, currency).apply {
            setOnCustomTipClickListener(object : RefundTipsOptionAdapter.OnCustomTipClickListener {
                override fun onClick(modifyTips: String?) {
                    // The input dialog is prefilled with the current custom value and bounded by
                    // the model's minAmount and maxAmount. Whatever it saves is passed to
                    // setCustomTipItemSelected.
                    RefundTipsInputDialog(
                        requireContext(),
                        data?.amount,
                        modifyTips,
                        data?.currency ?: ApplicationMemory.getInstance().getPriceUnit(),
                        data?.minAmount,
                        data?.maxAmount
                    ).apply {
                        setOnSavedListener { tip ->
                            setCustomTipItemSelected(tip)
                        }
                        showDialog()
                    }
                }

                // Every selection refreshes the tip and refund summary line.
                override fun onTipSelected(item: RefundTipsOptionItemModel) {
                    updateTipDesc(item)
                }
            })
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRefundTipsDialogLayoutBinding {
        return FragmentRefundTipsDialogLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<RefundTipsDialogFragmentPresenter> {
        return IPresenter.Factory { RefundTipsDialogFragmentPresenter() }
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RefundTipDialogFragmentStyle)
    }

    /**
     * Makes the window full width, anchors it to the bottom and makes all window backgrounds
     * transparent. As a result, only the layout's own drawable shows.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.clRefundAccount.apply {
            background = shapeDrawable {
                cornerRadius = 10f.dp2px()
                setStroke(1.dp2px(), ContextCompat.getColor(context, R.color.common_color_F1F1F2))
            }

            // Tapping the account row flips the switch icon's selected state. Save reads that
            // state to decide whether to send the account's refundMode.
            onNoDoubleClickListener {
                viewBinding.ivRefundSwitch.apply {
                    isSelected = !isSelected
                }
            }
        }
        viewBinding.llTipSelectGroup.apply {
            // A 10dp-wide empty shape serves as the divider, so it adds spacing only between
            // option views and not at the ends.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = shapeDrawable {
                setSize(10.dp2px(), ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        viewBinding.tvCancel.apply {
            onNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }

        viewBinding.tvSave.apply {
            onNoDoubleClickListener {
                // Both values are rounded to two decimals so that BigDecimal equality, which is
                // scale-sensitive, compares like with like. For example, "5" and "5.00" both
                // become 5.00 and match. If either string does not parse, the tap does nothing.
                val orgAmount = data?.amount?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
                    ?: return@onNoDoubleClickListener
                val tipAmount =
                    mTipOptionAdapter.selectedAmount?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
                        ?: return@onNoDoubleClickListener
                // A tip equal to the whole amount leaves nothing to refund, so the dialog closes
                // with a toast and no request is sent.
                if (orgAmount == tipAmount) {
                    this@RefundTipsOptionDialogFragment.context?.showToast(R.string.order_refund_tip_confirm_toast)
                    dismissAllowingStateLoss()
                    return@onNoDoubleClickListener
                }
                // The raw selectedAmount string is sent, not the rounded value. refundMode is
                // included only while the account switch is selected.
                supportPresenter.doRefundTips(
                    data?.orderSn,
                    mTipOptionAdapter.selectedAmount,
                    if (viewBinding.ivRefundSwitch.isSelected) data?.account?.refundMode else null,
                    refundPageSource
                )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a model there is nothing to show, so the dialog dismisses itself.
        if (data != null) {
            viewBinding.tvDialogTitle.text = data?.title
            viewBinding.tvDialogPrompt.text = data?.desc
            if (data?.optionItems.isNullOrEmpty()) {
                viewBinding.llTipSelectGroup.isVisible = false
            } else {
                viewBinding.llTipSelectGroup.isVisible = true
                viewBinding.llTipSelectGroup.adapter = mTipOptionAdapter
            }
            // The initial summary follows the first item flagged selected. If no item is flagged,
            // the summary is hidden.
            updateTipDesc(data?.optionItems?.firstOrNull { it.selected == true })
            if (data?.account != null) {
                viewBinding.clRefundAccount.isVisible = true
                viewBinding.tvRefundAccountName.text = data?.account?.accountName
                viewBinding.tvRefundAccountDesc.text = "(${data?.account?.accountDesc})"
                viewBinding.ivRefundSwitch.isSelected = data?.account?.selected == true
            } else {
                viewBinding.clRefundAccount.isVisible = false
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Refund is the amount minus the tip, with both values rounded to two decimals and unparseable
     * values treated as 0.00. For example, amount 20.00 and tip 3.50 give 16.50, shown with the
     * currency prefixed to each figure. The subtraction keeps scale 2, so the comparison with 0.00
     * matches a zero refund, and a zero refund hides the line.
     */
    private fun updateTipDesc(item: RefundTipsOptionItemModel?) {
        val currency = data?.currency ?: ApplicationMemory.getInstance().getPriceUnit()
        if (item != null) {
            val tipAmount =
                item.getSelectedAmount()?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
                    ?: "0.00".toBigDecimal()
            val originAmount =
                data?.amount?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)
                    ?: "0.00".toBigDecimal()
            val refundAmount = originAmount.subtract(tipAmount)
            if (refundAmount == "0.00".toBigDecimal()) {
                viewBinding.tvTipDesc.isVisible = false
            } else {
                viewBinding.tvTipDesc.isVisible = true
                viewBinding.tvTipDesc.text = getString(
                    R.string.order_refund_tip_desc_regex,
                    "$currency$tipAmount",
                    "$currency$refundAmount"
                )
            }
        } else {
            viewBinding.tvTipDesc.isVisible = false
        }
    }

    /**
     * The empty bundle carries no data; its only purpose is to trigger the caller's listener under
     * REQUEST_KEY.
     */
    override fun onRefundTipsSuccess() {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
        dismissAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_KEY = "refund_tips"
        private const val TAG = REQUEST_KEY
        private const val KEY_DATA = "key_data"
        private const val KEY_REFUND_PAGE_SOURCE = "refundPageSource"

        /**
         * Registers the result listener, bound to the owner's lifecycle, before the dialog is
         * shown. Registering again for the same key replaces the earlier listener. The callback
         * runs only when the dialog's parentFragmentManager is this fragmentManager.
         */
        fun showRefundTipsOptionDialog(
            fragmentManager: FragmentManager,
            owner: LifecycleOwner,
            data: RefundTipsOptionModel,
            refundPageSource: String,
            block: () -> Unit
        ) {
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                owner
            ) { requestKey, _ ->
                if (requestKey != REQUEST_KEY) return@setFragmentResultListener
                block()
            }
            val bundle = bundleOf(KEY_DATA to data, KEY_REFUND_PAGE_SOURCE to refundPageSource)
            // The fragment is created through the manager's factory. The arguments are set before
            // showing so that the property delegates can read data and refundPageSource.
            val fragment = fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RefundTipsOptionDialogFragment::class.java.name
            )
            fragment.arguments = bundle
            (fragment as RefundTipsOptionDialogFragment).also {
                it.showAllowingStateLoss(fragmentManager, TAG)
            }
        }
    }

}
