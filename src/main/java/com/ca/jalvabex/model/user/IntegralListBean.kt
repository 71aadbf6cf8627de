/*
 * Describes one restaurant's score entry: display text, colours, icons, location, links and a list
 * of promotion products, plus a mutable selection flag, and makes it an Android Parcelable.
 * writeToParcel writes each field in a fixed order, putting a presence-flag int before the
 * nullable list, its elements and the two nullable Doubles. CREATOR.createFromParcel reads them
 * back in exactly that order and rebuilds the object through the constructor. IntegralBean calls
 * these methods for each entry in its list, so any field added here must go into both methods at
 * the same position.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class IntegralListBean(
    val restaurantId: String?,
    val bgSchema: String?,
    val scoreAmountText: String?,
    val scoreAmountTextColor: String?,
    val restaurantName: String?,
    val restaurantIcon: String?,
    val scorePromotionProductRespDtoList: List<ScorePromotionProductRespDtoListBean?>?,
    var isSelected: Boolean,
    val rtraceId: String?,
    val wechatId: String?,
    val lat: Double?,
    val lon: Double?,
    val city: String?,
    val restaurantJumpUrl: String?
) : Parcelable {

    /**
     * Gives callers a non-null city, substituting the empty string when city is null.
     */
    fun getCity1(): String {
        return city ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(bgSchema)
        parcel.writeString(scoreAmountText)
        parcel.writeString(scoreAmountTextColor)
        parcel.writeString(restaurantName)
        parcel.writeString(restaurantIcon)
        // The list uses the same layout as IntegralBean's list: a presence int, then the size,
        // then each element.
        scorePromotionProductRespDtoList.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { bean ->
                    // Each element is preceded by a presence flag
                    if (bean == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        bean.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        // isSelected is a non-null var, so it is written as a bare 1 or 0 with no presence flag,
        // and the current selection state is carried across the parcel.
        parcel.writeInt(if (isSelected) 1 else 0)

        parcel.writeString(rtraceId)
        parcel.writeString(wechatId)
        // Doubles have no null form in a Parcel, so a flag int comes first and the double is
        // written only when the coordinate exists.
        if (lat == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        parcel.writeString(city)
        parcel.writeString(restaurantJumpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntegralListBean> {
        /**
         * The fields are read strictly in the order writeToParcel wrote them, and a single
         * mismatch shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): IntegralListBean {
            val restaurantId = parcel.readString()
            val bgSchema = parcel.readString()
            val scoreAmountText = parcel.readString()
            val scoreAmountTextColor = parcel.readString()
            val restaurantName = parcel.readString()
            val restaurantIcon = parcel.readString()
            // A zero flag yields a null list; otherwise the size read next fixes how many
            // presence-flag/element pairs follow.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ScorePromotionProductRespDtoListBean?>(size).apply {
                    repeat(size) {
                        add(
                            if (parcel.readInt() == 0) null
                            else ScorePromotionProductRespDtoListBean.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
            val isSelected = parcel.readInt() != 0
            val rtraceId = parcel.readString()
            val wechatId = parcel.readString()
            // For example, a null lat followed by lon 2.5 is stored as [0, 1, 2.5], so lat reads a
            // 0 and becomes null and lon reads a 1 and then 2.5.
            val lat = if (parcel.readInt() == 0) null else parcel.readDouble()
            val lon = if (parcel.readInt() == 0) null else parcel.readDouble()
            val city = parcel.readString()
            val restaurantJumpUrl = parcel.readString()
            return IntegralListBean(
                restaurantId,
                bgSchema,
                scoreAmountText,
                scoreAmountTextColor,
                restaurantName,
                restaurantIcon,
                list,
                isSelected,
                rtraceId,
                wechatId,
                lat,
                lon,
                city,
                restaurantJumpUrl
            )
        }

        override fun newArray(size: Int): Array<IntegralListBean?> {
            return arrayOfNulls(size)
        }
    }
}
