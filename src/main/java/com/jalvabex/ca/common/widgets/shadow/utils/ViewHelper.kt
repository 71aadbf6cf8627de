package com.jalvabex.ca.common.widgets.shadow.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import com.jalvabex.ca.common.widgets.shadow.effet.Shadow

/**
 * Parsing of the shadow layouts' string attributes and the path helper they draw with.
 */
object ViewHelper {

    /**
     * "#FF0000,#00FF00,..." to colours; null when absent or not parseable.
     */
    fun parseGradientColors(value: String?): List<Int>? {
        if (value.isNullOrBlank()) return null
        return runCatching { split(value).map { Color.parseColor(it) } }.getOrNull()
    }

    /**
     * "0,0.5,1" to positions; null when absent or not parseable.
     */
    fun parseGradientPositions(value: String?): List<Float>? {
        if (value.isNullOrBlank()) return null
        return runCatching { split(value).map { it.toFloat() } }.getOrNull()
    }

    /**
     * Shadows separated by ';', each "blur,offsetX,offsetY,spread,#color" with sizes in dp
     * (spread may be left out: "blur,offsetX,offsetY,#color"). Entries that don't parse are skipped.
     */
    fun parseShadowArray(context: Context, value: String?): List<Shadow>? {
        if (value.isNullOrBlank()) return null
        val metrics = context.resources.displayMetrics
        fun dp(v: String) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), metrics)
        return value.split(';').filter { it.isNotBlank() }.mapNotNull { item ->
            runCatching {
                val parts = split(item)
                val spread = if (parts.size >= 5) dp(parts[3]) else 0f
                Shadow(
                    blurSize = dp(parts[0]),
                    shadowColor = Color.parseColor(parts.last()),
                    shadowOffsetX = dp(parts[1]),
                    shadowOffsetY = dp(parts[2]),
                    shadowSpread = spread
                )
            }.getOrNull()
        }
    }

    /**
     * The area inside a stroke drawn along path with the given width: the path's fill less the
     * stroke's.
     */
    fun getInnerPath(path: Path, strokeWidth: Float): Path {
        val strokePath = Path()
        Paint().apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
        }.getFillPath(path, strokePath)
        val inner = Path(path)
        inner.op(strokePath, Path.Op.DIFFERENCE)
        return inner
    }

    private fun split(value: String) = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
