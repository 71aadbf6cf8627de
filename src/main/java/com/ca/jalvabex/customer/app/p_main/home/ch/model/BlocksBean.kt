/*
 * Carries one home-screen block as a type string plus optional nested payloads, and lets it travel
 * through an Android Parcel. writeToParcel fixes the wire format, and the Parcel-taking
 * constructor reads the fields back in exactly the same order, so the two must change together.
 * Most nested beans are written inline after a 0/1 presence int. The banner and the two task beans
 * instead go through writeParcelable/readParcelable, which handle null themselves. The companion
 * CREATOR is the entry point the framework uses to rebuild instances by calling that constructor.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.homev2.model.BannerCouponPackage
import com.ca.jalvabex.customer.app.restaurants.model.ui.BannerModuleBean
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.vip.HomeMemberTaskInfoBean
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so a block can be built with any subset of payloads, and the
 * data class equality and copy cover all thirteen properties.
 */
data class BlocksBean(
    val type: String? = null,
    val normalBlockData: NormalBlockDataBean? = null,
    val bannerBlockData: BannerModuleBean? = null,
    val couponPackageBlockData: BannerCouponPackage? = null,
    val dineInGroupBlockData: DineInGroupBlockDataBean? = null,
    val discountProductBlockData: DiscountProductBlockDataBean? = null,
    val restaurantBlockData: RestaurantBlockDataBean? = null,
    val speedShopBlockData: ShopBlockDataVoBean? = null,
    val collectOrderTaskInfo: OrderTaskStatusBean? = null,
    val membershipOrderTaskInfo: HomeMemberTaskInfoBean? = null,
    val adwareBannerBlockDataVo: HomeFlowListAdwareBannerBlockBean? = null,
    val dataTracking: DataTrackingBean? = null,
    val localLifeDataBlockDataVo: LocalLifeBlockDataBean? = null
) : Parcelable {
    // Nullable nested beans are preceded by a 0/1 presence flag, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<NormalBlockDataBean>().createFromParcel(parcel),
        parcel.readParcelable<BannerModuleBean?>(BlocksBean::class.java.getClassLoader()),
        if (parcel.readInt() == 0) null else parcelableCreator<BannerCouponPackage>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DineInGroupBlockDataBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DiscountProductBlockDataBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RestaurantBlockDataBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ShopBlockDataVoBean.CREATOR.createFromParcel(parcel),
        parcel.readParcelable<OrderTaskStatusBean?>(BlocksBean::class.java.getClassLoader()),
        parcel.readParcelable<HomeMemberTaskInfoBean?>(BlocksBean::class.java.getClassLoader()),
        if (parcel.readInt() == 0) null else parcelableCreator<HomeFlowListAdwareBannerBlockBean>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DataTrackingBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<LocalLifeBlockDataBean>().createFromParcel(parcel)
    )

    /**
     * Write order is the format: moving or inserting a field here without the same change in the
     * Parcel constructor shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A null payload costs a single int 0; the reader treats any nonzero int as present, so
        // for example a null normalBlockData is followed directly by the banner entry.
        if (normalBlockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The body is written without a class name, so the reader must rebuild it with the
            // matching creator for this exact type.
            normalBlockData!!.writeToParcel(dest, flags)
        }
        // No presence flag here: writeParcelable records null or the class name itself, and the
        // constructor reads it back with readParcelable using this class's loader.
        dest.writeParcelable(bannerBlockData, flags)
        if (couponPackageBlockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponPackageBlockData!!.writeToParcel(dest, flags)
        }
        if (dineInGroupBlockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dineInGroupBlockData!!.writeToParcel(dest, flags)
        }
        if (discountProductBlockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountProductBlockData!!.writeToParcel(dest, flags)
        }
        if (restaurantBlockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            restaurantBlockData!!.writeToParcel(dest, flags)
        }
        if (speedShopBlockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            speedShopBlockData!!.writeToParcel(dest, flags)
        }
        // Same self-describing encoding as the banner, in collect-then-membership order that the
        // constructor mirrors.
        dest.writeParcelable(collectOrderTaskInfo, flags)
        dest.writeParcelable(membershipOrderTaskInfo, flags)
        if (adwareBannerBlockDataVo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adwareBannerBlockDataVo!!.writeToParcel(dest, flags)
        }

        // Flag-prefixed like the earlier inline payloads, so the constructor rebuilds it through
        // DataTrackingBean.CREATOR only when the flag is nonzero.
        if (dataTracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dataTracking!!.writeToParcel(dest, flags)
        }

        // Last field in the stream; a new field appended after it must also be read last.
        if (localLifeDataBlockDataVo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            localLifeDataBlockDataVo!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<BlocksBean> {
        override fun createFromParcel(parcel: Parcel): BlocksBean {
            return BlocksBean(parcel)
        }

        /**
         * Returns size empty slots for the framework to fill; size 0 yields an empty array.
         */
        override fun newArray(size: Int): Array<BlocksBean?> {
            return arrayOfNulls(size)
        }
    }
}
