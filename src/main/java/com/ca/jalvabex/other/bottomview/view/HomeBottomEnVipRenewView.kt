/*
 * Shows a VIP renewal banner at the bottom of the home screen, built from a
 * VipRenewComponentModel. initViews sets up the click handling and paints the button background.
 * initData shows or hides the view, tells the listener the view is about to show, and then fills
 * in the title, subtitle and button text. The listener set through
 * setHomeBottomActivityViewListener has to be in place before initData runs, or the ready-to-show
 * event is lost.
 */
package com.ca.jalvabex.other.bottomview.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.other.R
import ca.jalvabex.android.other.databinding.HomeBottomEnVipRenewLayoutBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.gone
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.visible
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.home.VipRenewComponentModel
import com.ca.jalvabex.other.OtherServiceHelper

class HomeBottomEnVipRenewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): KTXSupportConstraintLayout<HomeBottomEnVipRenewLayoutBinding, VipRenewComponentModel>(context, attrs, defStyleAttr) {

    /**
     * Optional receiver of the close, renewal-close and ready-to-show events; every call on it is
     * null-safe, so while it is unset those events are dropped.
     */
    private var mViewEventListener : HomeBottomActivityViewListener? = null

    /**
     * attachToParent is true, so the inflated layout is added straight into this ConstraintLayout.
     */
    override fun createViewBinding(): HomeBottomEnVipRenewLayoutBinding = HomeBottomEnVipRenewLayoutBinding.inflate(getInflater(context), this, true)

    override fun initViews() = with(viewBinding) {
        // The close icon only notifies the listener; it does not hide the view itself.
        ivClose.onNoDoubleClickListener {
            mViewEventListener?.onCloseViewClick()
            mViewEventListener?.onVipRenewClose()
        }
        // A tap anywhere on the banner acts as its call to action. A logged-out user only gets the
        // login flow, and the banner stays open with no close callbacks.
        this@HomeBottomEnVipRenewView.onNoDoubleClickListener {
            if (!UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(context)
                return@onNoDoubleClickListener
            }
            // Follows btnLink from viewData, then reports both close events so the host can
            // dismiss the banner after navigating.
            OtherServiceHelper.startLinkSkip(context, viewData?.btnLink)
            mViewEventListener?.onCloseViewClick()
            mViewEventListener?.onVipRenewClose()
        }
        // Pill-shaped button background: a left-to-right gradient between two orange-red colours,
        // a 24dp corner radius and a 1dp stroke in a third colour.
        llGoLinkLayout.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FF8764),
                ContextCompat.getColor(context, R.color.common_color_FE4F34))
            cornerRadius = dp2px(24f).toFloat()
            shape = GradientDrawable.RECTANGLE
            setStroke(dp2px(1),ContextCompat.getColor(context, R.color.common_color_FD533E))
        }
    }

    /**
     * Null data hides the view; non-null data makes it visible, signals the listener, and then
     * binds the text.
     */
    override fun initData(data: VipRenewComponentModel?) {
        data?.let {
            visible()
            mViewEventListener?.onViewGetReadyVisible()
            bindData(it)
        }?: gone()
    }

    fun setHomeBottomActivityViewListener(listener: HomeBottomActivityViewListener?) {
        this.mViewEventListener = listener
    }

    private fun bindData(data: VipRenewComponentModel) {
        with(viewBinding) {
            tvVipRenewTitle.text = getVipRenewTitle(data.title)
            tvVipRenewDesc.text = data.subTitle
            tvGoLink.text = data.btnTitle
        }
    }

    /**
     * Places the VIP label icon before the HTML-formatted title, sized 22x14dp with a 4dp gap to
     * its right.
     */
    private fun getVipRenewTitle(title: String?): SpannedString {
        val builder = SpannableStringBuilder()
        // Leading en space is replaced by the VIP icon span below
        builder.append("\u2002")
        builder.append(title.getFTHtmlFormatValue())
        val vipIcon = CustomImageSpan(
            context = context,
            drawableId = R.drawable.common_icon_vip_label,
            width = 22.dp2px(),
            height = 14.dp2px(),
            marginRight = 4.dp2px()
        )
        // The span covers only the range [0, 1), which is the en space, so the title text is never
        // covered by the icon.
        builder.setSpan(vipIcon, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }
}
