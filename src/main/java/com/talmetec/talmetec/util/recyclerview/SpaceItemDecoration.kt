package com.talmetec.talmetec.util.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around a list's items, in pixels: between the rows of a vertical list (also before the first and after the
 * last with [includeEdges]), around every item, or given side by side; scaled by [spacingScale] (also set as
 * `setSpaceScale`/`setScale`); excluded positions get none.
 */
class SpaceItemDecoration private constructor(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val type: SpaceMarginType?
) : RecyclerView.ItemDecoration() {

    @JvmOverloads
    constructor(space: Int, type: SpaceMarginType = SpaceMarginType.ALL) : this(space, space, space, space, type)

    constructor(left: Int, top: Int, right: Int, bottom: Int) : this(left, top, right, bottom, null)

    var spacingScale = 1f

    var includeEdges = false

    private var excludedPositions: List<Int> = emptyList()

    fun setSpaceScale(scale: Float) {
        spacingScale = scale
    }

    fun setScale(scale: Float) {
        spacingScale = scale
    }

    fun setExcludedPositions(positions: List<Int>) {
        excludedPositions = positions
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position in excludedPositions) return
        fun scaled(value: Int) = (value * spacingScale).toInt()
        when (type) {
            SpaceMarginType.VERTICAL -> {
                val last = (parent.adapter?.itemCount ?: 0) - 1
                outRect.top = if (position > 0 || includeEdges) scaled(top) else 0
                outRect.bottom = if (position == last && includeEdges) scaled(bottom) else 0
            }
            else -> outRect.set(scaled(left), scaled(top), scaled(right), scaled(bottom))
        }
    }
}
