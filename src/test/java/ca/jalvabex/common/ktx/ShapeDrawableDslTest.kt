/*
 * Checks the shapeDrawable builder. Properties assigned inside its block end up on the
 * GradientDrawable it returns. When a solid color is set and then gradient colors, the gradient
 * wins.
 */
package ca.jalvabex.common.ktx

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShapeDrawableDslTest {

    @Test
    fun propertyAssignmentsInTheBlockLandOnTheDrawable() {
        val drawable = shapeDrawable {
            shape = GradientDrawable.OVAL
            cornerRadius = 8f
            color = Color.RED
        }
        assertEquals(GradientDrawable.OVAL, drawable.shape)
        assertEquals(8f, drawable.cornerRadius, 0f)
        // The color is read back through the drawable's ColorStateList, hence defaultColor.
        assertEquals(Color.RED, drawable.color?.defaultColor)
    }

    @Test
    fun gradientColorsSetLastReplaceTheSolidColor() {
        val drawable = shapeDrawable {
            color = Color.RED
            // Set after color, the gradient colors replace the solid fill.
            colors = intArrayOf(Color.BLACK, Color.WHITE)
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        assertEquals(listOf(Color.BLACK, Color.WHITE), drawable.colors?.toList())
        assertEquals(GradientDrawable.LINEAR_GRADIENT, drawable.gradientType)
    }
}
