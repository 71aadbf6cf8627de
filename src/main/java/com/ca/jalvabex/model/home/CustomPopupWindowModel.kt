/*
 * Carries the fields of a custom popup window, such as tracking IDs, an image link, a jump link
 * and report links, and flattens them to a Parcel. Eight strings and a string list are written in
 * declaration order, and CREATOR rebuilds the object by reading them back in that same sequence.
 * Reordering either side shifts every later field.
 */
package com.ca.jalvabex.model.home

import android.os.Parcel
import android.os.Parcelable

data class CustomPopupWindowModel(val bannerType: String?, val channel:String?, val popularizePlanId:String?, val popularizePlanType:String?, val materialId:String?, val photoLink:String?, val skipLink:String?, val reportLinks:List<String>?, val idempotent:String?) :Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerType)
        dest.writeString(channel)
        dest.writeString(popularizePlanId)
        dest.writeString(popularizePlanType)
        dest.writeString(materialId)
        dest.writeString(photoLink)
        dest.writeString(skipLink)
        // writeStringList records null separately, so createStringArrayList on the read side can
        // return null for it.
        dest.writeStringList(reportLinks)
        dest.writeString(idempotent)}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomPopupWindowModel> {
            override fun createFromParcel(parcel: Parcel): CustomPopupWindowModel {
                return parcel.run {
                     // The arguments are positional, so the list read must stay eighth, between
                     // skipLink and idempotent, to match writeToParcel.
                     CustomPopupWindowModel(readString(),readString(),readString(),
                     readString(),readString(),readString(),readString(),
                     createStringArrayList(),readString())
                }
            }

            // Returns an all-null array of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<CustomPopupWindowModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
