/*
 * Groups the call data into one Parcelable: the mobile dialog entity, deliverer and user IM info,
 * the delivery-mobile display model and a country code list. Each nested object is written as a
 * 0/1 presence int followed by that object's own writeToParcel output. createFromParcel reads each
 * flag, then calls the matching CREATOR, so the field order must stay identical on both sides.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MutableCallInfoModel(
    val mobileEntity: EncryptedMobileDialogEntity?,
    val delivererImInfo: DelivererIMInfoModel?,
    val showDeliveryMobile: ShowDeliveryMobileModel?,
    val userInfo: UserIMInfoModel?,

    @SerializedName("countryCodeList")
    private val _countryCodeList: List<CountryCodeItemModel?>?
) : Parcelable {
    /**
     * Computed on each access from the raw list: a null list becomes empty and null entries are
     * dropped, e.g. [a, null, b] gives [a, b].
     */
    val countryCodeList: List<CountryCodeItemModel> get() = _countryCodeList?.filterNotNull() ?: emptyList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mobileEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mobileEntity.writeToParcel(parcel, flags)
        }
        if (delivererImInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivererImInfo.writeToParcel(parcel, flags)
        }
        if (showDeliveryMobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            showDeliveryMobile.writeToParcel(parcel, flags)
        }
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        // The list is written as a presence flag, then its size, then a presence flag per item
        // followed by the item. For example, [a, null] writes 1, 2, 1, a's fields, 0.
        if (_countryCodeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_countryCodeList.size)
            for (item in _countryCodeList) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MutableCallInfoModel> {
        override fun createFromParcel(parcel: Parcel): MutableCallInfoModel {
            return MutableCallInfoModel(
                if (parcel.readInt() == 0) null else EncryptedMobileDialogEntity.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DelivererIMInfoModel.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ShowDeliveryMobileModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserIMInfoModel.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // The count comes from the size written in writeToParcel. The loop adds
                    // exactly that many entries and keeps null slots, so the raw list round-trips
                    // unfiltered.
                    val count = parcel.readInt()
                    ArrayList<CountryCodeItemModel?>(count).apply {
                        var i = 0
                        while (i != count) {
                            add(if (parcel.readInt() == 0) null else CountryCodeItemModel.createFromParcel(parcel))
                            i++
                        }
                    }
                }
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<MutableCallInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
