/*
 * Holds restaurant and cart details for the evaluate screen and passes them between components as
 * a Parcelable. writeToParcel writes the fields in constructor order, and createFromParcel reads
 * them back in that same order. Nullable strings rely on writeString's own null handling. Nullable
 * Boolean and Int fields get an explicit 1/0 presence int first.
 */
package com.ca.jalvabex.model.restaurant.evaluate

import android.os.Parcel
import android.os.Parcelable

data class RestaurantEvaluateModule(
		val restaurantId: String?,
		var shippingType: Int,
		var cartId: String?,
		var sn: String?,
		val rTraceId: String?,
		val vipOpen: Boolean?,
		var couldCommitOrder: Boolean,
		var disableMessage: String? = null,
		var restaurantState: Int? = null,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RestaurantEvaluateModule> = Creator()
	}

	class Creator : Parcelable.Creator<RestaurantEvaluateModule> {
		override fun createFromParcel(parcel: Parcel): RestaurantEvaluateModule {
			return RestaurantEvaluateModule(
				parcel.readString(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() })
		}

		override fun newArray(size: Int): Array<RestaurantEvaluateModule?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Reordering any write here requires the same change in createFromParcel, or every later field
	 * is misread.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(restaurantId)
		parcel.writeInt(shippingType)
		parcel.writeString(cartId)
		parcel.writeString(sn)
		parcel.writeString(rTraceId)
		// vipOpen true writes 1, 1; null writes a single 0.
		parcel.writeInt(vipOpen.let { if (it == null) 0 else 1 })
		if (vipOpen != null) parcel.writeInt(if (vipOpen) 1 else 0)
		// couldCommitOrder is non-null, so it takes one int with no presence flag.
		parcel.writeInt(if (couldCommitOrder) 1 else 0)
		parcel.writeString(disableMessage)
		// The var is copied to a local so the null check smart-casts for writeInt.
		val state = restaurantState
		parcel.writeInt(state.let { if (it == null) 0 else 1 })
		if (state != null) parcel.writeInt(state)
	}

	override fun describeContents(): Int {
		return 0
	}
}
