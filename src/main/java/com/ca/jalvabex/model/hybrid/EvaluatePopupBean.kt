/*
 * Carries one nullable Int through a Parcel by writing a presence flag before the value, so that
 * null and a stored 0 stay distinguishable when read back.
 */
package com.ca.jalvabex.model.hybrid

import android.os.Parcel
import android.os.Parcelable

class EvaluatePopupBean(
        val isPopup: Int?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The inner writeInt(1) runs while the argument is being evaluated, so a non-null value is
        // written as 1 and then the value, and null is written as a single 0.
        writeInt(isPopup?.run {
            writeInt(1)
            this
        } ?: 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EvaluatePopupBean> {
        override fun createFromParcel(parcel: Parcel): EvaluatePopupBean {
            return with(parcel) {
                EvaluatePopupBean(when (readInt()) {
                    0 -> null
                    else -> readInt()
                })
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<EvaluatePopupBean?>(size)
    }
}
