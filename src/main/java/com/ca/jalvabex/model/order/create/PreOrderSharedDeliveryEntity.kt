/*
 * Holds an icon and a description and sends both through a Parcel as two strings, written and read
 * in the same order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

/**
 * 拼单详情信息
 */
class PreOrderSharedDeliveryEntity(
		val icon: String?,
		val desc: String?
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<PreOrderSharedDeliveryEntity> {
		override fun createFromParcel(parcel: Parcel): PreOrderSharedDeliveryEntity {
			return PreOrderSharedDeliveryEntity(
					parcel.readString(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PreOrderSharedDeliveryEntity?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// icon is written before desc, and createFromParcel reads them back in that order, so
		// swapping either side would swap the values.
		dest.writeString(icon)
		dest.writeString(desc)
	}

	override fun describeContents(): Int {
		return 0
	}

}
