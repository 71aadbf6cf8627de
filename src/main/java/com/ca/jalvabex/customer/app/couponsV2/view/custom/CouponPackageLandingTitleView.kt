/*
 * A toolbar that reserves space for the status bar and shows a title and a back button.
 * updateTitleData sets the title and picks the background color and the selected state from the
 * VIP flag. changeTitleStyle fades the title and, once a background exists, the background, by the
 * alpha the caller passes. Until a background is present, only the title fades.
 */
package com.ca.jalvabex.customer.app.couponsV2.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import com.ca.jalvabex.customer.databinding.CouponPackageToolbarLayoutBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class CouponPackageLandingTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var viewBinding: CouponPackageToolbarLayoutBinding
    private var listener: OnTitleViewClickLListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = CouponPackageToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val layoutParams = viewBinding.statusView.layoutParams
        // Sizes the spacer view to the status bar height, so the title row starts below the status
        // bar area.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
        viewBinding.statusView.layoutParams = layoutParams
        viewBinding.ivBack.onClick {
            listener?.back()
        }
    }

    fun updateTitleData(title: String?, isVip: Boolean) {
        // The selected state lets the title container show its VIP look through any state-based
        // resources it uses.
        viewBinding.titleContentLayout.isSelected = isVip
        viewBinding.titleTv.text = title
        // Picks one of two fixed colors from the VIP flag.
        setBackgroundColor(if (isVip) ContextCompat.getColor(context, com.ca.jalvabex.customer.R.color.color_F9CE86) else ContextCompat.getColor(context, com.ca.jalvabex.customer.R.color.color_FB4E44))
    }

    /**
     * alpha is expected in 0..1; for example, 0.5 gives the title half opacity and sets the
     * background alpha to (0.5 * 255).toInt() = 127.
     */
    fun changeTitleStyle(alpha: Float) {
        viewBinding.titleTv.alpha = alpha
        // With no background, for example before updateTitleData, only the title fades.
        if (background == null) return
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other users of the same drawable.
        background.mutate().alpha = (alpha * 255).toInt()
    }

    fun setOnTitleViewCLick(listener: OnTitleViewClickLListener?) {
        this.listener = listener
    }

    interface OnTitleViewClickLListener {
        fun back()
    }

}
