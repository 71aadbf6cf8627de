/*
 * Carries a nullable list of marketing banners for the member benefit page and copies it to and
 * from a Parcel. writeToParcel writes a presence flag for the list, then its size, then a 0/1 flag
 * before each banner, with each non-null banner's own fields inline. CREATOR reads that same
 * sequence back, so the two sides must change together.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import kotlinx.parcelize.parcelableCreator

/**
 *数据模型中定义需要Parcelable实现的数据模型
 */
class MemberBenefitAdBannerInfo(val bannerList: List<MarketingAdsBannerModel?>?): MemberBenefitBaseInfo(){
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a single 0 with no size, so createFromParcel returns null here
        // rather than an empty list.
        if (bannerList == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(bannerList.size)
        for (model in bannerList) {
            if (model == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            model.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBenefitAdBannerInfo> {
            override fun createFromParcel(source: Parcel): MemberBenefitAdBannerInfo {
                var bannerList: MutableList<MarketingAdsBannerModel?>? = null
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    bannerList = ArrayList(size)
                    for (i in 0 until size) {
                        bannerList.add(if (source.readInt() == 0) null else parcelableCreator<MarketingAdsBannerModel>().createFromParcel(source))
                    }
                }
                return MemberBenefitAdBannerInfo(bannerList)
            }

            override fun newArray(size: Int): Array<MemberBenefitAdBannerInfo?> = arrayOfNulls(size)
        }
    }
}
