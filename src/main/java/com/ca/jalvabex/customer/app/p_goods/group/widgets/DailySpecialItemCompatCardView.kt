/*
 * Shows one daily-special goods card and routes its taps and scroll-driven animation. The XML
 * attribute read in init picks a state, and that state selects once, lazily, either the expand or
 * the collapse animation delegate, which the host then drives through setStartState and
 * setProgress. Each bind either hides the card or hands the bean to one of three card-style
 * drawers, which fill the shared view binding. Taps go to an optional OnItemCardClickListener, and
 * taps on the goods area are routed by the same state.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportMotionLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.DailySpecialGoodsBean
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemCompatLayoutBinding

class DailySpecialItemCompatCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : KTXSupportMotionLayout<DailySpecialCardItemCompatLayoutBinding, DailySpecialGoodsBean>(
    context, attrs, defStyleAttr
) {
    // State 0 and unknown values use the expand animation, 1 uses the collapse animation
    private val mAnimDelegate: DailySpecialItemCompatAnimDelegate by lazy {
        when (state) {
            0 -> DailySpecialItemCompatExpandAnimDelegate(viewBinding)
            1 -> DailySpecialItemCompatCollapseAnimDelegate(viewBinding)
            else -> DailySpecialItemCompatExpandAnimDelegate(viewBinding)
        }
    }

    private var mOnItemCardClickListener: OnItemCardClickListener? = null

    private var state: Int

    init {
        // Must run before the next line, since that line is the first access to the lazy delegate,
        // which reads state.
        state = getState(attrs)
        // Applies the delegate's progress-0 values, including the goods layout pivot, so later
        // setProgress calls scale around the intended anchor.
        mAnimDelegate.jumpToStartState()
    }

    /**
     * Reads the integer state attribute, defaulting to 0 when it is absent or attrs is null, and
     * recycles the TypedArray before returning.
     */
    private fun getState(attrs: AttributeSet?): Int {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.DailySpecialAnimCompatCardView
        )
        val state = typedArray.getInt(R.styleable.DailySpecialAnimCompatCardView_state, 0)
        typedArray.recycle()
        return state
    }

    fun setOnItemCardClickListener(listener: OnItemCardClickListener?) {
        mOnItemCardClickListener = listener
    }

    override fun createViewBinding() =
        DailySpecialCardItemCompatLayoutBinding.inflate(context.inflater, this)

    /**
     * Nothing is called when viewData is null or no listener is set.
     */
    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = 10f.dp2px().toFloat()
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }

        this.onNoDoubleClickListener {
            viewData?.let { mOnItemCardClickListener?.onItemCardClick(it) }
        }
        // In state 0 a tap on the goods area reports a goods click, and in any other state it
        // reports the same card click as the rest of the card.
        viewBinding.clGoodsLayout.onNoDoubleClickListener {
            if (state == 0) {
                viewData?.let { mOnItemCardClickListener?.onGoodsClick(it) }
            } else {
                viewData?.let { mOnItemCardClickListener?.onItemCardClick(it) }
            }
        }

        viewBinding.tvGoodsName.background = shapeDrawable {
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.color_00000000),
                ContextCompat.getColor(context, R.color.common_color_B3000000)
            )
            // 渐变类型：0:LINEAR_GRADIENT、1:RADIAL_GRADIENT和2:SWEEP_GRADIENT
            gradientType = 0
            // 渐变的方向
            this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            // 设置形状：0:rect、1:oval、2:line和3:ring,默认为rect
            shape = 0

            // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so the
            // top corners stay square and the bottom ones round by 4dp.
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                4f.dp2px().toFloat(), 4f.dp2px().toFloat(), 4f.dp2px().toFloat(), 4f.dp2px().toFloat()
            )
        }

        viewBinding.llSpecialInfo.apply {
            // Draws the divider only between children, never before the first or after the last.
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            dividerDrawable =
                ContextCompat.getDrawable(context, R.drawable.daily_special_info_divider_shape)
        }

    }

    /**
     * The card is hidden when data is null or when both detail and storeInfo are null, and it is
     * shown and drawn otherwise.
     */
    override fun initData(data: DailySpecialGoodsBean?) {
        val item = data?.takeIf {
            it.detail != null || it.storeInfo != null
        }
        if (item == null) {
            this@DailySpecialItemCompatCardView.visibility = GONE
        } else {
            this@DailySpecialItemCompatCardView.visibility = VISIBLE
            initViewData(item)
        }

    }

    private fun initViewData(data: DailySpecialGoodsBean) {
        // Order sets priority: a bean with storeInfo uses the store style even in flash-sale mode,
        // and the flash-sale style is checked only before the default. A new drawer is built on
        // every bind.
        val itemDrawer = when {
            data.storeInfo != null -> {
                ArriveStoreFlatItemCompatCardStyleDrawer(viewBinding)
            }

            data.isFlashSaleMode() -> {
                FanSalesFlatItemCompatCardStyleDrawer(viewBinding)
            }

            else -> {
                FanDealsFlatItemCompatCardStyleDrawer(viewBinding)
            }
        }
        itemDrawer.drawCard(data)
    }

    fun setStartState() {
        mAnimDelegate.jumpToStartState()
    }

    /**
     * Forwards only progress to the delegate.
     */
    fun setProgress(progress: Float, isAnchor: Boolean) {
        mAnimDelegate.setProgress(progress)
    }

    /**
     * Receives the bound bean. onGoodsClick fires only from the goods area in state 0.
     */
    interface OnItemCardClickListener {
        fun onItemCardClick(item: DailySpecialGoodsBean)
        fun onGoodsClick(item: DailySpecialGoodsBean)
    }
}
