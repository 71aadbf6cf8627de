/*
 * Shows a bottom-sheet dialog where the user picks or types a top-up amount for an order and
 * submits it through a presenter. The companion's show method first registers a fragment result
 * listener, then creates the dialog with the model, order number and business type in its
 * arguments. The option adapter lists preset prices; its custom option opens an amount input
 * dialog whose result is pushed back into the adapter. On submit, the selected price goes to the
 * presenter, and a successful response arrives in onSubmitSuccess, which posts the result to the
 * parent fragment manager and closes the dialog.
 */
package com.ca.jalvabex.android.orders.detail.views.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailDialogTopUpRedPacketLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.deliverer.view.dialog.CustomRewardMoneyInputDialog
import com.ca.jalvabex.android.orders.create.view.dialogs.OrderTipCustomTipModel
import com.ca.jalvabex.android.orders.detail.TopUpRedPacketDialogContact
import com.ca.jalvabex.android.orders.detail.presenter.TopUpRedPacketDialogPresenter
import com.ca.jalvabex.android.orders.detail.views.adapters.TopUpRedPacketOptionAdapter
import com.ca.jalvabex.model.order.detail.OrderDetailSubmitTopUpRedPacketResultModel
import com.ca.jalvabex.model.order.detail.TopUpRedPacketModel

/**
 * Acts as the View side of the contract, so the presenter reports success through onSubmitSuccess.
 */
