/*
 * Groups dine-in products into a recommendation module, built either by convert from an
 * InformationModuleBean or restored from a parcel. convert copies the module header fields and the
 * product list. The parcel form carries only the product count followed by each product.
 */
package com.ca.jalvabex.customer.app.restaurants.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendModuleBean

class DineInProductModuleBean(var productList: ArrayList<DineInProductBean> = arrayListOf()) :
    RecommendModuleBean(),
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DineInProductModuleBean> = object : Parcelable.Creator<DineInProductModuleBean> {
            override fun createFromParcel(parcel: Parcel): DineInProductModuleBean {
                // Reads the count first, then that many products, mirroring writeToParcel; a count
                // of zero gives an empty list.
                val count = parcel.readInt()
                val productList = ArrayList<DineInProductBean>(count)
                for (i in 0 until count) {
                    // Uses this class's class loader to resolve the DineInProductBean entries.
                    productList.add(parcel.readParcelable(DineInProductModuleBean::class.java.classLoader))
                }
                return DineInProductModuleBean(productList)
            }

            override fun newArray(size: Int): Array<DineInProductModuleBean?> {
                return arrayOfNulls(size)
            }
        }

        fun convert(data: InformationModuleBean): DineInProductModuleBean {
            val module = DineInProductModuleBean()
            module.type = data.type
            module.bgUrl = data.backgroundUrl
            module.iconUrl = data.iconUrl
            module.moreEntity = data.more
            module.style = data.style
            module.subTitle = data.subTitle
            module.title = data.title
            // The cast keeps the same list object as data, so later changes through either one
            // show in both.
            module.productList = data.dineInProductList as ArrayList<DineInProductBean>
            module.business = data.business
            module.dataTracking = data.dataTracking
            return module
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Writes the size before the items so createFromParcel knows how many products to read
            // back.
            writeInt(productList.size)
            productList.forEach {
                writeParcelable(it, flags)
            }
        }
    }
}
