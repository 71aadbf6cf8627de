/*
 * Flipper that shows several messages per screen and rotates them with in and out animations. At
 * construction it installs default animations, then applies a duration from XML and a click
 * handler. setMarqueeAdapter rebuilds every child from the adapter. A click reports the index of
 * the displayed child to the item listener.
 */
package com.jalvabex.ca.common.widgets.marquee

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ViewFlipper

import jalvabex.common.android.widgets.R

/**
 * 一屏多个消息轮播滚动的控件
 */
@Suppress("unused")
class MarqueeMultiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Used only when the XML attribute is present; otherwise the default animation resources keep
     * their own durations.
     */
    private var animDuration = 500
    private var mMarqueeGravity = Gravity.CENTER_VERTICAL

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Must come before the attribute read, because the duration is written straight onto
        // inAnimation and outAnimation.
        initAnim()
        val array = context.obtainStyledAttributes(attrs, R.styleable.MarqueeMultiView, 0, 0)
        if (array.hasValue(R.styleable.MarqueeMultiView_marqueeMultiViewAnimDuration)) {
            animDuration = array.getInt(R.styleable.MarqueeMultiView_marqueeMultiViewAnimDuration, animDuration)
            inAnimation.duration = animDuration.toLong()
            outAnimation.duration = animDuration.toLong()
        }
        array.recycle()

        setOnClickListener {
            if (mOnItemClickListener != null) {
                // Reports the index of the displayed child, so the listener does not need to
                // compare positions itself.
                mOnItemClickListener?.onItemClickListener(displayedChild)
            }
        }
    }

    private fun initAnim() {
        // If either animation is missing, both are replaced by the defaults.
        if (inAnimation == null || outAnimation == null) {
            setInAnimation(context, DEFAULT_ANIM_RES_IN)
            setOutAnimation(context, DEFAULT_ANIM_RES_OUT)
        }
    }

    /**
     * 设置滚动动画时长
     *
     * @param animDuration 滚动动画时长
     */
    fun setAnimDuration(animDuration: Long) {
        // Changes only the animations set now; animDuration is not updated, and animations set
        // later keep their own durations.
        inAnimation?.duration = animDuration
        outAnimation?.duration = animDuration
    }

    /**
     * 设置进入和退出动画
     *
     * @param inAnimation  进入动画
     * @param outAnimation 退出动画
     */
    fun setInAndOutAnim(inAnimation: Animation?, outAnimation: Animation?) {
        setInAnimation(inAnimation)
        setOutAnimation(outAnimation)
    }

    /**
     * 设置进入和退出动画资源文件
     *
     * @param inResId  进入动画资源文件
     * @param outResId 退出动画资源文件
     */
    fun setInAndOutAnim(inResId: Int, outResId: Int) { // 进入和退出动画设置
        setInAnimation(context, inResId)
        setOutAnimation(context, outResId)
    }

    /**
     * 设置 Marquee 数据
     */
    fun <T> setMarqueeAdapter(adapter: MarqueeMultiViewAdapter<T>) {
        refreshChildViews(adapter)
    }

    private fun <T> refreshChildViews(adapter: MarqueeMultiViewAdapter<T>) {
        // Each call discards every old child and rebuilds from scratch, so an adapter with count 0
        // leaves the flipper empty.
        removeAllViews()
        if (adapter.count > 0) {
            val count = adapter.count
            for (i in 0 until count) {
                val viewType = adapter.getItemViewType(i)
                val holder = adapter.onCreateViewHolder(this.context, this, viewType)
                // A null holder adds no child. Every later child's index, which is what clicks
                // report, then shifts down by one for each skipped position.
                if (holder != null) {
                    adapter.onBindViewHolder(holder, i)
                    addView(holder.itemView)
                }
            }
        }
    }

    /**
     * 设置Item点击监听（无须做当前显示的position的判断，自动处理）
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        /**
         * 得到当前点击的位置
         *
         * @param mPosition 返回当前Item位置，下标从0开始，这里不需要根据 if(mPosition == getDisplayedChild)显示即可
         */
        fun onItemClickListener(mPosition: Int)
    }

    abstract class MarqueeMultiViewAdapter<T> {
        abstract val count: Int
        open fun getItemViewType(position: Int): Int {
            return 0
        }

        abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder?
        abstract fun onBindViewHolder(holder: ViewHolder, position: Int)
    }

    /**
     * Holds only the view that refreshChildViews adds as a child.
     */
    abstract class ViewHolder(val itemView: View)

    companion object {
        private val DEFAULT_ANIM_RES_IN = R.anim.widgets_marquee_in_bottom
        private val DEFAULT_ANIM_RES_OUT = R.anim.widgets_marquee_out_top
    }
}
