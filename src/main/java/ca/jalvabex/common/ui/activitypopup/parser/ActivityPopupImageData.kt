/*
 * Carries the fields of a plain image popup and lets it cross an Android Parcel as six strings in
 * constructor order. Because it is a regular class and not a data class, it gets no generated
 * equals, hashCode or copy, so two instances with equal fields still compare unequal.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcel
import android.os.Parcelable

/**
 * desc：图片弹窗，跟服务端接口解析对应，谨慎修改字段名称
 */
class ActivityPopupImageData(
    val image: String?,
    val linkTo: String?,
    val popularizePlanId: String?,
    val popularizePlanType: String?,
    val materialId: String?,
    val bannerType: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityPopupImageData> {
            override fun createFromParcel(source: Parcel): ActivityPopupImageData {
                // Reads by position, so the order must match the six writes in writeToParcel. Null
                // strings come back as null.
                return ActivityPopupImageData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ActivityPopupImageData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(linkTo)
        dest.writeString(popularizePlanId)
        dest.writeString(popularizePlanType)
        dest.writeString(materialId)
        dest.writeString(bannerType)
    }
}
