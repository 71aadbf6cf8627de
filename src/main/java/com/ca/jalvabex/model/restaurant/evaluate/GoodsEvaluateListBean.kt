/*
 * Carries one page of product reviews: its page number, a flag for whether more pages follow, and
 * the review list. The class passes between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Before each nullable field
 * they write an int that is 1 when a value follows and 0 when it is absent.
 */
package com.ca.jalvabex.model.restaurant.evaluate

import android.os.Parcel
import android.os.Parcelable

data class GoodsEvaluateListBean(val page: Int?,
		val hasNext: Boolean?,
		val reviewInfoVos: List<RestaurantEvaluateBean.ReviewInfoVosDTO>?) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GoodsEvaluateListBean> = Creator()
	}

	class Creator : Parcelable.Creator<GoodsEvaluateListBean> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): GoodsEvaluateListBean {
			return GoodsEvaluateListBean(
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				if (parcel.readInt() != 0) {
					// Element count followed by each review written with writeParcelable
					val size = parcel.readInt()
					// The list is created with the count read just before, so a written empty list
					// (1, 0) comes back empty, not null.
					ArrayList<RestaurantEvaluateBean.ReviewInfoVosDTO?>(size).apply {
						repeat(size) {
							// Elements may come back null, which is why the list is typed nullable
							// and then cast, with the unchecked warning suppressed.
							add(parcel.readParcelable<RestaurantEvaluateBean.ReviewInfoVosDTO>(
								GoodsEvaluateListBean::class.java.classLoader))
						}
					} as List<RestaurantEvaluateBean.ReviewInfoVosDTO>
				} else null)
		}

		override fun newArray(size: Int): Array<GoodsEvaluateListBean?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(page.let { if (it == null) 0 else 1 })
		if (page != null) parcel.writeInt(page)
		parcel.writeInt(hasNext.let { if (it == null) 0 else 1 })
		// A boolean becomes 1 or 0 after its presence flag, so hasNext false writes 1, 0.
		if (hasNext != null) parcel.writeInt(if (hasNext) 1 else 0)
		parcel.writeInt(reviewInfoVos.let { if (it == null) 0 else 1 })
		if (reviewInfoVos != null) {
			parcel.writeInt(reviewInfoVos.size)
			for (item in reviewInfoVos) {
				parcel.writeParcelable(item, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
