/*
 * Holds the search extension config as three optional sections (ext, loginSetting and
 * noticeRemind) and carries it across Android Parcels. writeToParcel writes, for each section in
 * that order, an int marker (0 for null, 1 for present) followed by the section's own parcel data.
 * The Parcel constructor reads them back in the same order, so the two must change together. The
 * getters turn nested nullable fields into plain values or defaults, so callers need no chained
 * null checks.
 */
package ca.jalvabex.common.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Compared case-sensitively by the switch getters, so only this exact lowercase text turns a
 * switch on.
 */
private const val TRUE = "true"

data class SearchExtConfigBean(
    val ext: Ext?,
    val loginSetting: LoginSetting?,
    val noticeRemind: NotificationConfig?
) : Parcelable {
    /**
     * Each readInt marker decides whether the next section's bytes are read at all; reading in any
     * other order than writeToParcel used would misalign every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Ext.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LoginSetting.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NotificationConfig.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ext is smart-cast to non-null here because it is a val checked just above.
            ext.writeToParcel(parcel, flags)
        }
        if (loginSetting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loginSetting.writeToParcel(parcel, flags)
        }
        if (noticeRemind == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noticeRemind.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 获取 banner 图片
     */
    fun getCBBannerPickUrl(): String? {
        return ext?.cbBannerPicUrl
    }

    /**
     * 获取Cross-Border icon跳转链接
     */
    fun getCBBannerActionUrl(): String? {
        return ext?.cbBannerPicActionLink
    }

    /**
     * 获取Cross-Border icon跳转链接En
     */
    fun getCBBAnnerActionUrlEn(): String? {
        return ext?.cbBannerPicActionLinkEn
    }

    /**
     * 获取缓存过期同步时间
     */
    fun getRefreshTimeLong(): Long {
        // Falls back to 0 when ext or refreshTime is missing or is not a whole number, e.g. "3600"
        // gives 3600 but "12.5" gives 0.
        return ext?.refreshTime?.toLongOrNull() ?: 0
    }

    /**
     * 获取accessTraceId
     */
    fun getAccessTraceId(): String? {
        return ext?.accessTraceId
    }

    /**
     * 获取邀请价格
     */
    fun getInvitePrice(): String? {
        return ext?.invitePrice
    }

    /**
     * 获取邀请链接
     */
    fun getInviteUrl(): String? {
        return ext?.inviteUrlV2
    }

    /**
     * 获取后台[推送通知]开关
     */
    fun getPushOpenAlert(): Int {
        // Returns 0 when ext or the flag is absent.
        return ext?.pushOpenAlert ?: 0
    }

    /**
     * 获取后台上传开关
     */
    fun isUploadAppSwitch(): Boolean {
        val uploadAppSwitch= ext?.uploadAppSwitch
        // TextUtils.equals is case-sensitive, so "True" or "TRUE" yields false.
        return  uploadAppSwitch != null && TextUtils.equals(uploadAppSwitch, TRUE)
    }

    /**
     * 获取后台[用户设备获取详细开关]配置
     */
    fun isDeviceOperationSwitch(): Boolean {
        val deviceOperationSwitch= ext?.deviceOperationSwitch
        return  deviceOperationSwitch != null && TextUtils.equals(deviceOperationSwitch, TRUE)
    }

    /**
     * 获取缓存Token过期时间
     */
    fun getTokenRefreshTokenTime(): Float {
        // Parses the same refreshTime field as getRefreshTimeLong, but as a float, so "12.5" gives
        // 12.5f here where the Long getter gives 0.
        return ext?.refreshTime?.toFloatOrNull() ?: 0f
    }

    /**
     * 用户隐私设置
     */
    fun isShowPrivacyManager(): Boolean {
        val showAdsRecommend = ext?.showAdsRecommend
        // Only the exact string "1" counts as true; null, "0" or " 1" all give false.
        return showAdsRecommend == "1"
    }

    /**
     * 获取系统推送控制
     */
    fun getSystemNotificationConfig(): NotificationSetting? {
        return noticeRemind?.systemNotificationConfig
    }

    /**
     * 微信推送向导
     */
    fun getWechatNotificationConfig(): NotificationSetting? {
        return noticeRemind?.wechatGuidanceConfig
    }

    /**
     * 邮件推送控制
     */
    fun getEmailNotificationConfig(): NotificationSetting? {
        return noticeRemind?.emailConfig
    }

    /**
     * 运营活动推送设置
     */
    fun getCommunityActivityConfig(): NotificationSetting? {
        return noticeRemind?.communityActivityConfig
    }

    /**
     * 获取cropWechat推送设置
     */
    fun getCropWechatConfig(): NotificationSetting? {
        return noticeRemind?.cropWechatConfig
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static field on the
     * class.
     */
    companion object CREATOR : Parcelable.Creator<SearchExtConfigBean> {
        override fun createFromParcel(parcel: Parcel): SearchExtConfigBean {
            return SearchExtConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchExtConfigBean?> {
            return arrayOfNulls(size)
        }
    }


}
