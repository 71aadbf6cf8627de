/*
 * Immutable set of navigation parameters, built through Builder or the build DSL.
 */
package com.jalvabex.ca.map_launcher

/**
 * <pre>
 *     desc   : 导航所需参数
 * </pre>
 */
class GoogleNavigationEntry private constructor(
        //终点 名称 2选一
        val query: String? = null,
        val queryPoint: PointLocation? = null,
        val place: String? = null,
        //避开收费，渡口
        val avoid: Int? = null,
        val waypoints: List<WayPoint>? = null,
        val model: TrafficMode? = null,
        route: String?
) : MapEntry(route) {

    /**
     * Copies the Builder fields as they are; nothing checks that only one of query and queryPoint
     * is set.
     */
    constructor(builder: Builder) : this(builder.query,
            builder.queryPoint, builder.place, builder.avoid, builder.waypoints, builder.model, builder.route)

    class Builder {
        var query: String? = null
        var queryPoint: PointLocation? = null
        var place: String? = null
        // Kept as a plain Int. AvoidValue.convert reads such a value as bit flags, so 1 plus 4,
        // which is 5, yields "tf".
        var avoid: Int? = null
        var waypoints: List<WayPoint>? = null
        var model: TrafficMode? = null
        var route: String? = null
        fun build(): GoogleNavigationEntry = GoogleNavigationEntry(this)
    }

    companion object {
        /**
         * Runs the block on a fresh Builder, so any field the block leaves unset stays null.
         */
        fun build(block: GoogleNavigationEntry.Builder.() -> Unit): GoogleNavigationEntry {
            return Builder().apply(block).build()
        }
    }
}
