/*
 * Describes the consumption-fund benefit entry, including an optional bottom dialog model that
 * Gson fills from the appPopupInfo JSON key, and copies all eight fields to and from a Parcel.
 * Nullable strings go straight through writeString, while the nullable index and prompt each get a
 * 0/1 presence flag before their content. CREATOR reads the fields back in exactly this order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.CommonBottomDialogModel
import com.google.gson.annotations.SerializedName

class MemberBenefitConsumptionFundInfo(val title: String?, val index: Int?, val subTitle: String?,val bigIcon:String?,val rightLabel: String?,val link: String?,
                                       @SerializedName("appPopupInfo")
                                       val prompt: CommonBottomDialogModel?,
                                       val rightBottomDesc: String?):MemberBenefitBaseInfo(){
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        dest.writeString(subTitle)
        dest.writeString(bigIcon)
        dest.writeString(rightLabel)
        dest.writeString(link)
        // The prompt's fields are nested inline after the flag. CommonBottomDialogModel.CREATOR
        // must consume exactly what its writeToParcel produced, or rightBottomDesc will be read
        // from the wrong position.
        if (prompt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prompt.writeToParcel(dest, flags)
        }
        dest.writeString(rightBottomDesc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBenefitConsumptionFundInfo> {
            override fun createFromParcel(source: Parcel) = MemberBenefitConsumptionFundInfo(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) CommonBottomDialogModel.CREATOR.createFromParcel(source) else null,
                    source.readString()
            )
            override fun newArray(size: Int): Array<MemberBenefitConsumptionFundInfo?> = arrayOfNulls(size)
        }
    }

}
