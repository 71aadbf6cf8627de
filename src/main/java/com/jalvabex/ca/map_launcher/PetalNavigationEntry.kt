package com.jalvabex.ca.map_launcher

/**
 * All fields are nullable; nothing here checks that a destination is present, so an entry built
 * empty is only rejected when a launcher turns it into a URI.
 */
class PetalNavigationEntry private constructor(
    val sourceAddressPoint: PointLocation? = null,
    val sourceAddressPlace: String? = null,
    val distAddressPoint: PointLocation? = null,
    val distAddressPlace: String? = null,
    val utmSource: String? = null,
    val language: PetalNavigationAudioLanguage? = null,
    route: String? = null
) : MapEntry(route) {

    companion object {
        /**
         * Runs the block on a fresh Builder and builds it, so any property the block leaves unset
         * stays null.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {

        /**
         * The latitude and longitude coordinates of starting point.
         *
         */
        var sourceAddressPoint: PointLocation? = null

        /**
         * The name of the starting point, For example: 上海市东方明珠电视塔.
         *
         */
        var sourceAddressPlace: String? = null

        /**
         * The latitude and longitude coordinates of ending point.
         *
         */
        var distAddressPoint: PointLocation? = null

        /**
         * The name of the ending point, For example: 上海市东方明珠电视塔.
         *
         */
        var distAddressPlace: String? = null

        /**
         * 三方地图来源
         */
        var utmSource: String? = null

        /**
         * List of latitudes and longitudes of intermediate points, delimited by commas
         */
        var route: String? = null

        /**
         * 如果需要做翻译则指定。仅支持大陆地区的中文和欧洲市场的英文。
         */
        var language: PetalNavigationAudioLanguage? = null

        fun build() = PetalNavigationEntry(this)
    }

    /**
     * Copies the builder's values once; later changes to the builder do not reach an entry already
     * built.
     */
    private constructor(builder: Builder): this(
        builder.sourceAddressPoint,
        builder.sourceAddressPlace,
        builder.distAddressPoint,
        builder.distAddressPlace,
        builder.utmSource,
        builder.language,
        builder.route
    )

}
