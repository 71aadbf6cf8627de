/*
 * Orders load urgency, from LOW at 0 up to IMMEDIATE at 3.
 */
package ca.jalvabex.android.widgets.image.glide.compat

enum class LoadPriority(val value: Int) {
    IMMEDIATE(3), HIGH(2), NORMAL(1), LOW(0)
}
