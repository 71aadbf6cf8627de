/*
 * Holds a category with its display attributes and nullable item list. It parcels itself by
 * writing each item inline behind a presence flag, and Creator reads back the same sequence.
 * getSelectedPosition turns the items' own selection state into an index, falling back to 0 when
 * nothing is selected.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryBean(
        val code: String?,
        val type: String?,
        val name: String?,
        val style: String?,
        val items: List<ItemsBean?>?
): Parcelable {

    /**
     * Gives the index of the first selected item, or 0 when items is null, empty or has no
     * selection.
     */
    fun getSelectedPosition(): Int {
        var selectedPosition = -1
        items?.let {
            // The index counts only non-null items. For [null, A, B(selected)] the filtered list
            // is [A, B], so this returns 1, while B sits at 2 in items.
            for ((index, item) in it.filterNotNull().withIndex()) {
                if (item.isSelected()) {
                    selectedPosition = index
                    return@let
                }

            }
        }
        // -1 only means nothing matched, and callers get 0 instead, so the result is never
        // negative.
        if (selectedPosition == -1) {
            selectedPosition = 0
        }
        return selectedPosition
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(style)
        // Layout: a 0/1 list flag, then the size, then for each item a 0/1 flag followed by that
        // item's own fields when present.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (tmp in items) {
                // Null entries are kept as a single 0, so the list comes back with the same size
                // and with nulls in the same places.
                if (tmp == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    tmp.writeToParcel(parcel, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<CategoryBean> {
        override fun createFromParcel(parcel: Parcel): CategoryBean {
            val code = parcel.readString()
            val type = parcel.readString()
            val name = parcel.readString()
            val style = parcel.readString()
            var items: MutableList<ItemsBean?>? = null
            var len = parcel.readInt()
            if (len != 0) {
                len = parcel.readInt()
                items = ArrayList(len)
                for (i in 0 until len)
                    // Each entry reads its flag first. ItemsBean.CREATOR must consume exactly what
                    // ItemsBean.writeToParcel wrote, or the next entry's flag is misread.
                    items.add(if (parcel.readInt() == 0) null else ItemsBean.CREATOR.createFromParcel(parcel))
            }
            return CategoryBean(
                    code,
                    type,
                    name,
                    style,
                    items
            )
        }

        override fun newArray(size: Int): Array<CategoryBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryBean> = Creator()
    }
}
