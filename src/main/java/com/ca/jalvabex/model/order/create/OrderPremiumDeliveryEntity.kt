/*
 * Holds the display and pricing fields of a premium delivery option and passes them between
 * Android components through Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. The nullable Boolean and the two nested prompts are each written as an
 * int flag (0 for null, 1 for present), followed by their data only when present. The prompts are
 * written inline by their own writeToParcel and read back by their CREATOR.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderPremiumDeliveryEntity(
    val title: String?,
    val subTitle: String?,
    val desc: String?,
    val descText: String?,
    val amount: String?,
    val unit: String?,
    val isSelected: Boolean?,
    val prompt: OrderPremiumDeliveryPromptEntity?,
    val premiumAppointedAt: String?,
    val premiumAppointedEnd: String?,
    val dashPrice: String?,
    val experienceDes: String?,
    val experienceDesPrompt: OrderPremiumDeliveryPromptEntity?,
    val startTimestamp: String? = null,
    val endTimestamp: String? = null,
    val bubbleMessage: String? = null
) : Parcelable {


    /**
     * Puts unit directly before amount with no separator, so unit "¥" and amount "12" give "¥12";
     * a null part appears as the text "null".
     */
    fun getUnitAmount(): String {
        return "$unit$amount"
    }

    fun getUnitDashPrice(): String {
        return "$unit$dashPrice"
    }


    /**
     * Reads in exactly the order writeToParcel writes, so adding or reordering a field on only one
     * side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else  OrderPremiumDeliveryPromptEntity.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else  OrderPremiumDeliveryPromptEntity.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(desc)
        parcel.writeString(descText)
        parcel.writeString(amount)
        parcel.writeString(unit)
        // The flag comes first, and the value follows as 1 or 0 only when it is non-null: false is
        // written as 1 then 0, and null as a single 0.
        parcel.writeInt(
            when (isSelected){
                null -> 0
                else -> 1
            }
        )
        isSelected?.let {
            parcel.writeInt(if(it) 1 else 0)
        }
        parcel.writeInt(
            when (prompt){
                null -> 0
                else -> 1
            }
        )
        // The prompt's fields follow its flag directly in the same parcel, so the constructor can
        // read them in place through the prompt's CREATOR.
        prompt?.writeToParcel(parcel, flags)
        parcel.writeString(premiumAppointedAt)
        parcel.writeString(premiumAppointedEnd)
        parcel.writeString(dashPrice)
        parcel.writeString(experienceDes)
        parcel.writeInt(
            when (experienceDesPrompt){
                null -> 0
                else -> 1
            }
        )
        experienceDesPrompt?.writeToParcel(parcel, flags)
        parcel.writeString(startTimestamp)
        parcel.writeString(endTimestamp)
        parcel.writeString(bubbleMessage)

    }

    override fun describeContents(): Int {
        return  0
    }

    /**
     * Android's Parcelable machinery looks up the creator by the name CREATOR; newArray returns an
     * array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<OrderPremiumDeliveryEntity> {
        override fun createFromParcel(parcel: Parcel): OrderPremiumDeliveryEntity {
            return OrderPremiumDeliveryEntity(parcel)
        }

        override fun newArray(size: Int): Array<OrderPremiumDeliveryEntity?> {
            return arrayOfNulls(size)
        }
    }

}
