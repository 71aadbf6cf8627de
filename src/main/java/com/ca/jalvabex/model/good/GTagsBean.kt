/*
 * Describes one goods tag by type and name, parcelled as the two strings in that order. The three
 * predicates each compare type against one GoodTagsStyle entry's type, so callers can sort tags
 * into use, scene or style groups. Both fields default to null.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.detail.GoodTagsStyle

class GTagsBean(val type: String? = null,
                val name: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GTagsBean> = object : Parcelable.Creator<GTagsBean> {

            override fun createFromParcel(source: Parcel): GTagsBean {
                return GTagsBean(source)
            }

            override fun newArray(size: Int): Array<GTagsBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    /**
     * Comparison is exact String equality, so the three checks below work the same way and differ
     * only in the entry.
     */
    fun isUseTag(): Boolean{
        return type == GoodTagsStyle.USE.type
    }

    fun isSceneTag():Boolean {
        return type == GoodTagsStyle.SCENE.type
    }

    fun isStyleTag():Boolean {
        return type == GoodTagsStyle.STYLE.type
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(type)
        writeString(name)
    }

}
