/*
 * Carries the fields of the popup shown after an order is finished and lets it cross an Android
 * Parcel. writeToParcel writes the eight strings in constructor order and then isPercentCard.
 * CREATOR reads them back by position in that same order, so any field that is added, removed or
 * moved must change in both places together.
 */
package ca.jalvabex.common.ui.activitypopup.parser

import android.os.Parcel
import android.os.Parcelable

/**
 * desc：完成订单后的弹窗，跟服务端接口解析对应，谨慎修改字段名称
 */
data class ActivityPopupFinishOrderData(
    val title: String? = null,
    val unit: String? = null,
    val amount: String? = null,
    val cardTitle: String? = null,
    val deadLineTime: String? = null,
    val linkTo: String? = null,
    val buttonText: String? = null,
    val lang: String? = null,//国际化语言参数

    val isPercentCard: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityPopupFinishOrderData> = object :
            Parcelable.Creator<ActivityPopupFinishOrderData> {
            override fun createFromParcel(source: Parcel): ActivityPopupFinishOrderData {
                // Arguments are positional: the Nth read here fills the Nth constructor parameter
                // and must match the Nth write in writeToParcel.
                return ActivityPopupFinishOrderData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    // 先读是否为空的标记，再读具体值
                    if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ActivityPopupFinishOrderData>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(unit)
        dest.writeString(amount)
        dest.writeString(cardTitle)
        dest.writeString(deadLineTime)
        dest.writeString(linkTo)
        dest.writeString(buttonText)
        dest.writeString(lang)
        // A nullable Boolean takes one or two ints. Null writes only 0, true writes 1 then 1, and
        // false writes 1 then 0, which createFromParcel turns back into null, true or false.
        if (isPercentCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPercentCard) 1 else 0)
        }
    }


}
