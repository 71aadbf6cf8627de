package com.talmetec.talmetec.view.tagview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.app.Tag

/**
 * One tag of the restaurant list's sort and filter bar: its label, or what is picked with it (then shown selected).
 */
class RestaurantSortFilterTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(2 * padding, padding, 2 * padding, padding)
    }

    /** The cuisine tag: the cuisine picked, else its label. */
    fun setSelected(tag: Tag?) {
        text = tag?.displayName ?: context.getString(R.string.restaurant_filter_cuisine)
        isSelected = tag != null
    }

    fun updateFilter(tag: Tag?) = setSelected(tag)
}
