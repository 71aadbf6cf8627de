/*
 * Holds a background image URL and the list of pages for the dine-in store product view, and moves
 * them across a Parcel. writeToParcel writes the URL, then the page count, then each page in
 * order. CREATOR reads them back in exactly that order and hands every page to the page model's
 * own CREATOR.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcel
import android.os.Parcelable

data class EnDineInStoreProductModel(
    val bgUrl: String? = null,
    val pageList: List<EnDineInStoreProductPageModel>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnDineInStoreProductModel> = object : Parcelable.Creator<EnDineInStoreProductModel> {
            override fun createFromParcel(parcel: Parcel): EnDineInStoreProductModel {
                val bgUrl = parcel.readString()
                // The count written before the pages decides how many page records are read; with
                // two pages the stream is URL, 2, page, page.
                val listSize = parcel.readInt()
                val pageList = ArrayList<EnDineInStoreProductPageModel>(listSize)
                for (i in 0 until listSize) {
                    pageList.add(EnDineInStoreProductPageModel.CREATOR.createFromParcel(parcel))
                }
                return EnDineInStoreProductModel(bgUrl, pageList)
            }

            override fun newArray(size: Int): Array<EnDineInStoreProductModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgUrl)
        dest.writeInt(pageList.size)
        for (item in pageList) {
            item.writeToParcel(dest, flags)
        }
    }
}
