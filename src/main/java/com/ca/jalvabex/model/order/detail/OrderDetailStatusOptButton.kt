/*
 * Describes one action button in an order's detail status area, filled from JSON through Gson and
 * carried between Android components as a Parcelable. The raw nullable fields are read through
 * getters with defaults: the action type falls back to -1, the style falls back to 0, and the red
 * point counts as shown only when the flag is exactly true. writeToParcel and the private Parcel
 * constructor must keep the same field order and the same presence markers, or every later field
 * is read from the wrong place.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class OrderDetailStatusOptButton(
    @SerializedName("actionType")
    private val _actionType: Int?,
    val title: String?,
    private val style: Int?,
    val integralDesc: String?,
    val iconUrl: String?,
    val platformPoint: String?,
    var isRedPoint: Boolean? = false
) : Parcelable {

    /**
     * Falls back to -1 when JSON had no actionType, so none of the type checks below (3, 5, 6)
     * match.
     */
    val actionType: Int
        get() = _actionType ?: -1

    val styleValue: Int
        get() = style ?: 0

    /**
     * Style 1 marks the highlighted button and -1 the disabled one; a null style matches neither.
     */
    val isHighStyle: Boolean
        get() = style != null && style == 1

    val isDisableStyle: Boolean
        get() = style != null && style == -1

    val isEvaluateType: Boolean
        get() = actionType == 5

    val isAgainOrderType: Boolean
        get() = actionType == 3

    val isShowRedPoint: Boolean
        get() = isRedPoint == true

    val isContactDelivery: Boolean
        get() = actionType == 6

    /**
     * Joins the non-empty platformPoint and integralDesc with "+", in that order: "10" and "5 pts"
     * give "10+5 pts", one alone gives just that one, and neither gives an empty string.
     */
    fun getEvaluateBtnTagText(): String =
        mutableListOf<String>().apply {
            if (!TextUtils.isEmpty(platformPoint)) {
                add(platformPoint!!)
            }
            if (!TextUtils.isEmpty(integralDesc)) {
                add(integralDesc!!)
            }
        }.let {
            TextUtils.join("+", it)
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int or Boolean is written as a 0 marker for null, or a 1 marker followed by
     * the value; the Boolean value is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_actionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_actionType)
        }
        dest.writeString(this.title)
        if (style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(style)
        }
        dest.writeString(this.integralDesc)
        dest.writeString(this.iconUrl)
        dest.writeString(this.platformPoint)
        if (isRedPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRedPoint!!) 1 else 0)
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, so each marker is read before its value in
     * the same order writeToParcel wrote them.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

    companion object CREATOR : Parcelable.Creator<OrderDetailStatusOptButton> {
        override fun createFromParcel(parcel: Parcel): OrderDetailStatusOptButton {
            return OrderDetailStatusOptButton(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailStatusOptButton?> {
            return arrayOfNulls(size)
        }
    }
}
