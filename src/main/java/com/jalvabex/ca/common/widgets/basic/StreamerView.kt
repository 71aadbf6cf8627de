/*
 * A ConstraintLayout that can clip its children to a rounded rectangle with per-corner radii and
 * can run a "streamer" sweep. The sweep is an ImageView added on top of the first child and
 * translated from fully left of the view to fully past its right edge. Attaching, becoming visible
 * or setAllowAnimation(true) posts startAnimator, which adds the image once the first child has a
 * width and restarts the translation. Detaching, hiding or setAllowAnimation(false) cancels it and
 * hides the image. translateAnimationX holds only the live animation, and when that animation ends
 * naturally, isAllowAnimation is turned off.
 */
package com.jalvabex.ca.common.widgets.basic

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvabex.ca.common.widgets.dp2px
import jalvabex.common.android.widgets.R

class StreamerView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * streamerCornerRadius overwrites all four corners, so a per-corner attribute wins only if the
     * index loop processes it afterwards.
     */
    private var cornerRadius = 0f
    private var leftBottomCornerRadius = 0f
    private var leftTopCornerRadius = 0f
    private var rightBottomCornerRadius = 0f
    private var rightTopCornerRadius = 0f

    private var streamerView: ImageView? = null

    private var translateAnimationX: TranslateAnimation? = null

    /**
     * The default is converted from dp, but a value from XML is read with getInt and used as raw
     * pixels.
     */
    private var streamerImageWidth = dp2px(39)

    /**
     * Animation.repeatCount counts extra runs, so 2 gives three sweeps in total.
     */
    private var repeatCount = 2

    private var startOffset = 1400

    /**
     * These are milliseconds per streamerTemplateWidth of view width; the value is scaled by the
     * view's width when the animation starts.
     */
    private var duration = 500

    private var streamerTemplateWidth = dp2px(130)

    private var isAllowAnimation = true

    private var streamerImage = R.mipmap.ic_streamer

    private val mClipPath: Path
    private val mRect: RectF

    private fun initCustomAttrs() {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.CustomerStreamerView)
        val count = attributes.indexCount
        // Visits only the attributes actually set, so anything else keeps its field default.
        for (i in 0 until count) {
            val attr = attributes.getIndex(i)
            initCustomAttr(attr, attributes)
        }
        attributes.recycle()
    }

    private fun initCustomAttr(attr: Int, typedArray: TypedArray) {
        if (attr == R.styleable.CustomerStreamerView_streamerImageWidth) {
            streamerImageWidth =
                typedArray.getInt(attr, streamerImageWidth)
        } else if (attr == R.styleable.CustomerStreamerView_repeatCount) {
            repeatCount = typedArray.getInt(attr, repeatCount)
        } else if (attr == R.styleable.CustomerStreamerView_startOffset) {
            startOffset = typedArray.getInt(attr, startOffset)
        } else if (attr == R.styleable.CustomerStreamerView_streamerImage) {
            streamerImage =
                typedArray.getResourceId(attr, streamerImage)
        } else if (attr == R.styleable.CustomerStreamerView_animatorDuration) {
            duration = typedArray.getInt(attr, duration)
        } else if (attr == R.styleable.CustomerStreamerView_streamerTemplateWidth) {
            streamerTemplateWidth = typedArray.getInt(attr, streamerTemplateWidth)
        } else if (attr == R.styleable.CustomerStreamerView_streamerCornerRadius) {
            cornerRadius = typedArray.getDimension(attr, cornerRadius)
            leftTopCornerRadius = cornerRadius
            rightTopCornerRadius = cornerRadius
            rightBottomCornerRadius = cornerRadius
            leftBottomCornerRadius = cornerRadius
        } else if (attr == R.styleable.CustomerStreamerView_streamerLeftTopCornerRadius) {
            leftTopCornerRadius = typedArray.getDimension(attr, leftTopCornerRadius)
        } else if (attr == R.styleable.CustomerStreamerView_streamerRightTopCornerRadius) {
            rightTopCornerRadius = typedArray.getDimension(attr, rightTopCornerRadius)
        } else if (attr == R.styleable.CustomerStreamerView_streamerRightBottomCornerRadius) {
            rightBottomCornerRadius = typedArray.getDimension(attr, rightBottomCornerRadius)
        } else if (attr == R.styleable.CustomerStreamerView_streamerLeftBottomCornerRadius) {
            leftBottomCornerRadius = typedArray.getDimension(attr, leftBottomCornerRadius)
        } else if (attr == R.styleable.CustomerStreamerView_isAllowAnimation) {
            isAllowAnimation = typedArray.getBoolean(attr, true)
        }
    }


    private fun initView() {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The background is drawn before onDraw and stays unclipped, while children drawn after this
     * in dispatchDraw are clipped.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isCornerRadius()) {
            return
        }
        mClipPath.reset()
        // Kotlin indexed-set syntax for RectF.set(left, top, right, bottom), which covers the
        // whole view.
        mRect[0F, 0F, width.toFloat()] = height.toFloat()
        // The radii array holds x,y pairs clockwise from the top-left corner, each corner using an
        // equal pair.
        mClipPath.addRoundRect(
            mRect, floatArrayOf(
                leftTopCornerRadius,
                leftTopCornerRadius,  //左上
                rightTopCornerRadius,
                rightTopCornerRadius,  //右上
                rightBottomCornerRadius,
                rightBottomCornerRadius,  //右下
                leftBottomCornerRadius,
                leftBottomCornerRadius //左下
            ), Path.Direction.CW
        )
        canvas.clipPath(mClipPath)
    }

    private fun startStreamerAnimator() {
        // Index 0 stays the content child, because the streamer image is appended later with
        // addView.
        val view = getChildAt(0) ?: return
        val childWidth = view.width
        val screenWidth: Int = width
        if (translateAnimationX != null) {
            // Cleared before cancel so the cancelled animation fails the identity check in
            // onAnimationEnd and leaves isAllowAnimation on.
            val previous = translateAnimationX
            translateAnimationX = null
            previous?.cancel()
        }
        // Example: child 39 px and view 300 px moves the image from -39 to 339 px relative to its
        // laid-out position, fully out of sight at both ends.
        translateAnimationX = TranslateAnimation(
            -childWidth.toFloat(),
            (screenWidth + childWidth).toFloat(), 0F, 0F
        )
        translateAnimationX?.also { animation ->
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = repeatCount
            animation.startOffset = startOffset.toLong()
            // Example: width 260, duration 500 and template 130 give 260*500/130 = 1000 ms. A
            // template width of 0 throws ArithmeticException.
            animation.duration = (screenWidth * duration / streamerTemplateWidth).toLong()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation?) {
                    streamerView?.visibility = View.VISIBLE
                }

                // Once the sweeps finish, animation stays off until setAllowAnimation(true) is
                // called, even across reattach or visibility changes. A cancelled sweep does not
                // turn animation off.
                override fun onAnimationEnd(anim: Animation?) {
                    streamerView?.visibility = View.GONE
                    if (anim === translateAnimationX) {
                        isAllowAnimation = false
                    }
                }

                override fun onAnimationRepeat(anim: Animation?) {}
            })
            streamerView?.startAnimation(animation)
        }
    }

    private fun isCornerRadius(): Boolean {
        return (leftTopCornerRadius > 0 || rightTopCornerRadius > 0 || rightBottomCornerRadius > 0|| leftBottomCornerRadius>0)
    }

    private fun addStreamerView() {
        val view = getChildAt(0) ?: return
        // Once the image has a ConstraintLayout parent it was already added, so a second copy is
        // never created.
        if (streamerView?.parent is ConstraintLayout) {
            return
        }
        // Before layout, the width is 0 and nothing is added; the animation is then created but
        // has no view to start on.
        if (view.width > 0) {
            streamerView = ImageView(context)
            val layoutParams = LayoutParams(streamerImageWidth, view.height)
            streamerView?.layoutParams = layoutParams
            streamerView?.scaleType = ImageView.ScaleType.FIT_XY
            streamerView?.setImageResource(streamerImage)
            // Stays hidden until onAnimationStart, including during startOffset.
            streamerView?.visibility = View.INVISIBLE
            streamerView?.bringToFront()
            addView(streamerView)
        }
    }

    /**
     * Affects only animations started after this call.
     */
    fun updateRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }

    /**
     * true also restarts the sweeps after a finished run has turned animation off.
     */
    fun setAllowAnimation(isAllow: Boolean) {
        isAllowAnimation = isAllow
        if (isAllowAnimation) {
            startAnimator()
        } else {
            stopAnimator()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }

    private fun startAnimator() {
        // Visibility and isAllowAnimation are checked when the posted Runnable runs, not at call
        // time.
        post(
            Runnable {
                if (visibility != View.VISIBLE || isAllowAnimation.not()) {
                    return@Runnable
                }
                addStreamerView()
                startStreamerAnimator()
            })
    }

    private fun stopAnimator() {
        // Nulled first for the same identity-check reason as in startStreamerAnimator.
        val animation = translateAnimationX
        translateAnimationX = null
        animation?.cancel()
        streamerView?.visibility = View.GONE
    }

    /**
     * Also fires when an ancestor changes, and the visibility argument belongs to changedView;
     * startAnimator then checks this view's own visibility.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startAnimator()
        } else {
            stopAnimator()
        }
    }

    init {
        initCustomAttrs()
        initView()
        // A ViewGroup skips onDraw by default, and onDraw is where clipping happens.
        setWillNotDraw(false)
        mClipPath = Path()
        mRect = RectF()
    }

}
