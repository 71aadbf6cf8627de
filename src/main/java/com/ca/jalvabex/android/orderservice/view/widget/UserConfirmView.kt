/*
 * Provides a rounded, selectable option that shows an icon and a title. initData fills both from a
 * UserConfirmViewModel and applies the unselected look. A click selects the view and then notifies
 * the registered listener. Each change of the selected state passes through dispatchSetSelected,
 * which swaps the text colour, the icon mask and the background together.
 */
package com.ca.jalvabex.android.orderservice.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderViewUserConfirmLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable

class UserConfirmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderViewUserConfirmLayoutBinding, UserConfirmViewModel>(
        context, attrs, defStyleAttr
    ) {
    override fun createViewBinding(): OrderViewUserConfirmLayoutBinding {
        return OrderViewUserConfirmLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // A click acts only while the view is unselected. Setting isSelected restyles the view
        // through dispatchSetSelected before the listener is called. Later clicks are ignored
        // until something sets isSelected back to false.
        onNoDoubleClickListener {
            if (isSelected) return@onNoDoubleClickListener
            isSelected = true
            userConfirmViewClickListener?.viewClick()
        }
    }


    override fun initData(data: UserConfirmViewModel?) {
        // A null model leaves the view as it was.
        data?.let {
            background = bgDrawable
            viewBinding.ivConfirm.setImageResource(it.labelIcon)
            viewBinding.tvReceive.text = it.title
            setPhotoMask()
        }
    }

    /**
     * Runs when setSelected changes the state. Selected views get the accent text, an unmasked
     * icon and the stroked background. Unselected views return to the plain text colour, the mask
     * and the flat fill.
     */
    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        val viewBinding = viewBinding
        viewBinding.tvReceive.setTextColor(if (selected) ContextCompat.getColor(
            viewBinding.tvReceive.context, R.color.common_color_FF7F0F
        ) else ContextCompat.getColor(
            viewBinding.tvReceive.context, R.color.common_color_333333
        ))
        if (selected) {
            viewBinding.ivConfirm.clearColorFilter()
        } else {
            setPhotoMask()
        }
        background = if (selected) selectBgDrawable else bgDrawable
    }

    // Dims the icon while the view is not selected
    private fun setPhotoMask() {
        viewBinding.ivConfirm.setColorFilter(Color.parseColor("#8FFFFFFF"))
    }

    /**
     * Built once per view on first use and shared by initData and the unselected state. Its 18dp
     * corners match the selected drawable, so switching keeps the shape.
     */
    val bgDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F2F2F2))
            setCornerRadius(dp2px(18f))
        }
    }

    private val selectBgDrawable by lazy {
        shapeDrawable {
            setStroke(
                dp2px(1), ContextCompat.getColor(
                    context, R.color.common_color_FF7F0F
                )
            )
            setColor(
                ContextCompat.getColor(
                    context, R.color.common_color_FFF8EB
                )
            )
            setCornerRadius(dp2px(18f))
        }
    }

    /**
     * Nullable; without a listener, a click still selects the view.
     */
    private var userConfirmViewClickListener: UserConfirmViewClickListener? = null

    fun setUserConfirmViewClickListener(listener: UserConfirmViewClickListener?) {
        userConfirmViewClickListener = listener
    }

}
