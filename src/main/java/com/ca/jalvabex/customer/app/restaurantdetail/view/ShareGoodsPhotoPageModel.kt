/*
 * Holds the five nullable text fields of a goods share page and lets them pass between Android
 * components as a Parcelable. An instance can come from the data-class constructor, from Builder's
 * chained setters followed by build(), or from the companion build { } block, which runs the block
 * on a fresh Builder. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * because parcel strings are read back by position, not by name.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.os.Parcel
import android.os.Parcelable

//商品页分享
data class ShareGoodsPhotoPageModel(
    var name: String? = null,
    var displayPrice: String? = null,
    var displayDashPrice: String? = null,
    var baseEstimatedPrice: String? = null,
    var goodsThumbnailPhoto: String? = null
): Parcelable{
    /**
     * Copies the Builder's five fields in declaration order; it is private, so Builder.build is
     * its only caller.
     */
    private constructor(builder: Builder): this(
        builder.name,
        builder.displayPrice,
        builder.displayDashPrice,
        builder.baseEstimatedPrice,
        builder.goodsThumbnailPhoto){}

    class Builder {
        var name: String? = null

        @JvmSynthetic fun setName(name: String?) = apply { this.name = name }
        var displayPrice: String? = null
        @JvmSynthetic fun setDisplayPrice(displayPrice: String?) = apply { this.displayPrice = displayPrice }
        var displayDashPrice: String? = null
        @JvmSynthetic fun setDisplayDashPrice(displayDashPrice: String?) = apply { this.displayDashPrice = displayDashPrice }
        var baseEstimatedPrice: String? = null
        @JvmSynthetic fun setBaseEstimatedPrice(baseEstimatedPrice: String?) = apply { this.baseEstimatedPrice = baseEstimatedPrice }
        var goodsThumbnailPhoto: String? = null
        @JvmSynthetic fun setGoodsThumbnailPhoto(goodsThumbnailPhoto: String?) = apply { this.goodsThumbnailPhoto = goodsThumbnailPhoto }

        fun build(): ShareGoodsPhotoPageModel {
            return ShareGoodsPhotoPageModel(this)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ShareGoodsPhotoPageModel> {
            override fun createFromParcel(parcel: Parcel) =
                ShareGoodsPhotoPageModel(
                    name = parcel.readString(),
                    displayPrice = parcel.readString(),
                    displayDashPrice = parcel.readString(),
                    baseEstimatedPrice = parcel.readString(),
                    goodsThumbnailPhoto = parcel.readString()
                )
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int) = arrayOfNulls<ShareGoodsPhotoPageModel?>(size)
        }

        fun build(block: Builder.() -> Unit): ShareGoodsPhotoPageModel {
            return Builder().apply(block).build()
        }
    }

    /**
     * Zero because none of the fields is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The write order here must match the read order in createFromParcel, or values shift
            // into the wrong fields.
            writeString(name)
            writeString(displayPrice)
            writeString(displayDashPrice)
            writeString(baseEstimatedPrice)
            writeString(goodsThumbnailPhoto)
        }
    }
}
