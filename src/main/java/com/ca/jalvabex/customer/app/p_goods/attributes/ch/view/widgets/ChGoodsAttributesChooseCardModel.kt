/*
 * Bundles a chosen attribute value and its price model so they can cross Android Parcel
 * boundaries. writeToParcel stores the value bean, then a 1 or 0 presence flag, then the price
 * model's own fields when the flag is 1. createFromParcel reads back in exactly that order, so the
 * two methods must change together.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.widgets

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.model.good.ValuesBean

data class ChGoodsAttributesChooseCardModel(
    val valuesBean: ValuesBean?,
    val priceModel: GoodAttributesPriceModel?
) :
    Parcelable {
    /**
     * The companion must be named CREATOR for Android to find it when reading this type from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChGoodsAttributesChooseCardModel?> {
        override fun createFromParcel(parcel: Parcel): ChGoodsAttributesChooseCardModel {
            // A flag of 0 gives a null price model, and nothing further is read for it.
            return ChGoodsAttributesChooseCardModel(
                parcel.readParcelable(ChGoodsAttributesChooseCardModel::class.java.classLoader),
                if (parcel.readInt() == 0) null else GoodAttributesPriceModel.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<ChGoodsAttributesChooseCardModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.valuesBean, flags)
        // Writes 1 when a price model exists and 0 otherwise, so the reader knows whether price
        // fields follow.
        dest.writeInt(this.priceModel?.let { 1 } ?: 0)
        this.priceModel?.let {
            priceModel.writeToParcel(
                dest,
                flags
            )
        }
    }
}
