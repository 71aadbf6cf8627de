package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.good.FanDealsGoodsTagBean
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

import java.util.ArrayList

data class RestaurantSuggestGoodsBean(
    val merchantName: String?,
    val name: String?,
    val photo: String?,
    val currency: String?,
    val price: String?,
    val dashPrice: String?,
    val jumpAppLink: String?,
    val priceTitle: String?,
    val fanDealsGoodsTagInfos: List<FanDealsGoodsTagBean?>?
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<RestaurantSuggestGoodsBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantSuggestGoodsBean {
            // Eight strings are read in the same order writeToParcel writes them, then the flagged
            // tag list; reordering either side breaks every later field.
            return RestaurantSuggestGoodsBean(
                parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt().let { it ->
                    return@let if (it == 0) null else ArrayList<FanDealsGoodsTagBean?>().apply {
                        repeat(parcel.readInt()) {
                            parcel.readInt().let {
                                // A 0 flag marks a null element, which is kept as null in the
                                // rebuilt list.
                                if (it == 0) {
                                    add(null)
                                } else {
                                    add(FanDealsGoodsTagBean.CREATOR.createFromParcel(parcel))
                                }
                            }

                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<RestaurantSuggestGoodsBean?> = arrayOfNulls(size)

    }


    /**
     * A null currency still appears as the text "null" in front of the price, since the template
     * only checks dashPrice. Empty or blank dashPrice yields an empty string, e.g. "$" and "5.99"
     * give "$5.99".
     */
    fun getDisplayDashPrice(): String {
        return if (isNotNullOrEmptyOrBlank(dashPrice)) {
            "$currency${dashPrice}"
        } else {
            ""
        }
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(currency)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(jumpAppLink)
        parcel.writeString(priceTitle)
        // Layout: 0 for a null list, otherwise 1, the size, then a 0/1 flag per element followed
        // by its own parcel data when present.
        if (fanDealsGoodsTagInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fanDealsGoodsTagInfos.size)
            fanDealsGoodsTagInfos.forEach { bean ->
                if (bean == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    bean.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
