package ca.jalvabex.android.widgets.bubble

/**
 * Where a BubbleLayout's arrow sits on its bottom edge: arrowPosition from the left (BOTTOM),
 * centred (BOTTOM_CENTER), or arrowPosition from the right (BOTTOM_RIGHT).
 */
enum class ArrowDirection {
    BOTTOM,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
