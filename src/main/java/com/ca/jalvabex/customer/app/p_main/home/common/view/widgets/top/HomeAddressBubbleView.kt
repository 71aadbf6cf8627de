/*
 * A RelativeLayout that inflates its bubble layout into itself as soon as it is constructed, then
 * uses bindData to set the bubble text and make a tap anywhere on the view run a close callback.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.top

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.databinding.HomeAddressBubbleViewBinding

class HomeAddressBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : RelativeLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private lateinit var viewBinding: HomeAddressBubbleViewBinding


    init {
        initView()
    }

    private fun initView() {
        viewBinding = HomeAddressBubbleViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Null, empty or blank text leaves whatever text the layout already shows. The click handler
     * sits on the whole view, not on a close button, so any tap on the bubble calls
     * clickCloseListener.
     */
    fun bindData(bubbleText: String? = "", clickCloseListener: () -> Unit) {
        if (bubbleText.isNotNullOrEmptyOrBlank()) {
            viewBinding.addressBubbleContentTv.setText(bubbleText)
        }
        this.onNoDoubleClickListener {
            clickCloseListener.invoke()
        }
    }

}
