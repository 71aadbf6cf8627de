package com.jalvabex.ca.common.widgets.shadow.effet

/**
 * Corner radii of a shadow layout. radiusHalf rounds every corner to half the height;
 * radiusWeight scales the given radii.
 */
class Radius(
    var topLeft: Float = 0f,
    var topRight: Float = 0f,
    var bottomLeft: Float = 0f,
    var bottomRight: Float = 0f
) {
    constructor(radius: Float) : this(radius, radius, radius, radius)

    var radiusHalf: Boolean = false
    var radiusWeight: Float = 1f

    val isEnable: Boolean
        get() = radiusHalf || topLeft > 0f || topRight > 0f || bottomLeft > 0f || bottomRight > 0f

    fun updateRadius(radius: Float) {
        updateRadius(radius, radius, radius, radius)
    }

    fun updateRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
    }

    /**
     * The eight values Path.addRoundRect takes, clockwise from the top left corner.
     */
    fun getRadiusArray(height: Float): FloatArray {
        if (radiusHalf) {
            val half = height / 2f
            return FloatArray(8) { half }
        }
        val tl = topLeft * radiusWeight
        val tr = topRight * radiusWeight
        val br = bottomRight * radiusWeight
        val bl = bottomLeft * radiusWeight
        return floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }
}
