/*
 * Holds the stroke, corner radius, fill colour or gradient, blur and shadow list of a layout that
 * delegates to it, and paints them for that layout. The layout calls attach once from its
 * constructor, then forwards onLayout, dispatchDraw, setPadding and hasOverlappingRendering here.
 * onLayout records the size. Each dispatchDraw rebuilds the outline and shadow rectangles, both
 * paths and both paints from the current state before it draws. The requested padding is kept
 * apart from the padding the framework receives, so the stroke allowance can be recomputed
 * whenever the stroke changes.
 */
package com.jalvabex.ca.common.widgets.shadow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.BlurMaskFilter.Blur
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.jalvabex.ca.common.widgets.shadow.effet.Gradient
import com.jalvabex.ca.common.widgets.shadow.effet.Radius
import com.jalvabex.ca.common.widgets.shadow.effet.Shadow
import com.jalvabex.ca.common.widgets.shadow.effet.Stroke
import com.jalvabex.ca.common.widgets.shadow.model.Padding
import com.jalvabex.ca.common.widgets.shadow.model.StrokeType
import com.jalvabex.ca.common.widgets.shadow.utils.ViewHelper

import jalvabex.common.android.widgets.R

import kotlin.math.abs
import kotlin.math.min

/**
 * Draws a shadow layout's shadows, background fill or gradient, and stroke in dispatchDraw,
 * beneath its children. The XML attributes seed every effect, and the update methods change them
 * at runtime, each followed by a redraw or a padding refresh.
 */
class ShadowDrawing : ShadowLayout {

    /**
     * Set by attach; any draw, layout or update call made before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: ViewGroup
    private var isInitialized: Boolean = false
    /**
     * Outline and shadow rectangles, paths and paints are reused across frames;
     * setOutlineAndBackground overwrites them on every dispatchDraw, so they hold only the values
     * from the last draw.
     */
    private val outlineRect by lazy { RectF() }
    private val shadowRect by lazy { RectF() }
    private val outlinePaint by lazy { Paint() }
    private val outlinePath by lazy { Path() }
    private val backgroundPaint by lazy { Paint() }
    private val backgroundPath by lazy { Path() }
    /**
     * Local bounds (0, 0, width, height) taken from onLayout; they stay all zero until the first
     * layout that reports a change.
     */
    private val layoutRect by lazy { RectF() }
    /**
     * The padding the caller asked for, without any stroke allowance; updatePadding sends it
     * through setPadding again so the allowance is re-added.
     */
    private val padding by lazy { Padding(0, 0, 0, 0) }

    override var gradient: Gradient? = null
        private set

    override var strokeGradient: Gradient? = null
        private set

    override var stroke: Stroke? = null
        private set

    override var radius: Radius? = null
        private set

    /**
     * Replaced in initAttrsLayout by the attribute colour or the default_background_color
     * resource, so this initial value holds only before attach.
     */
    override var backgroundColor: Int = -101
        private set

    override var backgroundBlur: Float = 0f
        private set

    override var backgroundBlurType: Blur = Blur.NORMAL
        private set

    override var clipOutLine: Boolean = false
        private set

    override var autoAdjustPadding: Boolean = false
        private set

    /**
     * Index 0 is the shadow built from the single shadow_* attributes, which attach always adds.
     * The overloads of updateBackgroundShadow that take no position write to that entry.
     */
    override val shadows: MutableList<Shadow> by lazy { mutableListOf() }

    /**
     * Reads the layout's attributes: each layout's styleable lists the same attributes as
     * ShadowLinearLayout's, so the ShadowLinearLayout_ indices read them.
     */
    fun attach(view: ViewGroup, styleable: IntArray, attributeSet: AttributeSet?, defStyle: Int) {
        // The view must be stored first, because initAttrsLayout reads its padding and calls
        // setPadding on it in its finally block.
        this.view = view
        initAttrsLayout(view.context, attributeSet, defStyle, styleable)
    }

