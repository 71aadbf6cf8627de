/*
 * Extends the ConstraintLayout Group so that enabled, selected and click-listener changes made on
 * the group also reach each view it references. Each override calls the superclass first. Then,
 * only when the parent is a ConstraintLayout, it looks up every referenced id in that parent and
 * applies the same value to the views it finds.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

class GroupCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Group(context, attrs, defStyleAttr) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (this.parent as? ConstraintLayout)?.let {
            applyEnabledState(enabled, it)
        }
    }

    /**
     * An id that the parent cannot resolve gives null and is skipped, so an id with no matching
     * view does nothing.
     */
    private fun applyEnabledState(enabled: Boolean, constraintLayout: ConstraintLayout) {
        referencedIds.forEach { referencedIds ->
            constraintLayout.getViewById(referencedIds)?.let {
                it.isEnabled = enabled
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        (this.parent as? ConstraintLayout)?.let {
            applySelectedState(selected, it)
        }
    }

    private fun applySelectedState(enabled: Boolean, constraintLayout: ConstraintLayout) {
        referencedIds.map { referencedIds -> constraintLayout.getViewById(referencedIds) }
            .filterNotNull()
            .forEach {
                it.isSelected = enabled
            }
    }


    /**
     * Passing null clears the listener on the group and on every referenced view that is found.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        (this.parent as? ConstraintLayout)?.let {
            applyReferencedClickListener(l, it)
        }
    }

    private fun applyReferencedClickListener(l: OnClickListener?, constraintLayout: ConstraintLayout) {
        referencedIds.map { referencedId -> constraintLayout.getViewById(referencedId) }
            .filterNotNull()
            .forEach { view ->
                view.setOnClickListener(l)
            }
    }

}
