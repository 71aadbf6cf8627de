/*
 * Extends the JZVideo standard player with a mute switch, separate display scale types for normal
 * and fullscreen mode, rounded-corner clipping and a listener told of state changes.
 * Jzvd.setVideoImageDisplayType is static, so this view sets it again when it starts, changes
 * screen mode or completes. Corner radii come from styled XML attributes or setRadius, and
 * dispatchDraw enforces them by clipping to a rounded path.
 */
package com.jalvabex.ca.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

@SuppressLint("ViewConstructor")
class FTJzvdStd : JzvdStd {
    /**
     * Kept so the mute state can be applied again each time a player is prepared.
     */
    private var isMute = false
    private var listener: OnVideoPlayingListener? = null
    /**
     * A null scale type leaves the global display type as it is at start or on a screen switch.
     */
    private var normalScreenScaleType: Int? = null
    private var fullScreenScaleType: Int? = null

    /**
     * This constructor skips initAttrs, so every radius stays 0 until setRadius is called.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    fun setOnVideoPlayingListener(listener: OnVideoPlayingListener) {
        this.listener = listener
    }

    fun setMute(mute: Boolean) {
        isMute = mute
        mediaInterface?.also {
            // Both channel arguments come out the same: 0 when muted and 1 otherwise.
            it.setVolume(if (isMute) 0F else 1F, if (!isMute) 1F else 0F)
        }
    }

    override fun onPrepared() {
        // Applying the stored flag on every prepare lets a setMute call made while mediaInterface
        // was null still take effect.
        if (isMute) {
            mediaInterface?.setVolume(0F, 0F)
        } else {
            mediaInterface?.setVolume(1F, 1F)
        }
        super.onPrepared()
    }

    override fun startVideo() {
        super.startVideo()
        // Other Jzvd instances share the display type, so this player sets its own for the current
        // screen mode when it starts.
        if (screen == Jzvd.SCREEN_NORMAL) {
            normalScreenScaleType?.let { Jzvd.setVideoImageDisplayType(it) }
        } else if (screen == Jzvd.SCREEN_FULLSCREEN) {
            fullScreenScaleType?.let { Jzvd.setVideoImageDisplayType(it) }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        super.onStopTrackingTouch(seekBar)
    }

    override fun gotoFullscreen() {
        fullScreenScaleType?.let { Jzvd.setVideoImageDisplayType(it) }
        // A zero-height poster is hidden in fullscreen, and gotoNormalScreen gives it MATCH_PARENT
        // again.
        posterImageView.layoutParams.height = 0
        super.gotoFullscreen()
        // The bottom controls are visible only in fullscreen, and gotoNormalScreen hides them
        // again.
        bottomContainer.visibility = View.VISIBLE
    }

    override fun gotoNormalScreen() {
        super.gotoNormalScreen()
        normalScreenScaleType?.let { Jzvd.setVideoImageDisplayType(it) }
        posterImageView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomContainer.visibility = View.GONE
    }

    /**
     * Does the same setup as gotoFullscreen, but runs all of it before the base class switches the
     * screen.
     */
    override fun autoFullscreen(x: Float) {
        fullScreenScaleType?.let { Jzvd.setVideoImageDisplayType(it) }
        posterImageView.layoutParams.height = 0
        bottomContainer.visibility = View.VISIBLE
        super.autoFullscreen(x)
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
    }

    override fun onStateNormal() {
        super.onStateNormal()
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        // Listener callbacks run after the base state handler, so the player's UI is already
        // updated when they fire.
        listener?.onPrepare()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        listener?.onPlaying()
    }

    override fun onStatePause() {
        super.onStatePause()
        listener?.onPaused()
    }

    override fun onStateError() {
        super.onStateError()
        listener?.onPlayError()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        // Sets the fullscreen scale type on completion whatever the current screen mode is.
        fullScreenScaleType?.let { Jzvd.setVideoImageDisplayType(it) }
        listener?.onComplete()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
    }

    override fun changeUiToPreparing() {
        super.changeUiToPreparing()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
    }

    override fun changeUiToComplete() {
        super.changeUiToComplete()
    }

    /**
     * Public entry to the base class's protected fullscreen click handling.
     */
    fun setFullScreen() {
        clickFullscreen()
    }