    private fun initAttrsLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int, styleable: IntArray) {
        // Any attribute left out of the XML falls back to the default given in each getter call,
        // so every effect object below is built even for a plain layout.
        val array = context.obtainStyledAttributes(
            attributeSet, styleable, defStyle, 0
        )
        try {
            autoAdjustPadding = array.getBoolean(
                R.styleable.ShadowLinearLayout_autoAdjustPadding, false
            )
            clipOutLine = array.getBoolean(R.styleable.ShadowLinearLayout_clipToOutline, false)
            val strokeColor = array.getColor(
                R.styleable.ShadowLinearLayout_stroke_color, -101
            )
            val strokeWidth = array.getDimension(R.styleable.ShadowLinearLayout_stroke_width, 0f)
            // The integer attribute is matched against each entry's ordinal; a value that matches
            // no ordinal gives INSIDE. getInteger is called again for every entry tried.
            val strokeType = StrokeType.entries.find {
                it.ordinal == array.getInteger(
                    R.styleable.ShadowLinearLayout_stroke_type, StrokeType.INSIDE.type
                )
            } ?: StrokeType.INSIDE
            stroke = Stroke(strokeWidth, strokeColor, strokeType).apply {
                blurType = BlurMaskFilter.Blur.entries.find {
                    it.ordinal == array.getInteger(
                        R.styleable.ShadowLinearLayout_stroke_blur_type,
                        BlurMaskFilter.Blur.NORMAL.ordinal
                    )
                } ?: BlurMaskFilter.Blur.NORMAL
            }
            // The stroke object was assigned just above, so the non-null assertion reads the
            // object this block created.
            stroke!!.blur = array.getDimension(R.styleable.ShadowLinearLayout_stroke_blur, 0f)

            val radiusAll = array.getDimension(R.styleable.ShadowLinearLayout_background_radius, 0f)
            val isRadiusHalf = array.getBoolean(R.styleable.ShadowLinearLayout_background_radius_half, false)
            val radiusWeight = array.getFloat(R.styleable.ShadowLinearLayout_background_radius_weight,1f)
            // A non-zero background_radius gives all four corners the same radius, and the four
            // per-corner attributes are then ignored. For example, radius 8dp with top_left 4dp
            // gives 8dp everywhere; radius 0 with top_left 4dp gives only that corner a curve.
            // radiusHalf and radiusWeight are applied in both cases.
            radius = if (radiusAll != 0f) {
                Radius(radius = radiusAll).apply {
                    this.radiusHalf = isRadiusHalf
                    this.radiusWeight = radiusWeight
                }
            } else {
                val topLeft =
                    array.getDimension(R.styleable.ShadowLinearLayout_background_top_left_radius, 0f)
                val topRight =
                    array.getDimension(R.styleable.ShadowLinearLayout_background_top_right_radius, 0f)
                val bottomLeft =
                    array.getDimension(R.styleable.ShadowLinearLayout_background_bottom_left_radius, 0f)
                val bottomRight =
                    array.getDimension(R.styleable.ShadowLinearLayout_background_bottom_right_radius,0f)
                Radius(topLeft = topLeft, topRight = topRight, bottomLeft = bottomLeft, bottomRight = bottomRight).apply {
                    this.radiusHalf = isRadiusHalf
                    this.radiusWeight = radiusWeight
                }
            }


            val startColor = array.getColor(
                R.styleable.ShadowLinearLayout_gradient_start_color, -101
            )
            val centerColor = array.getColor(
                R.styleable.ShadowLinearLayout_gradient_center_color, -101
            )
            val endColor = array.getColor(
                R.styleable.ShadowLinearLayout_gradient_end_color, -101
            )
            // Colours and positions come from string attributes parsed by ViewHelper; a null parse
            // result leaves that array null in the Gradient.
            gradient = Gradient(
                startColor, centerColor, endColor,
                angle = array.getInt(R.styleable.ShadowLinearLayout_gradient_angle, -1),
                offsetX = array.getDimension(R.styleable.ShadowLinearLayout_gradient_offset_x, 0f),
                offsetY = array.getDimension(R.styleable.ShadowLinearLayout_gradient_offset_y, 0f),
                colors = ViewHelper.parseGradientColors(array.getString(R.styleable.ShadowLinearLayout_gradient_colors))?.toIntArray(),
                positions = ViewHelper.parseGradientPositions(array.getString(R.styleable.ShadowLinearLayout_gradient_positions))?.toFloatArray()
            )

            val startStrokeColor = array.getColor(
                R.styleable.ShadowLinearLayout_stroke_gradient_start_color, -101
            )
            val centerStrokeColor = array.getColor(
                R.styleable.ShadowLinearLayout_stroke_gradient_center_color, -101
            )
            val endStrokeColor = array.getColor(
                R.styleable.ShadowLinearLayout_stroke_gradient_end_color, -101
            )
            strokeGradient = Gradient(
                startStrokeColor, centerStrokeColor, endStrokeColor,
                angle = array.getInt(R.styleable.ShadowLinearLayout_stroke_gradient_angle, -1),
                offsetX = array.getDimension(R.styleable.ShadowLinearLayout_stroke_gradient_offset_x, 0f),
                offsetY = array.getDimension(R.styleable.ShadowLinearLayout_stroke_gradient_offset_y, 0f),
                colors = ViewHelper.parseGradientColors(array.getString(R.styleable.ShadowLinearLayout_stroke_gradient_colors))?.toIntArray(),
                positions = ViewHelper.parseGradientPositions(array.getString(R.styleable.ShadowLinearLayout_stroke_gradient_positions))?.toFloatArray()
            )
            // The default_background_color resource is used both when the attribute is absent and
            // as the getter's fallback.
            backgroundColor = if (array.hasValue(R.styleable.ShadowLinearLayout_background_color)) {
                array.getColor(
                    R.styleable.ShadowLinearLayout_background_color,
                    ContextCompat.getColor(context, R.color.default_background_color)
                )
            } else {
                ContextCompat.getColor(context, R.color.default_background_color)
            }
            backgroundBlur = array.getDimension(R.styleable.ShadowLinearLayout_background_blur, 0f)
            backgroundBlurType = BlurMaskFilter.Blur.entries.find {
                it.ordinal == array.getInteger(
                    R.styleable.ShadowLinearLayout_background_blur_type,
                    BlurMaskFilter.Blur.NORMAL.ordinal
                )
            } ?: BlurMaskFilter.Blur.NORMAL

            // Always added, even when every shadow_* attribute is missing; whether it is drawn
            // depends on its isEnable, which dispatchDraw checks.
            shadows.add(
                Shadow(
                    blurSize = array.getDimension(R.styleable.ShadowLinearLayout_shadow_blur, 0f),
                    shadowColor = array.getColor(R.styleable.ShadowLinearLayout_shadow_color, -101),
                    shadowOffsetX = array.getDimension(R.styleable.ShadowLinearLayout_shadow_offset_x, 0f),
                    shadowOffsetY = array.getDimension(R.styleable.ShadowLinearLayout_shadow_offset_y, 0f),
                    shadowSpread = array.getDimension(R.styleable.ShadowLinearLayout_shadow_spread, 0f)
                )
            )

            val shadowArray = ViewHelper.parseShadowArray(
                context,
                array.getString(R.styleable.ShadowLinearLayout_shadow_array)
            )
            // Shadows parsed from shadow_array are appended after the attribute shadow, so they
            // are drawn after it in dispatchDraw.
            if (!shadowArray.isNullOrEmpty()) {
                shadows.addAll(shadowArray)
            }

        } finally {
            // The finally block runs even if reading an attribute throws: the typed array is
            // recycled, the view's current padding is captured as the requested padding, and
            // updatePadding sends it back so the stroke allowance is applied from the start.
            array.recycle()
            isInitialized = true
            padding.apply {
                // Start and end are stored as the start and end fields and sent to setPadding as
                // left and right.
                setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
            }
            updatePadding()
        }
    }

    /**
     * Any enabled stroke, enabled shadow or non-zero background blur makes the layout report no
     * overlapping rendering. Otherwise the value the base view computed is passed through
     * unchanged.
     */
    fun hasOverlappingRendering(overlapping: Boolean): Boolean {
        if (stroke?.isEnable == true) {
            return false
        }
        if (shadows.any { it.isEnable }) {
            return false
        }
        if (backgroundBlur != 0f) {
            return false
        }
        return overlapping
    }

    fun dispatchDraw(canvas: Canvas, drawChildren: (Canvas) -> Unit) {
        // Skip all drawing when a background drawable is set.
        if (view.background != null) {
            return
        }

        // Update the outline and shadow rects, paths and paints.
        setOutlineAndBackground(layoutRect)

        // Background shadow
        shadows.forEach {
            // Every shadow gets a fresh path and paint from the current shadowRect and radius,
            // even when it is disabled; only enabled shadows are painted.
            it.updatePath(shadowRect, radius)
            it.updatePaint()
            if (it.isEnable) {
                it.draw(canvas)
            }
        }

        // Background
        canvas.drawPath(backgroundPath, backgroundPaint)

        // Copied to a local so that the null check and the read of isEnable see the same object.
        val stroke = this.stroke
        if (stroke?.isEnable == true) {
            canvas.drawPath(outlinePath, outlinePaint)
        }

        // The clip is set after the background and stroke are drawn, so it trims only the
        // children, to the outline path.
        if (clipOutLine) {
            canvas.clipPath(outlinePath)
        }

        // Drawing order is shadows, then background fill, then stroke, then children, so every
        // effect sits beneath the children.
        drawChildren(canvas)
    }

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Sizes are kept only when the layout reports a change; abs keeps width and height
        // non-negative whichever order the edges arrive in.
        if (!changed) return
        layoutRect.set(
            0f, 0f, abs(right - left).toFloat(), abs(bottom - top).toFloat()
        )
    }

    private fun updatePadding() {
        // On a shadow layout this call reaches the layout's overridden setPadding, which routes
        // back into setPadding here and adds the stroke allowance when autoAdjustPadding is on.
        view.setPadding(padding.start, padding.top, padding.end, padding.bottom)
    }

    override fun updateBackgroundColor(@ColorInt backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        invalidate()
    }

    /**
     * Set the `all corners` radius
     */
    override fun updateRadius(radius: Float) {
        // Does nothing while radius is null, which is only the case before initAttrsLayout has
        // assigned it.
        this.radius?.updateRadius(radius)
        invalidate()
    }

    override fun updateRadius(
        topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float
    ) {
        this.radius?.updateRadius(
            topLeft, topRight, bottomLeft, bottomRight
        )
        invalidate()
    }

    override fun addBackgroundShadow(
        blurSize: Float, offsetX: Float, offsetY: Float, @ColorInt shadowColor: Int
    ) {
        shadows.add(
            Shadow(
                blurSize = blurSize,
                shadowColor = shadowColor,
                shadowOffsetX = offsetX,
                shadowOffsetY = offsetY,
                shadowSpread = 0f
            )
        )
        invalidate()
    }

    override fun addBackgroundShadow(
        blurSize: Float, offsetX: Float, offsetY: Float, spread: Float, @ColorInt shadowColor: Int
    ) {
        shadows.add(
            Shadow(
                blurSize = blurSize,
                shadowColor = shadowColor,
                shadowOffsetX = offsetX,
                shadowOffsetY = offsetY,
                shadowSpread = spread
            )
        )
        invalidate()
    }

    /**
     * Remove the last shadow
     */
    override fun removeBackgroundShadowLast() {
        // Shadows can be removed until the list is empty. After that, the update overloads that
        // write to index 0 throw IndexOutOfBoundsException.
        this.shadows.removeLastOrNull()
        invalidate()
    }

    /**
     * Remove the first shadow
     */
    override fun removeBackgroundShadowFirst() {
        this.shadows.removeFirstOrNull()
        invalidate()
    }

    /**
     * Remove all shadows
     */
    override fun removeAllBackgroundShadows() {
        this.shadows.clear()
        invalidate()
    }

    override fun removeBackgroundShadow(position: Int) {
        // position must be within 0 until shadows.size; otherwise removeAt throws
        // IndexOutOfBoundsException.
        this.shadows.removeAt(position)
        invalidate()
    }

    override fun updateBackgroundShadow(position: Int, shadow: Shadow) {
        // Replaces the Shadow object at position; the list's set throws IndexOutOfBoundsException
        // when position is out of range.
        this.shadows[position] = shadow
        invalidate()
    }

    override fun updateBackgroundShadow(position: Int, blurSize: Float, offsetX: Float, offsetY: Float, @ColorInt shadowColor: Int) {
        // Edits the existing Shadow in place and leaves its spread as it was; the five-value
        // overload below also sets spread.
        shadows[position].apply {
            this.blurSize = blurSize
            this.shadowColor = shadowColor
            this.shadowOffsetX = offsetX
            this.shadowOffsetY = offsetY
        }
        invalidate()
    }

    override fun updateBackgroundShadow(position: Int, blurSize: Float, offsetX: Float, offsetY: Float, spread: Float,  @ColorInt shadowColor: Int) {
        shadows[position].apply {
            this.blurSize = blurSize
            this.shadowColor = shadowColor
            this.shadowOffsetX = offsetX
            this.shadowOffsetY = offsetY
            this.shadowSpread = spread
        }
        invalidate()
    }

    /**
     * Targets index 0, the shadow taken from the shadow_* attributes unless the list has been
     * changed since attach.
     */
    override fun updateBackgroundShadow(shadow: Shadow) {
        this.updateBackgroundShadow(0, shadow)
    }

    override fun updateBackgroundShadow(blurSize: Float, offsetX: Float, offsetY: Float, @ColorInt shadowColor: Int) {
        this.updateBackgroundShadow(0, blurSize, offsetX, offsetY, shadowColor)
    }

    override fun updateBackgroundShadow(blurSize: Float, offsetX: Float, offsetY: Float, spread: Float,  @ColorInt shadowColor: Int) {
        this.updateBackgroundShadow(0, blurSize, offsetX, offsetY, spread, shadowColor)
    }

    override fun updateStrokeWidth(strokeWidth: Float) {
        this.stroke?.updateStrokeWidth(strokeWidth)
        // With autoAdjustPadding the padding is re-sent so the children move to clear the new
        // width. Without it only a redraw is requested, and the padding stays as it was.
        if (autoAdjustPadding) {
            updatePadding()
        } else {
            invalidate()
        }
    }

    /**
     * The requested values are stored unadjusted in padding, and the stroke allowance is added
     * only on the way to the framework. INSIDE adds the full stroke width and CENTER adds the
     * inner half, so the children clear the stroke. OUTSIDE adds nothing because that stroke lies
     * outside the bounds. setPaddingRelative takes the same way, start and end in left and right.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int, apply: (Int, Int, Int, Int) -> Unit) {
        // The requested values are stored before any allowance is added, so a later updatePadding
        // starts again from them and does not add the allowance twice.
        padding.setPadding(left, top, right, bottom)
        if (autoAdjustPadding) {
            stroke?.let {
                if (it.isEnable) {
                    val strokeWidth = it.strokeWidth
                    when (it.strokeType) {
                        StrokeType.INSIDE -> {
                            // The width is cut down to a whole number of pixels: a stroke of 5.6px
                            // adds 5 to every side, so a request of (10, 10, 10, 10) reaches the
                            // framework as (15, 15, 15, 15).
                            val padding = strokeWidth.toInt()
                            apply(left + padding, top + padding, right + padding, bottom + padding)
                            return
                        }

                        StrokeType.CENTER -> {
                            // Width minus half the width is the inner half: a 5px stroke gives
                            // 2.5, truncated to 2, so every side grows by 2.
                            val padding = (strokeWidth - strokeWidth.div(2f)).toInt()
                            apply(left + padding, top + padding, right + padding, bottom + padding)
                            return
                        }

                        StrokeType.OUTSIDE -> {
                            apply(left, top, right, bottom)
                            // This is the only stroke type whose branch also asks for a redraw.
                            invalidate()
                            return
                        }
                    }
                }
            }
        }
        // Reached when autoAdjustPadding is off, when the stroke is null, or when the stroke is
        // disabled; the values pass through as given.
        apply(left, top, right, bottom)
    }

    override fun updateStrokeColor(@ColorInt color: Int) {
        this.stroke?.updateStrokeColor(color)
        invalidate()
    }

    /**
     * The fill gradient's setters take effect on the next draw; the fill uses the gradient only
     * while its isEnable is true.
     */
    override fun updateGradientColor(@ColorInt startColor: Int, @ColorInt centerColor: Int, @ColorInt endColor: Int) {
        this.gradient?.updateGradientColor(startColor, centerColor, endColor)
        invalidate()
    }

    override fun updateGradientColor(@ColorInt startColor: Int,  @ColorInt endColor: Int) {
        this.gradient?.updateGradientColor(startColor, endColor)
        invalidate()
    }

    override fun updateGradientAngle(angle: Int) {
        this.gradient?.updateGradientAngle(angle)
        invalidate()
    }

    override fun updateGradientColors(colors: IntArray) {
        this.gradient?.updateGradientColors(colors)
        invalidate()
    }

    override fun updateGradientPositions(positions: FloatArray) {
        this.gradient?.updateGradientPositions(positions)
        invalidate()
    }

    override fun updateLocalMatrix(matrix: Matrix) {
        this.gradient?.updateLocalMatrix(matrix)
        invalidate()
    }

    override fun updateGradientShader(shader: LinearGradient) {
        this.gradient?.updateGradientShader(shader)
        invalidate()
    }

    override fun updateGradientOffsetX(offsetX: Float) {
        this.gradient?.updateGradientOffsetX(offsetX)
        invalidate()
    }

    override fun updateGradientOffsetY(offsetY: Float) {
        this.gradient?.updateGradientOffsetY(offsetY)
        invalidate()
    }

    /**
     * The stroke gradient's setters work the same way. While the stroke gradient is enabled, its
     * shader replaces the plain stroke colour.
     */
    override fun updateStrokeGradientColor(@ColorInt startColor: Int, @ColorInt centerColor: Int, @ColorInt endColor: Int) {
        this.strokeGradient?.updateGradientColor(startColor, centerColor, endColor)
        invalidate()
    }

    override fun updateStrokeGradientColor(@ColorInt startColor: Int,  @ColorInt endColor: Int) {
        this.strokeGradient?.updateGradientColor(startColor, endColor)
        invalidate()
    }

    override fun updateStrokeGradientAngle(angle: Int) {
        this.strokeGradient?.updateGradientAngle(angle)
        invalidate()
    }

    override fun updateStrokeGradientColors(colors: IntArray) {
        this.strokeGradient?.updateGradientColors(colors)
        invalidate()
    }

    override fun updateStrokeGradientPositions(positions: FloatArray) {
        this.strokeGradient?.updateGradientPositions(positions)
        invalidate()
    }

    override fun updateStrokeLocalMatrix(matrix: Matrix) {
        this.strokeGradient?.updateLocalMatrix(matrix)
        invalidate()
    }

    override fun updateStrokeGradientShader(shader: LinearGradient) {
        this.strokeGradient?.updateGradientShader(shader)
        invalidate()
    }

    override fun updateStrokeGradientOffsetX(offsetX: Float) {
        this.strokeGradient?.updateGradientOffsetX(offsetX)
        invalidate()
    }

    override fun updateStrokeGradientOffsetY(offsetY: Float) {
        this.strokeGradient?.updateGradientOffsetY(offsetY)
        invalidate()
    }

    override fun updateBackgroundRadiusHalf(isHalf: Boolean) {
        // Keeps the stored corner radii and changes only the radiusHalf flag; the corner values
        // getRadiusArray returns follow from it.
        this.radius?.let {
            it.radiusHalf = isHalf
        }
        invalidate()
    }

    /**
     * Zero turns the background blur off. Any other value gives the fill paint a BlurMaskFilter on
     * the next draw, and makes hasOverlappingRendering return false.
     */
    override fun updateBackgroundBlur(blur: Float) {
        this.backgroundBlur = blur
        invalidate()
    }

    override fun updateBackgroundBlurType(blurType: Blur) {
        this.backgroundBlurType = blurType
        invalidate()
    }

    override fun updateStrokeBlur(blur: Float) {
        this.stroke?.blur = blur
        invalidate()
    }

    override fun updateStrokeBlurType(blurType: Blur) {
        this.stroke?.blurType = blurType
        invalidate()
    }

    override fun updateStrokeType(strokeType: StrokeType) {
        this.stroke?.strokeType = strokeType
        // A change of stroke type changes the allowance in setPadding, so the padding is
        // re-applied when autoAdjustPadding is on.
        if (autoAdjustPadding) {
            updatePadding()
        } else {
            invalidate()
        }
    }

    override fun getGradientInfo(): Gradient? {
        return gradient
    }

    override fun getRadiusInfo(): Radius? {
        return radius
    }

    override fun getStrokeInfo(): Stroke? {
        return stroke
    }

    /**
     * Takes the layout bounds and fills outlineRect, the rectangle the stroke is centred on, and
     * shadowRect, the area the shadows follow. The offsets depend on the stroke type, and with no
     * enabled stroke both rectangles equal the bounds. The paints and the two paths are then built
     * from those rectangles.
     */
    private fun setOutlineAndBackground(offset: RectF) {
        stroke?.takeIf { it.isEnable }?.let {
            val w = abs(offset.right - offset.left)
            val h = abs(offset.bottom - offset.top)
            when (it.strokeType) {
                StrokeType.INSIDE -> {
                    // Caps the stroke at half the shorter side and writes the cap back into the
                    // stroke, so the cap lasts after this draw. For example, with bounds 100 by 40
                    // and a width of 30: min(30, min(50, 20)) gives 20, the half-width is 10, and
                    // the outline becomes (10, 10, 90, 30).
                    it.strokeWidth = min(it.strokeWidth, min(w / 2f, h / 2f))
                    val strokeHalfWidth = it.strokeWidth / 2f

                    // Insetting by half the width puts the stroke's outer edge on the bounds,
                    // because a STROKE paint draws centred on its path.
                    val outlineLeft = offset.left + strokeHalfWidth
                    val outlineTop = offset.top + strokeHalfWidth
                    val outlineRight = offset.right - strokeHalfWidth
                    val outlineBottom = offset.bottom - strokeHalfWidth
                    outlineRect.set(
                        RectF(
                            outlineLeft, outlineTop, outlineRight, outlineBottom
                        )
                    )

                    // An inside stroke does not enlarge the shape, so the shadow follows the
                    // bounds.
                    val shadowLeft = offset.left
                    val shadowTop = offset.top
                    val shadowRight = offset.right
                    val shadowBottom = offset.bottom
                    shadowRect.set(
                        RectF(
                            shadowLeft, shadowTop, shadowRight, shadowBottom
                        )
                    )
                }

                StrokeType.CENTER -> {
                    val strokeHalfWidthAtOutside = it.strokeWidth / 2f

                    // The path runs along the bounds, so half the stroke lies inside them and half
                    // outside, and the shadow grows by that outer half.
                    outlineRect.set(offset)

                    val shadowLeft = offset.left - strokeHalfWidthAtOutside
                    val shadowTop = offset.top - strokeHalfWidthAtOutside
                    val shadowRight = offset.right + strokeHalfWidthAtOutside
                    val shadowBottom = offset.bottom + strokeHalfWidthAtOutside
                    shadowRect.set(
                        RectF(
                            shadowLeft, shadowTop, shadowRight, shadowBottom
                        )
                    )
                }

                StrokeType.OUTSIDE -> {
                    val strokeHalfWidthAtOutside = it.strokeWidth / 2f

                    // Growing the outline by half the width puts the inner edge of the stroke on
                    // the bounds and its outer edge one full width outside. The shadow grows by
                    // the full width to match.
                    val outlineLeft = offset.left - strokeHalfWidthAtOutside
                    val outlineTop = offset.top - strokeHalfWidthAtOutside
                    val outlineRight = offset.right + strokeHalfWidthAtOutside
                    val outlineBottom = offset.bottom + strokeHalfWidthAtOutside
                    outlineRect.set(
                        RectF(
                            outlineLeft, outlineTop, outlineRight, outlineBottom
                        )
                    )

                    val shadowLeft = offset.left - it.strokeWidth
                    val shadowTop = offset.top - it.strokeWidth
                    val shadowRight = offset.right + it.strokeWidth
                    val shadowBottom = offset.bottom + it.strokeWidth
                    shadowRect.set(
                        RectF(
                            shadowLeft, shadowTop, shadowRight, shadowBottom
                        )
                    )
                }
            }
        } ?: run {
            outlineRect.set(offset)
            shadowRect.set(offset)
        }

        // The stroke paint is configured only for an enabled stroke, and dispatchDraw draws
        // outlinePath only in that case too.
        if (stroke != null && stroke!!.isEnable) {
            outlinePaint.isAntiAlias = true
            // Opaque white is used while the stroke gradient is enabled, so the shader's colours
            // are drawn as they are.
            val color = if (strokeGradient?.isEnable == true) {
                Color.WHITE
            } else {
                stroke!!.strokeColor
            }
            outlinePaint.style = Paint.Style.STROKE
            outlinePaint.color = color
            outlinePaint.strokeWidth = stroke!!.strokeWidth
            // The shader is sized to outlineRect, so the stroke gradient spans the stroke's centre
            // line.
            val shader = if (strokeGradient?.isEnable == true) {
                strokeGradient?.getGradientShader(
                    outlineRect.left, outlineRect.top, outlineRect.right, outlineRect.bottom
                )
            } else {
                null
            }
            outlinePaint.shader = shader
            outlinePaint.maskFilter = if (stroke!!.blur != 0f) {
                BlurMaskFilter(
                    stroke!!.blur, stroke!!.blurType
                )
            } else null
        }

        // The fill follows the stroke's rule: white while the gradient is enabled and the shader
        // gives the colours, otherwise the stored backgroundColor.
        val backgroundColor = if (gradient?.isEnable == true) Color.WHITE else backgroundColor
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.maskFilter = if (backgroundBlur != 0f) {
            BlurMaskFilter(backgroundBlur, backgroundBlurType)
        } else null

        // The outline path is rebuilt even when no stroke is drawn, because clipOutLine clips the
        // children to it.
        outlinePath.reset()
        if (radius?.isEnable == true) {
            // The outline height is passed to getRadiusArray along with the rectangle the corners
            // are applied to.
            outlinePath.addRoundRect(
                outlineRect,
                radius!!.getRadiusArray(outlineRect.height()),
                Path.Direction.CW
            )
        } else {
            outlinePath.addRect(outlineRect, Path.Direction.CW)
        }
        outlinePath.close()

        backgroundPath.reset()
        // A new rectangle is created on each draw; it bounds the area the fill gradient's shader
        // is sized to.
        val gradientRect = RectF()
        // With a stroke, the fill is the inner path ViewHelper.getInnerPath derives from the
        // outline and stroke width, and the gradient spans that path's computed bounds. Without a
        // stroke, the fill is the outline shape itself.
        if (stroke?.isEnable == true) {
            val backgroundPathInner =
                ViewHelper.getInnerPath(outlinePath, stroke!!.strokeWidth)
            backgroundPathInner.computeBounds(gradientRect, true)
            backgroundPath.addPath(backgroundPathInner)
        } else {
            gradientRect.set(outlineRect)
            if (radius?.isEnable == true) {
                backgroundPath.addRoundRect(
                    outlineRect, radius!!.getRadiusArray(outlineRect.height()), Path.Direction.CW
                )
            } else {
                backgroundPath.addRect(outlineRect, Path.Direction.CW)
            }
        }
        val shader = if (gradient?.isEnable == true) {
            gradient?.getGradientShader(
                gradientRect.left, gradientRect.top, gradientRect.right, gradientRect.bottom
            )
        } else {
            null
        }
        backgroundPaint.shader = shader
        backgroundPath.close()
    }

    override fun setAutoAdjustPadding(isEnable: Boolean) {
        this.autoAdjustPadding = isEnable
        // Turning the flag on or off re-sends the stored padding, so the stroke allowance is added
        // or removed at once.
        updatePadding()
    }

    /**
     * Every update goes through the stored view, so it also needs attach to have run first.
     */
    private fun invalidate() = view.invalidate()
}
