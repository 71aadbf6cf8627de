/*
 * Draws a custom-shaped background behind the layout's children: a rectangle or rounded rectangle
 * with an optional gradient fill, blur, stroke and a stack of shadows. The styled attributes are
 * read once at construction into Stroke, Radius, Gradient and Shadow objects, and the public
 * update methods change those objects and call invalidate. onLayout records the view bounds in
 * layoutRect. Every dispatchDraw rebuilds the outline and shadow rectangles, paths and paints from
 * those bounds, then draws the shadows, the fill, the stroke and finally the children. The
 * setPadding overrides remember the caller's padding and, when autoAdjustPadding is on, widen it
 * by the stroke so children get room for the border.
 */
package com.jalvabex.ca.common.widgets.shadow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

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
 * Describe:RelativeLayout自定义渐变色layout_shadow
 * stroke blurType:模糊效果
 * stroke type:描边的方向
 * background_blur_type： 背景模糊效果
 * background_radius:整体圆角
 * background_radius_half:是否展示圆形布局
 * background_top_left_radius:左上角角度
 * background_top_right_radius：右上角角度
 * background_bottom_left_radius：左下角角度
 * background_bottom_right_radius：右下角角度
 *
 * gradient_start_color:渐变起始色
 * gradient_center_color:渐变中心色
 * gradient_end_color:渐变末尾色
 * gradient_angle:渐变角度值
 * gradient_offset_x:渐变水平x方向偏移量
 * gradient_offset_y:渐变水平y方向偏移量
 */
