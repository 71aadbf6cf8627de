package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantModuleBean
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

// Only the empty shell is parcelled; the properties below are not written to the Parcel
@Parcelize
class RestaurantFavouriteUIModuleBean() : Parcelable{
    /**
     * Lost when the Parcel is read back, so a restored instance has this null and must be refilled
     * before binding.
     */
    @IgnoredOnParcel
    var restaurant : NormalRestaurantModuleBean? = null
    @IgnoredOnParcel
    var viewTitle : String? = null
    /**
     * Reverts to the normal item code after unparcelling, not whatever type was set before.
     */
    @IgnoredOnParcel
    var viewType = RestaurantFavouriteListItemType.TYPE_NORMAL.code
}
