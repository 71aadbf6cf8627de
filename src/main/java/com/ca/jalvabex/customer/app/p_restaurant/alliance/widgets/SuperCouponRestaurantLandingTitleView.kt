/*
 * A white title bar whose background opacity is driven from outside through changeTitleStyle. The
 * back arrow and the icon both run the single callback registered with initBackClickListener.
 * getTitleViewHeight derives the bar's height from the fixed top and bottom padding plus the fixed
 * icon height, not from measurement.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.AllianceRestaurantLandingTitleViewBinding

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class SuperCouponRestaurantLandingTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<AllianceRestaurantLandingTitleViewBinding, Any>(context, attrs, defStyleAttr) {


    private var backClickBlock: (()->Unit)? = null

    private val allianceIconHeight = dp2px(23)

    companion object{
        const val TITLE_BAR_HEIGHT = 64f
        const val MAX_ALPHA = 255
    }


    init {
        topPadding = dp2px(51)
        bottomPadding = dp2px(10)
        initViews()
    }
    override fun createViewBinding(): AllianceRestaurantLandingTitleViewBinding  = AllianceRestaurantLandingTitleViewBinding.inflate(
        LayoutInflater.from(context),this)

    override fun initViews() {
        viewBinding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        // Starting with alpha 1 makes the white background fully transparent until
        // changeTitleStyle is called with a lower value.
        changeTitleStyle(1f)
        viewBinding.ivBack.onNoDoubleClickListener {
            backClickBlock?.invoke()
        }
        viewBinding.ivIcon.onNoDoubleClickListener {
            backClickBlock?.invoke()
        }
        viewBinding.ivIcon.layoutParams?.height = allianceIconHeight
    }


    /**
     * Sums the pixel values of 51dp, 10dp and 23dp, 84dp in total. It is usable before any layout
     * pass.
     */
    fun getTitleViewHeight() = paddingTop+paddingBottom+allianceIconHeight

    override fun initData(data: Any?) {
    }

    fun initBackClickListener(backClickBlock:()->Unit){
        this.backClickBlock = backClickBlock
    }


    private fun getBackTintDrawable() = ContextCompat.getDrawable(context, R.mipmap.ic_search_left_back)?.let {
        DrawableCompat.wrap(it)
    }



    fun changeTitleStyle(alpha: Float) {
        //顶部标题栏透明度从255到0
        viewBinding.root.background?.let {
            // The fraction is inverted. An alpha of 1 gives background alpha 0, 0.5 gives 127, and
            // 0 gives 255. mutate keeps the change from reaching other drawables that share the
            // same state.
            val bgAlpha = MAX_ALPHA * (1-alpha)
            it.mutate().alpha = bgAlpha.toInt()
        }
    }
}
