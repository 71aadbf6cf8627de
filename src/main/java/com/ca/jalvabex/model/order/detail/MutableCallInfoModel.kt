/*
 * Holds call-related details for an order and copies them to and from an Android Parcel by hand.
 * writeToParcel and Creator.createFromParcel must keep the same field order and the same 0/1
 * markers, because the reader takes ints by position. Gson fills _countryCodeList from the
 * countryCodeList key, and that list may contain nulls.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MutableCallInfoModel(
        val mobileEntity: EncryptedMobileDialogEntity?,
        val delivererImInfo: DelivererIMInfoModel?,
        val showDeliveryMobile: ShowDeliveryMobileModel?,
        val userInfo: UserIMInfoModel?,
        @SerializedName("countryCodeList")
        private val _countryCodeList: List<CountryCodeItemModel?>?,
) : Parcelable {
    /**
     * Drops null entries and turns a missing list into an empty one, so [a, null, b] gives [a, b].
     * The raw list keeps its nulls so that parceling reproduces it exactly.
     */
    val countryCodeList: List<CountryCodeItemModel>
        get() = _countryCodeList?.filterNotNull().orEmpty()

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence marker: 0 for null, 1 for present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mobileEntity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mobileEntity.writeToParcel(dest, flags)
        }
        if (delivererImInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            delivererImInfo.writeToParcel(dest, flags)
        }
        if (showDeliveryMobile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            showDeliveryMobile.writeToParcel(dest, flags)
        }
        if (userInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userInfo.writeToParcel(dest, flags)
        }
        // Writes a marker, then the size, then each element with its own marker, so [a, null]
        // writes 1, 2, 1, a's fields, 0.
        if (_countryCodeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_countryCodeList.size)
            for (element in _countryCodeList) {
                if (element == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    element.writeToParcel(dest, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<MutableCallInfoModel> {
        override fun createFromParcel(parcel: Parcel): MutableCallInfoModel {
            // Reads fields in the order writeToParcel wrote them. Each readInt() == 0 check
            // consumes a marker before the matching creator reads the payload, so reordering these
            // arguments would misalign every later read. UserIMInfoModel is read through
            // parcelableCreator instead of a CREATOR field.
            return MutableCallInfoModel(if (parcel.readInt() == 0) null else EncryptedMobileDialogEntity.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else DelivererIMInfoModel.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else ShowDeliveryMobileModel.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else parcelableCreator<UserIMInfoModel>().createFromParcel(parcel), if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<CountryCodeItemModel?>(size).apply {
                repeat(size) {
                    this.add(if (parcel.readInt() == 0) null else CountryCodeItemModel.CREATOR.createFromParcel(parcel))
                }
            } })
        }

        override fun newArray(size: Int): Array<MutableCallInfoModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MutableCallInfoModel> = Creator()
    }
}
