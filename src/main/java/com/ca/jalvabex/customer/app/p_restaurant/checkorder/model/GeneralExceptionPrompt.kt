/*
 * Holds a prompt's content, confirm-button label and cancel-button label as nullable strings that
 * can travel through a Parcel.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 一般性异常
 */
data class GeneralExceptionPrompt(var content: String? = null,var button: String? = null,var cancelButton:String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written as content, button, cancelButton. The private Parcel constructor
     * reads three strings in that order, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(button)
        dest.writeString(cancelButton)
    }

    companion object CREATOR : Parcelable.Creator<GeneralExceptionPrompt> {
        override fun createFromParcel(source: Parcel): GeneralExceptionPrompt {
            return GeneralExceptionPrompt(source)
        }

        override fun newArray(size: Int): Array<GeneralExceptionPrompt?> {
            return arrayOfNulls(size)
        }

    }

    private constructor(source: Parcel):this(
            source.readString(),
            source.readString(),
            source.readString()
    )
}
