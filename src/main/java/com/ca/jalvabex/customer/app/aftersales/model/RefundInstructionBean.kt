/*
 * Carries a refund instruction's title, its instruction text and the intergral refund text as
 * three nullable strings that can be passed through an Android Parcel. writeToParcel writes the
 * strings in constructor order, and CREATOR reads them back in that same order.
 */
package com.ca.jalvabex.customer.app.aftersales.model

import android.os.Parcel
import android.os.Parcelable

data class RefundInstructionBean(
    val instructionTitle: String?,
    val instructions: String?,
    val intergralRefundInstruction: String?
) : Parcelable {

    // 支持Parcelable
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundInstructionBean> = object : Parcelable.Creator<RefundInstructionBean> {
            // Reads are positional, so this order must match writeToParcel exactly. Swapping two
            // reads would put, for example, the instructions text into instructionTitle without
            // raising an error.
            override fun createFromParcel(source: Parcel): RefundInstructionBean {
                return RefundInstructionBean(
                    source.readString(),  // 读取 title
                    source.readString(),  // 读取 instructions
                    source.readString()  // 读取 intergralRefundInstruction
                )
            }

            override fun newArray(size: Int): Array<RefundInstructionBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(instructionTitle)  // 写入 title
        dest.writeString(instructions)  // 写入 instructions
        dest.writeString(intergralRefundInstruction)  // 写入 intergralRefundInstruction
    }
}
