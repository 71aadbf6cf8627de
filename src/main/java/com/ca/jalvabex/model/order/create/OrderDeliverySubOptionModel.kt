/*
 * Holds one delivery sub-option: mostly nullable strings plus two nullable flags, with accessors
 * that give absent values a default. It is Parcelable by hand: writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, and any field added to the constructor
 * needs a matching write and read at the same position.
 */
package com.ca.jalvabex.model.order.create

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import com.google.gson.annotations.SerializedName

data class OrderDeliverySubOptionModel(
    val type: String?,
    var selected: Boolean?,
    val title: String?,
    val underLineText: String? = null,
    val enable: Boolean? = true,
    val descOnSelect: String? = null,
    val slotId: String? = null,
    val address: String? = null,
    @SerializedName("photos")
    private val _photos: List<String?>? = null,
    val label: String? = null,
    val openGuideImageUrl: String? = null,
    val addressDisplayInfo: String? = null
) : Parcelable {
    /**
     * Whether the slot prompt shows depends only on slotId, checked by isNotNullOrEmptyOrBlank.
     */
    fun isDisplaySlotPrompt() = isNotNullOrEmptyOrBlank(slotId)
    /**
     * Drops null entries and turns a null list into an empty one, so ["a", null] gives ["a"].
     */
    fun getPhotos() = _photos?.filterNotNull() ?: listOf()
    /**
     * The missing-value defaults differ: a null selected counts as not selected, while a null
     * enable counts as enabled.
     */
    fun isSelected() = selected ?: false
    fun isEnable() = enable ?: true

    fun getInputHintText(context: Context) = this.descOnSelect

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A nullable Boolean takes two ints: 0 alone for null, otherwise 1 and then the value, so
        // false is written as 1, 0 and true as 1, 1.
        selected.let {
            if (selected == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                if (selected == true) dest.writeInt(1) else dest.writeInt(0)
            }
        }
        dest.writeString(title)
        dest.writeString(underLineText)
        enable.let {
            if (enable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                if (enable == true) dest.writeInt(1) else dest.writeInt(0)
            }
        }
        dest.writeString(descOnSelect)
        dest.writeString(slotId)
        dest.writeString(address)
        // The raw list is written, null entries included, and createStringArrayList reads it back
        // in that form.
        dest.writeStringList(_photos)
        dest.writeString(label)
        dest.writeString(openGuideImageUrl)
        dest.writeString(addressDisplayInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDeliverySubOptionModel> {
        /**
         * Arguments are evaluated left to right, so the reads follow the write order. Each flag's
         * presence int is read before its value int, and the value int is read only when the
         * presence int is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): OrderDeliverySubOptionModel = OrderDeliverySubOptionModel(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<OrderDeliverySubOptionModel?> = arrayOfNulls(size)
    }

}