class TopUpRedPacketDialogFragment: KTXSupportBaseDialogFragment<OrderDetailDialogTopUpRedPacketLayoutBinding, TopUpRedPacketDialogPresenter>()
    , TopUpRedPacketDialogContact.View {

    /**
     * Read from the fragment arguments written by showTopUpRedPacketDialog; null when those
     * arguments lack the entry.
     */
    private val data: TopUpRedPacketModel? by IntentParcelableProperty(KEY_DATA)

    private val orderSn: String? by IntentStringProperty(KEY_ORDER_SN)

    private val businessType: String? by IntentStringProperty(KEY_BUSINESS_TYPE)

    /**
     * Built on first access, from initView or the submit click, using the model's price list
     * (empty if the model is missing) and its currency, or the app-wide price unit when the model
     * gives none.
     */
    private val optionAdapter: TopUpRedPacketOptionAdapter  by lazy {
        val adapter = TopUpRedPacketOptionAdapter(this
            , data?.additionRiderFeesPriceList ?: listOf()
            , data?.currency ?: ApplicationMemory.getInstance().getPriceUnit())
        // The input dialog is seeded with the selected item's current price.
        adapter.setOnOptionItemSelectedListener { item ->
            val rewardDialog = CustomRewardMoneyInputDialog(requireContext())
            rewardDialog.setCustomTipInfo(OrderTipCustomTipModel(rewardDialog.context.getString(R.string.order_detail_top_up_red_packet_dialog_title)
                , data?.min?.toDoubleOrNull() ?: 1.0
                , data?.max?.toDoubleOrNull() ?: 188.0)
                , data?.currency ?: ApplicationMemory.getInstance().getPriceUnit()
                , item.price)
            // The typed amount is stored on the custom option and marks it selected, so a later
            // submit picks it up.
            rewardDialog.setTipInputComplete { _, tipAmount ->
                adapter.setCustomOptionItemSelected(tipAmount)
            }
            rewardDialog.showDialog()
        }
        adapter
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderDetailDialogTopUpRedPacketLayoutBinding = OrderDetailDialogTopUpRedPacketLayoutBinding.inflate(inflater, container, false)

    override fun createFactory(): IPresenter.Factory<TopUpRedPacketDialogPresenter> = IPresenter.Factory {
        TopUpRedPacketDialogPresenter()
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        // Without the model, order number and business type the views stay unfilled; the submit
        // click checks again and dismisses.
        if(!checkPageParams()){
            return
        }
        viewBinding.run {
            tvTitle.text = data!!.title
            tvTitleDesc.run {
                text = data!!.desc
                // The description and tax rate lines are hidden when their text is null, empty or
                // blank, so no empty gap remains.
                visibility = if(data!!.desc.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            }
            tvTaxRateDesc.run {
                text = data!!.taxRateDesc
                visibility = if(!data!!.taxRateDesc.isNotNullOrEmptyOrBlank()) View.GONE else View.VISIBLE
            }
            llOptionList.run {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // The divider is a 6dp-wide spacer drawn only between option views, not before the
                // first or after the last.
                dividerDrawable = shapeDrawable {
                    setSize(6.dp2px(), ViewGroup.LayoutParams.MATCH_PARENT)
                }
                adapter = optionAdapter
            }
            ivSubmit.onNoDoubleClickListener {
                if(!checkPageParams()){
                    dismissAllowingStateLoss()
                    return@onNoDoubleClickListener
                }
                // Nothing is submitted until an option with a price is selected
                optionAdapter.getSelectedOptionItem()?.run {
                    this.price?.let {
                        // The non-null assertions rely on checkPageParams having just returned
                        // true; additionType may be null and is passed as is.
                        supportPresenter.submitTopUpRedPacket(orderSn!!, businessType!!, it, data?.additionType)
                    }
                }
            }
        }
    }

    /**
     * Blank strings count as missing, so an order number made only of spaces fails the check.
     */
    private fun checkPageParams(): Boolean {
        return data != null && orderSn.isNotNullOrEmptyOrBlank() && businessType.isNotNullOrEmptyOrBlank()
    }

    override fun onSubmitSuccess(data: OrderDetailSubmitTopUpRedPacketResultModel) {
        // The request key and bundle entry match those read by the listener registered in
        // showTopUpRedPacketDialog, which is how the caller receives the result.
        parentFragmentManager.setFragmentResult(KEY_REQUEST, bundleOf(KEY_RESULT_DATA to data))
        dismissAllowingStateLoss()
    }


    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        dialog?.window?.attributes?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Assigning the attributes back to the window makes it apply the width and height changed
        // above; editing the object alone does not update the window.
        dialog?.window?.attributes =  dialog?.window?.attributes
        dialog?.window?.run {
            // Anchors the full-width dialog to the bottom edge, with a transparent window, decor
            // and status bar so only the layout's own background shows.
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView?.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        // The no-title flag removes the default dialog title area; the style resource supplies the
        // bottom-dialog look.
        setStyle(STYLE_NO_TITLE, R.style.common_bottom_dialog_style)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    companion object {
        private const val KEY_REQUEST = "key_request"
        private const val KEY_DATA = "dataModel"
        private const val KEY_ORDER_SN = "orderSn"
        private const val KEY_BUSINESS_TYPE = "businessType"
        private const val KEY_RESULT_DATA = "resultData"
        private const val TAG = "TopUpRedPacketDialog"
        fun showTopUpRedPacketDialog(fragmentManager: FragmentManager
                                     , lifecycleOwner: LifecycleOwner
                                     , data: TopUpRedPacketModel
                                     , orderSn: String
                                     , businessType: String
                                     , success:(OrderDetailSubmitTopUpRedPacketResultModel) -> Unit){
            // Registered before the dialog is shown and tied to lifecycleOwner, so the callback
            // runs only while that owner is at least started.
            fragmentManager.setFragmentResultListener(KEY_REQUEST, lifecycleOwner
            ) { requestKey, bundle ->
                if(KEY_REQUEST == requestKey){
                    (if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        bundle.getParcelable(KEY_RESULT_DATA, OrderDetailSubmitTopUpRedPacketResultModel::class.java)
                    else bundle.getParcelable<OrderDetailSubmitTopUpRedPacketResultModel>(KEY_RESULT_DATA))?.let {
                        success.invoke(it)
                    }
                }
            }
            TopUpRedPacketDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_DATA, data)
                    putString(KEY_ORDER_SN, orderSn)
                    putString(KEY_BUSINESS_TYPE, businessType)
                }
            }.showAllowingStateLoss(fragmentManager, TAG)
        }
    }
}
