package com.talmetec.talmetec.view.couponitem

import android.content.res.Resources
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * A coupon's side edge: straight, with a half-circle cut into the card at its middle (a ticket's notch). The left
 * and the right edge each get one, so the two notches face each other.
 */
class CouponEdgeTreatment(val isLeftEdge: Boolean) : EdgeTreatment() {

    private val radius = 8 * Resources.getSystem().displayMetrics.density

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val r = radius * interpolation
        shapePath.lineTo(center - r, 0f)
        // From the notch's start through the inside of the card (positive y) to its end.
        shapePath.addArc(center - r, -r, center + r, r, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}
