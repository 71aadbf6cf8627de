/*
 * Holds the home screen's banner, ad banner, entrance, interval, marquee, hot word and immersive
 * banner data, and moves it through an Android Parcel with hand-written code. writeToParcel and
 * CREATOR.createFromParcel must use the same field order and the same flag, size and item layout,
 * because the reader follows the writer by position. Each element is written by its own
 * writeToParcel and read back by its type's creator. MarketingAdsBannerModel and HomeMarqueeBean
 * get their creators from parcelableCreator.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import kotlinx.parcelize.parcelableCreator

/**
 * Null and an empty list differ on the wire: null writes only the flag 0, while an empty list
 * writes 1 and then a size of 0. Both come back unchanged.
 */
data class HomeBannerAndEntranceBean(
        val banner: List<BannerItemBean>?,
        val adwareBanner: List<MarketingAdsBannerModel>?,
        val entrance: List<HomeEntranceBean>?,
        val autoPlayInterval: Int?,
        val marquee: List<HomeMarqueeBean>?,
        val hotWordTop: List<HotWordTopBean>?,
        val homeTopImmersiveBanner: HomeTopImmersiveBannerBean?
) : Parcelable {

    // Each nullable field is written as a 0/1 presence flag; lists are then followed by their size and items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a banner of two items writes 1, then 2, then the first item's fields and
        // then the second's.
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banner.size)
            banner.forEach {
                // The caller's flags pass unchanged to every nested item.
                it.writeToParcel(parcel,flags)
            }
        }
        if (adwareBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adwareBanner.size)
            adwareBanner.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (entrance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entrance.size)
            entrance.forEach {
                it.writeToParcel(parcel,flags)
            }
        }

        // Int? needs the flag because writeInt cannot record null. A value of 3000 writes 1 and
        // then 3000, while null writes only 0.
        if (autoPlayInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoPlayInterval)
        }

        if (marquee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(marquee.size)
            marquee.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        if (hotWordTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotWordTop.size)
            hotWordTop.forEach {
                it.writeToParcel(parcel,flags)
            }
        }

        // This field is a single object, so no size follows the flag.
        if (homeTopImmersiveBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeTopImmersiveBanner.writeToParcel(parcel,flags)
        }


    }

    /**
     * Returns 0 because none of the written content declares special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<HomeBannerAndEntranceBean> {
        override fun createFromParcel(parcel: Parcel): HomeBannerAndEntranceBean {

            // Any flag other than 0 counts as present, so the read matches the writer's use of 1.
            val banner = if (parcel.readInt() == 0) null else {
                // The size read here decides how many item reads follow. If an item's reader
                // consumes a different amount than its writer wrote, every later field shifts.
                val size = parcel.readInt()
                (0 until size).map { BannerItemBean.CREATOR.createFromParcel(parcel) }
            }

            val adwareBanner = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                (0 until size).map { parcelableCreator<MarketingAdsBannerModel>().createFromParcel(parcel) }
            }

            val entrance = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                (0 until size).map { HomeEntranceBean.CREATOR.createFromParcel(parcel) }
            }

            // The flag must be read before the value, in the same order the writer used.
            val autoPlayInterval = if (parcel.readInt() == 0) null else parcel.readInt()

            val marquee = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                (0 until size).map { parcelableCreator<HomeMarqueeBean>().createFromParcel(parcel) }
            }
            val hotWordTop = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                (0 until size).map { HotWordTopBean.CREATOR.createFromParcel(parcel) }
            }

            // The immersive banner is read last, so it must stay last in writeToParcel too.
            val homeTopImmersiveBanner = if (parcel.readInt() == 0) null else {
                HomeTopImmersiveBannerBean.CREATOR.createFromParcel(parcel)
            }

            return HomeBannerAndEntranceBean(
                    banner,
                    adwareBanner,
                    entrance,
                    autoPlayInterval,
                    marquee,
                    hotWordTop,
                    homeTopImmersiveBanner)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<HomeBannerAndEntranceBean?> {
            return arrayOfNulls(size)
        }
    }
}
