/*
 * Parcels the points-rule description, a title and an optional list of icons. The list goes after
 * the two strings as a presence flag, then a count, then each icon's own fields, so the reader can
 * tell a null list from an empty one.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * 评价积分规则说明model
 */
data class EvaluateSaveValidModel(
    val pointsDesc: String?,
    val title: String?,
    val showIcons: List<EvaluateSaveValidIconsModel>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pointsDesc)
        dest.writeString(title)
        // 1 means a list follows and 0 means null; an empty list still writes 1 and then a count
        // of 0.
        dest.writeInt(showIcons?.run {
            1
        } ?: 0)
        showIcons?.let { datas ->
            dest.writeInt(datas.size)
            datas.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluateSaveValidModel> =
            object : Parcelable.Creator<EvaluateSaveValidModel> {
                override fun createFromParcel(parcel: Parcel): EvaluateSaveValidModel {
                    val pointsDesc = parcel.readString()
                    val title = parcel.readString()
                    val isNull = parcel.readInt()
                    var showIcons: MutableList<EvaluateSaveValidIconsModel>? = null
                    // Reads the count and that many icons only when the flag is non-zero; with a
                    // flag of 0 nothing more is read and showIcons stays null.
                    if (isNull != 0) {
                        val size = parcel.readInt()
                        // Each icon is read in turn with its own CREATOR, which takes its type and
                        // then its content.
                        showIcons = MutableList(size, init = {
                            EvaluateSaveValidIconsModel.CREATOR.createFromParcel(parcel)
                        })
                    }
                    return EvaluateSaveValidModel(
                        pointsDesc = pointsDesc,
                        title = title,
                        showIcons = showIcons
                    )
                }

                override fun newArray(size: Int): Array<EvaluateSaveValidModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
