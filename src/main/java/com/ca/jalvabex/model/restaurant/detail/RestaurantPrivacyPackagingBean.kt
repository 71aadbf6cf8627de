/*
 * Carries a packaging-section title and an optional PromptTipEntity, and flattens both into a
 * Parcel and rebuilds them in the same order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.common.PromptTipEntity
import kotlinx.parcelize.parcelableCreator

data class RestaurantPrivacyPackagingBean(
    val title: String?,
    val prompt: PromptTipEntity?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        // The 0/1 flag tells createFromParcel whether a PromptTipEntity follows. Its fields are
        // written inline into this same parcel, so reading calls its creator directly at the
        // current position.
        if (prompt == null) {
            writeInt(0)
        } else {
            writeInt(1)
            prompt.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantPrivacyPackagingBean> =
            object : Parcelable.Creator<RestaurantPrivacyPackagingBean> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    RestaurantPrivacyPackagingBean(
                        readString(),
                        if (readInt() == 0) null else parcelableCreator<PromptTipEntity>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<RestaurantPrivacyPackagingBean?> = arrayOfNulls(size)
            }
    }
}
