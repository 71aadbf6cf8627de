/*
 * Wraps the optional list of tip options so it can travel through a Parcel, writing and reading it
 * by hand. writeToParcel and createFromParcel must keep the same field order, or reading will
 * misalign.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandTipsData

data class ErrandTipsFeeViewModel(val tipsList: List<ErrandTipsData>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells a null list (0) from a present one (1), so an empty list comes back
        // empty rather than null. For example, a two-item list writes 1, then 2, then each item's
        // own fields.
        if(tipsList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(tipsList.size)
            tipsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrandTipsFeeViewModel> {
        override fun createFromParcel(parcel: Parcel): ErrandTipsFeeViewModel {
            // The reads mirror the writes step for step. Each element is rebuilt by
            // ErrandTipsData.CREATOR consuming exactly the fields its writeToParcel produced.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<ErrandTipsData>(size)
                for (i in 0 until size) {
                    result.add(ErrandTipsData.CREATOR.createFromParcel(parcel))
                }
                result
            }
            return ErrandTipsFeeViewModel(list)
        }

        override fun newArray(size: Int): Array<ErrandTipsFeeViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
