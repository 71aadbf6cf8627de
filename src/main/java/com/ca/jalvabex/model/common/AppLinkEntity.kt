/*
 * Carries a link to open, the source it came from and an optional address, and can be passed
 * between Android components as a Parcelable. Each isXxx check compares source with a companion
 * constant through TextUtils.equals, so a null source matches none of them. writeToParcel and the
 * private Parcel constructor must keep the same order: source, link, a 0/1 presence flag, then the
 * address fields.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ca.jalvabex.customer.manager.AppLinkAddress

data class AppLinkEntity(
    val source: String?,
    val link: String?,
    val appLinkAddress: AppLinkAddress?
) :
    Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; a flag of 0 means the address was
     * null and no address data follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AppLinkAddress.CREATOR.createFromParcel(parcel)
    )

    companion object {
        const val APP_LINK_JALVABEX_ORDER = "jalvabexOrderAppLink"
        const val APP_LINK_PROMOTION = "promotionAppLink"
        const val NFC_LINK = "nfcLink"
        const val ADJUST_LINK = "adjust"
        const val GROWING_IO_LINK = "growingIo"
        const val PUSH_LINK = "push"
        const val ADVERT_LINK = "advert"
        const val IN_APP_SCAN_QRCODE = "inAppScanQrcode" // 应用内部扫一扫
        const val EMPTY_LINK = "empty"// 空链接，无需跳转
        const val SHORT_CUTS_LINK = "shortCuts" // 动态快捷方式点击事件

        // Lets callers pass only source and link, and delegates with a null address.
        fun of(source: String?, link: String?): AppLinkEntity {
            return of(source, link, null)
        }

        fun of(source: String?, link: String?, appLinkAddress: AppLinkAddress? = null): AppLinkEntity {
            return AppLinkEntity(source, link, appLinkAddress)
        }

        // The source is EMPTY_LINK and the link is null, so isEmptyLink returns true and hasLink
        // returns false.
        fun createEmptyLink() = AppLinkEntity(EMPTY_LINK, null, null)

        @JvmField
        val CREATOR: Parcelable.Creator<AppLinkEntity> = object : Parcelable.Creator<AppLinkEntity> {
            override fun createFromParcel(parcel: Parcel): AppLinkEntity {
                return AppLinkEntity(parcel)
            }

            override fun newArray(size: Int): Array<AppLinkEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun isJalvabexOrderAppLink(): Boolean {
        return TextUtils.equals(source, APP_LINK_JALVABEX_ORDER)
    }

    fun isNFCLink(): Boolean {
        return TextUtils.equals(source, NFC_LINK)
    }

    fun isAdjustLink(): Boolean {
        return TextUtils.equals(source, ADJUST_LINK)
    }

    fun isGrowingIoLink(): Boolean {
        return TextUtils.equals(source, GROWING_IO_LINK)
    }

    fun isPushLink(): Boolean {
        return TextUtils.equals(source, PUSH_LINK)
    }

    fun isAdvLink(): Boolean {
        return TextUtils.equals(source, ADVERT_LINK)
    }

    fun isEmptyLink(): Boolean {
        return TextUtils.equals(source, EMPTY_LINK)
    }

    fun hasLink(): Boolean {
        // Returns false for both a null link and an empty string.
        return !link.isNullOrEmpty()
    }

    /**
     * Returns true when no address is attached. Otherwise the ids must be equal and the countries
     * must match ignoring case; for example, an address with country "cn" and the same id matches
     * country "CN".
     */
    fun isCurrentWechat(wechatId: Int?, country: String): Boolean {
        val isCurrent =
            appLinkAddress == null || (wechatId == appLinkAddress.wechatId
                    && appLinkAddress.country.equals(country, true))

        return isCurrent
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The 0/1 int lets the reader know whether an address follows; when it is 1, the address
     * writes its own fields after the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(link)
        if (appLinkAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appLinkAddress.writeToParcel(dest, flags)
        }
    }


}
