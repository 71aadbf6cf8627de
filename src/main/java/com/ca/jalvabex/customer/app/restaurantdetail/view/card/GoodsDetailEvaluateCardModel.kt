/*
 * Holds the goods id, review card bean, request module and order flag for the review card, and
 * writes them to and reads them from a Parcel so the model can be passed as a Parcelable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.model.restaurant.detail.GoodsDetailEvaluateCardBean

data class GoodsDetailEvaluateCardModel(
    val goodsId: String?,
    val data: GoodsDetailEvaluateCardBean?,
    val module: GoodsDetailRequestModel?,
    val couldCommitOrder: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Values are written in a fixed order, id, bean, module marker plus module, then flag, because
     * createFromParcel reads the Parcel back by position and must follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(goodsId)
            writeParcelable(data, flags)
            // The module is written inline through its own writeToParcel rather than
            // writeParcelable, so an int marker goes first: 0 means no module body follows, and 1
            // means one does.
            if (module == null) {
                writeInt(0)
            } else {
                writeInt(1)
                module.writeToParcel(this, flags)
            }
            writeInt(if (couldCommitOrder) 1 else 0) //write boolean type
        }
    }

    companion object CREATOR : Parcelable.Creator<GoodsDetailEvaluateCardModel> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailEvaluateCardModel {
            // Reads the values in the order they were written. A 0 marker gives a null module;
            // otherwise the module body is read inline with its CREATOR.
            return GoodsDetailEvaluateCardModel(
                parcel.readString(),
                parcel.readParcelable(GoodsDetailEvaluateCardModel::class.java.classLoader),
                if (parcel.readInt() == 0) null
                else
                    GoodsDetailRequestModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0 //read boolean type
            )
        }

        override fun newArray(size: Int): Array<GoodsDetailEvaluateCardModel?> {
            return arrayOfNulls(size)
        }
    }

}
