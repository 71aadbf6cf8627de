/*
 * Stores a fill or stroke gradient's settings and builds a LinearGradient for given bounds.
 * activeColors picks the colour list, and isEnable says whether a gradient can be built.
 * getGradientShader runs the gradient along the angle through the bounds' centre, moved by the
 * offsets, and makes a new shader on each call unless one was set.
 */
package com.jalvabex.ca.common.widgets.shadow.effet

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import androidx.annotation.ColorInt
import kotlin.math.cos
import kotlin.math.sin

/**
 * Linear gradient of a shadow layout's fill or stroke. Colours of -101 are unset; colors, when
 * given, replace start/center/end. The angle is in degrees, 0 running left to right and 90 bottom
 * to top; -1 means unset (0).
 */
class Gradient(
    @ColorInt var startColor: Int = -101,
    @ColorInt var centerColor: Int = -101,
    @ColorInt var endColor: Int = -101,
    var angle: Int = -1,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    colors: IntArray? = null,
    positions: FloatArray? = null
) {
    var gradientColors: IntArray? = colors
    var gradientPositions: FloatArray? = positions
    private var localMatrix: Matrix? = null
    private var shader: LinearGradient? = null

    /**
     * Two or more given colours win; otherwise unset -101 entries drop out, so a red start, unset
     * centre and blue end give two colours.
     */
    private val activeColors: IntArray
        get() = gradientColors?.takeIf { it.size >= 2 }
            ?: intArrayOf(startColor, centerColor, endColor).filter { it != -101 }.toIntArray()

    /**
     * LinearGradient accepts no fewer than two colours; a shader that was set needs none.
     */
    val isEnable: Boolean
        get() = shader != null || activeColors.size >= 2

    fun updateGradientColor(@ColorInt startColor: Int, @ColorInt centerColor: Int, @ColorInt endColor: Int) {
        this.startColor = startColor
        this.centerColor = centerColor
        this.endColor = endColor
        // Cleared so that these colours replace an earlier colors array.
        gradientColors = null
    }

    fun updateGradientColor(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        updateGradientColor(startColor, -101, endColor)
    }

    fun updateGradientAngle(angle: Int) {
        this.angle = angle
    }

    fun updateGradientColors(colors: IntArray?) {
        gradientColors = colors
    }

    fun updateGradientPositions(positions: FloatArray?) {
        gradientPositions = positions
    }

    fun updateLocalMatrix(matrix: Matrix?) {
        localMatrix = matrix
    }

    /**
     * A shader set here is used as it is, in place of the colours.
     */
    fun updateGradientShader(shader: LinearGradient?) {
        this.shader = shader
    }

    fun updateGradientOffsetX(offsetX: Float) {
        this.offsetX = offsetX
    }

    fun updateGradientOffsetY(offsetY: Float) {
        this.offsetY = offsetY
    }

    fun getGradientShader(left: Float, top: Float, right: Float, bottom: Float): Shader {
        shader?.let { return it }
        val colors = activeColors
        val positions = gradientPositions?.takeIf { it.size == colors.size }
        val cx = (left + right) / 2f + offsetX
        val cy = (top + bottom) / 2f + offsetY
        val rad = Math.toRadians((if (angle < 0) 0 else angle).toDouble())
        // For example, a 200x100 box at the origin with angle 90 gives dx about 0 and dy 50, so
        // the line runs from (100,100) up to (100,0); dy is subtracted for the end point because
        // screen y grows downward.
        val dx = (cos(rad) * (right - left) / 2f).toFloat()
        val dy = (sin(rad) * (bottom - top) / 2f).toFloat()
        return LinearGradient(cx - dx, cy + dy, cx + dx, cy - dy, colors, positions, Shader.TileMode.CLAMP).apply {
            localMatrix?.let { setLocalMatrix(it) }
        }
    }
}
