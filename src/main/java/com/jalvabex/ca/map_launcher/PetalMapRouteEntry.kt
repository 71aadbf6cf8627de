/*
 * Immutable route request for Petal Maps, made only through its Builder or the DSL build function.
 * The builder's mutable fields are copied into read-only properties, and route becomes the
 * inherited fullRoute. Source and destination may each be a point, a place name or both.
 */
package com.jalvabex.ca.map_launcher

import kotlin.Unit

class PetalMapRouteEntry private constructor(
    val sourceAddressPoint: PointLocation? = null,
    val sourceAddressPlace: String? = null,
    val distAddressPoint: PointLocation? = null,
    val distAddressPlace: String? = null,
    val type: PetalTrafficType? = null,
    val utmSource: String? = null,
    route: String? = null
) : MapEntry(route) {

    private constructor(builder: Builder) : this(
        builder.sourceAddressPoint,
        builder.sourceAddressPlace,
        builder.distAddressPoint,
        builder.distAddressPlace,
        builder.type,
        builder.utmSource,
        builder.route
    )

    class Builder {
        var sourceAddressPoint: PointLocation? = null
        var sourceAddressPlace: String? = null
        var distAddressPoint: PointLocation? = null
        var distAddressPlace: String? = null
        var type: PetalTrafficType? = null
        var utmSource: String? = null
        var route: String? = null

        fun build(): PetalMapRouteEntry {
            return PetalMapRouteEntry(this)
        }
    }

    companion object {
        /**
         * Applies the block to a new Builder and builds it, so any field the block leaves unset
         * stays null.
         */
        fun build(block: Builder.() -> Unit): PetalMapRouteEntry {
            return Builder().also(block).build()
        }
    }
}
