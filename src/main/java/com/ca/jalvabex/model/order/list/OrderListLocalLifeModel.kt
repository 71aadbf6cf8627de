/*
 * Carries one local-life order for the order list and moves it across a Parcel: buyer identifiers,
 * order number and status, display fields, status buttons and a link. writeToParcel writes the
 * fields in declaration order, and Creator.createFromParcel reads them back in that same order, so
 * adding or reordering a field means changing both. Nullable Ints, the button list and the link
 * each start with a 0/1 presence flag. Strings and the details list rely on Parcel's own null
 * handling.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderListLocalLifeModel (
    val wechatName: String?,
    val wechatId: Int?,
    val oderSn: String?,
    val orderStatus: Int?,
    val orderPayNo: String?,

    val icon: String?,
    val type: String?,
    val title: String?,
    val photo: String?,
    val status: String?,
    val details: List<String>?,
    val buttons: List<LocalLifeStatusOptButton?>?,
    val link: LinkBean?,
    val createTime: String?
) : OrderInfoBaseInfo() {

    /**
     * Prefers link.orderResult and falls back to link.orderDetail; it is null when link is null or
     * when both fields are null.
     */
    val orderResultLink: String?
        get() = link?.orderResult ?: link?.orderDetail

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wechatName)
        // nullable values are preceded by 0 (null) or 1 (present)
        if (wechatId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wechatId)
        }
        parcel.writeString(oderSn)
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatus)
        }
        parcel.writeString(orderPayNo)
        parcel.writeString(icon)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(photo)
        parcel.writeString(status)
        // writeStringList accepts null, and createStringArrayList on the reading side returns null
        // for it, so details needs no separate flag.
        parcel.writeStringList(details)
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            for (button in buttons) {
                // Each button gets its own flag, so null entries keep their position; for example,
                // [b, null] is written as 1, 2, 1, b, 0.
                if (button == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                button.writeToParcel(parcel, flags)
            }
        }
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderListLocalLifeModel> {
        override fun createFromParcel(parcel: Parcel): OrderListLocalLifeModel {
            // Each flagged Int is read as a flag and then a value, matching writeToParcel; a flag
            // of 0 means no value int follows.
            return OrderListLocalLifeModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) {
                    if (parcel.readInt() == 0) null else LocalLifeStatusOptButton.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else LinkBean.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderListLocalLifeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListLocalLifeModel> = OrderListLocalLifeModel.Creator()
    }
}
