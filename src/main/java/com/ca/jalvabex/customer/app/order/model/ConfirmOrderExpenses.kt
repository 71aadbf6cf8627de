/*
 * Expense subtotal row holding an original amount, an optional description and a right icon,
 * parceled in that field order. The description goes after a 1/0 presence flag and is written
 * inline by its own writeToParcel. createFromParcel reads the flag and hands the parcel to the
 * description's creator only when the flag is nonzero.
 */
package com.ca.jalvabex.customer.app.order.model

import android.os.Parcel
import android.os.Parcelable

class ConfirmOrderExpenses(
    val originAmount: String?,
    val desc: ConfirmOrderExpensesDesc?,
    val rightIcon: String?
) : ConfirmOrderBaseSubtotalEntity(), Parcelable {

    /**
     * True only when desc and its title are both non-null and the title has at least one
     * character.
     */
    fun isShowQuestionMark(): Boolean {
        return desc?.title?.isNotEmpty() ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(originAmount)
            desc?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(rightIcon)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfirmOrderExpenses> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderExpenses {
            return ConfirmOrderExpenses(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ConfirmOrderExpensesDesc.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmOrderExpenses?> {
            return arrayOfNulls(size)
        }
    }
}
