/*
 * Models a delivery-info card whose title and item list Gson fills, with the list coming from the
 * "content" key. displayContentList drops null items and recipient entries before display. The
 * parcel layout is the title, a presence int for the list, the list size, then for each item a
 * presence int followed by that item's own data. The constructor reads exactly this sequence back.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderDetailDeliveryInfoCardBean(
    val title: String? = null,
    @SerializedName("content")
    private val _content: List<OrderDetailCardItemBean?>? = null
) : Parcelable {

    val displayContentList
        get() = _content?.filterNotNull()
            ?.filter {
                // Items are matched by their type string against the enum codes, so items typed
                // "RECIPIENT" or "RECIPIENT_MOBILE" are hidden. A null _content yields null, not
                // an empty list.
                it.type != OrderDetailDeliveryInfoType.RECIPIENT.type &&
                    it.type != OrderDetailDeliveryInfoType.RECIPIENT_MOBILE.type
            }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.let { parcel ->
            val hasContent = parcel.readInt()
            if (hasContent != 0) {
                val size = parcel.readInt()
                ArrayList<OrderDetailCardItemBean?>(size).apply {
                    repeat(size) {
                        val hasModel = parcel.readInt()
                        // A null slot is restored as null, so the rebuilt list keeps the written
                        // size and positions.
                        if (hasModel != 0) {
                            add(
                                OrderDetailCardItemBean.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        } else {
                            add(null)
                        }
                    }
                }
            } else null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (_content != null) {
            parcel.writeInt(1)
            // For [a, null] this writes 1, 2, 1, then a's data, then 0. Item data is inline, so
            // OrderDetailCardItemBean's creator must consume exactly what its writeToParcel emits.
            parcel.writeInt(_content.size)
            _content.forEach {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailDeliveryInfoCardBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailDeliveryInfoCardBean {
            return OrderDetailDeliveryInfoCardBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailDeliveryInfoCardBean?> {
            return arrayOfNulls(size)
        }
    }

}
