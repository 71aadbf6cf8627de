/*
 * Shows a centered dialog confirming that a membership subscription was cancelled, with an
 * optional message. showDialog creates the fragment through the manager's fragment factory, puts
 * the message into arguments under KEY_MSG and shows it. The overridden hooks each do one job:
 * initDialogStyle picks the theme, initDialogWindowAttributes sizes the window and makes it
 * transparent, initView draws the rounded card, the gradient band and the confirm button, and
 * initData fills the description. The presenter from createFactory has an empty body.
 */
package com.ca.jalvabex.android.vip.manager.view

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
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
/**
 * 会员取消订阅成功页
 */
class VipCloseSubscribeSuccessDialogFragment : KTXSupportBaseDialogFragment<VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding, VipCloseSubscribeSuccessDialogFragmentPresenter>() {
    companion object{
        private const val KEY_MSG = "msg"
        private const val FRAGMENT_TAG = "vip_close_subscribe_success_fragment"

        /**
         * The message goes into the arguments bundle rather than a constructor parameter because
         * the framework keeps arguments when it recreates a fragment.
         */
        fun showDialog(fragmentManager: FragmentManager, msg : String) =
            (fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                VipCloseSubscribeSuccessDialogFragment::class.java.name
            ).apply {
                arguments = bundleOf(KEY_MSG to msg)
            } as VipCloseSubscribeSuccessDialogFragment).apply {
                showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
            }
    }

    /**
     * Keyed by KEY_MSG, the same key showDialog writes; initData treats null as the cue to use the
     * default text.
     */
    private var msg : String? by IntentStringProperty(KEY_MSG)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = VipManagerCloseSubscribeSuccessDialogFragmentLayoutBinding.inflate(inflater, container, false)


    override fun createFactory() = IPresenter.Factory {
        VipCloseSubscribeSuccessDialogFragmentPresenter()
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        //Dialog采用的主题
        setStyle(STYLE_NO_TITLE, R.style.dialog)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // The attributes are read, edited and then assigned back, so the new 300 dp width and
        // wrap-content height take effect; every step is null-safe, so a missing dialog or window
        // skips them.
        val lp = dialog?.window?.attributes
        lp?.width = 300.dp2px()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
        dialog?.window?.setGravity(Gravity.CENTER)
        // The window and decor backgrounds are cleared so that only the rounded white container
        // drawn in initView shows; otherwise the default window background would show around its
        // 14 dp corners.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val viewBinding = viewBinding
        viewBinding.clContainer.apply {
            background = shapeDrawable {
                // Uses the same 14 dp radius as vGradientBg, so the gradient band's corners match
                // the card's.
                cornerRadius = 14f.dp2px()
                color = ContextCompat.getColor(context, R.color.color_FFFFFF)
            }
        }

        viewBinding.vGradientBg.apply {
            background = shapeDrawable {
                cornerRadius = 14f.dp2px()
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                // Fades from the pale top colour down to white, blending into the white card below
                // it.
                colors = intArrayOf(
                    context.getCompatColor(R.color.common_color_FFF4DE),
                    context.getCompatColor(R.color.common_color_FFFFFF)
                )
                shape = GradientDrawable.RECTANGLE
            }
        }

        viewBinding.tvSureBtn.apply {
            background = shapeDrawable {
                // A 24 dp radius gives the confirm button rounded ends, with a left-to-right
                // gradient across it.
                cornerRadius = 24f.dp2px()
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    context.getCompatColor(R.color.common_color_F6BE7C),
                    context.getCompatColor(R.color.common_color_C07F3B)
                )
                shape = GradientDrawable.RECTANGLE
            }

            onNoDoubleClickListener {
                // The confirm button only closes the dialog; allowing state loss means a tap after
                // the host has saved its state does not throw.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val viewBinding = viewBinding
        // Only null falls back to the default string; an empty message is still shown as is.
        msg?.let {
            viewBinding.tvDesc.text = it
        } ?: run {
            viewBinding.tvDesc.text = getString(R.string.vip_manager_close_subscribe_success_desc)
        }
    }
}
