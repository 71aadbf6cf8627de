package ca.jalvabex.common.ui.widgets.notification

import android.os.Parcelable

import androidx.annotation.StringRes

import ca.jalvabex.common.ui.R

import com.ca.jalvabex.model.notification.SystemNotificationBizViewType

import kotlinx.parcelize.Parcelize

/**
 * <p>业务描述：</p>
 * <p>系统通知引导</p>
 */
@Parcelize
data class SystemNotificationTopViewModel(
    //结合业务
    val systemNotificationBizViewType: SystemNotificationBizViewType = SystemNotificationBizViewType.NOTIFICATION_TOP_VIEW_MESSAGE_CENTER,
    @StringRes
    val contentResId: Int = R.string.ui_system_notification_message_center_top_view_content,
    @StringRes
    val buttonResId: Int = R.string.ui_system_notification_view_open,
):Parcelable{
}
