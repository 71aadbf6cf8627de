/*
 * Models an order info card whose item list Gson fills from the contentList key, and carries that
 * card through Android parcels. Getters split the list: the first item typed as take-number feeds
 * takeNumber and takeNumberValue, and the remaining non-null items form the display list.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDetailOrderInfoCardBean(
    val title: String?,

    @SerializedName("contentList")
    private val _contentList: List<OrderDetailCardItemBean?>?,

    ) : Parcelable {

    companion object{

        @JvmField val CREATOR = object : Parcelable.Creator<OrderDetailOrderInfoCardBean> {
            override fun createFromParcel(parcel: Parcel): OrderDetailOrderInfoCardBean {
                return OrderDetailOrderInfoCardBean(parcel)
            }

            override fun newArray(size: Int): Array<OrderDetailOrderInfoCardBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Recomputed on each access; a null list or a list with no take-number item gives null.
     */
    val takeNumberItem: OrderDetailCardItemBean?
        get() = _contentList?.firstOrNull { it?.type == OrderDetailInfoType.TAKE_NUMBER.type }

    /**
     * A null label or name prints as the text null, e.g. label "No" with name null gives "No:
     * null".
     */
    val takeNumber: String?
        get() = takeNumberItem?.let {
            "${it.label}: ${it.name}"
        }

    val takeNumberValue: String?
        get() = takeNumberItem?.name

    /**
     * Every take-number item is dropped here, including any after the first one used above.
     */
    val displayContentList: List<OrderDetailCardItemBean?>?
        get() = _contentList?.filterNotNull()?.filter { it.type != OrderDetailInfoType.TAKE_NUMBER.type }


    // Layout: title, list-present flag, size, then per item a non-null flag followed by the item
    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        _contentList = if (parcel.readInt() != 0) {
            ArrayList<OrderDetailCardItemBean?>().apply {
                repeat(parcel.readInt()) {
                    add(
                        if (parcel.readInt() == 0) null
                        else OrderDetailCardItemBean.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        } else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            if (_contentList == null) {
                writeInt(0)
                // Returning early skips the size and the items, which matches the reader: after a
                // zero flag it reads nothing more for this card.
                return
            }
            writeInt(1)
            writeInt(_contentList.size)
            _contentList.forEach { _contentListItem ->
                if (_contentListItem == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    _contentListItem.writeToParcel(this, flags)
                }
            }
        }
    }
}
