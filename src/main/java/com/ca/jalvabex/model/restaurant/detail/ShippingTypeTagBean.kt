/*
 * Holds the styling of a shipping-type tag: background colour, title, text colour and an enabled
 * flag, all read by Gson into private nullable fields. The colour getters turn hex strings into
 * Android colour ints and fall back to transparent when a value is missing or cannot be parsed.
 * The Parcel methods write the four fields in declaration order and read them back in that same
 * order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *  "bgColor": "#61319B",
"title": "Food Delivery",
"textColor": "#E55720",
"enable": true
 *
 *
 */
data class ShippingTypeTagBean(

    @SerializedName("bgColor")
    private val _bgColor: String?,
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("textColor")
    private val _textColor: String?,
    @SerializedName("enable")
    private val _enable: Boolean?

) : Parcelable {

    /**
     * Color.parseColor throws on a string it cannot read, and runCatching turns that into
     * transparent. For example, "#61319B" gives an opaque colour, while null or "abc" gives
     * Color.TRANSPARENT.
     */
    val bgColor: Int
        get() = runCatching {
            _bgColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT
        }.getOrDefault(Color.TRANSPARENT)


    val title: String
        get() {
            return _title ?: ""
        }

    /**
     * This follows the same parsing and fallback rules as bgColor.
     */
    val textColor: Int
        get() = runCatching {
            _textColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT
        }.getOrDefault(Color.TRANSPARENT)


    val isEnable: Boolean
        get() = _enable ?: false


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(_bgColor)
            writeString(_title)
            writeString(_textColor)
            // A presence flag comes first, then 1 or 0 for the value, so createFromParcel can
            // rebuild true, false or null.
            _enable.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ShippingTypeTagBean> {
        override fun createFromParcel(parcel: Parcel): ShippingTypeTagBean {
            return ShippingTypeTagBean(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
                    .let { if (it == 0) null else parcel.readInt() != 0 })
        }

        override fun newArray(size: Int): Array<ShippingTypeTagBean?> {
            return arrayOfNulls(size)
        }
    }


}
