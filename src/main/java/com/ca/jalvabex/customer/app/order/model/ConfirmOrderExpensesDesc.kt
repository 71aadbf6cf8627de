/*
 * Dialog description made of a title, a list of HintDialog items and a button label. It is
 * parceled as the title, then a presence flag with the item count and the items, then the button.
 * createFromParcel mirrors that order exactly, so any change to writeToParcel needs the same
 * change on the read side or every later field is misread.
 */
package com.ca.jalvabex.customer.app.order.model

import android.os.Parcel
import android.os.Parcelable
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog

data class ConfirmOrderExpensesDesc(
    val title: String?,
    val content: List<HintDialog.Builder.Item>?,
    val button: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            content?.let {
                writeInt(1)
                // The count tells the reader how many parcelables follow; an empty list writes
                // flag 1 and count 0, whereas null writes only flag 0.
                writeInt(it.size)
                it.forEach { item ->
                    writeParcelable(item, flags)
                }
            } ?: writeInt(0)
            writeString(button)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfirmOrderExpensesDesc> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderExpensesDesc {
            return ConfirmOrderExpensesDesc(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val listSize = parcel.readInt()
                    // items are read as-is, null entries included
                    ArrayList<HintDialog.Builder.Item?>(listSize).apply {
                        (0 until listSize).forEach { _ ->
                            add(parcel.readParcelable(ConfirmOrderExpensesDesc::class.java.classLoader))
                        }
                    } as List<HintDialog.Builder.Item>
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmOrderExpensesDesc?> {
            return arrayOfNulls(size)
        }
    }
}
