package com.talmetec.talmetec.util.recyclerview

/**
 * Where a [SpaceItemDecoration] puts its space: between the rows of a vertical list, or around every item.
 */
enum class SpaceMarginType {
    VERTICAL, ALL
}
