/*
 * Shows group-purchase product details in a bottom-anchored dialog and reports an add-to-cart tap
 * back to the host. showDialog stores the model in the fragment arguments under KEY_DATA, and
 * pageData reads it back. initView gives the title bar rounded top corners and wires the close
 * button. initData then fills the four card views from that model, or closes at once if there is
 * no model. The add-cart tap sends an empty fragment result to the parent fragment manager and
 * closes the dialog, so the host must listen there for the same request key.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.contact.OrderGroupPurchaseDetailContact
import com.ca.jalvabex.android.orders.create.presenter.OrderGroupPurchaseDetailPresenter
import com.ca.jalvabex.android.orders.create.view.widgets.group_purchase.GroupPurchaseProductAddCartCardView
import com.ca.jalvabex.android.orders.create.view.widgets.group_purchase.GroupPurchaseProductAddCartCardViewModel
import com.ca.jalvabex.android.orders.create.view.widgets.group_purchase.GroupPurchaseProductInfoCardViewModel
import com.ca.jalvabex.android.orders.create.view.widgets.group_purchase.GroupPurchaseProductNotesCardViewModel
import com.ca.jalvabex.model.order.create.OrderCreateGroupPurchaseDetailModel

class OrderGroupPurchaseDetailDialogFragment: KTXSupportBaseDialogFragment<OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding, OrderGroupPurchaseDetailPresenter>() ,
    OrderGroupPurchaseDetailContact.View{
    /**
     * Expected to hold the model that showDialog stored under KEY_DATA; initData closes the dialog
     * when it is null.
     */
    private val pageData:OrderCreateGroupPurchaseDetailModel? by IntentParcelableProperty(KEY_DATA)

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RefundTipDialogFragmentStyle)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // Full screen width and a fixed 650dp height converted to pixels; the edited attributes
        // are assigned back so the window applies them.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {

            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = dp2px(650)
        }
        // 让背景完全透明
        dialog?.window?.apply {
            // Bottom gravity makes the dialog sit like a sheet, and with the window and decor
            // transparent only the layout's own backgrounds, such as the rounded title bar, are
            // drawn.
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)

            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding =
        OrderCreateGroupPurchaseCombinedDetailDialogLayoutBinding.inflate(inflater, container, false)

    override fun createFactory(): IPresenter.Factory<OrderGroupPurchaseDetailPresenter> {
        return IPresenter.Factory {
            OrderGroupPurchaseDetailPresenter()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.clTitleLayout.background = shapeDrawable {
            // cornerRadii holds four x/y pairs clockwise from top-left, so the first four values
            // round the top-left and top-right corners by 16dp and the last four leave the bottom
            // corners square against the screen edge.
            cornerRadii = floatArrayOf(dp2px(16f).toFloat(),dp2px(16f).toFloat(),dp2px(16f).toFloat(),dp2px(16f).toFloat(),0f,0f,0f,0f)
            color = requireContext().getCompatColor(R.color.common_color_FFFFFF)
        }
        viewBinding.ivClose.onNoDoubleClickListener {
            // State-loss-tolerant dismissal does not throw if the host has already saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a model there is nothing to bind, so the dialog closes before any card is
        // touched.
        if (pageData == null) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding.productInfoCardView.updateViewWithData(GroupPurchaseProductInfoCardViewModel(productName = pageData?.productName,
            merchantName = pageData?.merchantName,
            productPhoto = pageData?.image?.firstOrNull(),
            productItems = pageData?.productItems))
        viewBinding.productNotesCardView.updateViewWithData(GroupPurchaseProductNotesCardViewModel(validContent = pageData?.validContent,
            useTimes = pageData?.useTimes,
            refundRules = pageData?.refundRules,useRules = pageData?.useRules))

        viewBinding.productDescCardView.updateViewWithData(pageData?.productDescription)

        viewBinding.productAddCartView.setOnAddCardViewClickListener(object:GroupPurchaseProductAddCartCardView.OnAddCardViewClickListener{
            override fun onAddCart() {
                // The bundle is empty, so the host learns only that add-to-cart was tapped, and it
                // must register for this exact key on the same parent fragment manager.
                parentFragmentManager.setFragmentResult("request_key_add_cart_product",bundleOf())
                dismissAllowingStateLoss()
            }
        })
        // Price and currency both come from priceInfo, so a missing priceInfo leaves both null for
        // the card.
        viewBinding.productAddCartView.updateViewWithData(GroupPurchaseProductAddCartCardViewModel(productPrice = pageData?.priceInfo?.price, productDiscountDesc = pageData?.discount, productSavedDesc = pageData?.saveText, productDashPrice = pageData?.originalPrice,
            currency = pageData?.priceInfo?.token))

    }

    companion object{
        private const val TAG = "order_group_purchase_detail_dialog"
        private const val KEY_DATA = "KEY_DATA"
        /**
         * Puts data into the arguments under KEY_DATA, where pageData reads it, and shows the
         * dialog under TAG.
         */
        fun showDialog(manager:FragmentManager,data:OrderCreateGroupPurchaseDetailModel) {
            OrderGroupPurchaseDetailDialogFragment().apply {
                arguments = bundleOf(KEY_DATA to data)
            }.showAllowingStateLoss(manager, TAG)
        }
    }


}
