/*
 * Holds the data for one identity tag entry and lets it travel between Android components as a
 * Parcelable. The companion build function applies a DSL block to a Builder, and the Builder turns
 * the enum kind into its integer code. writeToParcel and Creator.createFromParcel must handle
 * fields in exactly the same order. The nullable score is written as an int presence flag, then
 * the double, because writeDouble only takes a plain double.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPrivacyPackagingBean

data class IdentityTagsInfo(val type: Int, val score: Double?, val scoreType: String?, var preCapitaAndCategoryTag: String?, val publicizeTagBean: RestaurantRankTagBean?, val privacyPackaging: RestaurantPrivacyPackagingBean?): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityTagsInfo> = Creator()

        /**
         * Applies block to a fresh Builder and then builds. For example,
         * build(IdentityTagsType.STARS) { score = 4.5 } gives type 1, score 4.5 and every other
         * field null.
         */
        fun build (type: IdentityTagsType, block: Builder.() -> Unit): IdentityTagsInfo {
            return Builder(type).apply(block).build()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        // Writes 1 then the double, or only 0. The reader reads a double only when the flag is
        // nonzero, so both sides stay aligned.
        if (score != null) {
            dest.writeInt(1)
            dest.writeDouble(score)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(scoreType)
        dest.writeString(preCapitaAndCategoryTag)
        // The two parcelables go last. createFromParcel reads them in the same order using this
        // class's class loader.
        dest.writeParcelable(publicizeTagBean, flags)
        dest.writeParcelable(privacyPackaging, flags)
    }

    class Creator: Parcelable.Creator<IdentityTagsInfo> {
        override fun createFromParcel(parcel: Parcel): IdentityTagsInfo {
            // Reads fields in write order: type, flag, score (only if the flag is nonzero), the
            // two strings, then the two parcelables.
            return IdentityTagsInfo(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(IdentityTagsInfo::class.java.classLoader),
                parcel.readParcelable(IdentityTagsInfo::class.java.classLoader)
            )
        }
        override fun newArray(size: Int): Array<IdentityTagsInfo?> {
            return arrayOfNulls(size)
        }

    }

    class Builder (tagsType: IdentityTagsType) {
        private val tagsType: IdentityTagsType = tagsType
        var score: Double? = null
        @JvmSynthetic fun setScore(score: Double?) = apply { this.score = score }
        var scoreType: String? = null
        @JvmSynthetic fun setScoreType(scoreType: String?) = apply { this.scoreType = scoreType }
        var preCapitaTag: String? = null
        @JvmSynthetic fun setPreCapitaTag(preCapitaTag: String?) = apply { this.preCapitaTag = preCapitaTag }
        var publicizeTag: RestaurantRankTagBean? = null
        @JvmSynthetic fun setPublicizeTag(publicizeTag: RestaurantRankTagBean?) = apply { this.publicizeTag = publicizeTag }
        var privacyPackaging: RestaurantPrivacyPackagingBean? = null
        @JvmSynthetic fun setPrivacyPackaging(privacyPackaging: RestaurantPrivacyPackagingBean?) = apply { this.privacyPackaging = privacyPackaging }

        /**
         * preCapitaTag fills preCapitaAndCategoryTag, and tagsType.type supplies the Int code, so
         * PUBLICIZE becomes 3.
         */
        fun build() = IdentityTagsInfo(tagsType.type, score, scoreType, preCapitaTag, publicizeTag, privacyPackaging)
    }
}
