/*
 * Holds the review summary shown on a goods detail card: a total, the review list, the filter
 * categories and a flag. It is passed between components as a Parcelable. writeToParcel and
 * CREATOR must read and write in the same order, using a presence flag before every nullable
 * field. equals and hashCode compare all four fields by value.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

data class GoodsDetailEvaluateCardBean(
    val total: Int?,
    val reviewInfoVos: List<RestaurantEvaluateBean.ReviewInfoVosDTO>?,
    val categories: List<EvaluateFilterBean>?,
    val vipOpen: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (total == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(total)
            }

            // The layout is a flag, then the size, then each element through writeParcelable. The
            // reader uses the size to rebuild exactly that many entries.
            if (reviewInfoVos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reviewInfoVos.size)
                reviewInfoVos.forEach {
                    writeParcelable(it, flags)
                }
            }

            if (categories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(categories.size)
                categories.forEach {
                    writeParcelable(it, flags)
                }
            }

            if (vipOpen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an Int, since it is read back with readInt() != 0.
                writeInt(if (vipOpen) 1 else 0)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsDetailEvaluateCardBean) return false

        if (total != other.total) return false
        if (reviewInfoVos != other.reviewInfoVos) return false
        if (categories != other.categories) return false
        if (vipOpen != other.vipOpen) return false

        return true
    }

    /**
     * This uses a 31-multiplier fold, and null fields contribute 0. With total 2 and all other
     * fields null, the result is 2, then 62, then 1922, then 59582.
     */
    override fun hashCode(): Int {
        var result = total ?: 0
        result = 31 * result + (reviewInfoVos?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (vipOpen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoodsDetailEvaluateCardBean(total=$total, reviewInfoVos=$reviewInfoVos, categories=$categories, vipOpen=$vipOpen)"
    }

    companion object CREATOR : Parcelable.Creator<GoodsDetailEvaluateCardBean> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailEvaluateCardBean {
            return parcel.run {
                // Each list is rebuilt by MutableList(size), whose initializer calls
                // readParcelable once per slot. The !! requires every stored element to be
                // non-null, or it throws a NullPointerException. The class loader of this class is
                // passed so the element classes can be found.
                GoodsDetailEvaluateCardBean(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else MutableList<RestaurantEvaluateBean.ReviewInfoVosDTO>(readInt()) {
                        readParcelable(GoodsDetailEvaluateCardBean::class.java.classLoader)!!
                    }.toList(),
                    if (readInt() == 0) null else MutableList<EvaluateFilterBean>(readInt()) {
                        readParcelable(GoodsDetailEvaluateCardBean::class.java.classLoader)!!
                    }.toList(),

                    if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        /**
         * The array is filled with nulls, following the Parcelable.Creator contract.
         */
        override fun newArray(size: Int): Array<GoodsDetailEvaluateCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
