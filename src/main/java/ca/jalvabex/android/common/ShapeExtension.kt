/*
 * Replaces a view's background with a solid-colour PaintDrawable whose corner radius is corner
 * passed through dp2px.
 */
package ca.jalvabex.android.common

import android.graphics.drawable.PaintDrawable
import android.view.View

fun View.paintRectangle(bgColor: Int, corner: Float = 8f) {
    background = PaintDrawable(bgColor).apply {
        setCornerRadius(corner.dp2px())
    }
}
