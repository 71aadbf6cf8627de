package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.graphics.drawable.GradientDrawable
import androidx.annotation.IntDef

/**
 * description: Drawable Shape
 * @see [android.graphics.drawable.GradientDrawable.Shape]
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(GradientDrawable.RECTANGLE, GradientDrawable.OVAL, GradientDrawable.LINE)
annotation class Shape
