/*
 * Pairs a module type string with its module and turns the pair into a row model for a favourites
 * list. Parcelling writes the type and then the module behind a presence marker.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.Constants
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean

data class RestaurantFavouriteListItemBean(
    val type: String?,
    val module: RestaurantFavouriteModuleBean?
) : Parcelable {

    /**
     * Builds a row model. A type equal to TYPE_TITLE's string "testSeparation" gives a title row
     * with code 1 and the module's title. Any other type, null included, gives a normal row with
     * code 0 wrapping the module.
     */
    fun createRestaurantFavouriteUIModuleBean(): RestaurantFavouriteUIModuleBean {
        return RestaurantFavouriteUIModuleBean().apply {
            if (type == RestaurantFavouriteListItemType.TYPE_TITLE.type) {
                viewType = RestaurantFavouriteListItemType.TYPE_TITLE.code
                viewTitle = module?.title
            } else {
                viewType = RestaurantFavouriteListItemType.TYPE_NORMAL.code
                // The cast works because RestaurantFavouriteModuleBean extends
                // RestaurantListItemBean, and a null module stays null.
                restaurant = NormalRestaurantModuleBean(module as RestaurantListItemBean?,Constants.InformationFlowItemType.NORMAL_RESTAURANT.typeName,
                    Constants.InformationModuleStyle.ARTIFICIAL_RESTAURANT.typeName,null)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // Writes 0 for a missing module, or 1 followed by the module's own data.
        if (module == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            module.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantFavouriteListItemBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantFavouriteListItemBean =
                RestaurantFavouriteListItemBean(parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Only what RestaurantFavouriteModuleBean writes, its title, is restored.
                        RestaurantFavouriteModuleBean.CREATOR.createFromParcel(parcel)
                    }
                    )
            override fun newArray(size: Int): Array<RestaurantFavouriteListItemBean?> = arrayOfNulls(size)
        }
    }
}
