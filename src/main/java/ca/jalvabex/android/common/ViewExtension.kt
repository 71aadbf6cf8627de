/*
 * View helpers that install a debounced click listener and render a view into a bitmap.
 */
package ca.jalvabex.android.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

fun View.onNoDoubleClickListener(interval: Long = 300L, clickBlock: ((View) -> Unit)? = null) {
    setOnClickListener(NoDoubleClickListenerImpl(interval, clickBlock))
}

fun View.createBitmap(width: Int, height: Int): Bitmap {
    // Measures and lays out the view at exactly the requested size, so that width and height are
    // set before the bitmap is allocated from them.
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, this.measuredWidth, this.measuredHeight)
    val b = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val c = Canvas(b)
    // Fills the canvas with white before drawing, so transparent parts of the view come out white
    // in the bitmap.
    c.drawColor(Color.WHITE)
    this.draw(c)
    return b
}
