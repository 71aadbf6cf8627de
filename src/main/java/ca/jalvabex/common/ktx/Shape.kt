/*
 * Source-only IntDef that limits Int shape values to the four GradientDrawable shape constants.
 */
package ca.jalvabex.common.ktx

import android.graphics.drawable.GradientDrawable

import androidx.annotation.IntDef

@IntDef(
    GradientDrawable.RECTANGLE,
    GradientDrawable.OVAL,
    GradientDrawable.LINE,
    GradientDrawable.RING
)
@Retention(AnnotationRetention.SOURCE)
annotation class Shape
