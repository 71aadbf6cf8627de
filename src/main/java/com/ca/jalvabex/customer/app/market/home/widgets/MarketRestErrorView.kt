/*
 * Shows a server-error page with a back icon and a reload button, and forwards both clicks to one
 * listener. The layout and the centered blank page are built once in init. setOnErrorViewCLick may
 * be called after that, because the click lambdas read listener only when a click happens. Without
 * a listener, both clicks do nothing.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.MarketRestErrorLayoutBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class MarketRestErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var viewBinding: MarketRestErrorLayoutBinding
    private var listener: OnErrorViewClickListener? = null

    init {
        addServerErrorPage()
    }

    private fun addServerErrorPage() {
        // Inflating with this as parent attaches the binding's root directly to this
        // RelativeLayout.
        viewBinding = MarketRestErrorLayoutBinding.inflate(LayoutInflater.from(context), this)
        viewBinding.backIv.onClick {
            listener?.back()
        }
        val blankPage: View = BlankPageView.Builder().setContent(resources.getString(R.string.common_servers_error_prompt_text))
            .setSureBtnContent(resources.getString(R.string.common_servers_error_reload_text)) {
                listener?.reload()
            }.setSureButtonStyle(ContextCompat.getColor(context, R.color.common_color_333333),
                R.drawable.widget_bg_long_btn_stroke_gray)
            .isShowSureBtn(true).setIcon(R.drawable.common_server_error_icon).build(context)

        // The blank page keeps its own wrap-content size and is centered over the inflated layout.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(CENTER_IN_PARENT)
        blankPage.layoutParams = params
        addView(blankPage)
    }

    /**
     * Passing null detaches the listener, which makes back and reload no-ops.
     */
    fun setOnErrorViewCLick(listener: OnErrorViewClickListener?) {
        this.listener = listener
    }

    /**
     * Callbacks for the back icon and the reload button, in that order.
     */
    interface OnErrorViewClickListener {
        fun back()
        fun reload()
    }
}
