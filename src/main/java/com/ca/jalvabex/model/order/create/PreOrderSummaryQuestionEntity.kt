/*
 * Holds a summary question's text, extra description and optional prompt tip, and copies them into
 * and out of a Parcel by hand. writeToParcel and the CREATOR must keep the same order: two
 * strings, an int flag, then the tip's own data only when the flag is 1.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.PromptTipEntity
import kotlinx.parcelize.parcelableCreator

data class PreOrderSummaryQuestionEntity(
        val content: String?,
        val extra_desc: String?,
        val desc: PromptTipEntity?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(content)
            writeString(extra_desc)
            // A missing tip is written as a lone 0 so the reader knows to skip tip data entirely.
            if (desc == null) {
                writeInt(0)
            } else {
                writeInt(1)
                desc.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreOrderSummaryQuestionEntity> {
            override fun createFromParcel(parcel: Parcel): PreOrderSummaryQuestionEntity {
                // Reads mirror writeToParcel; the tip is rebuilt through the parcelize creator of
                // PromptTipEntity only when the flag read is non-zero.
                return PreOrderSummaryQuestionEntity(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcelableCreator<PromptTipEntity>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PreOrderSummaryQuestionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
