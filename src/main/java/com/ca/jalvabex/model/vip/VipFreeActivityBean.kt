/*
 * Parcelable model for a free activity with a title, a link, tips and a list of info entries that
 * may itself hold nulls. Writing and reading share one layout: title, a list-present flag, the
 * count, then per entry a present flag and that entry's own fields, and finally link and tips.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 免费活动Bean
 */
data class VipFreeActivityBean(
    val title: String? = null,
    val infos: List<InfosBean?>? = null,
    val link: String? = null,
    val tips: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        if(this.infos == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.infos!!.size)
            this.infos!!.forEach {
                // Each slot gets its own marker so null entries keep their positions; list [a,
                // null] writes 1, 2, 1, a's fields, 0.
                if(it == null){
                    dest.writeInt(0)
                }else{
                    dest.writeInt(1)
                    it.writeToParcel(dest,flags)
                }
            }
        }
        dest.writeString(this.link)
        dest.writeString(this.tips)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipFreeActivityBean> {
            override fun createFromParcel(parcel: Parcel): VipFreeActivityBean {
                var title = parcel.readString()
                var infosBeansList: ArrayList<InfosBean?>? = null
                var isNull = parcel.readInt()
                if (isNull != 0) {
                    var size = parcel.readInt()
                    infosBeansList = ArrayList(size)
                    for (i in 0 until size) {
                        var infosBean: InfosBean? = null
                        var isNull1 = parcel.readInt()
                        // A zero marker adds null without reading further, so the next entry's
                        // marker is read right after it.
                        if (isNull1 != 0) {
                            infosBean = InfosBean.CREATOR.createFromParcel(parcel)
                        }
                        infosBeansList.add(infosBean)
                    }
                }

                // Link and tips come after the whole list, so they read correctly only if each
                // entry consumed exactly what its writeToParcel wrote.
                var link = parcel.readString()
                var tips = parcel.readString()

                return VipFreeActivityBean(
                    title,
                    infosBeansList,
                    link,
                    tips,
                )
            }

            override fun newArray(size: Int): Array<VipFreeActivityBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
