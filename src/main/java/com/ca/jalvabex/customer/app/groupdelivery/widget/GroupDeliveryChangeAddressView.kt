/*
 * Title bar for the group delivery screen that shows the current shipping address, a back button
 * and an optional share icon. It forwards their taps to a ChangeAddressViewClickListener set by
 * the host, and taps made before a listener is set are ignored. initView sizes the background
 * strip and loads the address from the app config. The host then drives the bar's look with
 * collapsed or expanded, which switch between dark and white text and icons. The two alpha methods
 * fade the foreground and the background.
 */
package com.ca.jalvabex.customer.app.groupdelivery.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.view.KTXCustomView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.dao.address.ShippingAddress
import com.ca.jalvabex.customer.databinding.LayoutChangeAddressGroupDeliveryBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class GroupDeliveryChangeAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXCustomView<LayoutChangeAddressGroupDeliveryBinding>(context, attrs, defStyleAttr) {

    private var listener: ChangeAddressViewClickListener? = null

    override fun createViewBinding(): LayoutChangeAddressGroupDeliveryBinding {
        return LayoutChangeAddressGroupDeliveryBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun initView() {
        val layoutParams =
            mViewBinding.vTitleBgSharedDelivery.layoutParams as RelativeLayout.LayoutParams
        // Makes the strip as tall as the status bar plus 45 dp; the cast means this view must be
        // created with an Activity context, or it throws ClassCastException.
        layoutParams.height =
            NotchTools.getFullScreenTools().getStatusHeight((context as Activity).window) + dp2px(45)
        mViewBinding.vTitleBgSharedDelivery.layoutParams = layoutParams
        // The initial address comes from the global config, and setShippingAddress can replace it
        // later.
        setShippingAddress(FTApplication.getConfig().shippingAddressBean)
        mViewBinding.ivLeftBackWhiteTopSearch.onClick {
            listener?.back()
        }
        mViewBinding.llChooseAdressSharedDelivery.onClick {
            listener?.addressClick()
        }
    }

    /**
     * The click handler is attached only here, so share taps reach the listener only after this
     * call.
     */
    fun showShareIcon() {
        mViewBinding.ivShareGroup.visibility = View.VISIBLE
        mViewBinding.ivShareGroup.onClick {
            listener?.shareIconClick()
        }
    }

    /**
     * Does nothing while the share icon is not visible, so call showShareIcon first.
     */
    fun updateShareIcon(resId: Int) {
        if (mViewBinding.ivShareGroup.visibility == View.VISIBLE) {
            mViewBinding.ivShareGroup.setImageResource(resId)
        }
    }

    /**
     * Shows businessAddress when it is non-empty and realFullAddress otherwise; a null address
     * clears the text.
     */
    fun setShippingAddress(shippingAddress: ShippingAddress?) {
        val address = shippingAddress?.run {
            if (!businessAddress.isNullOrEmpty()) {
                businessAddress
            } else {
                realFullAddress
            }
        }
        mViewBinding.tvAddressSharedDeliver.text = address
    }


    /**
     * Dark text and black icons for a light bar; expanded switches both to white.
     */
    fun collapsed() {
        mViewBinding.tvDeliveryTo.setTextColor(
            ContextCompat.getColor(
                context, R.color.color_777777
            )
        )
        mViewBinding.tvAddressSharedDeliver.setTextColor(
            ContextCompat.getColor(
                context, R.color.color_333333
            )
        )
        mViewBinding.ivLeftBackWhiteTopSearch.setImageResource(R.mipmap.ic_left_back_black)
        mViewBinding.vArrowSharedDelivery.setBackgroundResource(R.mipmap.ic_arrow_shared_delivery_black)
    }

    fun expanded() {
        mViewBinding.tvDeliveryTo.setTextColor(
            ContextCompat.getColor(
                context, R.color.color_FFFFFF
            )
        )
        mViewBinding.tvAddressSharedDeliver.setTextColor(
            ContextCompat.getColor(
                context, R.color.color_FFFFFF
            )
        )
        mViewBinding.ivLeftBackWhiteTopSearch.setImageResource(R.mipmap.ic_left_back_white)
        mViewBinding.vArrowSharedDelivery.setBackgroundResource(R.mipmap.ic_arrow_shared_delivery)
    }

    /**
     * Fades the text, back icon and arrow together but leaves the background strip alone, which
     * changeBackgroundTransparency controls separately.
     */
    fun changeTransparency(alpha: Float) {
        mViewBinding.tvDeliveryTo.alpha = alpha
        mViewBinding.tvAddressSharedDeliver.alpha = alpha
        mViewBinding.ivLeftBackWhiteTopSearch.alpha = alpha
        mViewBinding.vArrowSharedDelivery.alpha = alpha
    }

    fun changeBackgroundTransparency(alpha: Float) {
        mViewBinding.vTitleBgSharedDelivery.alpha = alpha
    }

    fun setBgColor(color: Int) {
        mViewBinding.vTitleBgSharedDelivery.setBackgroundColor(color)
    }

    fun setChangeAddressViewClickListener(listener: ChangeAddressViewClickListener) {
        this.listener = listener
    }

    interface ChangeAddressViewClickListener {
        fun addressClick()
        fun back()
        fun shareIconClick()
    }
}
