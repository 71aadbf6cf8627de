/*
 * Carries a remark popup's title and tip items from Gson JSON and across an Android Parcel.
 * Parceling uses the raw nullable fields so that nulls survive the round trip, while the public
 * getters give an empty string or a list with no nulls. writeToParcel and createFromParcel must
 * keep the same field order and markers.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.PromptTipContentItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RemarkPopupInfo(
    @SerializedName(value = "remarkTitle")
    private val _remarkTitle: String?,
    @SerializedName(value = "remarkItemInfoList")
    private val _remarkItemInfoList: List<PromptTipContentItem?>? = null,
) : Parcelable {
    /**
     * Falls back to an empty string when the JSON had no title, so callers never see null.
     */
    val remarkTitle: String
        get() = _remarkTitle ?: ""

    /**
     * Drops null entries on every read: a raw list of [a, null, b] gives [a, b], and a missing
     * list gives an empty one.
     */
    val remarkItemInfoList: List<PromptTipContentItem>
        get() = _remarkItemInfoList?.filterNotNull() ?: listOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_remarkTitle)
        // The layout is a presence flag of 1, then the size, then for each item a 1/0 null marker
        // followed, for 1, by the item's own data; a null list writes only 0.
        _remarkItemInfoList?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RemarkPopupInfo> {
        override fun createFromParcel(parcel: Parcel): RemarkPopupInfo {
            val _remarkTitle = parcel.readString()
            var _remarkItemInfoList: List<PromptTipContentItem?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                _remarkItemInfoList = ArrayList<PromptTipContentItem?>(size).apply {
                    repeat(size) {
                        when (parcel.readInt()) {
                            0 -> {
                                add(null)
                            }
                            else -> {
                                add(parcelableCreator<PromptTipContentItem>().createFromParcel(parcel))
                            }
                        }
                    }
                }
            }
            return RemarkPopupInfo(_remarkTitle, _remarkItemInfoList)
        }

        override fun newArray(size: Int): Array<RemarkPopupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
