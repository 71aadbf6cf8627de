/*
 * Builds the title bar of a restaurant landing page: a spacer the height of the status bar, a back
 * button that forwards clicks to a settable callback, and a title whose text bindData picks from a
 * flag. changeTitleStyle takes a value from 0 to 1. It fades the title and the bar background and
 * retints the back icon through one wrapped drawable made at setup, so the tint can be changed
 * again on each call.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getEmptyView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.databinding.PursuitRestaurantLandingTopLayoutBinding

/**
 * @Description: 抢购商家landing页面title头部
 */
class PursuitRestaurantLandingTopWidget : LinearLayout {
    private lateinit var viewBinding: PursuitRestaurantLandingTopLayoutBinding
    private var mBackDrawable: Drawable? = null
    private var backClick: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs ,0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        viewBinding =
            PursuitRestaurantLandingTopLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        val statusBarHeight =
            NotchStatusBarUtils.getStatusBarHeight(context).plus(8.dp2px())
        // The spacer goes in at index 0, above the inflated content; its height is the status bar
        // height plus 8 dp converted to pixels.
        viewBinding.root.addView(context.getEmptyView(height = statusBarHeight), 0)
        mBackDrawable = getBackTintDrawable()

        viewBinding.apply {
            ivBack.onNoDoubleClickListener {
                // backClick is read at click time, so a listener set after setup still works, and
                // a null callback makes the click do nothing.
                backClick?.invoke()
            }
        }
    }

    fun setOnBackClickListener(backClick: (() -> Unit)?) {
        this.backClick = backClick
    }

    /**
     * With alpha 0.25 the title alpha is 0.75 and the bar background alpha is 255 × 0.75 = 191.25,
     * truncated to 191. With alpha 1 both are fully transparent, and with alpha 0 both are fully
     * opaque.
     */
    fun changeTitleStyle(alpha: Float) {
        mBackDrawable?.let {
            // The tint color is what ColorUtils.caculateColor returns for the two back colors and
            // 1 - alpha, parsed with Color.parseColor.
            DrawableCompat.setTint(
                it,
                Color.parseColor(
                    ColorUtils.caculateColor(
                        BACK_START_COLOR,
                        BACK_END_COLOR,
                        1 - alpha
                    )
                )
            )
            viewBinding.ivBack.setImageDrawable(mBackDrawable)
        }

        val backgroundAlpha = MAX_ALPHA.times((1 - alpha))
        viewBinding.apply {
            tvTitle.alpha = (1 - alpha)
            // The background may be null, and it is mutated first so the alpha change stays on
            // this bar's drawable.
            titleBar.background?.mutate()?.alpha = backgroundAlpha.toInt()
        }
    }


    private fun getBackTintDrawable(): Drawable? {
        val backDrawable = ContextCompat.getDrawable(context, R.mipmap.market_icon_left_back_white)
        // mutate() comes before wrapping, so tinting this copy leaves other users of the same
        // resource unchanged.
        return backDrawable?.let { DrawableCompat.wrap(it.mutate()) }
    }

    companion object {
        const val TITLE_BAR_HEIGHT = 64F
        const val BACK_START_COLOR = "#FF7E3006"
        const val BACK_END_COLOR = "#FF000000"
        const val MAX_ALPHA = 255
    }

    fun bindData(isPursuit: Boolean) {
        viewBinding.apply {
            // true selects the pursuit landing title and false selects the again title.
            tvTitle.text =
                context.getString(if (isPursuit) R.string.pursuit_rest_landing_title else R.string.pursuit_rest_again_title)
        }
    }


}
