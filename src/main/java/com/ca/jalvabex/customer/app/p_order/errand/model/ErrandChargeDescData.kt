/*
 * Holds the text for a charge explanation: a title, a list of HintDialog.Builder.Item entries and
 * a button label, parceled in that order. The list is written as a presence int, then a count,
 * then each item via writeParcelable, which stores the item's class name with its data. The
 * constructor mirrors this and resolves item classes with this class's loader.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog

data class ErrandChargeDescData(
        val title: String?,
        val content: List<HintDialog.Builder.Item>?,
        val button: String?
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = mutableListOf<HintDialog.Builder.Item?>()
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Items are resolved through this class's loader, which must be able to
                        // see HintDialog.Builder.Item.
                        val bean = parcel.readParcelable<HintDialog.Builder.Item>(
                                ErrandChargeDescData::class.java.getClassLoader()
                        )
                        list.add(bean)
                    }
                    // entries may be null, kept as read
                    list as List<HintDialog.Builder.Item>
                }

            },
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count written here tells the reader how many readParcelable calls to make, so it
            // must equal the number of items that follow.
            parcel.writeInt(content.size)
            content?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandChargeDescData> {
        override fun createFromParcel(parcel: Parcel): ErrandChargeDescData {
            return ErrandChargeDescData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandChargeDescData?> {
            return arrayOfNulls(size)
        }
    }
}
