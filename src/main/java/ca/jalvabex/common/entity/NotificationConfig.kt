/*
 * Holds five optional notification settings and moves them across Android Parcel boundaries. For
 * each setting in constructor order, writeToParcel emits an int flag and then that setting's own
 * fields. The nested Creator reads the same sequence back and hands each present entry to
 * NotificationSetting.CREATOR. The parcel carries no field names, so write order and read order
 * must stay identical, and adding, removing or reordering a property means editing both methods.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable

data class NotificationConfig(
    val systemNotificationConfig: NotificationSetting?,
    val wechatGuidanceConfig: NotificationSetting?,
    val emailConfig: NotificationSetting?,
    val communityActivityConfig: NotificationSetting?,
    val cropWechatConfig: NotificationSetting?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null setting writes only the flag 0, and a present one writes 1 and then its fields. With
     * only emailConfig set, the stream is 0, 0, 1, the email fields, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (systemNotificationConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            systemNotificationConfig.writeToParcel(dest, flags)
        }
        if (wechatGuidanceConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wechatGuidanceConfig.writeToParcel(dest, flags)
        }
        if (emailConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            emailConfig.writeToParcel(dest, flags)
        }
        if (communityActivityConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            communityActivityConfig.writeToParcel(dest, flags)
        }

        if (cropWechatConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cropWechatConfig.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<NotificationConfig> {
        /**
         * Kotlin evaluates the constructor arguments left to right, which is what pairs each flag
         * with the setting after it. Each nested createFromParcel must consume exactly what
         * NotificationSetting.writeToParcel wrote, or every later flag is misread.
         */
        override fun createFromParcel(parcel: Parcel): NotificationConfig {
            // Each setting is preceded by a presence flag (0 = null)
            return NotificationConfig(
                if (parcel.readInt() == 0) null else NotificationSetting.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NotificationSetting.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NotificationSetting.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NotificationSetting.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NotificationSetting.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotificationConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationConfig> = Creator()
    }

}
