/*
 * Scale modes whose integer codes differ from their ordinals; for example, FIT_CENTER has ordinal
 * 1 but value 3.
 */
package ca.jalvabex.android.widgets.image.glide.compat

enum class ScaleTypeEnum(val value: Int) {
    CENTER_CROP(0),
    FIT_CENTER(3),
    CENTER_INSIDE(2),
    CIRCLE_CROP(1)
}
