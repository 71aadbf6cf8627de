/*
 * Holds one home-page deals module: its titles, a goods list, an optional list of goods pairs for
 * the abbreviated layout, a countdown target time, a module type and a "more" link. The mode
 * checks compare displayStyle and type with enum values, and getSimplifySubTitle and
 * getTitleBgDrawable use those checks to build the module header. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable list or Long is
 * preceded by an int flag, 0 for null and 1 for present, so both sides must keep that flag too.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.extension.getCutDownTime
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * desc   : 首页的套餐列表
 */
data class HomeFanDealsGoodsBean(
    /*
    * 标题
    * */
    val subTitle: String?,
    /*
    * 列表
    * */
    val list: MutableList<GoodsDetailsBean>?,
    /*
    * 是否展示自取价格标签
    * */
    var isShowPickupPriceTag: Boolean,
    /*
    * 主标题
    * */
    val title: String?,
    /*
    * 底部子标题
    * */
    val thirdTitle: String?,
    /*
    *  模块展示样式
     * */
    val displayStyle: String?,
    /*
     * 简化样式
     * */
    var simplifyList: MutableList<Pair<GoodsDetailsBean, GoodsDetailsBean>?>?,
    /*
     *   倒计时时间戳
     * */
    val activityNextTime: Long?,
    /*
     * 模块标识
     * */
    val type: String?,
    /*
     * 跳转更多的链接
     * */
    val moreLink: String?
) : Parcelable {

    /**
     * Abbreviated mode is decided by displayStyle, while the three checks below use type. A bean
     * can therefore be abbreviated and also be in the fan-deals, flash-sale or daily-special mode
     * at the same time.
     */
    fun isSimplifyMode() = displayStyle == FanDealsDisplayMode.ABBREVIATED.type//删减展示模式

    fun isFanSimplifyMode() = type == FanDealsMode.FAN_DEALS.mode//美食套餐展示模式

    fun isFlashSaleSimplifyMode() = type == FanDealsMode.FLASH_SALE.mode//秒杀展示模式

    fun isFlashDailySpecialSimplifyMode() = type == FanDealsMode.FLASH_DAILY_SPECIAL.mode//每日特价展示模式

    /**
     * Prefixes a space before the subtitle, which is left empty when subTitle is
     * null. In flash-sale mode, appends an em space and the countdown to activityNextTime.
     */
    fun getSimplifySubTitle(): SpannableStringBuilder {
        // The leading space is always added, so a null subTitle yields a builder holding a single
        // space.
        val string = SpannableStringBuilder(" ${subTitle ?: ""}")

        if (isFlashSaleSimplifyMode()) {
            // A null activityNextTime is treated as 0. The value passed on is the milliseconds
            // left: a target 60,000 ms from now passes 60000, and a past target passes a negative
            // number.
            val timeStamp = activityNextTime ?: 0L
            val timeLeftStr = getCutDownTime(timeStamp - System.currentTimeMillis())
            // The em space and the countdown are added only when the formatter returns a value.
            if (timeLeftStr.isHaveValue()) {
                string.append("\u2003$timeLeftStr")
            }
        }

        return string
    }

    /**
     * Picks one of four drawables from two tests. The first is fan-deals or daily-special type
     * versus any other type, flash sale included. The second is whether isJumpCnHome is true,
     * which selects the variant without the _en suffix. For example, a flash-sale module with
     * isJumpCnHome false gets home_flash_sale_simplify_en_bg_shape.
     */
    fun getTitleBgDrawable(): Int {
        return if (isFanSimplifyMode() || isFlashDailySpecialSimplifyMode()) {
            if (ApplicationMemory.getInstance().isJumpCnHome()) {
                R.drawable.bg_home_fan_deals_simplify
            } else {
                R.drawable.bg_home_fan_deals_simplify_en
            }

        } else {
            if (ApplicationMemory.getInstance().isJumpCnHome()) {
                R.drawable.home_flash_sale_simplify_bg_shape
            } else {
                R.drawable.home_flash_sale_simplify_en_bg_shape
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subTitle)
        // Writes a 0 flag for a null list. Otherwise it writes 1, then the size, then each item,
        // which createFromParcel reads back in that order.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeInt(if (isShowPickupPriceTag) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(thirdTitle)
        parcel.writeString(displayStyle)
        if (simplifyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each pair goes through Java serialization, so writing works only if both goods beans
            // inside each pair are serializable. A null pair entry is written as null.
            parcel.writeInt(simplifyList!!.size)
            for (item in simplifyList!!) {
                parcel.writeSerializable(item)
            }
        }
        // Writes a flag before the Long so that a null can be told apart from a real timestamp on
        // reading.
        if (activityNextTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(activityNextTime)
        }
        parcel.writeString(type)
        parcel.writeString(moreLink)
    }

    companion object CREATOR : Parcelable.Creator<HomeFanDealsGoodsBean> {
        override fun createFromParcel(parcel: Parcel): HomeFanDealsGoodsBean {
            val subTitle = parcel.readString()
            // This value is the presence flag, not the list; the size is read inside the branch
            // that follows.
            val list = parcel.readInt()
            val list1: MutableList<GoodsDetailsBean>? =
                if (list == 0) null else MutableList<GoodsDetailsBean?>(parcel.readInt()) {
                    // The cast to a list of non-null items is unchecked, so an item that reads
                    // back as null stays in the list as null.
                    parcel.readParcelable(HomeFanDealsGoodsBean::class.java.classLoader)
                } as MutableList<GoodsDetailsBean>
            val isShowPickupPriceTag = parcel.readInt() != 0
            val title = parcel.readString()
            val thirdTitle = parcel.readString()
            val displayStyle = parcel.readString()
            val simplifyList2 = parcel.readInt()
            val simplifyList: MutableList<Pair<GoodsDetailsBean, GoodsDetailsBean>?>? =
                if (simplifyList2 == 0) null else MutableList(parcel.readInt()) {
                    // Anything read back that is not a Pair becomes a null entry, because the safe
                    // cast returns null instead of throwing.
                    parcel.readSerializable() as? Pair<GoodsDetailsBean, GoodsDetailsBean>
                }
            // Reads the presence flag; the Long is read only when the flag is non-zero, matching
            // writeToParcel.
            val activityNextTime = parcel.readInt()
            val activityNextTime1 = if (activityNextTime != 0) parcel.readLong() else null
            val type = parcel.readString()
            val moreLink = parcel.readString()

            return HomeFanDealsGoodsBean(
                subTitle,
                list1,
                isShowPickupPriceTag,
                title,
                thirdTitle,
                displayStyle,
                simplifyList,
                activityNextTime1,
                type,
                moreLink
            )
        }

        override fun newArray(size: Int): Array<HomeFanDealsGoodsBean?> {
            return arrayOfNulls(size)
        }
    }
}
