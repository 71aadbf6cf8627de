/*
 * Holds a graph entry with a name, id, url, code, link and an optional StyleTagsBean description,
 * and copies it into and out of an Android Parcel in one fixed field order.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

data class GraphBean(
    val name: String?,
    val id: String?,
    val url: String?,
    val code: String?,
    val desc: StyleTagsBean?,
    val appLink: String?
) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(code)
        // writeParcelable records desc's class name before its contents and handles null, so no
        // presence flag is written here.
        parcel.writeParcelable(desc, flags)
        parcel.writeString(appLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphBean> {
        override fun createFromParcel(parcel: Parcel): GraphBean {
            // readParcelable uses a class loader to find desc's creator from the stored class
            // name, and GraphBean's loader is the one supplied.
            return GraphBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(GraphBean::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GraphBean?> {
            return arrayOfNulls(size)
        }
    }
}
