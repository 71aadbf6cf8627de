/*
 * Holds the state a restaurant page passes to its mini shop cart. The model is assembled through
 * the nested Builder or rebuilt from a Parcel by Creator. The primary constructor is private, so
 * callers go through Builder.build(), which copies each builder property into the model once. The
 * parcel carries no field names, only a flat sequence of strings, ints and one nested Parcelable,
 * so writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

/**
 * The var fields (cartId, miniShopCartData, restaurantState, isSupportSuggestRestaurant,
 * schoolMealsInstitutionId) can still change after building, while the rest are fixed.
 */
class MiniShopCartPageModel private constructor(
    val generalKey: String?,
    val rTraceId: String? = null,
    val gTraceId: String? = null,
    val restaurantId: String? = null,
    val restaurantSn: String? = null,
    val shippingType: Int? = 1,
    var cartId: String? = null,
    val couldSubmitOrder: Boolean? = true,
    val disableMessage: String? = null,
    val hasDisplayMiniShopCart: Boolean? = true,
    var miniShopCartData: MiniShopCartBean?,
    var restaurantState: Int? = null,
    var isSupportSuggestRestaurant: Boolean = false,
    var schoolMealsInstitutionId: String? = null
) : Parcelable {

    /**
     * Takes a snapshot of the builder's current values. Where the primary constructor has defaults
     * (shippingType 1, couldSubmitOrder and hasDisplayMiniShopCart true), the builder starts with
     * the same values.
     */
    private constructor(
        builder: Builder
    ) : this(
        generalKey = builder.generalKey,
        rTraceId = builder.rTraceId,
        gTraceId = builder.gTraceId,
        restaurantId = builder.restaurantId,
        restaurantSn = builder.restaurantSn,
        shippingType = builder.shippingType,
        cartId = builder.cartId,
        couldSubmitOrder = builder.couldSubmitOrder,
        disableMessage = builder.disableMessage,
        hasDisplayMiniShopCart = builder.hasDisplayMiniShopCart,
        miniShopCartData = builder.miniShopCartData,
        restaurantState = builder.restaurantState,
        isSupportSuggestRestaurant = builder.isSupportSuggestRestaurant,
        schoolMealsInstitutionId = builder.schoolMealsInstitutionId
    )

    /**
     * Returns true only when restaurantState is set and equals the OPEN status value; a null or
     * any other state gives false.
     */
    fun isSupportChangeAddress(): Boolean {
        val state = restaurantState
        return state != null && state == AppConstants.RestaurantStatus.OPEN.value
    }

    /**
     * Each chained setter returns the builder through apply, so calls can be strung together
     * before build(). hasDisplayMiniShopCart has no chained setter and is assigned through its
     * property.
     */
    class Builder {
        @JvmSynthetic fun setGeneralKey(generalKey: String?) = apply { this.generalKey = generalKey }
        @JvmSynthetic fun setSupportSuggestRestaurant(isSupportSuggestRestaurant: Boolean) = apply { this.isSupportSuggestRestaurant = isSupportSuggestRestaurant }
        var generalKey: String? = null
        var rTraceId: String? = null
        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        var gTraceId: String? = null
        @JvmSynthetic fun setGTraceId(gTraceId: String?) = apply { this.gTraceId = gTraceId }
        var restaurantId: String? = null
        @JvmSynthetic fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        var restaurantSn: String? = null
        @JvmSynthetic fun setRestaurantSn(restaurantSn: String?) = apply { this.restaurantSn = restaurantSn }
        var shippingType: Int? = 1
        @JvmSynthetic fun setShippingType(shippingType: Int?) = apply { this.shippingType = shippingType }
        var cartId: String? = null
        @JvmSynthetic fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        var couldSubmitOrder: Boolean? = true
        @JvmSynthetic fun setCouldSubmitOrder(couldSubmitOrder: Boolean?) = apply { this.couldSubmitOrder = couldSubmitOrder }
        var disableMessage: String? = null
        @JvmSynthetic fun setDisableMessage(disableMessage: String?) = apply { this.disableMessage = disableMessage }
        var hasDisplayMiniShopCart: Boolean? = true
        var miniShopCartData: MiniShopCartBean? = null
        @JvmSynthetic fun setMiniShopCartData(miniShopCartData: MiniShopCartBean?) = apply { this.miniShopCartData = miniShopCartData }
        var restaurantState: Int? = null
        @JvmSynthetic fun setRestaurantState(restaurantState: Int?) = apply { this.restaurantState = restaurantState }
        var isSupportSuggestRestaurant: Boolean = false
        var schoolMealsInstitutionId: String? = null
        @JvmSynthetic fun setSchoolMealsInstitutionId(schoolMealsInstitutionId: String?) = apply { this.schoolMealsInstitutionId = schoolMealsInstitutionId }

        /**
         * Each call makes a new model from the values set so far.
         */
        fun build() = MiniShopCartPageModel(this)
    }

    class Creator : Parcelable.Creator<MiniShopCartPageModel> {
        override fun createFromParcel(parcel: Parcel): MiniShopCartPageModel {
            // Reads values in the order writeToParcel wrote them. A nullable Int or Boolean first
            // reads a presence flag and reads its value int only when the flag is non-zero:
            // shippingType 2 arrives as 1, 2 and yields 2, while null arrives as a single 0.
            return MiniShopCartPageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Booleans travel as ints, so any non-zero value reads back as true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    parcel.readInt() != 0
                },
                parcel.readParcelable(MiniShopCartPageModel::class.java.classLoader),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // isSupportSuggestRestaurant follows as one int with no presence flag because
                    // it is non-null, then schoolMealsInstitutionId as a plain string.
                    parcel.readInt()
                },
                parcel.readInt() != 0 ,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MiniShopCartPageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field because Android's Parcelable mechanism looks up CREATOR by
         * that name on the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MiniShopCartPageModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings and the cart bean go straight through writeString and writeParcelable; only the
        // Int and Boolean fields use the flag scheme. Any write added, removed or reordered here
        // needs the same change in createFromParcel.
        dest.run {
            writeString(generalKey)
            writeString(rTraceId)
            writeString(gTraceId)
            writeString(restaurantId)
            writeString(restaurantSn)
            if (shippingType==null) {
                writeInt(0)
            } else{
                writeInt(1)
                writeInt(shippingType)
            }
            writeString(cartId)
            if (couldSubmitOrder==null) {
                writeInt(0)
            } else{
                writeInt(1)
                writeInt(if (couldSubmitOrder==true) 1 else 0)
            }
            writeString(disableMessage)
            if (hasDisplayMiniShopCart==null) {
                writeInt(0)
            } else{
                writeInt(1)
                writeInt(if (hasDisplayMiniShopCart==true) 1 else 0)
            }
            // The matching readParcelable call uses this class's class loader to rebuild the bean.
            writeParcelable(miniShopCartData, flags)
            if (restaurantState==null) {
                writeInt(0)
            } else{
                writeInt(1)
                // restaurantState is a var, so unlike the val shippingType it cannot be smart-cast
                // after the null check and needs the non-null assertion.
                writeInt(restaurantState!!)
            }
            writeInt(if (isSupportSuggestRestaurant) 1 else 0)
            writeString(schoolMealsInstitutionId)
        }
    }
}
