/*
 * Carries the rating prompt data with two optional result dialogs and parcels it by hand. Each
 * nullable field is preceded by a presence int that writeToParcel emits and createFromParcel reads
 * before deciding whether to read the value, so both sides must keep the same field order. scene
 * is declared in the body, so it is not written to the parcel, comes back null after unparcelling,
 * and is left out of equals, hashCode and copy.
 */
package com.ca.jalvabex.model.order.evaluate

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 评价 Bean
 */
data class AppRateBean(
    val alert: Boolean?,
    val linkId: String?,
    val title: String?,
    val content: String,
    /**
     * {@link AppRateSupportType}
     * 是否支持mile
     */
    val supportType: String?,
    /**
     * 收集反馈结果弹窗
     */
    val goodEvaluateInfo: AppEvaluateResultDialogInfo?,
    /**
     * 收集反馈结果弹窗
     */
    val badEvaluateInfo: AppEvaluateResultDialogInfo?

) : Parcelable {

    var scene: String? = null

    fun supportMiLi(): Boolean = AppRateSupportType.TYPE_MILI.type == supportType

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, alert = false writes 1 then 0, while null writes a single 0; readineBoolean
        // reads it back the same way.
        alert.run {
            if (this == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (this) 1 else 0) }
        }
        dest.writeString(linkId)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(supportType)
        // The nested info writes its own fields right after the 1 flag, and createFromParcel reads
        // them back through the parcelize creator.
        goodEvaluateInfo.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }
        badEvaluateInfo.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<AppRateBean> {
        override fun createFromParcel(parcel: Parcel): AppRateBean {
            // content is non-null here, so a null string read at that position throws on the !!
            // call.
            return AppRateBean(
                alert = parcel.readineBoolean(),
                linkId = parcel.readString(),
                title = parcel.readString(),
                content = parcel.readString()!!,
                supportType = parcel.readString(),
                goodEvaluateInfo = parcel.run {
                    return@run if (readInt() == 0)
                        null
                    else parcelableCreator<AppEvaluateResultDialogInfo>().createFromParcel(parcel)
                },
                badEvaluateInfo = parcel.run {
                    return@run if (readInt() == 0)
                        null
                    else parcelableCreator<AppEvaluateResultDialogInfo>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AppRateBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppRateBean> = Creator()
    }
}

private fun Parcel.readineBoolean(): Boolean? {
    return if (readInt() == 0) null else readInt() != 0
}
