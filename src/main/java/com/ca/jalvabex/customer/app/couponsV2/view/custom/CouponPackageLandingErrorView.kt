/*
 * An error-state view built like the empty state: an inflated layout with a back icon, plus a
 * centered blank-page widget showing an error message, an icon and a reload button. Taps on the
 * back icon and on the reload button both go to one listener. Each handler reads the field when it
 * fires, so the listener can be set or swapped after construction.
 */
package com.ca.jalvabex.customer.app.couponsV2.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import com.ca.jalvabex.customer.databinding.CouponPackageLandingErrorLayoutBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class CouponPackageLandingErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var viewBinding: CouponPackageLandingErrorLayoutBinding
    /**
     * Holds both callbacks; null means both taps are ignored.
     */
    private var listener: OnErrorViewClickListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = CouponPackageLandingErrorLayoutBinding.inflate(
                LayoutInflater.from(context), this, true
        )
        viewBinding.backIv.onClick {
            listener?.back()
        }
        val emptyView = BlankPageView.Builder()
                .setContent(resources.getString(com.ca.jalvabex.customer.R.string.common_servers_error_prompt_text))
                .setSureBtnContent(resources.getString(com.ca.jalvabex.customer.R.string.common_servers_error_reload_text)) {
                    // This callback is also resolved at press time, so a caller can attach its
                    // retry logic after the view already exists.
                    listener?.reload()
                }
                .isShowSureBtn(true)
                .setIcon(com.ca.jalvabex.customer.R.drawable.common_server_error_icon)
                .build(context)
        // Centered at wrap-content size, as in the empty view, and added after the inflated layout
        // so it is the last child.
        val layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        emptyView.layoutParams = layoutParams
        addView(emptyView)
    }

    fun setOnErrorViewCLick(listener: OnErrorViewClickListener?) {
        this.listener = listener
    }

    /**
     * Implementers must handle both actions; neither has a default body.
     */
    interface OnErrorViewClickListener {
        fun back()
        fun reload()
    }

}
