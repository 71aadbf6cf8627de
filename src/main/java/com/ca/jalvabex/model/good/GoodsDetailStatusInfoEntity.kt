/*
 * Holds a goods status code with a description and a title, read from JSON under the annotated
 * Gson keys, and offers non-null views that default to 0 or the empty string. writeToParcel and
 * CREATOR must keep the same field order: presence flag, optional status, desc, title.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoodsDetailStatusInfoEntity(
        @SerializedName("goodsStatus")
        private val _goodsStatus: Int?,
        @SerializedName("desc")
        private val _desc: String?,
        @SerializedName("title")
        private val _title: String?
) : Parcelable {

    /**
     * A null status reads as 0, so neither isSelOut nor isCanAddCart is true for it.
     */
    val goodsStatus: Int get() = _goodsStatus ?: 0

    val desc: String get() = _desc ?: ""

    val title: String get() = _title ?: ""

    val isSelOut: Boolean get() = goodsStatus == 53

    val isCanAddCart: Boolean get() = goodsStatus == 54

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the nullable status follows
        if (this._goodsStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this._goodsStatus)
        }
        dest.writeString(this._desc)
        dest.writeString(this._title)
    }

    companion object CREATOR : Parcelable.Creator<GoodsDetailStatusInfoEntity> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailStatusInfoEntity {
            // Reads in the order writeToParcel wrote. For example, a null status was written as a
            // single 0 flag, so no status int is read and the next values go to desc and title.
            return GoodsDetailStatusInfoEntity(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsDetailStatusInfoEntity?> {
            return arrayOfNulls(size)
        }

    }

}
