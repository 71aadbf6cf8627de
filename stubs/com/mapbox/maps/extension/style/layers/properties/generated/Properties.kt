// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The enumerated values of style layer properties.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }
enum class LineCap(val value: String) { BUTT("butt"), ROUND("round"), SQUARE("square") }
enum class LineJoin(val value: String) { BEVEL("bevel"), ROUND("round"), MITER("miter") }
enum class LineTranslateAnchor(val value: String) { MAP("map"), VIEWPORT("viewport") }
enum class FillTranslateAnchor(val value: String) { MAP("map"), VIEWPORT("viewport") }
enum class CircleTranslateAnchor(val value: String) { MAP("map"), VIEWPORT("viewport") }
enum class CirclePitchAlignment(val value: String) { MAP("map"), VIEWPORT("viewport") }
enum class CirclePitchScale(val value: String) { MAP("map"), VIEWPORT("viewport") }
enum class IconAnchor(val value: String) {
    CENTER("center"), LEFT("left"), RIGHT("right"), TOP("top"), BOTTOM("bottom"),
    TOP_LEFT("top-left"), TOP_RIGHT("top-right"), BOTTOM_LEFT("bottom-left"), BOTTOM_RIGHT("bottom-right")
}
