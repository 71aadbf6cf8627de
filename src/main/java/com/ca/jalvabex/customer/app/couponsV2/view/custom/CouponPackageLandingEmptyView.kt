/*
 * An empty-state view: it inflates a layout holding a back icon, then adds a centered blank-page
 * widget with a message, an icon and no confirm button. Back taps are the only action it reports,
 * and they go to whichever listener was set last.
 */
package com.ca.jalvabex.customer.app.couponsV2.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import com.ca.jalvabex.customer.databinding.CouponPackageLandingEmptyLayoutBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class CouponPackageLandingEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var viewBinding: CouponPackageLandingEmptyLayoutBinding
    /**
     * Nullable and replaceable at any time; taps made while it is null are ignored.
     */
    private var listener: OnEmptyViewClickListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = CouponPackageLandingEmptyLayoutBinding.inflate(
                LayoutInflater.from(context), this, true
        )
        // The listener is read when the tap fires, not when the handler is set up, so a listener
        // set after construction still receives back taps.
        viewBinding.backIv.onClick {
            listener?.back()
        }
        // Built in code rather than taken from the inflated layout; the confirm button is hidden,
        // so back is the only action offered.
        val emptyView = BlankPageView.Builder()
                .setContent(resources.getString(com.ca.jalvabex.customer.R.string.home_coupon_package_landing_empty_content))
                .setIcon(com.ca.jalvabex.customer.R.drawable.common_server_empty_icon)
                .isShowSureBtn(false)
                .build(context)
        // The widget is sized to wrap its content and centered in this RelativeLayout, so the
        // message stays in the middle whatever size this view is given; it is added after the
        // inflated layout, so it is the last child.
        val layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        emptyView.layoutParams = layoutParams
        addView(emptyView)
    }

    /**
     * Passing null clears the listener.
     */
    fun setOnEmptyViewCLick(listener: OnEmptyViewClickListener?) {
        this.listener = listener
    }

    interface OnEmptyViewClickListener {
        fun back()
    }

}
