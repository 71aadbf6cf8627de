/*
 * Holds the notification business type, icon, title and body text for an activity reminder dialog,
 * with factories for the coupon and collection variants and hand-written Parcelable support so it
 * can be written to and rebuilt from a Parcel. The coupon factory puts the amount and validity
 * text both into the formatted body and into contentLightList, and getContentCompat later finds
 * those pieces in the body and colours them. writeToParcel and CREATOR must keep the same field
 * order.
 */
package ca.jalvabex.common.ui.widgets.notification

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ui.R
import com.ca.jalvabex.model.notification.SystemNotificationReportType

/**
 * 活动弹窗页面 数据源
 */
data class ActivityRemindNotificationDialogPageModel constructor(
    val notificationBiz: SystemNotificationReportType,//通知业务类型
    @DrawableRes val iconRes: Int,//弹窗图标
    val title: String,//弹窗标题
    private val content: String,//弹窗文案
    val contentLightList: List<String>? = null
) : Parcelable {

    /**
     * 获取文案兼容类型
     */
    fun getContentCompat(): SpannableString {
        val contentSS = SpannableString(content)
        if (!contentLightList.isNullOrEmpty()) {
            contentLightList.forEach {
                // Each highlight string is coloured only at its first occurrence in content; for
                // example content "Save 5 now" with highlight "5" gives start 5 and end 6, and any
                // later "5" stays uncoloured.
                val start = content.indexOf(it)
                val end = start + it.length
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the range take the
                // colour but not text inserted at its end; the colour is resolved from the
                // application context, not from a caller's context.
                contentSS.setSpan(
                    ForegroundColorSpan(
                        BaseApplication.getApplication().getCompatColor(R.color.common_color_FE3810)
                    ), start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return contentSS
    }

    companion object {
        /**
         * 优惠券活动弹窗转换
         */
        fun toCouponsRemindPageModel(
            context: Context,
            couponAmount: String
        ): ActivityRemindNotificationDialogPageModel {
            // The validity text is read once and reused, so the string formatted into content and
            // the string searched for in getContentCompat are identical.
            val timeValid =
                context.getString(R.string.ui_activity_remind_notification_dialog_content_coupons_time_valid)
            val content = context.getString(
                R.string.ui_activity_remind_notification_dialog_content_coupons,
                couponAmount,
                timeValid
            )
            // The list order does not matter because each entry is located in content on its own.
            val contentLightList = listOf(
                couponAmount,
                timeValid
            )
            val title =
                context.getString(R.string.ui_activity_remind_notification_dialog_title_coupons)
            return ActivityRemindNotificationDialogPageModel(
                notificationBiz = SystemNotificationReportType.NOTIFICATION_BIZ_USE_COUPONS_REMIND,
                iconRes = R.drawable.ui_remind_notification_icon_activity_coupon,
                title = title,
                content = content,
                contentLightList = contentLightList
            )
        }

        /**
         * 收藏活动活动弹窗转换
         */
        fun toCollectionRemindPageModel(
            context: Context
        ): ActivityRemindNotificationDialogPageModel {
            val content =
                context.getString(R.string.ui_activity_remind_notification_dialog_content_collection)
            val title =
                context.getString(R.string.ui_activity_remind_notification_dialog_title_collection)
            return ActivityRemindNotificationDialogPageModel(
                notificationBiz = SystemNotificationReportType.NOTIFICATION_BIZ_COLLECTION_REMIND,
                iconRes = R.drawable.ui_remind_notification_icon_activity_collection,
                title = title,
                content = content,
                contentLightList = null
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ActivityRemindNotificationDialogPageModel> =
            object : Parcelable.Creator<ActivityRemindNotificationDialogPageModel> {
                override fun createFromParcel(parcel: Parcel): ActivityRemindNotificationDialogPageModel {
                    // Reads the fields in exactly the order writeToParcel writes them; the
                    // business type comes back through valueOf on its enum name, so the stored
                    // name must match a current constant.
                    return ActivityRemindNotificationDialogPageModel(
                        notificationBiz = SystemNotificationReportType.valueOf(parcel.readString()!!),
                        iconRes = parcel.readInt(),
                        title = parcel.readString()!!,
                        content = parcel.readString()!!,
                        contentLightList = parcel.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<ActivityRemindNotificationDialogPageModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(notificationBiz.name)
        dest.writeInt(iconRes)
        dest.writeString(title)
        dest.writeString(content)
        // A null contentLightList is written as a null list and createStringArrayList reads it
        // back as null, keeping the collection variant without highlights.
        dest.writeStringList(contentLightList)
    }


}
