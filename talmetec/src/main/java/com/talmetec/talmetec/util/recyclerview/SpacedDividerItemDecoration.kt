package com.talmetec.talmetec.util.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider between a vertical list's rows with [spacing] px of room around it: each row but the last gets the
 * spacing below it, and the divider (the theme's list divider until [setDrawable]) is drawn across the middle of
 * that room, at its own height, or one pixel for a drawable without one (a colour).
 */
class SpacedDividerItemDecoration(context: Context?, private val spacing: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        outRect.set(0, 0, 0, if (position == RecyclerView.NO_POSITION || position >= last) 0 else spacing)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val height = divider.intrinsicHeight.takeIf { it > 0 } ?: 1
        val last = state.itemCount - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= last) continue
            val top = child.bottom + Math.round(child.translationY) + (spacing - height) / 2
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + height)
            divider.draw(canvas)
        }
    }
}
