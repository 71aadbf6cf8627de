/*
 * A title bar for the landing page, made of a status-bar spacer, a back icon and a title, that
 * fades as a 0..1 alpha value changes. initView sizes the spacer to the status bar height and
 * caches a tintable back drawable. updateView sets the title and the back click handler.
 * changeTitleStyle is then called repeatedly with alpha, and works from 1 - alpha to blend the
 * back icon tint between two fixed colors and to set the title and bar background opacity. The
 * icon is tinted only if initView has already cached the drawable.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.databinding.MarketRestLandingTopLayoutBinding

/**
 * 商城 Landing 页顶部标题栏
 */
class MarketRestLandingTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXCustomView<MarketRestLandingTopLayoutBinding>(context, attrs, defStyleAttr) {

    companion object {
        const val TITLE_BAR_HEIGHT = 64f
        /**
         * Upper bound of the Drawable alpha range 0..255, used to scale the 0..1 opacity into an
         * integer alpha.
         */
        const val MAX_ALPHA = 255
        /**
         * ARGB hex strings passed as the start and end colors to ColorUtils.caculateColor, whose
         * result is parsed with Color.parseColor.
         */
        const val BACK_START_COLOR = "#FFFFFFFF"
        const val BACK_END_COLOR = "#FF000000"
    }

    /**
     * 标题返回icon 样式
     */
    private var mBackDrawable: Drawable? = null


    override fun createViewBinding(): MarketRestLandingTopLayoutBinding {
        return MarketRestLandingTopLayoutBinding.inflate(LayoutInflater.from(context),
            this@MarketRestLandingTopLayout,true)
    }

    /**
     * Must run before changeTitleStyle, because mBackDrawable stays null until here and the tint
     * step is skipped while it is null.
     */
    override fun initView() {
        viewBinding.statusView.layoutParams = viewBinding.statusView.layoutParams.apply {
            this.height = StatusBarUtils.getStatusBarHeight(context)
        }
        mBackDrawable = getBackTintDrawable()

    }

    fun updateView(title: String?,backIvClicked: (() -> Unit)) {
        viewBinding.tvTitle.text = title
        viewBinding.ivBack.onNoDoubleClickListener { backIvClicked.invoke() }
    }


    /**
     * 顶部标题随 alpha 变化
     * 改变标题背景透明度 字体透明度 icon 色值
     */
    fun changeTitleStyle(alpha: Float) {

        // Inverts the input, so alpha 0 gives 1 (title and background fully shown) and alpha 1
        // gives 0 (fully hidden).
        val calculateAlpha = 1 - alpha

        mBackDrawable?.let { drawable ->
            DrawableCompat.setTint(
                drawable,
                Color.parseColor(
                    ColorUtils.caculateColor(
                        BACK_START_COLOR,
                        BACK_END_COLOR,
                        calculateAlpha
                    )
                )
            )
            // Set again after tinting so ivBack shows the tinted drawable.
            viewBinding.ivBack.setImageDrawable(drawable)
        }

        // For example, alpha 0.25 gives calculateAlpha 0.75, realEnd 191.25, and 191 after toInt
        // below.
        val realEnd = calculateAlpha * MAX_ALPHA

        viewBinding.tvTitle.alpha = calculateAlpha

        // Mutating first keeps the alpha change from reaching other views that share the same
        // background state; a null background makes this a no-op.
        viewBinding.titleBar.background?.mutate()?.alpha = realEnd.toInt()

    }

    /**
     * 获取标题返回 drawable
     */
    private fun getBackTintDrawable(): Drawable? {
        ContextCompat.getDrawable(
            context,
            R.mipmap.market_icon_left_back_white
        )?.let {
            // Mutated before wrapping so that tinting this icon leaves other uses of the same
            // resource untouched.
            val drawable = DrawableCompat.wrap(it.mutate())
            return drawable
        }
        // Reached only when the resource cannot be loaded, which turns off icon tinting.
        return null
    }
}
