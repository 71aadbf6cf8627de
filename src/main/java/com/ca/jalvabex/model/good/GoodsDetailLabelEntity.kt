/*
 * Holds a rules tag and a list of style tags for a goods detail, and parcels them. The raw _tags
 * list may be null or contain null entries. Both survive parcelling unchanged, and the public tags
 * view filters them out on every read.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.google.gson.annotations.SerializedName

/**
 * 商品详情标签、角标信息。
 */
data class GoodsDetailLabelEntity(
    val rules: StyleTagsBean?,
    @SerializedName("tags")
    private val _tags: List<StyleTagsBean?>?
) : Parcelable {

    /**
     * Never null: [a, null, b] reads as [a, b], and a missing list reads as empty.
     */
    val tags: List<StyleTagsBean>
        get() = _tags?.filterNotNull() ?: emptyList()

    companion object CREATOR : Parcelable.Creator<GoodsDetailLabelEntity> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailLabelEntity {
            // This class's loader resolves StyleTagsBean; the value is null if the writer wrote
            // null.
            val rules = parcel.readParcelable<StyleTagsBean?>(GoodsDetailLabelEntity::class.java.classLoader)
            val tags = if (parcel.readInt() == 0) {
                null
            } else {
                // A flag of 1 is followed by the count, then that many entries, each possibly
                // null.
                val size = parcel.readInt()
                ArrayList<StyleTagsBean?>(size).apply {
                    for (i in 0 until size) {
                        add(parcel.readParcelable<StyleTagsBean?>(GoodsDetailLabelEntity::class.java.classLoader))
                    }
                }
            }

            return GoodsDetailLabelEntity(
                rules = rules,
                _tags = tags
            )
        }

        override fun newArray(size: Int): Array<GoodsDetailLabelEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(rules, flags)
        // Null and empty lists stay distinct in the parcel: null writes 0, and empty writes 1,0.
        if (_tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_tags.size)
            _tags.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }
}
