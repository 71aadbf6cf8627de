/*
 * Carries an image popup with an optional countdown and lets it cross an Android Parcel. Fields
 * are written and read by position in constructor order. countdownSecond is stored as a presence
 * flag plus a value, so writeToParcel and CREATOR must change together.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcel
import android.os.Parcelable

/**
 * desc：带倒计时的图片弹窗，跟服务端接口解析对应，谨慎修改字段名称
 */
data class ActivityPopupImageCountdownData(
    val title: String?,
    val imageUrl: String?,
    val content: String?,
    val countdownMsg: String?,
    val countdownSecond: Int?,
    val jumpFtLink: String?,
    val behaviorCode: String?
) : Parcelable {

    /**
     * True only for a positive count: null, 0 and -5 all give false, while 30 gives true.
     */
    fun needShowCountDownTime(): Boolean {
        return countdownSecond?.let { it > 0 } ?: false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityPopupImageCountdownData> = object :
            Parcelable.Creator<ActivityPopupImageCountdownData> {
            override fun createFromParcel(source: Parcel): ActivityPopupImageCountdownData {
                return ActivityPopupImageCountdownData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    // 先读是否为空的标记，再读具体值
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ActivityPopupImageCountdownData>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(content)
        dest.writeString(countdownMsg)
        // For a non-null value the let block writes the flag 1 first and returns the value for the
        // outer writeInt, so 30 becomes 1 then 30. For null the elvis makes the outer call write a
        // lone 0, which is read back as the null flag.
        dest.writeInt(countdownSecond?.let {
            dest.writeInt(1)
            it
        } ?: 0)
        dest.writeString(jumpFtLink)
        dest.writeString(behaviorCode)
    }
}
