/*
 * Parcelable parameters for opening a market home page, built directly, through Builder and
 * buildModel, or by CREATOR when read back from a Parcel. writeToParcel and createFromParcel must
 * keep the same field order, so a new field goes in at the same place in both.
 */
package com.ca.jalvabex.customer.app.market.home.view

import android.os.Parcel
import android.os.Parcelable

class MarketHomePageModel(
    var restId: String?,
    var goodId: String?,
    var currentShippingType: String?,
    var rTraceId: String? = null,
    var isOrderAgain: Boolean = false,
    var sn: String? = "",
    var autoShowPoints: Int? = null,
    var traceSource: String? = null
) : Parcelable {

    constructor(builder: Builder): this(
        builder.restId,
        builder.goodId,
        builder.currentShippingType,
        builder.rTraceId,
        builder.isOrderAgain,
        builder.sn,
        builder.autoShowPoints,
        builder.traceSource
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketHomePageModel> {

            override fun createFromParcel(source: Parcel): MarketHomePageModel {
                // Reads fields in the order they were written. The int before autoShowPoints is a
                // presence flag, so 0 gives null, and 1 followed by 3 gives 3.
                return MarketHomePageModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    (source.readInt() != 0),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<MarketHomePageModel?> = arrayOfNulls(size)

        }

        // Applies the lambda to a fresh Builder, so buildModel { restId = "r1" } leaves every
        // other field at its Builder default, including sn as an empty string.
        fun buildModel(builderPart: Builder.() -> Unit): MarketHomePageModel = Builder().apply(builderPart).build()

    }

    fun isAutoShowPoints(): Boolean {
        // Only the value 1 counts; null, 0 or 2 all give false.
        return autoShowPoints != null && autoShowPoints == 1
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(restId)
            writeString(goodId)
            writeString(currentShippingType)
            writeString(rTraceId)
            // Written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isOrderAgain) 1 else 0)
            writeString(sn)
            // presence flag, followed by the value when present
            val points = autoShowPoints
            if (points == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(points)
            }
            writeString(traceSource)
        }
    }

    class Builder {

        var restId: String? = null
        var goodId: String? = null
        var currentShippingType: String? = null
        var rTraceId: String? = null
        var isOrderAgain: Boolean = false
        var sn: String? = ""
        var autoShowPoints: Int? = null
        var traceSource: String? = null


        fun build(): MarketHomePageModel = MarketHomePageModel(this)

    }

}
