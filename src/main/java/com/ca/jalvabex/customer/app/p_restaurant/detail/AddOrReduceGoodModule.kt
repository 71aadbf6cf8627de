/*
 * Carries the cart request, a general key, an optional tracking extension and a place-order flag
 * for an add-or-reduce goods action, and moves them across Android Parcels. Instances come from
 * the primary constructor or from Builder, whose build call copies its four fields through the
 * private constructor. writeToParcel and CREATOR.createFromParcel must keep the same field order:
 * request, generalKey, gioModule, then isPlaceOrder.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest
import kotlinx.parcelize.parcelableCreator

/**
 * 增加或减少商品额外参数模型
 * @param request 请求模型
 * @param gioModule 埋点扩展参数
 * @param generalKey 通用key
 */
data class AddOrReduceGoodModule(
    val request: AddGoodsToCartRequest? = null,
    val generalKey: String? = null,
    val gioModule: AddOrReduceGioModule? = null,
    var isPlaceOrder: Boolean? = false,
) : Parcelable {

    /**
     * @param request 请求模型
     * @param gioModule 埋点扩展参数
     * @param generalKey 通用key
     */
    class Builder {
        var request: AddGoodsToCartRequest? = null

        @JvmSynthetic fun setRequest(request: AddGoodsToCartRequest?) = apply { this.request = request }
        var gioModule: AddOrReduceGioModule? = null
        @JvmSynthetic fun setGioModule(gioModule: AddOrReduceGioModule?) = apply { this.gioModule = gioModule }
        var generalKey: String? = null
        @JvmSynthetic fun setGeneralKey(generalKey: String?) = apply { this.generalKey = generalKey }
        /**
         * Unlike the other Builder fields it has no chained setter, so it is set as a plain
         * property before build, and it defaults to false.
         */
        var isPlaceOrder: Boolean? = false

        fun build() = AddOrReduceGoodModule(this)
    }

    private constructor(builder: Builder) : this(
        request = builder.request,
        generalKey = builder.generalKey,
        gioModule = builder.gioModule,
        isPlaceOrder = builder.isPlaceOrder,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(request, flags)
            writeString(generalKey)
            // An int flag comes before gioModule so that a null can be told apart when reading: a
            // null module writes only 0, and any other value writes 1 followed by the module's own
            // fields.
            gioModule.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
            // The nullable Boolean takes up to two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            isPlaceOrder.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AddOrReduceGoodModule> {
        override fun createFromParcel(parcel: Parcel): AddOrReduceGoodModule = AddOrReduceGoodModule(
            request = parcel.readParcelable(AddOrReduceGoodModule::class.java.classLoader),
            generalKey = parcel.readString(),
            gioModule = if (parcel.readInt() == 0) null else parcelableCreator<AddOrReduceGioModule>().createFromParcel(parcel),
            isPlaceOrder = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
        )

        override fun newArray(size: Int): Array<AddOrReduceGoodModule?> = arrayOfNulls(size)
    }
}
