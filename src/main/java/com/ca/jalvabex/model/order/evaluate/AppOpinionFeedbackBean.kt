/*
 * Holds one feedback option with its selection state and typed text, and flattens it into an
 * Android Parcel and back. writeToParcel and Creator.createFromParcel must handle the five fields
 * in the same order, so a field added to one needs adding to the other at the same position.
 */
package com.ca.jalvabex.model.order.evaluate

import android.os.Parcel
import android.os.Parcelable

data class AppOpinionFeedbackBean(
        val id: String?,
        val name: String?,
        val isShowInput:Boolean?,
        var isSelected: Boolean=false,var inputContent:String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        // presence flag first, then the value itself
        dest.writeInt(this.isShowInput.run { if (this==null) 0 else { dest.writeInt(1); if (this) 1 else 0 }})
        dest.writeInt((if (isSelected) 1 else 0))
        dest.writeString(this.inputContent)
    }

    class Creator : Parcelable.Creator<AppOpinionFeedbackBean> {
        override fun createFromParcel(parcel: Parcel): AppOpinionFeedbackBean {
            return AppOpinionFeedbackBean(
                    id = parcel.readString(),
                    name = parcel.readString(),
                isShowInput = parcel.run { return@run if (readInt()==0) null else readInt()!=0 },
                isSelected = parcel.readInt() != 0,
                inputContent = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppOpinionFeedbackBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppOpinionFeedbackBean> = Creator()
    }
}