    /**
     * Replaces the base icon logic. A playing player shows pause, and a finished one shows play
     * without the replay text. On error the button becomes INVISIBLE, so it still takes its space.
     * Any other state only swaps in the play icon and keeps the button's current visibility.
     */
    override fun updateStartImage() {
        when (state) {
            STATE_PLAYING -> {
                startButton.visibility = View.VISIBLE
                startButton.setImageResource(cn.jzvd.R.drawable.jz_click_pause_selector)
                replayTextView.visibility = View.GONE
            }
            STATE_AUTO_COMPLETE -> {
                startButton.visibility = View.VISIBLE
                startButton.setImageResource(cn.jzvd.R.drawable.jz_click_play_selector)
                replayTextView.visibility = View.GONE
            }
            STATE_ERROR -> {
                startButton.visibility = View.INVISIBLE
                replayTextView.visibility = View.GONE
            }
            else -> {
                startButton.setImageResource(cn.jzvd.R.drawable.jz_click_play_selector)
                replayTextView.visibility = View.GONE
            }
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
    }

    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
    }

    override fun onCompletion() {
        // In fullscreen only the auto-complete state handler runs, in place of the base completion
        // handling. In both cases the poster is hidden afterwards.
        if (screen == SCREEN_FULLSCREEN) {
            onStateAutoComplete()
        } else {
            super.onCompletion()
        }
        posterImageView.visibility = View.GONE
    }

    fun setNormalScaleType(scaleType: Int) {
        normalScreenScaleType = scaleType
    }

    fun setFullScaleType(scaleType: Int) {
        fullScreenScaleType = scaleType
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Any attribute left out reads as 0, and the typed array is recycled after it is read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FTJzvdStd)
        radius = ta.getDimensionPixelSize(R.styleable.FTJzvdStd_radius, 0)
        leftTopRadius = ta.getDimensionPixelSize(R.styleable.FTJzvdStd_left_top_radius, 0)
        rightTopRadius = ta.getDimensionPixelSize(R.styleable.FTJzvdStd_right_top_radius, 0)
        rightBottomRadius = ta.getDimensionPixelSize(R.styleable.FTJzvdStd_right_bottom_radius, 0)
        leftBottomRadius = ta.getDimensionPixelSize(R.styleable.FTJzvdStd_left_bottom_radius, 0)
        ta.recycle()
    }

    /**
     * A positive radius takes precedence over the four per-corner values in dispatchDraw.
     */
    private var radius = 0
    private var leftTopRadius = 0
    private var rightTopRadius = 0
    private var rightBottomRadius = 0
    private var leftBottomRadius = 0

    fun setRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }

    fun setRadius(leftTop: Int, rightTop: Int, leftBottom: Int, rightBottom: Int) {
        leftTopRadius = leftTop
        rightTopRadius = rightTop
        leftBottomRadius = leftBottom
        rightBottomRadius = rightBottom
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        // Example: radius 16 on a 200×100 view clips to a rectangle with 16px round corners and
        // ignores the per-corner fields. When every value is 0 the clip is the plain bounds.
        if (radius > 0) {
            val rect = RectF(0f, 0f, this.measuredWidth.toFloat(), this.measuredHeight.toFloat())
            path.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        } else {
            val rect = RectF(0f, 0f, this.measuredWidth.toFloat(), this.measuredHeight.toFloat())
            // addRoundRect wants x/y pairs clockwise from top-left: top-left, top-right,
            // bottom-right, bottom-left.
            val radius = floatArrayOf(
                leftTopRadius.toFloat(), leftTopRadius.toFloat(),
                rightTopRadius.toFloat(), rightTopRadius.toFloat(),
                rightBottomRadius.toFloat(), rightBottomRadius.toFloat(),
                leftBottomRadius.toFloat(), leftBottomRadius.toFloat()
            )
            path.addRoundRect(rect, radius, Path.Direction.CW)
            // Adds anti-aliasing and bitmap filtering and clears no flags. This filter is set only
            // on the per-corner path.
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        }
        // The clip is set before the children are drawn, so the video surface and controls all
        // stay inside the rounded shape.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    fun setCloseCheckWifi() {
        // Sets the player's shared static flag, so the Wi-Fi tip dialog counts as already shown
        // for every player.
        WIFI_TIP_DIALOG_SHOWED = true
    }


}
