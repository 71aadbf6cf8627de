/*
 * Describes one shipping option on a restaurant detail. Gson fills private nullable fields, and
 * getters read them, returning empty strings for missing text and 1 for a missing or non-numeric
 * shippingType. The nested status, tag and popup objects are returned as they are, and each is
 * written into the parcel inline through its own writeToParcel and read back through its CREATOR.
 * Only desc can change after construction. The secondary constructor builds an entry from a
 * numeric shipping type alone.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShippingTypeDocsBean(
    @SerializedName("shippingType")
    private val _shippingType: String?,
    @SerializedName("desc")
    private var _desc: String?,
    @SerializedName("restaurantsStatus")
    private val _restaurantsStatus: RestaurantStatusEntity?,
    @SerializedName("shippingTypeTag")
    private val _shippingTypeTag: ShippingTypeTagBean?,
    @SerializedName("topDesc")
    private val _topDesc: String?,
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("originDesc")
    private val _originDesc: String?,
    @SerializedName("popUpInfo")
    private val _popUpInfo: RestaurantDetailPopupInfoBean?,


    ) : Parcelable {

    val popUpInfo: RestaurantDetailPopupInfoBean? get() {
        return _popUpInfo
    }




    val statusEntity: RestaurantStatusEntity? get() {
        return _restaurantsStatus
    }

    // 为空或无法解析为数字时默认为 1
    val shippingType: Int
        get() = runCatching {
            // For example, "2" gives 2, while "x" or null gives 1.
            _shippingType?.toIntOrNull() ?: 1
        }.getOrDefault(1)



    val topDesc: String
        get() {
            return _topDesc ?: ""
        }

    val shippingTypeTag: ShippingTypeTagBean?
        get() {
            return _shippingTypeTag
        }


    /**
     * desc is the only mutable field. Because _desc is a constructor property, setting it also
     * changes what equals, hashCode and the parcel output see.
     */
    var desc: String
        get() {
            return _desc ?: ""
        }

        set(value) {
            _desc = value
        }


    val title: String
        get() {
            return _title ?: ""
        }


    val originDesc: String
        get() {
            return _originDesc ?: ""
        }

    override fun describeContents(): Int = 0

    /**
     * Write order is shippingType, desc, status, tag, topDesc, title, originDesc, popUpInfo. Each
     * nested object is preceded by a 0 or 1 presence flag, and createFromParcel must read in
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(_shippingType)
            writeString(_desc)
            _restaurantsStatus.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            _shippingTypeTag.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(_topDesc)
            writeString(_title)
            writeString(_originDesc)

            _popUpInfo.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }



        }
    }

    companion object CREATOR : Parcelable.Creator<ShippingTypeDocsBean> {
        override fun createFromParcel(parcel: Parcel): ShippingTypeDocsBean {
            // Arguments are read from the parcel one after another, so their positions must follow
            // both the constructor order and the write order. A nested object is read through its
            // CREATOR only when its flag is nonzero.
            return ShippingTypeDocsBean(parcel.readString(),
                parcel.readString(),
                parcel.readInt()
                    .let { if (it == 0) null else RestaurantStatusEntity.CREATOR.createFromParcel(parcel) },
                parcel.readInt()
                    .let { if (it == 0) null else ShippingTypeTagBean.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
                    .let { if (it == 0) null else RestaurantDetailPopupInfoBean.CREATOR.createFromParcel(parcel) }

                )
        }

        override fun newArray(size: Int): Array<ShippingTypeDocsBean?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * For example, 2 is stored as "2", which the shippingType getter parses back to 2. Every other
     * getter then returns an empty string or null.
     */
    constructor(shippingType: Int) : this(shippingType.toString(), null, null, null, null, null, null, null)
}
