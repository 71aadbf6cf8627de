package com.talmetec.talmetec.fragment.dialogFragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the debug screen. A row is applied by the screen's button only once it is enabled (a choice was made in
 * it: `setExpanded(true)`).
 */
sealed class DebugLineItem(private val title: String) {
    private var expanded = false

    fun title() = title

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun isEnabled() = expanded

    class TitleLineItem(title: String) : DebugLineItem(title)

    class TextLineItem(title: String, private val data: String?) : DebugLineItem(title) {
        fun data() = data
    }

    class FeatureFlagLineItem(title: String) : DebugLineItem(title)

    /** An Optimizely experiment whose variation can be forced. */
    class OptimizelyLineItem(title: String, private val key: String) : DebugLineItem(title) {
        fun key() = key
    }

    class ButtonLineItem(title: String, private val action: () -> Unit) : DebugLineItem(title) {
        fun action() = action
    }

    /** A choice among options shown side by side; the chosen option's value is applied. */
    class HorizontalListLineItem(
        title: String,
        private val type: InputTextType,
        private val items: List<EndpointOption>,
    ) : DebugLineItem(title) {
        private var selectedValue = ""

        fun type() = type

        fun items() = items

        fun selectedValue() = selectedValue

        fun setSelectedValue(value: String) {
            selectedValue = value
        }
    }

    class DebugLineItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
