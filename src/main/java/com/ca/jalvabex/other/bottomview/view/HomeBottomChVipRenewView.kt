/*
 * Shows a VIP renewal banner with a close icon and a confirm button, built on a view-binding
 * layout base class. initViews wires the click handlers and the gradient backgrounds, and initData
 * shows or hides the banner and fills its text. All user actions are reported through the optional
 * HomeBottomActivityViewListener. Tapping the banner opens the model's link for logged-in users
 * and starts login for everyone else.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.other.R
import ca.jalvabex.android.other.databinding.HomeBottomChVipRenewLayoutBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.home.VipRenewComponentModel
import com.ca.jalvabex.other.OtherServiceHelper

/**
 * @Description  首页底部活动View
 */
class HomeBottomChVipRenewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<HomeBottomChVipRenewLayoutBinding, VipRenewComponentModel>(context, attrs, defStyleAttr) {

    private var mViewEventListener: HomeBottomActivityViewListener? = null

    override fun createViewBinding(): HomeBottomChVipRenewLayoutBinding {
        return HomeBottomChVipRenewLayoutBinding.inflate(getInflater(context), this, true)
    }

    override fun initViews() {
        // Closing fires two listener callbacks in this order, the same pair the banner click sends
        // after opening the link.
        viewBinding.ivVipRenewClose.onNoDoubleClickListener {
            mViewEventListener?.onCloseViewClick()
            mViewEventListener?.onVipRenewClose()
        }
        // The confirm button gets a left-to-right two-color gradient with 4 dp corners; the root
        // below gets a gradient with no corner radius set.
        viewBinding.tvVipRenewSure.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.common_color_E69437),
                    ContextCompat.getColor(context, R.color.common_color_B86E25)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(4.0f).toFloat()
        }
        viewBinding.root.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.common_color_FFEAF0),
                    ContextCompat.getColor(context, R.color.common_color_FDF4EA)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        this.onNoDoubleClickListener {
            // A logged-out tap only starts login and returns, so the banner stays open and no
            // close callbacks fire.
            if (!UserInfoHolder.getmInstance().isLogin()) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                return@onNoDoubleClickListener

            }
            // viewData is the model held by the base class; it may be null and is passed on as is.
            OtherServiceHelper.startLinkSkip(context, viewData?.btnLink)
            mViewEventListener?.onCloseViewClick()
            mViewEventListener?.onVipRenewClose()
        }
    }

    fun setHomeBottomActivityViewListener(listener: HomeBottomActivityViewListener) {
        mViewEventListener = listener
    }

    override fun initData(data: VipRenewComponentModel?) {
        if (data == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The listener hears onViewGetReadyVisible before the text is bound, and only if it
            // was set before initData runs.
            mViewEventListener?.onViewGetReadyVisible()
            bindData(data)
        }
    }

    private fun bindData(data: VipRenewComponentModel) {
        viewBinding.tvVipRenewInfo.text = getVipRenewInfo(data.title)
        viewBinding.tvVipRenewSure.text = data.btnTitle
    }

    private fun getVipRenewInfo(title: String?): SpannedString {
        val text = SpannableStringBuilder()
        // An en space reserves index 0, which the image span below replaces with a 22 by 14 dp VIP
        // icon with a 4 dp margin, so the icon sits before the HTML-formatted title.
        text.append("\u2002")
        text.append(title.getFTHtmlFormatValue())
        val iconWidth = dp2px(22)
        val iconHeight = dp2px(14)
        val iconMargin = dp2px(4)
        val imageSpan = CustomImageSpan(
                context,
                R.drawable.common_icon_vip_label,
                iconWidth,
                iconHeight,
                null,
                iconMargin
        )
        text.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(text)
    }

}
