/*
 * Holds one store entry from a purchased-order list, with its nested status, tags and goods, and
 * flattens it to and from a Parcel. writeToParcel and the Parcel constructor must visit the fields
 * in the same order. Nullable numbers, objects and lists are marked by an int before their value.
 * Helper methods return the lists with null entries dropped, compare the store type against
 * RestaurantType.FRESH, and report whether the status carries any text.
 */
package com.ca.jalvabex.model.order.purchased

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.RestaurantType

data class OrderStorePurchasedBean(
    val restaurantStatus: RestaurantStatusBean? = null,
    val rate: Double? = null,
    val restaurantMiniPhoto: String? = null,
    val miniPhotoStyleTags: List<PublicizeTagsBean?>? = null,
    val goodsList: List<GoodsListBean?>? = null,
    val restaurantId: String? = null,
    val restaurantName: String? = null,
    val currentShippingType: Int? = null,
    val storeType: Int? = null,
    val rTraceId: String? = null,
    val boughtInfo:String? = null,
    val restaurantStateLabel:String? = null
) : Parcelable {
    // Nullable values and list entries are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else RestaurantStatusBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // The list size is read before the entries, and each entry reads its own flag. A list
            // written as [tag, null] therefore comes back with two slots, the second null.
            if (parcel.readInt() == 0) null else PublicizeTagsBean.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else GoodsListBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
            parcel.readString(),
             parcel.readString()) {
    }

    /**
     * Output for goodsList = [g, null] is 1, 2, 1, then g's eight strings, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (restaurantStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested bean is written in place rather than through writeParcelable, so the
            // reader calls RestaurantStatusBean.CREATOR directly with no class name in the stream.
            restaurantStatus.writeToParcel(parcel, flags)
        }
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rate)
        }
        parcel.writeString(restaurantMiniPhoto)
        if (miniPhotoStyleTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(miniPhotoStyleTags.size)
            for (bean in miniPhotoStyleTags) {
                if (bean == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                bean.writeToParcel(parcel, flags)
            }
        }
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            for (bean in goodsList) {
                if (bean == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
        if (currentShippingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentShippingType)
        }
        if (storeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeType)
        }
        parcel.writeString(rTraceId)
        parcel.writeString(boughtInfo)
        parcel.writeString(restaurantStateLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Never returns null; a missing list yields an empty ArrayList.
     */
    fun getDiscountTagsList() = miniPhotoStyleTags?.filterNotNull()?: ArrayList()

    fun getGoodsList1() = goodsList?.filterNotNull()?: ArrayList()

    fun isSuperMarket() = storeType == RestaurantType.FRESH.value

    /**
     * True only when a status exists and at least one of subTitle or subDesc is non-empty; for
     * example, subTitle "" with subDesc null gives false.
     */
    fun isHaveRestaurantErrorStatus(): Boolean {
        val result = restaurantStatus?.takeIf {
            !(it.subTitle.isNullOrEmpty() && it.subDesc.isNullOrEmpty())
        }
        return result != null
    }

  /**
   * Android looks up this companion by the name CREATOR when unparcelling; newArray returns an
   * array of nulls.
   */
  companion object CREATOR : Parcelable.Creator<OrderStorePurchasedBean> {
    override fun createFromParcel(parcel: Parcel): OrderStorePurchasedBean {
      return OrderStorePurchasedBean(parcel)
    }

    override fun newArray(size: Int): Array<OrderStorePurchasedBean?> {
      return arrayOfNulls(size)
    }
  }
    }
