/*
 * Bundles the save request, its similar-address matches and the map marker data into one
 * Parcelable so the page can be rebuilt from a Parcel. The write and read sides must keep the same
 * order: request, address count then addresses, marker count then markers.
 */
package com.ca.jalvabex.address.create.view.fragment

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.address.create.view.widgets.AddressSimilarMarkerDrawerModel
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.request.SaveAddressRequest
import kotlinx.parcelize.parcelableCreator

data class AddressSimilarPageModel(
    val saveAddressRequest: SaveAddressRequest,
    val similarAddressList: List<AddressSearchModel>,
    val markerDataList: List<AddressSimilarMarkerDrawerModel>
) :
    Parcelable {
    override fun describeContents() = 0

    /**
     * Any change to this order needs the same change in createFromParcel, or later reads land on
     * the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(saveAddressRequest, flags)
        dest.writeInt(similarAddressList.size)
        similarAddressList.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(markerDataList.size)
        // Markers are written without a class name, so the reader calls the marker creator
        // directly instead of readParcelable.
        markerDataList.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<AddressSimilarPageModel> {
        override fun createFromParcel(parcel: Parcel): AddressSimilarPageModel {
            // If a null was written for the request or an address, it reads back as null and the
            // !! throws a NullPointerException.
            val saveAddressRequest = parcel.readParcelable<SaveAddressRequest>(
                AddressSimilarPageModel::class.java.classLoader
            )!!
            val size = parcel.readInt()
            val similarAddressList = ArrayList<AddressSearchModel>(size)
            for (i in 0 until size) {
                similarAddressList.add(
                    parcel.readParcelable<AddressSearchModel>(
                        AddressSimilarPageModel::class.java.classLoader
                    )!!
                )
            }
            val markerDataList = ArrayList<AddressSimilarMarkerDrawerModel>()
            // The count is read once, when the range is built and before any marker; a count of
            // zero leaves the list empty.
            for (i in 0 until parcel.readInt()) {
                markerDataList.add(parcelableCreator<AddressSimilarMarkerDrawerModel>().createFromParcel(parcel))
            }
            return AddressSimilarPageModel(
                saveAddressRequest,
                similarAddressList,
                markerDataList
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AddressSimilarPageModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSimilarPageModel> = Creator()
    }
}
