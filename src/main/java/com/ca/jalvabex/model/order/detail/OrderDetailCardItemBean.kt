/*
 * Holds one labelled row with an optional copy flag and an optional prompt, and flattens it to a
 * Parcel field by field. Both directions use the same order: label, name, a presence marker then
 * the flag as 0 or 1, a presence marker then the prompt's own fields, then type and subName.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.PromptTipEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class OrderDetailCardItemBean(val label: String?,
                                   val name: String?,
                                   @SerializedName("isCopy")
                                   private val _isCopy: Boolean?,
                                   val prompt: PromptTipEntity?,
                                   val type: String?,
                                   val subName: String?) : Parcelable {

    fun isCopy(): Boolean {
        // A missing flag counts as false.
        return _isCopy ?: return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(label)
            writeString(name)
            if (_isCopy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (_isCopy) 1 else 0)
            }
            if (prompt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The prompt writes its fields inline, so the reader must decode it at exactly
                // this position with the PromptTipEntity creator.
                prompt.writeToParcel(dest, flags)
            }
            writeString(type)
            writeString(subName)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailCardItemBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailCardItemBean {
            return parcel.run {
                // For the copy flag, marker 0 gives null; otherwise the next int gives true for
                // any nonzero value and false for 0.
                OrderDetailCardItemBean(readString(), readString(), if (readInt() == 0) null else readInt() != 0, if (readInt() != 0) parcelableCreator<PromptTipEntity>().createFromParcel(parcel) else null, readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<OrderDetailCardItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
