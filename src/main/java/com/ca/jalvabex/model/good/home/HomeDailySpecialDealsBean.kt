/*
 * Groups one daily-deals section: nullable lists of title and goods beans plus link, style, title
 * and image strings, all serialized through an Android Parcel. writeToParcel writes each list as a
 * presence flag and a size, then for each element a null flag and that element's own fields.
 * createFromParcel reads in the identical order and hands each element to the child CREATOR
 * objects. This file and both child beans must therefore change in step.
 */
package com.ca.jalvabex.model.good.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 每日特价
 */
data class HomeDailySpecialDealsBean(val titles: MutableList<DailySpecialDealsTitleBean?>?,
                                     val list: MutableList<DailySpecialDealsGoodsBean?>?,
                                     val moreLink: String?,
                                     val styleType: String?,
                                     val title: String?,
                                     val adwarePicUrl: String?) : Parcelable {
    /**
     * 是不是缩略图类型
     */
    val isShrinkType: Boolean
        get() = styleType == DailyType.SHRINK.type

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. For example, titles [a, null] writes 1, 2, 1, then a's
        // fields, then 0.
        if (titles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titles.size)
            titles.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // These four strings follow both lists, so a reader must consume both lists completely
        // before reaching them.
        dest.writeString(moreLink)
        dest.writeString(styleType)
        dest.writeString(title)
        dest.writeString(adwarePicUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeDailySpecialDealsBean> {
        override fun createFromParcel(parcel: Parcel): HomeDailySpecialDealsBean {

            return HomeDailySpecialDealsBean(
                if (parcel.readInt() == 0) null else arrayListOf<DailySpecialDealsTitleBean?>().apply {
                    val size = parcel.readInt()
                    // A size of zero or less gives an empty list, not null, because the outer flag
                    // was already 1.
                    if (size > 0) {
                        for (i in 0 until size) {
                            add(if (parcel.readInt() == 0) null else DailySpecialDealsTitleBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else arrayListOf<DailySpecialDealsGoodsBean?>().apply {
                    val size = parcel.readInt()
                    if (size > 0) {
                        for (i in 0 until size) {
                            add(if (parcel.readInt() == 0) null else DailySpecialDealsGoodsBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<HomeDailySpecialDealsBean?> {
            return arrayOfNulls(size)
        }
    }
}