open class ShadowRelativeLayout @JvmOverloads constructor(
    context: Context,
    var attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Drawing buffers created once on first use and overwritten on every draw by
     * setOutlineAndBackground. outlineRect is the rectangle the stroke path follows, and
     * shadowRect is the one passed to every Shadow.
     */
    private val outlineRect: RectF by lazy { RectF() }
    private val shadowRect: RectF by lazy { RectF() }
    /**
     * Shadows are drawn in list order, so later entries paint over earlier ones. Construction
     * always puts the shadow built from the single shadow_* attributes at index 0, with any
     * shadow_array entries after it.
     */
    val shadows: MutableList<Shadow> by lazy { mutableListOf() }

    /**
     * Paint and path pairs for the stroke and the fill. The paths are reset and rebuilt on each
     * draw, while the paints keep their last settings between draws.
     */
    private val outlinePaint: Paint by lazy { Paint() }
    private val outlinePath: Path by lazy { Path() }
    private val backgroundPaint: Paint by lazy { Paint() }
    private val backgroundPath: Path by lazy { Path() }
    /**
     * View bounds in local coordinates, from (0,0) to (width,height). onLayout sets them and
     * dispatchDraw reads them.
     */
    private val layoutRect: RectF by lazy { RectF() }

    /**
     * Holds the padding the caller asked for, without any stroke inset, so the inset can be
     * recomputed whenever the stroke or autoAdjustPadding changes.
     */
    private val padding: Padding by lazy { Padding(0, 0, 0, 0) }
    private var isInitialized = false

    /**
     * 获取view的背景色
     */
    var backgroundColor: Int = -0x65
        /**
         * Used as the fill color only while no enabled gradient is set. Otherwise the fill paint
         * is white and the gradient shader supplies the colors.
         */
        private set

    /**
     * 背景圆角弧度信息
     */
    var radius: Radius? = null
        private set

    /**
     * 描边信息
     */
    var stroke: Stroke? = null
        private set

    /**
     * 渐变信息
     */
    var gradient: Gradient? = null
        private set

    /**
     * 描边渐变信息
     */
    var strokeGradient: Gradient? = null
        private set

    /**
     * 获取当前View的背景模糊度
     */
    var backgroundBlur: Float = 0f
        private set

    /**
     * Blur style for the fill; it has effect only when backgroundBlur is non-zero.
     */
    var backgroundBlurType: BlurMaskFilter.Blur = BlurMaskFilter.Blur.NORMAL
        private set

    /**
     * When true, setPadding and setPaddingRelative add the stroke inset to the caller's padding.
     */
    var autoAdjustPadding: Boolean = false
        private set

    /**
     * 是否需要裁切
     */
    var clipOutLine: Boolean = false
        /**
         * When true, dispatchDraw clips the children to outlinePath.
         */
        private set


    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) {
        //layout相关属性设置
        initAttrsLayout(context, attributeSet, defStyle)
    }

    /**
     * Reads every ShadowRelativeLayout attribute in one pass. Stroke, radius and both gradients
     * are assigned non-null objects here, one Shadow is always added, and the blur types default
     * to NORMAL.
     */
    private fun initAttrsLayout(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) {
        // The array is recycled in the finally block, so no attribute may be read after that
        // block.
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.ShadowRelativeLayout,
            defStyle,
            0
        )
        try {
            autoAdjustPadding = array.getBoolean(
                R.styleable.ShadowRelativeLayout_autoAdjustPadding,
                false
            )
            clipOutLine = array.getBoolean(R.styleable.ShadowRelativeLayout_clipToOutline, false)
            //描边属性
            val color = array.getColor(R.styleable.ShadowRelativeLayout_stroke_color, -0x65)
            val width = array.getDimension(R.styleable.ShadowRelativeLayout_stroke_width, 0f)
            //描边方向
            val strokeType = StrokeType.entries.firstOrNull {
                it.ordinal == array.getInteger(
                    R.styleable.ShadowRelativeLayout_stroke_type,
                    StrokeType.INSIDE.type
                )
            } ?: StrokeType.INSIDE

            // stroke_type is matched against each entry's ordinal, with StrokeType.INSIDE.type as
            // the default, and a value matching no ordinal falls back to INSIDE. A Stroke is
            // always created, even with width 0; whether it draws is left to its isEnable.
            stroke = Stroke(width, color, strokeType)
            // Same ordinal lookup for the stroke blur style: a stored 1 picks SOLID, and an
            // out-of-range value falls back to NORMAL.
            stroke?.blurType = BlurMaskFilter.Blur.entries.firstOrNull {
                it.ordinal == array.getInteger(
                    R.styleable.ShadowRelativeLayout_stroke_blur_type,
                    BlurMaskFilter.Blur.NORMAL.ordinal
                )
            } ?: BlurMaskFilter.Blur.NORMAL
            stroke?.blur = array.getDimension(R.styleable.ShadowRelativeLayout_stroke_blur, 0f)
            //Radius属性
            val radiusHint =
                array.getDimension(R.styleable.ShadowRelativeLayout_background_radius, 0f)
            // radius_half and radius_weight are copied into whichever Radius variant is built
            // below.
            val radiusNeedHalf =
                array.getBoolean(R.styleable.ShadowRelativeLayout_background_radius_half, false)
            val radiusWeight =
                array.getFloat(R.styleable.ShadowRelativeLayout_background_radius_weight, 1f)
            // A non-zero background_radius sets all four corners at once, and the per-corner
            // attributes are then ignored. Only when it is 0 are the four corner attributes read,
            // each defaulting to 0. Example: background_radius 8dp with top_left 16dp gives four
            // 8dp corners.
            radius = if (radiusHint == 0f) {
                val tl =
                    array.getDimension(R.styleable.ShadowRelativeLayout_background_top_left_radius, 0f)
                val tr =
                    array.getDimension(R.styleable.ShadowRelativeLayout_background_top_right_radius, 0f)
                val bl = array.getDimension(
                    R.styleable.ShadowRelativeLayout_background_bottom_left_radius,
                    0f
                )
                val br = array.getDimension(
                    R.styleable.ShadowRelativeLayout_background_bottom_right_radius,
                    0f
                )
                Radius(tl, tr, bl, br).apply {
                    this.radiusHalf = radiusNeedHalf
                    this.radiusWeight = radiusWeight
                }
            } else {
                Radius(radiusHint).apply {
                    this.radiusHalf = radiusNeedHalf
                    this.radiusWeight = radiusWeight
                }
            }
            //gradient背景属性
            val gradientColors =
                ViewHelper.parseGradientColors(array.getString(R.styleable.ShadowRelativeLayout_gradient_colors))
            val gradientPositions =
                ViewHelper.parseGradientPositions(array.getString(R.styleable.ShadowRelativeLayout_gradient_positions))
            // Fill gradient from the start, center and end colors, an angle defaulting to -1 and
            // x/y offsets. It also takes optional color and position arrays parsed from the string
            // attributes, which stay null when the parser returns null.
            gradient = Gradient(
                array.getColor(R.styleable.ShadowRelativeLayout_gradient_start_color, -0x65),
                array.getColor(R.styleable.ShadowRelativeLayout_gradient_center_color, -0x65),
                array.getColor(R.styleable.ShadowRelativeLayout_gradient_end_color, -0x65),
                array.getInt(R.styleable.ShadowRelativeLayout_gradient_angle, -1),
                array.getDimension(R.styleable.ShadowRelativeLayout_gradient_offset_x, 0F),
                array.getDimension(R.styleable.ShadowRelativeLayout_gradient_offset_y, 0F),
                gradientColors?.toIntArray(),
                gradientPositions?.toFloatArray()
            )
            //gradient描边属性
            val strokeGradientColors =
                ViewHelper.parseGradientColors(array.getString(R.styleable.ShadowRelativeLayout_stroke_gradient_colors))
            val strokeGradientPositions =
                ViewHelper.parseGradientPositions(array.getString(R.styleable.ShadowRelativeLayout_stroke_gradient_positions))
            // Stroke gradient built the same way from the stroke_gradient_* attributes. When
            // enabled, it replaces the plain stroke color in setOutlineAndBackground.
            strokeGradient = Gradient(
                array.getColor(R.styleable.ShadowRelativeLayout_stroke_gradient_start_color, -0x65),
                array.getColor(R.styleable.ShadowRelativeLayout_stroke_gradient_center_color, -0x65),
                array.getColor(R.styleable.ShadowRelativeLayout_stroke_gradient_end_color, -0x65),
                array.getInt(R.styleable.ShadowRelativeLayout_stroke_gradient_angle, -1),
                array.getDimension(R.styleable.ShadowRelativeLayout_stroke_gradient_offset_x, 0F),
                array.getDimension(R.styleable.ShadowRelativeLayout_stroke_gradient_offset_y, 0F),
                strokeGradientColors?.toIntArray(),
                strokeGradientPositions?.toFloatArray()
            )
            // Both branches assign a color, so after construction the fill uses either the
            // attribute or the default_background_color resource, not the property's initial
            // value.
            backgroundColor = if (array.hasValue(R.styleable.ShadowRelativeLayout_background_color)) {
                array.getColor(
                    R.styleable.ShadowRelativeLayout_background_color,
                    ContextCompat.getColor(context, R.color.default_background_color)
                )
            } else {
                ContextCompat.getColor(context, R.color.default_background_color)
            }

            //背景模糊度
            backgroundBlur = array.getDimension(R.styleable.ShadowRelativeLayout_background_blur, 0f)
            // Same ordinal lookup as the stroke blur type, defaulting to NORMAL.
            backgroundBlurType = BlurMaskFilter.Blur.entries.firstOrNull {
                it.ordinal == array.getInteger(
                    R.styleable.ShadowRelativeLayout_background_blur_type,
                    BlurMaskFilter.Blur.NORMAL.ordinal
                )
            } ?: BlurMaskFilter.Blur.NORMAL

            //单个阴影属性
            val backgroundShadowOne = Shadow(
                blurSize = array.getDimension(R.styleable.ShadowRelativeLayout_shadow_blur, 0f),
                shadowColor = array.getColor(R.styleable.ShadowRelativeLayout_shadow_color, -0x65),
                shadowOffsetX = array.getDimension(R.styleable.ShadowRelativeLayout_shadow_offset_x, 0f),
                shadowOffsetY = array.getDimension(R.styleable.ShadowRelativeLayout_shadow_offset_y, 0f),
                shadowSpread = array.getDimension(R.styleable.ShadowRelativeLayout_shadow_spread, 0f)
            )
            // Added even when every shadow_* attribute is absent; whether it draws depends on
            // Shadow.isEnable.
            shadows.add(backgroundShadowOne)
            //多个阴影属性
            val list = ViewHelper.parseShadowArray(context, array.getString(R.styleable.ShadowRelativeLayout_shadow_array))
            // A missing or empty shadow_array adds nothing. Parsed shadows go after index 0 and so
            // draw above it.
            if (list != null && list.isNotEmpty()) {
                shadows.addAll(list)
            }
        } finally {
            // Runs even if reading fails. It recycles the array, records the padding already on
            // the view as the caller's padding, and reapplies it through setPadding so the stroke
            // inset is added when autoAdjustPadding is on.
            array.recycle()
            isInitialized = true
            padding.setPadding(
                paddingStart, paddingTop, paddingEnd,
                paddingBottom
            )
            updatePadding()
        }
    }

    // 有描边、阴影或背景模糊时不做重叠渲染
    override fun hasOverlappingRendering() = !((stroke != null
        && stroke!!.isEnable)
            || shadows.any { shadow -> shadow.isEnable }
            || backgroundBlur != 0F)
            && super.hasOverlappingRendering()


    /**
     * Layers are drawn as shadows, fill, stroke, optional clip, then children, so each layer
     * paints over the one before and clipOutLine affects only the children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // With a background drawable set, the method returns before any drawing,
        // super.dispatchDraw included.
        if (background != null) {
            //如果设置背景则废弃绘制
            return
        }
        // Rects, paths and paints are rebuilt from the latest layoutRect on every frame, so
        // changes made through the update methods only need invalidate.
        setOutlineAndBackground(layoutRect)
        //绘制阴影
        shadows.forEach {
            // Each shadow gets its path and paint refreshed before its isEnable check, so a
            // disabled shadow is still updated but not drawn.
            it.updatePath(shadowRect, radius)
            it.updatePaint()
            if (it.isEnable) {
                it.draw(canvas)
            }
        }
        //绘制背景
        canvas.drawPath(backgroundPath, backgroundPaint)
        //绘制描边
        stroke?.let {
            if (it.isEnable) {
                canvas.drawPath(outlinePath, outlinePaint)
            }
        }
        // The clip is applied after the stroke is drawn and before super.dispatchDraw, so it trims
        // the children but not the stroke or the shadows.
        if (clipOutLine) {
            canvas.clipPath(outlinePath)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * layoutRect is refreshed only when the bounds changed, in local coordinates starting at
     * (0,0). Example: l=10, r=110, t=20, b=60 gives 0,0,100,40.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!changed) {
            return
        }
        val width = abs(r - l).toFloat()
        val height = abs(b - t).toFloat()
        layoutRect.set(0f, 0f, width, height)
    }

    /**
     * Reapplies the stored caller padding through the setPadding override, which recomputes the
     * stroke inset from the current stroke and autoAdjustPadding.
     */
    private fun updatePadding() {
        setPadding(padding.start, padding.top, padding.end, padding.bottom)
    }
    //////////////////////////////////////////////////////////////////////////////
    // 背景部分修改
    //////////////////////////////////////////////////////////////////////////////

    /**
     * 设置view背景色
     * @param backgroundColor
     */
    fun updateBackgroundColor(backgroundColor: Int) {
        // Only the stored color changes. The fill paint picks it up on the next draw unless an
        // enabled gradient is set.
        this.backgroundColor = backgroundColor
        invalidate()
    }

    /**
     * 设置圆角
     * @param radius
     */
    fun updateRadius(radius: Float) {
        // Does nothing to the corners when radius is null; both overloads follow this rule.
        this.radius?.updateRadius(radius)
        invalidate()
    }

    /**
     * 设置圆角
     * @param tl 左上角
     * @param tr 右上角
     * @param bl 左下角
     * @param br 右下角
     */
    fun updateRadius(tl: Float, tr: Float, bl: Float, br: Float) {
        this.radius?.updateRadius(tl, tr, bl, br)
        invalidate()
    }

    /**
     * 单背景阴影
     * @param blurSize 阴影模糊
     * @param shadowOffsetX
     * @param shadowColor 背景阴影色
     */
    fun addBackgroundShadow(
        blurSize: Float,
        shadowOffsetX: Float,
        shadowOffsetY: Float,
        shadowColor: Int
    ) {
        // Spread is fixed at 0 in this overload. The new shadow is appended, so it draws above the
        // existing ones.
        val shadow = Shadow(blurSize, shadowColor, shadowOffsetX, shadowOffsetY, 0F)
        shadows.add(shadow)
        invalidate()
    }

    /**
     * 单背景阴影
     * @param blurSize 阴影模糊
     * @param shadowOffsetX
     * @param shadowColor 背景阴影色
     */
    fun addBackgroundShadow(
        blurSize: Float,
        shadowOffsetX: Float,
        shadowOffsetY: Float,
        shadowSpread: Float,
        shadowColor: Int
    ) {
        val shadow = Shadow(blurSize, shadowColor, shadowOffsetX, shadowOffsetY,shadowSpread)
        shadows.add(shadow)
        invalidate()
    }

    /**
     * 移除最后一个背景阴影
     */
    fun removeBackgroundShadowLast() {
        // removeLastOrNull and removeFirstOrNull do nothing on an empty list, unlike the
        // index-based methods.
        shadows.removeLastOrNull()
        invalidate()
    }

    /**
     * 移除第一个背景阴影
     */
    fun removeBackgroundShadowFirst() {
        shadows.removeFirstOrNull()
        invalidate()
    }

    /**
     * 移除所有背景阴影
     */
    fun removeAllBackgroundShadows() {
        shadows.clear()
        invalidate()
    }

    /**
     * 移除某个背景阴影
     */
    fun removeBackgroundShadow(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        shadows.removeAt(index)
        invalidate()
    }

    /**
     * 快速更改某个背景阴影参数
     */
    fun updateBackgroundShadow(index: Int, shadow: Shadow) {
        // Replaces the entry at index and, like removeBackgroundShadow, throws for an invalid
        // index.
        shadows[index] = shadow
        invalidate()
    }

    /**
     * 快速更改某个背景阴影参数
     * @param index 阴影列表index
     * @param blurSize 阴影模糊
     * @param shadowOffsetX
     * @param shadowColor 背景阴影色
     */
    fun updateBackgroundShadow(
        index: Int,
        blurSize: Float,
        shadowOffsetX: Float,
        shadowOffsetY: Float,
        shadowColor: Int
    ) {
        // Changes the existing Shadow in place and keeps its spread and other fields. Its path and
        // paint are refreshed on the next draw.
        val shadow = shadows[index]
        shadow.blurSize = blurSize
        shadow.shadowColor = shadowColor
        shadow.shadowOffsetX = shadowOffsetX
        shadow.shadowOffsetY = shadowOffsetY
        invalidate()
    }

    /**
     * 快速更改某个背景阴影参数
     * @param index 阴影列表index
     * @param blurSize 阴影模糊
     * @param shadowOffsetX
     * @param shadowColor 背景阴影色
     */
    fun updateBackgroundShadow(
        index: Int,
        blurSize: Float,
        shadowOffsetX: Float,
        shadowOffsetY: Float,
        shadowSpread: Float,
        shadowColor: Int
    ) {
        val shadow = shadows[index]
        shadow.blurSize = blurSize
        shadow.shadowColor = shadowColor
        shadow.shadowOffsetX = shadowOffsetX
        shadow.shadowOffsetY = shadowOffsetY
        shadow.shadowSpread = shadowSpread
        invalidate()
    }

    /**
     * 快速更改第一个个背景阴影参数
     */
    fun updateBackgroundShadow(shadow: Shadow) {
        // Targets index 0, so it throws once all shadows have been removed. The other index-less
        // updateBackgroundShadow overloads behave the same way.
        updateBackgroundShadow(0, shadow)
    }

    /**
     * 快速更改第一个个背景阴影参数
     * @param blurSize 阴影模糊
     * @param shadowOffsetX
     * @param shadowColor 背景阴影色
     */
    fun updateBackgroundShadow(
        blurSize: Float,
        shadowOffsetX: Float,
        shadowOffsetY: Float,
        shadowColor: Int
    ) {
        updateBackgroundShadow(0, blurSize, shadowOffsetX, shadowOffsetY, shadowColor)
    }

    /**
     * 快速更改第一个个背景阴影参数
     * @param blurSize 阴影模糊
     * @param shadowOffsetX
     * @param shadowColor 背景阴影色
     */
    fun updateBackgroundShadow(
        blurSize: Float,
        shadowOffsetX: Float,
        shadowOffsetY: Float,
        shadowSpread: Float,
        shadowColor: Int
    ) {
        updateBackgroundShadow(
            0,
            blurSize,
            shadowOffsetX,
            shadowOffsetY,
            shadowSpread, shadowColor
        )
    }

    //////////////////////////////////////////////////////////////////////////////
    // 描边部分修改
    //////////////////////////////////////////////////////////////////////////////

    /**
     * 设置描边属性
     */
    fun updateStrokeWidth(strokeWidth: Float) {
        // With autoAdjustPadding, the padding is reapplied so the inset follows the new width;
        // otherwise only a redraw is requested. For INSIDE strokes the width may later be clamped
        // during drawing.
        stroke?.updateStrokeWidth(strokeWidth)
        if (autoAdjustPadding) {
            updatePadding()
        } else {
            invalidate()
        }
    }

    /**
     * Stores the requested values first, then adds the stroke inset. INSIDE adds the full width,
     * CENTER adds the width minus half the width truncated to Int, and OUTSIDE adds nothing.
     * Example with a 5px stroke and 10px padding: INSIDE gives 15, CENTER gives 10 + 2 = 12,
     * OUTSIDE gives 10.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        //记录用户设置的padding
        padding.setPadding(left, top, right, bottom)
        // Without autoAdjustPadding, or with no enabled stroke, the requested padding is passed
        // through unchanged.
        if (autoAdjustPadding && stroke != null && stroke!!.isEnable) {
            val strokeWidth = stroke!!.strokeWidth
            when (stroke!!.strokeType) {
                StrokeType.INSIDE -> {
                    //用户设置padding + 边框宽度
                    super.setPadding(
                        left + strokeWidth.toInt(), top + strokeWidth.toInt(),
                        right + strokeWidth.toInt(), bottom + strokeWidth.toInt()
                    )
                }

                StrokeType.CENTER -> {
                    //用户设置padding + 一半的边框宽度
                    super.setPadding(
                        left + (strokeWidth - strokeWidth / 2f).toInt(),
                        top + (strokeWidth - strokeWidth / 2f).toInt(),
                        right + (strokeWidth - strokeWidth / 2f).toInt(),
                        bottom + (strokeWidth - strokeWidth / 2f).toInt()
                    )
                }

                // Here the stroke lies wholly outside the outline, so the children need no extra
                // room.
                StrokeType.OUTSIDE -> {
                    //用户设置的padding
                    super.setPadding(left, top, right, bottom)
                    invalidate()
                }
            }
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }

    /**
     * Mirrors setPadding for start/end padding, with the same per-type inset and the same values
     * stored in padding.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        //记录用户设置的padding
        padding.setPadding(start, top, end, bottom)
        if (autoAdjustPadding && stroke != null && stroke!!.isEnable) {
            val strokeWidth = stroke!!.strokeWidth
            when (stroke!!.strokeType) {
                StrokeType.INSIDE -> {
                    //用户设置padding + 边框宽度
                    super.setPaddingRelative(
                        start + strokeWidth.toInt(), top + strokeWidth.toInt(),
                        end + strokeWidth.toInt(), bottom + strokeWidth.toInt()
                    )
                }

                StrokeType.CENTER -> {
                    //用户设置padding + 一半的边框宽度
                    super.setPaddingRelative(
                        start + (strokeWidth - strokeWidth / 2f).toInt(),
                        top + (strokeWidth - strokeWidth / 2f).toInt(),
                        end + (strokeWidth - strokeWidth / 2f).toInt(),
                        bottom + (strokeWidth - strokeWidth / 2f).toInt()
                    )
                }

                StrokeType.OUTSIDE -> {
                    //用户设置的padding
                    super.setPaddingRelative(start, top, end, bottom)
                    invalidate()
                }
            }
        } else {
            super.setPaddingRelative(start, top, end, bottom)
        }
    }

    /**
     * 设置描边颜色
     * @param color
     */
    fun updateStrokeColor(color: Int) {
        // The color is used only while no enabled stroke gradient exists; otherwise the stroke
        // paint is white and takes the gradient shader.
        stroke?.updateStrokeColor(color)
        invalidate()
    }
    //////////////////////////////////////////////////////////////////////////////
    // 渐变部分修改
    //////////////////////////////////////////////////////////////////////////////

    /**
     * 渐变颜色
     * @param start
     * @param center
     * @param end
     */
    fun updateGradientColor(start: Int, center: Int, end: Int) {
        // Changes the fill Gradient object only. getGradientShader is called again with the fill
        // bounds on the next draw.
        gradient?.updateGradientColor(start, center, end)
        invalidate()
    }

    /**
     * 渐变颜色
     * @param start
     * @param end
     */
    fun updateGradientColor(start: Int, end: Int) {
        gradient?.updateGradientColor(start, end)
        invalidate()
    }

    /**
     * 渐变角度
     */
    fun updateGradientAngle(angle: Int) {
        gradient?.updateGradientAngle(angle)
        invalidate()
    }

    /**
     * 渐变颜色组
     */
    fun updateGradientColors(colors: IntArray?) {
        gradient?.updateGradientColors(colors)
        invalidate()
    }

    /**
     * 渐变位置组
     */
    fun updateGradientPositions(positions: FloatArray?) {
        gradient?.gradientPositions = positions
        invalidate()
    }

    /**
     * 渐变动画
     */
    fun updateLocalMatrix(matrix: Matrix?) {
        // The matrix is handed to the fill Gradient and takes effect when the next draw asks it
        // for a shader.
        gradient?.updateLocalMatrix(matrix)
        invalidate()
    }

    /**
     * 渐变属性
     */
    fun updateGradientShader(shader: LinearGradient?) {
        gradient?.updateGradientShader(shader)
        invalidate()
    }

    /**
     * 渐变偏移量
     */
    fun updateGradientOffsetX(offsetX: Float) {
        gradient?.updateGradientOffsetX(offsetX)
        invalidate()
    }

    /**
     * 渐变偏移量
     */
    fun updateGradientOffsetY(offsetY: Float) {
        gradient?.updateGradientOffsetY(offsetY)
        invalidate()
    }

    /**
     * 描边渐变颜色
     */
    fun updateStrokeGradientColor(start: Int, center: Int, end: Int) {
        // The stroke gradient setters mirror the fill ones but act on strokeGradient, whose shader
        // is requested over outlineRect.
        strokeGradient?.updateGradientColor(start, center, end)
        invalidate()
    }

    /**
     * 描边渐变颜色
     */
    fun updateStrokeGradientColor(start: Int, end: Int) {
        strokeGradient?.updateGradientColor(start, end)
        invalidate()
    }

    /**
     * 描边渐变角度
     */
    fun updateStrokeGradientAngle(angle: Int) {
        strokeGradient?.updateGradientAngle(angle)
        invalidate()
    }

    /**
     * 描边渐变颜色组
     */
    fun updateStrokeGradientColors(colors: IntArray?) {
        strokeGradient?.updateGradientColors(colors)
        invalidate()
    }

    /**
     * 描边渐变颜色位置组
     */
    fun updateStrokeGradientPositions(positions: FloatArray?) {
        strokeGradient?.updateGradientPositions(positions)
        invalidate()
    }

    /**
     * 描边渐变动画
     */
    fun updateStrokeLocalMatrix(matrix: Matrix?) {
        strokeGradient?.updateLocalMatrix(matrix)
        invalidate()
    }

    /**
     * 描边渐变属性
     */
    fun updateStrokeGradientShader(shader: LinearGradient?) {
        strokeGradient?.updateGradientShader(shader)
        invalidate()
    }

    /**
     * 描边渐变偏移量
     */
    fun updateStrokeGradientOffsetX(offsetX: Float) {
        strokeGradient?.updateGradientOffsetX(offsetX)
        invalidate()
    }

    /**
     * 描边渐变偏移量
     */
    fun updateStrokeGradientOffsetY(offsetY: Float) {
        strokeGradient?.updateGradientOffsetY(offsetY)
        invalidate()
    }

    /**
     * Only the flag changes. How it shapes the corners is decided inside Radius.getRadiusArray,
     * which is called with the outline height.
     */
    fun updateBackgroundRadiusHalf(isRadiusHalf: Boolean){
        radius?.radiusHalf = isRadiusHalf
        invalidate()
    }

    /**
     * A value of 0 removes the mask filter from the fill paint on the next draw; any other value
     * creates a new BlurMaskFilter with backgroundBlurType.
     */
    fun updateBackgroundBlur(blur: Float){
        backgroundBlur = blur
        invalidate()
    }

    fun updateBackgroundBlurType(blurType: BlurMaskFilter.Blur){
        backgroundBlurType = blurType
        invalidate()
    }

    /**
     * Same rule for the stroke: a value of 0 clears its mask filter.
     */
    fun updateStrokeBlur(blur: Float){
        stroke?.blur = blur
        invalidate()
    }

    fun updateStrokeBlurType(blurType: BlurMaskFilter.Blur){
        stroke?.blurType = blurType
        invalidate()
    }

    /**
     * Changing the type moves the outline and shadow rectangles on the next draw. With
     * autoAdjustPadding it also changes the padding inset.
     */
    fun updateStrokeType(strokeType: StrokeType){
        stroke?.strokeType = strokeType
        if (autoAdjustPadding) {
            updatePadding()
        } else {
            invalidate()
        }
    }

    /**
     * Returns the live Gradient, not a copy, so changes made through it need an invalidate call to
     * show.
     */
    fun getGradientInfo(): Gradient?{
        return gradient
    }

    fun getRadiusInfo(): Radius?{
        return radius
    }

    fun getStrokeInfo(): Stroke?{
        return stroke
    }

    /**
     * Computes outlineRect and shadowRect from the stroke type, then configures both paints, then
     * rebuilds outlinePath and backgroundPath. Stroke.strokeWidth may be reduced here and stays
     * reduced.
     */
    private fun setOutlineAndBackground(layoutRect: RectF) {
        val width = abs(layoutRect.right - layoutRect.left)
        val height = abs(layoutRect.bottom - layoutRect.top)
        if (stroke != null && stroke!!.isEnable) {
            when (stroke!!.strokeType) {
                // INSIDE keeps everything within the view: the width is clamped to half the
                // shorter side and the path is inset by half the width, so the stroke covers the
                // band from the edge inward. Example: a 100x40 view with a 30px stroke is clamped
                // to 20, the path is inset by 10, and the stroke fills 0..20 from each edge.
                // Shadows use the view bounds.
                StrokeType.INSIDE -> {
                    //当边框宽度大于控件短边一半时，强制更新边框宽度
                    stroke!!.strokeWidth = min(stroke!!.strokeWidth, min(width / 2f, height / 2f))
                    //裁剪背景
                    val offset = stroke!!.strokeWidth / 2f
                    outlineRect.set(
                        RectF(
                            layoutRect.left + offset, layoutRect.top + offset,
                            layoutRect.right - offset, layoutRect.bottom - offset
                        )
                    )
                    shadowRect.set(
                        RectF(
                            layoutRect.left, layoutRect.top,
                            layoutRect.right, layoutRect.bottom
                        )
                    )
                }

                // CENTER follows the view edge, so half the stroke lies outside it. The shadow
                // rectangle grows by that half so shadows start at the outer stroke edge.
                StrokeType.CENTER -> {
                    //以边缘做起点裁剪背景
                    val offset = stroke!!.strokeWidth / 2f
                    outlineRect.set(layoutRect)
                    shadowRect.set(
                        RectF(
                            layoutRect.left - offset, layoutRect.top - offset,
                            layoutRect.right + offset, layoutRect.bottom + offset
                        )
                    )
                }

                // OUTSIDE moves the path out by half the width, so the whole stroke lies outside
                // the view, and the shadow rectangle grows by the full width. Example: an 8px
                // stroke moves the path out by 4 and the shadow edge by 8.
                StrokeType.OUTSIDE -> {
                    val offset = stroke!!.strokeWidth / 2f
                    outlineRect.set(
                        RectF(
                            layoutRect.left - offset, layoutRect.top - offset,
                            layoutRect.right + offset, layoutRect.bottom + offset
                        )
                    )
                    shadowRect.set(
                        RectF(
                            layoutRect.left - stroke!!.strokeWidth,
                            layoutRect.top - stroke!!.strokeWidth,
                            layoutRect.right + stroke!!.strokeWidth,
                            layoutRect.bottom + stroke!!.strokeWidth
                        )
                    )
                }
            }
        } else {
            // Without an enabled stroke, both the outline and the shadows follow the view bounds.
            outlineRect.set(layoutRect)
            shadowRect.set(layoutRect)
        }
        if (stroke != null && stroke!!.isEnable) {
            val rawOutlinePaint = outlinePaint
            rawOutlinePaint.isAntiAlias = true
            // With an enabled stroke gradient, the paint color is white and the shader provides
            // the colors. Otherwise the plain stroke color is used and the shader is cleared
            // below.
            val strokeColor: Int =
                if (strokeGradient != null && strokeGradient!!.isEnable) {
                    Color.WHITE
                } else {
                    stroke!!.strokeColor
                }
            rawOutlinePaint.style = Paint.Style.STROKE
            rawOutlinePaint.color = strokeColor
            rawOutlinePaint.strokeWidth = stroke!!.strokeWidth

            rawOutlinePaint.shader = if (strokeGradient != null && strokeGradient!!.isEnable) {
                strokeGradient!!.getGradientShader(
                    outlineRect.left, outlineRect.top, outlineRect.right,
                    outlineRect.bottom
                )
            } else {
                null
            }
            // A blur of 0 clears the mask filter; any other value creates a new BlurMaskFilter on
            // every draw.
            rawOutlinePaint.maskFilter =
                if (stroke!!.blur == 0f) {
                    null
                } else {
                    BlurMaskFilter(stroke!!.blur, stroke!!.blurType)
                }
        }
        val rawBackgroundPaint = backgroundPaint
        // Same rule for the fill: white plus the gradient shader when the gradient is enabled,
        // otherwise backgroundColor.
        val backgroundColor: Int = if (gradient != null && gradient!!.isEnable) {
            Color.WHITE
        } else {
            this.backgroundColor
        }
        rawBackgroundPaint.isAntiAlias = true
        rawBackgroundPaint.style = Paint.Style.FILL

        rawBackgroundPaint.apply {
            color = backgroundColor
            maskFilter = if (backgroundBlur == 0f) {
                null
            } else {
                BlurMaskFilter(backgroundBlur, backgroundBlurType)
            }
        }


        // The outline is a rounded rect when radius is enabled, with corner radii from
        // getRadiusArray given the outline height; otherwise it is a plain rect.
        outlinePath.apply {
            reset()
            if (radius != null && radius!!.isEnable) {
                // 处理某个角落或几个角落的圆角属性
                val radiusArray = radius!!.getRadiusArray(outlineRect.height())
                addRoundRect(outlineRect, radiusArray, Path.Direction.CW)
            } else {
                addRect(outlineRect, Path.Direction.CW)
            }
            close()
        }

        backgroundPath.apply {
            reset()
            val rectF = RectF()
            // With an enabled stroke, the fill uses the path ViewHelper.getInnerPath derives from
            // the outline and the stroke width, and that path's bounds become the gradient bounds.
            if (stroke != null && stroke!!.isEnable) {
                val fullInnerPath =
                    ViewHelper.getInnerPath(
                        outlinePath,
                        stroke!!.strokeWidth
                    )
                fullInnerPath.computeBounds(rectF, true)
                addPath(fullInnerPath)
            } else {
                // Without a stroke, the fill has the outline's shape and the outline rectangle is
                // the gradient bounds.
                rectF.set(outlineRect)
                if (radius != null && radius!!.isEnable) {
                    val radiusArray = radius!!.getRadiusArray(outlineRect.height())
                    addRoundRect(outlineRect, radiusArray, Path.Direction.CW)
                } else {
                    addRect(outlineRect, Path.Direction.CW)
                }
            }
            val backgroundShader =
                if (gradient != null && gradient!!.isEnable) {
                    gradient!!.getGradientShader(
                        rectF.left,
                        rectF.top,
                        rectF.right,
                        rectF.bottom
                    )
                } else {
                    null
                }
            // The shader is set on the fill paint here, after the color and mask filter set above.
            rawBackgroundPaint.shader = backgroundShader
            close()
        }
    }

    /**
     * Reapplies the stored caller padding, so the stroke inset is added or removed right away.
     */
    fun setAutoAdjustPadding(autoAdjustPadding: Boolean){
        this.autoAdjustPadding = autoAdjustPadding
        updatePadding()
    }
}
