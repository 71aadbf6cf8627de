/*
 * Holds the business type, texts and icon that the notification dialog shows, with defaults for
 * the home placement. It implements Parcelable by hand so it can be passed in a Bundle or Intent.
 * writeToParcel writes the type by enum name and then the four resource ids, and the Parcel
 * constructor reads them back in the same order, so the two must be changed together.
 */
package ca.jalvabex.common.ui.widgets.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ca.jalvabex.common.ui.R
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType

data class SystemNotificationDialogViewModel(
    val bizViewType: SystemNotificationBizViewType = SystemNotificationBizViewType.NOTIFICATION_BOTTOM_DIALOG_HOME,
    @StringRes val topBarTitle: Int = R.string.ui_system_notification_dialog_top_title,
    @StringRes val topBarContent: Int = R.string.ui_system_notification_dialog_top_content,
    @DrawableRes val topBarIcon: Int = R.drawable.ui_system_notification_dialog_bar_icon,
    @StringRes val bottomContent: Int = R.string.ui_system_notification_dialog_desc_content_home
) : Parcelable {

    /**
     * Throws if the stored name is null or matches no SystemNotificationBizViewType constant.
     */
    constructor(parcel: Parcel) : this(
        SystemNotificationBizViewType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bizViewType.name)
        dest.writeInt(topBarTitle)
        dest.writeInt(topBarContent)
        dest.writeInt(topBarIcon)
        dest.writeInt(bottomContent)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SystemNotificationDialogViewModel> {
            override fun createFromParcel(parcel: Parcel): SystemNotificationDialogViewModel {
                return SystemNotificationDialogViewModel(parcel)
            }

            override fun newArray(size: Int): Array<SystemNotificationDialogViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
