/*
 * Holds a description and a list of bulk addresses and writes them to a Parcel by hand. The list
 * is written as a presence flag of 1 or 0, then a size and each item. Creator reads the same
 * fields back in the same order, so two records produce the stream desc, 1, 2, item, item.
 */
package com.ca.jalvabex.customer.app.address.model

import android.os.Parcel
import android.os.Parcelable

data class BulkAddressListBean(
    val desc: String?,
    val records: List<BulkAddressBean>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.desc)
        if (records != null) {
            dest.writeInt(1)
            dest.writeInt(records.size)
            records.forEach {
                dest.writeParcelable(it, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Reading must mirror writeToParcel exactly, so any field added on one side must also be added
     * on the other.
     */
    class Creator : Parcelable.Creator<BulkAddressListBean> {
        override fun createFromParcel(source: Parcel): BulkAddressListBean {
            val desc = source.readString()

            val records = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val records = ArrayList<BulkAddressBean?>(size)
                for (i in 0 until size) {
                    records.add(
                        source.readParcelable(
                            BulkAddressListBean::class.java.classLoader
                        )
                    )
                }
                records
            }

            @Suppress("UNCHECKED_CAST")
            return BulkAddressListBean(
                desc,
                records as List<BulkAddressBean>?
            )
        }

        override fun newArray(size: Int): Array<BulkAddressListBean?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BulkAddressListBean> = Creator()
    }
}
