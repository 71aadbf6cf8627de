/*
 * Shows a wrap-content dialog with a transparent window that offers one coupon in exchange for
 * points, then hands the outcome back to the caller. The companion method first registers a
 * fragment-result listener. It then shows the dialog with the UI model and card id packed into its
 * arguments. initView wires the buttons and initData fills the texts from the model. When
 * onExchangeCouponSuccess runs, the dialog posts the coupon id and type name under the shared
 * request key and dismisses itself, which reaches the caller's callback. The argument and result
 * keys must match on both sides.
 */
package com.ca.jalvabex.coupon.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponDialogPlatformPointExchangeLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.coupon.PointExchangeCouponFragmentContact
import com.ca.jalvabex.coupon.presenter.PointExchangeCouponFragmentPresenterImpl

class PlatformPointExchangeCouponDialogFragment :
    KTXSupportBaseDialogFragment<CouponDialogPlatformPointExchangeLayoutBinding, PointExchangeCouponFragmentPresenterImpl>(),
    PointExchangeCouponFragmentContact.View {

    /**
     * Read from the arguments under "ui_model", the key the companion method writes; when it is
     * null, initData leaves every view as the layout defines it.
     */
    private val uiModel by IntentParcelableProperty<PlatformPointExchangeCouponDialogUIModel>("ui_model")

    /**
     * Read from the arguments under "card_id" and passed unchanged to the presenter when the user
     * redeems.
     */
    private val cardId by IntentStringProperty("card_id")

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CouponDialogPlatformPointExchangeLayoutBinding {
        return CouponDialogPlatformPointExchangeLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * The base class uses this factory to build the presenter; each call creates a new
     * PointExchangeCouponFragmentPresenterImpl.
     */
    override fun createFactory(): IPresenter.Factory<PointExchangeCouponFragmentPresenterImpl> {
        return IPresenter.Factory {
            PointExchangeCouponFragmentPresenterImpl()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The points panel gets 4dp rounded corners, with its stroke and fill colours taken from
        // resources.
        viewBinding.llPoints.background = shapeDrawable {
            setCornerRadius(4f.dp2px())
            // A 0.4dp stroke is truncated by toInt, with a floor of one pixel so it is always drawn.
            setStroke(0.4f.dp2px().toInt().coerceAtLeast(1), ContextCompat.getColor(requireContext(), R.color.common_color_FF6600))
            setColor(ContextCompat.getColor(requireContext(), R.color.common_color_3DFFEDE1))
        }

        // Redemption is left to the presenter; the dialog only closes on this path once
        // onExchangeCouponSuccess is called, so a failed exchange leaves it open.
        viewBinding.tvExchangeSubmit.onNoDoubleClickListener {
            supportPresenter.redemptionCoupon(context, cardId)

        }
        // Closing here posts no fragment result, so the caller's resultBlock is not invoked.
        viewBinding.ivClose.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // The attributes are changed and then assigned back, because the window applies layout
        // attributes when they are set; WRAP_CONTENT sizes the dialog to its layout.
        val wl = dialog?.window?.attributes
        wl?.width = WindowManager.LayoutParams.WRAP_CONTENT
        wl?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = wl
        // The window, decor and status bar are made transparent so only the layout's own
        // backgrounds are visible.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        uiModel?.let {
            initSubTitleView(it)
            initPointsView(it)
            initExchangedCouponView(it)
        }
    }

    private fun initSubTitleView(model: PlatformPointExchangeCouponDialogUIModel) {
        viewBinding.tvSubTitle.text = getString(
            R.string.coupon_platform_point_exchange_dialog_subtitle_regex,
            model.redeemPoints?.toString()
        )
    }

    private fun initPointsView(model: PlatformPointExchangeCouponDialogUIModel) {
        viewBinding.tvPointExchange.text = getString(
            R.string.coupon_platform_point_exchange_point_count_regex,
            model.redeemPoints?.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initExchangedCouponView(model: PlatformPointExchangeCouponDialogUIModel) {
        // Percent coupons put the percent text in the price field and hide the currency unit;
        // otherwise the unit from the model's currency is shown beside the trimmed price.
        if (model.couponPercent.isNotNullOrEmptyOrBlank()) {
            viewBinding.apply {
                tvCouponPrice.text = model.couponPercent
                tvUnit.isGone = true
                tvCouponPercent.isVisible = true
            }
        } else {
            viewBinding.apply {
                tvUnit.text = model.currency
                tvUnit.isVisible = true
                tvCouponPrice.text = model.couponPrice?.trimTrailingZeros()
                tvCouponPercent.isVisible = false
            }
        }
        viewBinding.apply {
            tvDiscountRules.text = model.couponRules
            // The super icon is used only when isSupperCoupon is true, meaning the model's type is
            // 1.
            ivCouponType.setImageResource(if (model.isSupperCoupon()) R.drawable.coupon_super_text_icon else R.drawable.coupon_text_icon)
        }
    }

    companion object {
        private const val TAG = "PlatformPointExchangeCouponDialogFragment"
        fun displayPlatformPointExchangeCouponDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            cardId: String?,
            uiModel: PlatformPointExchangeCouponDialogUIModel?,
            resultBlock: ((String?, String?) -> Unit)
        ) {
            // The listener is registered before the dialog is shown, on the same manager the
            // dialog uses as its parent, so the result set in onExchangeCouponSuccess reaches it;
            // tying it to lifecycleOwner delivers the result only while that owner is started.
            fragmentManager.setFragmentResultListener(
                "PointExchangeCouponRequest",
                lifecycleOwner
            ) { requestKey, result ->
                if (requestKey != "PointExchangeCouponRequest") return@setFragmentResultListener
                val couponId = result.getString("coupon_id")
                val typeNmame = result.getString("type_nmame")
                resultBlock.invoke(couponId, typeNmame)
            }
            val fragment = PlatformPointExchangeCouponDialogFragment()
            fragment.arguments = bundleOf(
                "ui_model" to uiModel,
                "card_id" to cardId
            )
            // State loss is allowed, so showing still goes ahead after the host has saved its
            // state.
            fragment.showAllowingStateLoss(fragmentManager, "PlatformPointExchangeCouponDialogFragment")
        }
    }

    /**
     * The result is set before dismissing so the listener in
     * displayPlatformPointExchangeCouponDialog receives the coupon id and type name.
     */
    override fun onExchangeCouponSuccess(couponId: String?, typeName: String?) {
        parentFragmentManager.setFragmentResult(
            "PointExchangeCouponRequest",
            bundleOf(
                "coupon_id" to couponId,
                "type_nmame" to typeName
            )
        )
        dismissAllowingStateLoss()
    }
}
