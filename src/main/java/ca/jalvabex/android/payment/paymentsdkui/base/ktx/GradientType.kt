/*
 * Source-only int annotation that restricts a gradient-type value to GradientDrawable's linear,
 * radial or sweep constants for lint checks.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.graphics.drawable.GradientDrawable
import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    GradientDrawable.LINEAR_GRADIENT,
    GradientDrawable.RADIAL_GRADIENT,
    GradientDrawable.SWEEP_GRADIENT
)
annotation class GradientType
