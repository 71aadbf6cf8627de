/*
 * Describes one favourites list entry, either a title row or a restaurant row, and converts it
 * into a UI module bean. Parceling writes the type and title as strings, then a presence marker
 * before the optional block data. createRestaurantFavouriteUIModuleBean picks the view type from
 * the type string.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

data class MiniRestaurantFavouriteListItemBean(
    val type: String?,
    val title: String?,
    val normalBlockData: MiniRestaurantFavouriteListItemBlockBean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        if (normalBlockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            normalBlockData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MiniRestaurantFavouriteListItemBean> {
        override fun createFromParcel(parcel: Parcel): MiniRestaurantFavouriteListItemBean {
            return MiniRestaurantFavouriteListItemBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MiniRestaurantFavouriteListItemBlockBean.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<MiniRestaurantFavouriteListItemBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 创建 [MiniRestaurantFavouriteListBean] 的原子类型
     */
    fun createRestaurantFavouriteUIModuleBean(): MiniRestaurantFavouriteUIModuleBean {
        val module = MiniRestaurantFavouriteUIModuleBean()
        // Only an exact match with the title type yields a title row; any other type, including
        // null or unknown values, falls through to the normal restaurant row.
        if (this.type == RestaurantFavouriteListItemType.TYPE_TITLE.type) {
            module.viewType = RestaurantFavouriteListItemType.TYPE_TITLE.code
            module.viewTitle = this.title
        } else {
            // 收藏夹店铺默认都是正常店铺
            module.viewType = RestaurantFavouriteListItemType.TYPE_NORMAL.code
            // A null block leaves restaurant null while the row is still marked normal.
            module.restaurant = this.normalBlockData?.restaurant
        }
        return module
    }
}
