/*
 * Renders one daily special goods card that can animate between two poses, with the pose chosen by
 * the XML state attribute. During construction the card reads that attribute. It then builds the
 * matching expand or collapse animation delegate and puts the delegate in its start pose. After
 * that, external callers drive it through setStartState and setProgress. Data arriving through
 * initData picks one of three card drawers, and taps are reported to the registered listener.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportMotionLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.model.DailySpecialGoodsBean
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemLayoutBinding

class DailySpecialItemCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : KTXSupportMotionLayout<DailySpecialCardItemLayoutBinding, DailySpecialGoodsBean>(
    context,
    attrs,
    defStyleAttr
) {

    private var mOnItemCardClickListener: OnItemCardClickListener? = null

    // state 1 collapses the card, any other value expands it
    private val mAnimDelegate by lazy {
        when (state) {
            0 -> DailySpecialItemExpandAnimDelegate(viewBinding)
            1 -> DailySpecialItemCollapseAnimDelegate(viewBinding)
            else -> DailySpecialItemExpandAnimDelegate(viewBinding)
        }
    }

    private var state: Int = 0

    init {
        // Order matters here: state must be read before mAnimDelegate is first touched, or the
        // lazy delegate would be built from the default 0. Once built, it is never rebuilt.
        state = getState(attrs)
        mAnimDelegate.jumpToStartState()
    }

    private fun getState(attrs: AttributeSet?): Int {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DailySpecialItemCardView)
        // This falls back to 0, the expand pose, when the attribute is missing or attrs is null.
        val state = typedArray.getInt(R.styleable.DailySpecialItemCardView_state, 0)
        typedArray.recycle()
        return state
    }

    fun setOnItemCardClickListener(onItemCardClickListener: OnItemCardClickListener?) {
        mOnItemCardClickListener = onItemCardClickListener
    }

    override fun createViewBinding(): DailySpecialCardItemLayoutBinding {
        return DailySpecialCardItemLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        background = shapeDrawable {
            setCornerRadius(dp2px(10f).toFloat())
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }
        onNoDoubleClickListener {
            mOnItemCardClickListener?.onItemCardClick(viewData)
        }
        // Only state 0 sends a tap on the goods area to onGoodsClick. Every other state handles
        // that tap the same way as a tap on the whole card.
        viewBinding.clGoodsLayout.onNoDoubleClickListener {
            if (state == 0) {
                mOnItemCardClickListener?.onGoodsClick(viewData)
            } else {
                mOnItemCardClickListener?.onItemCardClick(viewData)
            }
        }
        viewBinding.tvGoodsName.background = shapeDrawable {
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.color_00000000),
                ContextCompat.getColor(context, R.color.common_color_B3000000)
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
            // The radii come in x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. Only the two bottom corners get 4dp, under a fade from
            // transparent to dark.
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat(),
                dp2px(4f).toFloat()
            )
        }
        viewBinding.llSpecialInfo.apply {
            setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE)
            setDividerDrawable(
                ContextCompat.getDrawable(
                    viewBinding.llSpecialInfo.context,
                    R.drawable.daily_special_info_divider_shape
                )
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pivot sits at the centre of the corner image, so any scale or rotation happens
        // around its middle.
        with(viewBinding.ivDailySpecialCorner) {
            pivotX = (width / 2).toFloat()
            pivotY = (height / 2).toFloat()
        }
    }

    override fun initData(data: DailySpecialGoodsBean?) {
        // The card is shown when detail or storeInfo is set. Null data, or data with both fields
        // null, hides the card with GONE.
        data?.takeIf { (it.detail != null) || (it.storeInfo != null) }?.let {
            visibility = View.VISIBLE
            initViewData(it)
        } ?: let {
            visibility = View.GONE
        }
    }

    private fun initViewData(data: DailySpecialGoodsBean) {
        // The checks run in order. A DianPing-model item without storeInfo does not get the store
        // style; it falls through to the flash-sale check and otherwise gets the deals style.
        val dealCardDrawer = when {
            data.isDianPingModel() && data.storeInfo != null -> {
                ArriveStoreFlatItemCardStyleDrawer(viewBinding)
            }

            data.isFlashSaleMode() -> {
                FanSalesFlatItemCardStyleDrawer(viewBinding)
            }

            else -> {
                FanDealsFlatItemCardStyleDrawer(viewBinding)
            }
        }
        dealCardDrawer.drawCard(data)
    }

    fun setStartState() {
        mAnimDelegate.jumpToStartState()
    }

    /**
     * This forwards progress to the one delegate picked at construction; isAnchor plays no part.
     */
    fun setProgress(progress: Float, isAnchor: Boolean) {
        mAnimDelegate.setProgress(progress)
    }

    interface OnItemCardClickListener {
        fun onItemCardClick(data: DailySpecialGoodsBean?)

        fun onGoodsClick(data: DailySpecialGoodsBean?)
    }
}
