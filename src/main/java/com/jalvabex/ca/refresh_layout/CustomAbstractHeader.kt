/*
 * Provides the shared view for the SmartRefreshLayout header and footer: it inflates a layout with
 * an arrow image, a progress image and a title text, and implements the RefreshComponent callbacks
 * the two have in common. When the drag is released or the animator starts, the progress image is
 * shown and spun. onFinish hides it and stops the spin, and detaching from the window also stops
 * it. Subclasses set the arrow and text for each refresh state through mViewBinding, and the
 * public setters change sizes, colors, padding and backgrounds.
 */
package com.jalvabex.ca.refresh_layout

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvabex.ca.refresh_layout.databinding.RefreshHeaderLayoutBinding
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

abstract class CustomAbstractHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshComponent {


    /**
     * Assigned in init before initView reads it; subclasses share it to update ivHeader and
     * headText.
     */
    protected var mViewBinding: RefreshHeaderLayoutBinding

    init {
        // Passing true attaches the inflated root as a child of this ConstraintLayout, so
        // mViewBinding.root is that child, not this view.
        mViewBinding = RefreshHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        mViewBinding.ivHeader.setImageResource(R.mipmap.icon_refresh_up)
        val progressDrawable = ProgressDrawable()
        // The progress image starts as a ProgressDrawable tinted with this packed ARGB value.
        progressDrawable.setColor(-10066330)
        mViewBinding.ivProgress.setImageDrawable(progressDrawable)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    /**
     * Releasing the drag starts the progress at once, in the same way as the layout's
     * animator-start callback.
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Acts only while the progress image is GONE, so repeated calls during one load do not
        // restart it; onFinish sets it back to GONE, which lets the next load start it.
        if (mViewBinding.ivProgress.visibility == GONE) {
            mViewBinding.ivProgress.visibility = VISIBLE
            val drawable = mViewBinding.ivProgress.drawable
            // A drawable that animates itself is started directly; any other image gets a view
            // animation loaded from resources.
            if (drawable is Animatable) {
                drawable.start()
            } else {
                startProgress()
            }
        }
    }

    private var animation: Animation? = null

    open fun startProgress() {
        this.animation = AnimationUtils.loadAnimation(context, R.anim.header_progress_anim)
        this.animation?.interpolator = LinearInterpolator ()
        // When the view animation ends on its own, it is cleared from the progress view.
        this.animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                stopProgress()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        mViewBinding.ivProgress.startAnimation(animation)
    }

    open fun stopProgress() {
        mViewBinding.ivProgress.clearAnimation()
    }

    /**
     * Hides the progress and stops the same kind of animation that onStartAnimator chose; the
     * returned 0 asks for no extra finishing time.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mViewBinding.ivProgress.visibility = GONE
        val drawable = mViewBinding.ivProgress.drawable
        if (drawable is Animatable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        } else {
            stopProgress()
        }
        return 0
    }

    /**
     * 设置头部布局内边距
     * */
    fun setItemPadding(paddingTop: Int? = null, paddingBottom: Int? = null) {
        // A null argument keeps the current value, and left and right padding are always set to 0.
        // For example, setItemPadding(paddingTop = 20) keeps the bottom padding and drops any
        // horizontal padding.
        mViewBinding.root.setPadding(
            0, paddingTop ?: mViewBinding.root.paddingTop, 0,
            paddingBottom ?: mViewBinding.root.paddingBottom
        )
    }


    /**
     * 设置标题文本字号
     * */
    open fun setTitleTextSize(size: Float, sizeUnit: Int = TypedValue.COMPLEX_UNIT_DIP) {
        mViewBinding.headText.setTextSize(sizeUnit, size)
    }

    /**
     * 设置图片和进度条尺寸(宽、高)
     * */
    open fun setImageSize(size: Int) {
        // Both images get the same square size in pixels, so showing the progress in place of the
        // arrow keeps the layout the same.
        val params = mViewBinding.ivHeader.layoutParams
        params.height = size
        params.width = size
        mViewBinding.ivHeader.layoutParams = params
        val paramsPro = mViewBinding.ivProgress.layoutParams
        paramsPro.height = size
        paramsPro.width = size
        mViewBinding.ivProgress.layoutParams = paramsPro
    }

    /**
     * 设置标题文本颜色
     * */
    open fun setTitleTextColor(color: Int) {
        mViewBinding.headText.setTextColor(color)
    }

    /**
     * 设置下拉箭头图片
     * */
    open fun setArrowBackground(@DrawableRes resId: Int) {
        mViewBinding.ivHeader.setImageResource(resId)
    }

    /**
     * 设置进度条背景图片
     * */
    open fun setProgressBackground(@DrawableRes resId: Int) {
        mViewBinding.ivProgress.setImageResource(resId)
    }

    /**
     * 设置整个Item背景颜色
     */
    open fun setItemBackgroundColor(color: Int) {
        mViewBinding.root.setBackgroundColor(color)
    }

    /**
     * 设置整个Item背景图
     */
    open fun setItemBackgroundRes(@DrawableRes resId: Int) {
        mViewBinding.root.setBackgroundResource(resId)
    }

    /**
     * 设置整个Item高度
     */
    open fun setItemHeight(height: Int) {
        val lp = mViewBinding.root.layoutParams
        lp.height = height
        mViewBinding.root.layoutParams = lp
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any pending arrow rotation from the subclasses' state handling and stops the
        // progress so it does not keep animating after detach.
        mViewBinding.ivHeader.animate().cancel()
        val drawable = mViewBinding.ivProgress.drawable
        if (drawable is Animatable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        } else {
            stopProgress()
        }
    }
}
