/*
 * Restaurant details for a goods detail page, filled by Gson through the serialized names on
 * private nullable backing fields. Public getters swap each null for a fixed default: an empty
 * string, 0.0 for the rate, 1 for the shipping type, and true for whether an order can be placed.
 * The class is Parcelable by hand. writeToParcel and the Parcel constructor must visit the fields
 * in exactly the same order, so a new field has to go into the same position in both places.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity
import com.google.gson.annotations.SerializedName

data class GoodsDetailRestaurantInfoEntity(
    @SerializedName("restaurantId") private val _restaurantId: String?, //餐厅Id
    @SerializedName("shippingType") private val _shippingType: String?, //配送方式
    @SerializedName("cartId") private val _cartId: String?, //购物车Id
    @SerializedName("logo") private val _logo: String?, //餐厅动态图标
    @SerializedName("restaurantName") private val _restaurantName: String?, //餐厅名
    @SerializedName("shippingFee") private val _shippingFee: String?, //商品配送费
    @SerializedName("dashShippingFee") private val _dashShippingFee: String?, //dash配送费
    @SerializedName("restaurantPhoto") private val _restaurantPhoto: String?, //餐厅图标
    @SerializedName("rTraceId") private val _rTraceId: String?, //追踪ID
    @SerializedName("restaurantsStatus") private val _restaurantsStatus: RestaurantStatusEntity?, //餐厅状态
    @SerializedName("restaurantLogo") private val _restaurantLogo: String?, //餐厅静态图标
    val discountInfo: RestaurantDiscountInfoEntity?, //商家的优惠信息
    @SerializedName("rate") private val _rate: Double?, //分店评分
    @SerializedName("etaTimeStr") private val _etaTimeStr: String?, //配送最短时间
    @SerializedName("distanceDesc") private val _distanceDesc: String?, //距离
    @SerializedName("storeFavourableLabel") private val _storeFavourableLabel: String?, //优惠标签
    @SerializedName("restaurantMiniPhoto") private val _restaurantMiniPhoto: String?, //餐厅小图标
    @SerializedName("restaurantStateLabel") private val _restaurantStateLabel: String? //餐厅营业状态
) : Parcelable {

    /**
     * 餐厅营业状态
     */
    val restaurantStateLabel: String
        get() = _restaurantStateLabel ?: ""

    val logo: String
        get() = _logo ?: ""

    val restaurantName: String
        get() = _restaurantName ?: ""
    val restaurantId: String
        get() = _restaurantId ?: ""

    // Parses the shipping-type string and falls back to 1 when it is null or not an integer, so
    // "2" gives 2 and both "abc" and null give 1.
    val shippingType: Int
        get() = _shippingType?.toIntOrNull() ?: 1

    val cartId: String
        get() = _cartId ?: ""

    val shippingFee: String
        get() = _shippingFee ?: ""

    val restaurantLogo: String
        get() = _restaurantLogo ?: ""

    val rTraceId: String
        get() = _rTraceId ?: ""

    val dashShippingFee: String
        get() = _dashShippingFee ?: ""

    val restaurantPhoto: String
        get() = _restaurantPhoto ?: ""

    //是否可下单
    val couldCommitOrder: Boolean
        get() = _restaurantsStatus?.shouldCommitOrder ?: true
    // Unlike couldCommitOrder, which treats a missing status as orderable, this stays nullable: it
    // is null when there is no status or the status has no toast.
    val commitOrderMsg: String?
        get() = _restaurantsStatus?.commitOrderToast

    /**
     * 餐厅营业状态标题
     */
    val restaurantStatusTitle: String
        get() = _restaurantsStatus?.title ?: ""

    /**
     * 分店评分
     */
    val rate: Double
        get() = _rate ?: 0.0

    /**
     * 配送最短时间
     */
    val etaTimeStr: String
        get() = _etaTimeStr ?: ""

    /**
     * 距离
     */
    val distanceDesc: String
        get() = _distanceDesc ?: ""

    /**
     * 优惠标签
     */
    val storeFavourableLabel: String
        get() = _storeFavourableLabel ?: ""

    /**
     * 餐厅小图标
     */
    val restaurantMiniPhoto: String
        get() = _restaurantMiniPhoto ?: ""

    /**
     * 餐厅营业状态
     */
    val restaurantsStatus: RestaurantStatusEntity?
        get() = _restaurantsStatus

    /**
     * 餐厅图标：依次取小图标、静态图标、餐厅图标
     */
    val fanDealsDetailRestaurantIcon: String
        get() = if (!TextUtils.isEmpty(restaurantMiniPhoto)) {
            // The getters above never return null, so isEmpty only catches empty text. For
            // example, mini photo "" and logo "a.png" yield "a.png". When all three are empty the
            // result is restaurantPhoto, which is "".
            restaurantMiniPhoto
        } else if (!TextUtils.isEmpty(restaurantLogo)) {
            restaurantLogo
        } else {
            restaurantPhoto
        }

    // Arguments are read by position, in the same order writeToParcel writes them. For the status,
    // the discount info and the rate, an int flag comes first and the value is read only when the
    // flag is nonzero, so a 0 flag rebuilds the field as null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { RestaurantStatusEntity.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { RestaurantDiscountInfoEntity.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Writes the raw backing fields rather than the defaulted getters, so a null stays distinct
    // from "" or 0.0 after a round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_restaurantId)
        parcel.writeString(_shippingType)
        parcel.writeString(_cartId)
        parcel.writeString(_logo)
        parcel.writeString(_restaurantName)
        parcel.writeString(_shippingFee)
        parcel.writeString(_dashShippingFee)
        parcel.writeString(_restaurantPhoto)
        parcel.writeString(_rTraceId)
        // The 0/1 flag comes before the nested object so the reader knows whether bytes for it
        // follow. Dropping the flag would shift every later read.
        if (_restaurantsStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _restaurantsStatus.writeToParcel(parcel, flags)
        }
        parcel.writeString(_restaurantLogo)
        if (discountInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discountInfo.writeToParcel(parcel, flags)
        }
        // writeDouble cannot carry null, so the flag records whether a rate was present. A missing
        // rate comes back as null, and the rate getter still reports 0.0.
        if (_rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(_rate)
        }
        parcel.writeString(_etaTimeStr)
        parcel.writeString(_distanceDesc)
        parcel.writeString(_storeFavourableLabel)
        parcel.writeString(_restaurantMiniPhoto)
        parcel.writeString(_restaurantStateLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android uses this CREATOR to rebuild instances from a Parcel. newArray returns an array
    // whose slots are all null.
    companion object CREATOR : Parcelable.Creator<GoodsDetailRestaurantInfoEntity> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailRestaurantInfoEntity {
            return GoodsDetailRestaurantInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<GoodsDetailRestaurantInfoEntity?> {
            return arrayOfNulls(size)
        }
    }


}
