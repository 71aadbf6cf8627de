/*
 * Carries the header data of a fan-deals landing page and moves it through an Android Parcel.
 * Parcel fields have no names, so the Parcel constructor must read the four strings, the
 * categories list and type in exactly the order writeToParcel writes them. Nulls are encoded with
 * int flags: 0 marks an absent list or element, and 1 comes before a present one. The list's size
 * is written right after its flag.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable
import ca.jalvabex.common.utils.Utils

data class LandingFanDealsBean(
        val activityRuleLink: String?,
        val title: String?,
        val subTitle: String?,
        val bgPhoto: String?,
        val categories: List<FanDealsCategoriesBean?>?,
        val type: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            activityRuleLink = parcel.readString(),
            title = parcel.readString(),
            subTitle = parcel.readString(),
            bgPhoto = parcel.readString(),
            categories = if (parcel.readInt() == 0) null else ArrayList<FanDealsCategoriesBean?>().apply {
                repeat(parcel.readInt()) {
                    // Each element is read straight through FanDealsCategoriesBean's CREATOR, with
                    // no class name, so it must have been written inline by that class's own
                    // writeToParcel.
                    add(if (parcel.readInt() == 0) null else FanDealsCategoriesBean.CREATOR.createFromParcel(parcel))
                }
            },
            type = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityRuleLink)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(bgPhoto)
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Writes the element inline without a class name, to match the direct CREATOR
                    // read in the Parcel constructor.
                    it.writeToParcel(parcel, flags)
                }

            }
        }

        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the icon URL from bgPhoto, which may be null, through Utils.assembleImageUrl.
     */
    fun getLandingIconPhoto(): String {
        return Utils.assembleImageUrl(bgPhoto)
    }

    fun isFlashDailySpecialSimplifyMode(): Boolean {
        //当activity类型为flash daily special时
        return type == FanDealsMode.FLASH_DAILY_SPECIAL.mode
    }

    companion object CREATOR : Parcelable.Creator<LandingFanDealsBean> {
        override fun createFromParcel(parcel: Parcel): LandingFanDealsBean {
            return LandingFanDealsBean(parcel)
        }

        override fun newArray(size: Int): Array<LandingFanDealsBean?> {
            return arrayOfNulls(size)
        }
    }
}
