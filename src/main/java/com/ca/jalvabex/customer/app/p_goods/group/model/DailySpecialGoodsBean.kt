/*
 * Models one daily-special goods entry: its titles, display style, type, link, nested goods detail
 * and optional store info. The type string is compared against FanDealsMode values to pick a mode.
 * Flash-sale entries get a countdown appended to their subtitle, computed as activityNextTime
 * minus the current clock. The class is Parcelable by hand, so writeToParcel and createFromParcel
 * must keep the same field order and the same presence flags for nullable values.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

import ca.jalvabex.common.ktx.isHaveValue

import com.ca.jalvabex.customer.app.p_goods.common.extension.getCutDownTime
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

class DailySpecialGoodsBean(
    val subTitle: String?,
    var isShowPickupPriceTag: Boolean,
    val title: String?,
    private val thirdTitle: String?,
    val displayStyle: String?,
    val activityNextTime: Long?,
    val type: String?,
    val moreLink: String?,
    val detail: GoodsDetailsBean?,
    val titleIsPic: Boolean?,
    val storeInfo: ArriveStoreData?
) : Parcelable {

    val thirdTitleText get() = thirdTitle.orEmpty()

    fun isFanDealsMode(): Boolean = type == FanDealsMode.FAN_DEALS.mode

    /**
     * 秒杀
     */
    fun isFlashSaleMode(): Boolean = type == FanDealsMode.FLASH_SALE.mode

    /**
     * 日常特价->闪购
     */
    fun isFlashCustomer(): Boolean = type == FanDealsMode.FLASH_DAILY_SPECIAL.mode

    /**
     * 日常特价->点评
     */
    fun isDianPingModel(): Boolean = type == FanDealsMode.TO_STORE.mode

    /**
     * Starts with a space before the subtitle; a null subTitle leaves only the space. Only
     * flash-sale items get the countdown appended.
     */
    fun getSimplifySubTitle(): SpannableStringBuilder {
        val builder = SpannableStringBuilder(" ${subTitle.orEmpty()}")
        if (isFlashSaleMode()) {
            // A null activityNextTime counts as 0, so the value passed is the negative of the
            // current time. When activityNextTime is now plus 90000, the value passed is 90000 ms.
            getCutDownTime((activityNextTime ?: 0) - System.currentTimeMillis()).apply {
                if (isHaveValue()) {
                    builder.append(this)
                }
            }
        }
        return builder
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTitle)
        // The Boolean is stored as int 1 or 0 and read back with readInt() != 0.
        dest.writeInt(if (isShowPickupPriceTag) 1 else 0)
        dest.writeString(title)
        dest.writeString(thirdTitle)
        dest.writeString(displayStyle)
        if (activityNextTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(activityNextTime)
        }
        dest.writeString(type)
        dest.writeString(moreLink)
        // detail goes through writeParcelable, which records its class name; createFromParcel
        // reads it back using this class's class loader.
        dest.writeParcelable(detail, flags)
        if (titleIsPic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (titleIsPic) 1 else 0)
        }
        // storeInfo is written inline after a presence int rather than through writeParcelable.
        // The reader therefore checks that int and then calls ArriveStoreData.createFromParcel
        // directly.
        if (storeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            storeInfo.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DailySpecialGoodsBean> {
        override fun createFromParcel(parcel: Parcel): DailySpecialGoodsBean = DailySpecialGoodsBean(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(DailySpecialGoodsBean::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ArriveStoreData.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DailySpecialGoodsBean?> = arrayOfNulls(size)
    }
}
