/*
 * Source-only IntDef: lint accepts only GradientDrawable's linear, radial or sweep constants.
 */
package ca.jalvabex.common.ktx

import android.graphics.drawable.GradientDrawable
import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(GradientDrawable.LINEAR_GRADIENT, GradientDrawable.RADIAL_GRADIENT, GradientDrawable.SWEEP_GRADIENT)
annotation class GradientType
