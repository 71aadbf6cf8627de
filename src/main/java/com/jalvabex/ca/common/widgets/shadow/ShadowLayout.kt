/*
 * Declares what the shadow layouts expose and change at runtime. ShadowFrameLayout and
 * ShadowLinearLayoutCompat implement it by delegation to the ShadowDrawing they create and attach
 * in init, so every read and update lands on that one object. Many update methods share names with
 * setters on Gradient, Radius and Stroke.
 */
package com.jalvabex.ca.common.widgets.shadow

import android.graphics.BlurMaskFilter.Blur
import android.graphics.LinearGradient
import android.graphics.Matrix

import androidx.annotation.ColorInt

import com.jalvabex.ca.common.widgets.shadow.effet.Gradient
import com.jalvabex.ca.common.widgets.shadow.effet.Radius
import com.jalvabex.ca.common.widgets.shadow.effet.Shadow
import com.jalvabex.ca.common.widgets.shadow.effet.Stroke
import com.jalvabex.ca.common.widgets.shadow.model.StrokeType

/**
 * What a shadow layout (ShadowLinearLayout, ShadowFrameLayout, ShadowConstraintLayout,
 * ShadowLinearLayoutCompat) shows and the update methods that change it; ShadowDrawing holds and
 * draws it for each.
 */
interface ShadowLayout {
    val gradient: Gradient?
    val strokeGradient: Gradient?
    val stroke: Stroke?
    val radius: Radius?
    val backgroundColor: Int
    val backgroundBlur: Float
    val backgroundBlurType: Blur
    val clipOutLine: Boolean
    val autoAdjustPadding: Boolean
    /**
     * A Shadow counts as enabled only when its colour is not -101 and its blur, spread or an
     * offset is nonzero.
     */
    val shadows: MutableList<Shadow>

    fun updateBackgroundColor(@ColorInt backgroundColor: Int)
    fun updateRadius(radius: Float)
    fun updateRadius(
        topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float
    )
    fun addBackgroundShadow(
        blurSize: Float, offsetX: Float, offsetY: Float, @ColorInt shadowColor: Int
    )
    /**
     * Shadow.updatePath adds the spread to every side of the outline, so spread 4 on a 100-wide
     * outline gives a 108-wide shadow.
     */
    fun addBackgroundShadow(
        blurSize: Float, offsetX: Float, offsetY: Float, spread: Float, @ColorInt shadowColor: Int
    )
    fun removeBackgroundShadowLast()
    fun removeBackgroundShadowFirst()
    fun removeAllBackgroundShadows()
    fun removeBackgroundShadow(position: Int)
    fun updateBackgroundShadow(position: Int, shadow: Shadow)
    fun updateBackgroundShadow(position: Int, blurSize: Float, offsetX: Float, offsetY: Float, @ColorInt shadowColor: Int)
    fun updateBackgroundShadow(position: Int, blurSize: Float, offsetX: Float, offsetY: Float, spread: Float,  @ColorInt shadowColor: Int)
    fun updateBackgroundShadow(shadow: Shadow)
    fun updateBackgroundShadow(blurSize: Float, offsetX: Float, offsetY: Float, @ColorInt shadowColor: Int)
    fun updateBackgroundShadow(blurSize: Float, offsetX: Float, offsetY: Float, spread: Float,  @ColorInt shadowColor: Int)
    fun updateStrokeWidth(strokeWidth: Float)
    fun updateStrokeColor(@ColorInt color: Int)
    /**
     * Gradient's matching setter clears any colors array, so these colours take over from
     * updateGradientColors.
     */
    fun updateGradientColor(@ColorInt startColor: Int, @ColorInt centerColor: Int, @ColorInt endColor: Int)
    /**
     * Gradient's two-colour form passes -101 as the centre, which its colour list drops, leaving
     * two stops.
     */
    fun updateGradientColor(@ColorInt startColor: Int,  @ColorInt endColor: Int)
    fun updateGradientAngle(angle: Int)
    /**
     * Gradient uses an array only when it has two or more entries; shorter ones fall back to the
     * start, centre and end colours.
     */
    fun updateGradientColors(colors: IntArray)
    /**
     * Gradient ignores positions whose count differs from its colour count.
     */
    fun updateGradientPositions(positions: FloatArray)
    fun updateLocalMatrix(matrix: Matrix)
    fun updateGradientShader(shader: LinearGradient)
    fun updateGradientOffsetX(offsetX: Float)
    fun updateGradientOffsetY(offsetY: Float)
    fun updateStrokeGradientColor(@ColorInt startColor: Int, @ColorInt centerColor: Int, @ColorInt endColor: Int)
    fun updateStrokeGradientColor(@ColorInt startColor: Int,  @ColorInt endColor: Int)
    fun updateStrokeGradientAngle(angle: Int)
    fun updateStrokeGradientColors(colors: IntArray)
    fun updateStrokeGradientPositions(positions: FloatArray)
    fun updateStrokeLocalMatrix(matrix: Matrix)
    fun updateStrokeGradientShader(shader: LinearGradient)
    fun updateStrokeGradientOffsetX(offsetX: Float)
    fun updateStrokeGradientOffsetY(offsetY: Float)
    /**
     * With radiusHalf set, Radius ignores its corner values, so a 40-high shape gets radius 20 at
     * every corner.
     */
    fun updateBackgroundRadiusHalf(isHalf: Boolean)
    fun updateBackgroundBlur(blur: Float)
    fun updateBackgroundBlurType(blurType: Blur)
    fun updateStrokeBlur(blur: Float)
    fun updateStrokeBlurType(blurType: Blur)
    fun updateStrokeType(strokeType: StrokeType)
    fun getGradientInfo(): Gradient?
    fun getRadiusInfo(): Radius?
    fun getStrokeInfo(): Stroke?
    fun setAutoAdjustPadding(isEnable: Boolean)
}
