/*
 * Shows a centered, 300dp-wide confirmation dialog with a white rounded card, a gradient band and
 * two pill-shaped buttons. The dialog reports the user's choice to its parent fragment manager as
 * a fragment result. showDialog creates the instance through the fragment manager's factory with
 * empty arguments and shows it. The two style overrides set up the window, and initView draws the
 * backgrounds and wires both clicks. Each button posts a boolean under the key "cancel_vip_state"
 * with the request key "cancel_vip_request", then dismisses. The presenter adds no behaviour.
 */
package com.ca.jalvabex.customer.app.p_vip.order.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.DialogFragmentOrderVipConfirmLayoutBinding

class OrderVipConfirmDialogFragment :
    KTXSupportBaseDialogFragment<DialogFragmentOrderVipConfirmLayoutBinding, OrderVipConfirmDialogFragmentPresenter>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentOrderVipConfirmLayoutBinding {
        return DialogFragmentOrderVipConfirmLayoutBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun createFactory(): IPresenter.Factory<OrderVipConfirmDialogFragmentPresenter> {
        return IPresenter.Factory { OrderVipConfirmDialogFragmentPresenter() }
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        // Uses no title bar and applies the app's dialog theme resource.
        setStyle(STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // Edits the window's own attribute object and writes it back with setAttributes. If the
        // dialog or its window is null, every step here is skipped.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = dp2px(300)
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setAttributes(layoutParams)
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            // A transparent window background and decor view leave only the rounded card visible,
            // with no default frame behind its corners.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "confirm_order_vip_fragment"
        /**
         * Returns the shown instance. The caller must listen on the same fragment manager for
         * "cancel_vip_request" to receive the result.
         */
        fun showDialog(fragmentManager: FragmentManager): OrderVipConfirmDialogFragment {
            val bundle = bundleOf(
            )
            // instantiate returns a plain Fragment, so the cast is needed to get this type back.
            return (fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                OrderVipConfirmDialogFragment::class.java.name
            ).apply {
                arguments = bundle
            } as OrderVipConfirmDialogFragment).apply {
                // Shown under FRAGMENT_TAG so the fragment manager can find it by that tag.
                this.showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            // Card background: a white fill with 14dp corners.
            clVipConfirmContainer.background = shapeDrawable {
                cornerRadius = dp2px(14f)
                setColor(
                    ContextCompat.getColor(
                        clVipConfirmContainer.context,
                        R.color.color_FFFFFF
                    )
                )
            }
            // The gradient band uses the same 14dp radius as the card so their corners line up. It
            // fades vertically between two color resources.
            vGradientBg.background = shapeDrawable {
                cornerRadius = dp2px(14f)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    vGradientBg.context.getCompatColor(R.color.color_FFF4DE),
                    vGradientBg.context.getCompatColor(R.color.common_color_FFFFFF)
                )
                shape = GradientDrawable.RECTANGLE
            }
            // Outline-only button with 24dp corners and a 1dp stroke, with no fill set.
            tvVipConfirmBtnCancel.background = shapeDrawable {
                cornerRadius = dp2px(24f)
                setStroke(
                    dp2px(1),
                    ContextCompat.getColor(
                        tvVipConfirmBtnCancel.context,
                        R.color.color_DBD3CA
                    )
                )
            }
            tvVipConfirmBtnCancel.onNoDoubleClickListener {
                // The cancel button posts true. The parent fragment manager is used because that
                // is where the result listener must be registered.
                parentFragmentManager.setFragmentResult(
                    "cancel_vip_request",
                    bundleOf("cancel_vip_state" to true)
                )
                this@OrderVipConfirmDialogFragment.dismissAllowingStateLoss()
            }
            // Filled button with a horizontal gradient between two color resources.
            tvVipConfirmBtnSave.background = shapeDrawable {
                cornerRadius = dp2px(24f)
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    tvVipConfirmBtnSave.context.getCompatColor(R.color.color_F6BE7C),
                    tvVipConfirmBtnSave.context.getCompatColor(R.color.color_C07F3B)
                )
                shape = GradientDrawable.RECTANGLE
            }
            tvVipConfirmBtnSave.onNoDoubleClickListener {
                // The save button posts false under the same keys, so a listener tells the two
                // buttons apart only by this boolean.
                parentFragmentManager.setFragmentResult(
                    "cancel_vip_request",
                    bundleOf("cancel_vip_state" to false)
                )
                this@OrderVipConfirmDialogFragment.dismissAllowingStateLoss()
            }
        }

    }

    /**
     * No data loading is done; the dialog's content comes from its layout and initView.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }
}
