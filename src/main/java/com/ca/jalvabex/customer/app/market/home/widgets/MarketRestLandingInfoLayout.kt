/*
 * Shows a landing title with an optional subtitle and reports how many lines the title wraps to.
 * updateView fills in the texts and hides the subtitle row when it has no text. It then returns
 * the line count through a callback, fired from a global-layout listener on the title, because the
 * count is known only after layout.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.TextView
import ca.jalvabex.common.base.view.KTXCustomView
import com.ca.jalvabex.customer.app.market.home.model.MarketRestLandingBean
import com.ca.jalvabex.customer.databinding.MarketRestLandingInfoLayoutBinding

class MarketRestLandingInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<MarketRestLandingInfoLayoutBinding>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): MarketRestLandingInfoLayoutBinding =
        MarketRestLandingInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView() {

    }

    fun updateView(data: MarketRestLandingBean, onTextViewChanged: (lineCount: Int) -> Unit) {

        viewBinding.run {
            tvLandingTitle.text = data.title
            tvLandingSubTitle.text = data.subTitle
            // A null or empty subtitle hides the row with GONE, so the row takes no space.
            llSubTitle.visibility = if (data.subTitle.isNullOrEmpty()) GONE else VISIBLE

            // A new listener is created on each call, and only the latest is stored; each listener
            // removes itself after reporting, so if updateView runs again before a layout pass, the
            // earlier listener still reports once and is then unregistered.
            onGlobalLayoutListenerImpl = OnGlobalLayoutListenerImpl(tvLandingTitle, onTextViewChanged)
            viewBinding.tvLandingTitle.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListenerImpl)
        }
    }

    /**
     * 第一次加载View时，view高度为0，拿不到正确的height，需要注册监听，回调才有效
     */
    inner class OnGlobalLayoutListenerImpl(private val textView: TextView, private val onTextViewChanged: (lineCount: Int) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {

            // A count of zero means the text is not laid out yet, so the listener stays registered
            // and checks again on the next layout pass.
            if (textView.lineCount > 0) {
                onTextViewChanged.invoke(textView.lineCount)
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * Holds only the most recently registered listener.
     */
    private var onGlobalLayoutListenerImpl: OnGlobalLayoutListenerImpl? = null
}
