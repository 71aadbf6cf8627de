/*
 * Holds the values GoogleMapLauncher turns into a geo URI: a center point, a search text or point,
 * and a label. geo and query are var, so they can still change after building.
 */
package com.jalvabex.ca.map_launcher

class GoogleMapEntry private constructor(
        var geo: PointLocation? = null,
        var query: String? = null,
        val queryPoint: PointLocation? = null,
        val label: String? = null,
        route: String?,
) : MapEntry(route) {

    constructor(builder: Builder) : this(builder.geo, builder.query, builder.queryPoint, builder.label, builder.route)

    class Builder {
        var geo: PointLocation? = null
        var query: String? = null
        var queryPoint: PointLocation? = null
        var label: String? = null
        var route: String? = null
        fun build(): GoogleMapEntry = GoogleMapEntry(this)
    }

    companion object {
        /**
         * DSL entry point: build { query = "cafe" } fills a fresh Builder, and the entry copies
         * its fields.
         */
        fun build(block: GoogleMapEntry.Builder.() -> Unit): GoogleMapEntry {
            return Builder().apply(block).build()
        }
    }
}
