/*
 * Carries an icon's type string and its content through Parcels, and tells whether the type
 * matches the merchant or platform score entry of EvaluateSaveValidIconsType.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class EvaluateSaveValidIconsModel(
    val type: String?,
    val content: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluateSaveValidIconsModel> =
            object : Parcelable.Creator<EvaluateSaveValidIconsModel> {
                override fun createFromParcel(parcel: Parcel): EvaluateSaveValidIconsModel {
                    return EvaluateSaveValidIconsModel(
                        type = parcel.readString(),
                        content = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<EvaluateSaveValidIconsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Compares with the enum's string value, so a null or unknown type makes both checks return
     * false.
     */
    fun isMerchantScore() = type == EvaluateSaveValidIconsType.MERCHANT_SCORE.type
    fun isPlatformScore() = type == EvaluateSaveValidIconsType.PLATFORM_SCORE.type

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel, with type first and then content;
     * EvaluateSaveValidModel also calls this for each icon in its list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(content)
    }
}
