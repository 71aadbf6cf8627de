/*
 * Carries one page of store data (photo, name, rating, labels, tags, link and goods) and writes it
 * to a Parcel by hand. Each nullable field that is not a string is preceded by an int flag, 0 for
 * null and 1 for present, and a present list also writes its size after the flag. The Parcel holds
 * no field names, so createFromParcel must read fields in the same order that writeToParcel writes
 * them.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import kotlinx.parcelize.parcelableCreator

data class EnDineInStoreProductPageModel(
    val restaurantPhoto: String?,
    val restaurantName: String?,
    val starRating: Double? = null,
    val labelInfo: String? = null,
    val promptMaskInfo: String? = null,
    val tagList: List<StyleTagsBean>? = null,
    val link: String? = null,
    val goodsList: List<EnDineInStoreProductGoodModel>? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnDineInStoreProductPageModel> =
            object : Parcelable.Creator<EnDineInStoreProductPageModel> {
                override fun createFromParcel(parcel: Parcel): EnDineInStoreProductPageModel {
                    // Read values go to constructor parameters by position, so storeLogo becomes
                    // restaurantPhoto and storeName becomes restaurantName.
                    val storeLogo = parcel.readString()
                    val storeName = parcel.readString()
                    var starRating: Double? = null
                    // A nonzero flag means a double follows; a rating of 4.5 is written as 1 then
                    // 4.5, while null is written as only 0.
                    if (parcel.readInt() != 0) {
                        starRating = parcel.readDouble()
                    }
                    val labelInfo = parcel.readString()
                    val promptMaskInfo = parcel.readString()

                    var tagList: ArrayList<StyleTagsBean?>? = null
                    // An empty list is written as flag 1 and size 0, so it comes back as an empty
                    // list rather than null.
                    if (parcel.readInt() != 0) {
                        val tagListSize = parcel.readInt()
                        tagList = ArrayList(tagListSize)
                        for (i in 0 until tagListSize) {
                            // readParcelable pairs with writeParcelable, which records the
                            // element's class along with its data; this class's loader is used to
                            // resolve that class.
                            tagList.add(
                                parcel.readParcelable<StyleTagsBean>(
                                    EnDineInStoreProductPageModel::class.java.classLoader
                                )
                            )
                        }
                    }

                    val link = parcel.readString()
                    var goodsList: List<EnDineInStoreProductGoodModel>? = null
                    if (parcel.readInt() != 0) {
                        val goodsListSize = parcel.readInt()
                        goodsList = ArrayList(goodsListSize)
                        for (i in 0 until goodsListSize) {
                            // Goods are written with each element's own writeToParcel and carry no
                            // class name, so they are read directly through the class's CREATOR
                            // obtained from parcelableCreator.
                            goodsList.add(parcelableCreator<EnDineInStoreProductGoodModel>().createFromParcel(parcel))
                        }
                    }
                    return EnDineInStoreProductPageModel(
                        storeLogo,
                        storeName,
                        starRating,
                        labelInfo,
                        promptMaskInfo,
                        tagList as List<StyleTagsBean>?,
                        link,
                        goodsList,
                    )
                }

                override fun newArray(size: Int): Array<EnDineInStoreProductPageModel?> {
                    return arrayOfNulls(size)
                }
            }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurantPhoto)
        dest.writeString(restaurantName)
        if (starRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(starRating)
        }

        dest.writeString(labelInfo)
        dest.writeString(promptMaskInfo)
        if (tagList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tagList.size)
            for (i in tagList.indices) {
                dest.writeParcelable(tagList[i], flags)
            }
        }

        dest.writeString(link)

        if (goodsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsList.size)
            for (i in goodsList.indices) {
                goodsList[i].writeToParcel(dest, flags)
            }
        }

    }
}
