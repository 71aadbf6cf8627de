/*
 * Draws an edge as a straight line with a triangular bump on the negative y side. The bump is
 * centred at center, shifted right by leftOffset and left by rightOffset, and its apex moves by
 * leftTriangleOffset minus rightTriangleOffset. Only positive offsets count.
 */
package ca.jalvabex.common.ui.widgets

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * 偏移三角-上凸
 */

class OffsetTriangleOutEdgeTreatment(
    val size: Float,
    val leftOffset: Float = 0f,
    val rightOffset: Float = 0f,
    val leftTriangleOffset: Float = 0f,
    val rightTriangleOffset: Float = 0f
) : EdgeTreatment() {
    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        var xCenter = center
        if (leftOffset > 0) {
            xCenter += leftOffset
        }
        if (rightOffset > 0) {
            xCenter -= rightOffset
        }

        var startOffset = 0f
        if (leftTriangleOffset > 0f) {
            startOffset += leftTriangleOffset
        }
        if (rightTriangleOffset > 0f) {
            startOffset -= rightTriangleOffset
        }
        // Both the height and the half-width scale with interpolation. With center 50, size 10,
        // leftOffset 5 and interpolation 1, the base runs from 45 to 65 and the apex is at (55,
        // -10). An interpolation of 0 gives a flat line.
        shapePath.lineTo(
            xCenter - size * interpolation,
            0f, startOffset + xCenter,
            -(size * interpolation)
        )
        shapePath.lineTo(
            xCenter + size * interpolation,
            0f, length,
            0f
        )
    }


}
