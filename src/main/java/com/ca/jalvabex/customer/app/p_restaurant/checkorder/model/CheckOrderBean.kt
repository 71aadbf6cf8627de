/*
 * Carries the inputs for the restaurant check-order step as an Android Parcelable and turns them
 * into ConfirmOrderParams for the confirm step. The CREATOR companion rebuilds an instance by
 * reading fields in exactly the order writeToParcel writes them. Each nullable non-string field is
 * preceded by an int flag, 0 for null and 1 for present, while strings are written bare. Any field
 * added, removed or reordered on one side must be mirrored on the other, or every later field is
 * read from the wrong position.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.international.language.InternationalLanguageManager

import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.order.create.ShippingTypeTabInfo
import kotlinx.parcelize.parcelableCreator

data class CheckOrderBean(
        var shippingType: Int? = null,
        var supportShippingTypeInfoList: List<ShippingTypeTabInfo>? = null,
        var toastMsg: ToastMsgBean? = null,
        var unpaidOrderSn: String? = null,
        var bulkAlterInfo: BulkAlterInfoBean? = null,
        var generalExceptionPrompt: GeneralExceptionPrompt? = null,
        var restaurantId: String? = null,
        var addressId: Long? = null,
        var cartId: String? = null,
        var bulkSn: String? = null,
        var bulkSnId: String? = null,
        var rTraceId: String? = null,
        var gTraceId: String? = null,
        var addressListType: String? = null,
        var createOrderSource: String? = null,
        val canaryTest: String? = null,
        @Transient var orderMode: PreOrderEntity?,
        var placeOrderSessionId: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CheckOrderBean> {

        private const val TEST_NEW = "A"
        private const val TEST_ORIGIN = "B"

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CheckOrderBean {
            return CheckOrderBean(
                    shippingType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    supportShippingTypeInfoList = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                        // The cast is needed because readParcelable returns a nullable type.
                        parcel.readParcelable<ShippingTypeTabInfo>(CheckOrderBean::class.java.classLoader) } as List<ShippingTypeTabInfo>,
                    toastMsg = if (parcel.readInt() == 0) null else ToastMsgBean.CREATOR.createFromParcel(parcel),
                    unpaidOrderSn = parcel.readString(),
                    bulkAlterInfo = if (parcel.readInt() == 0) null else BulkAlterInfoBean.CREATOR.createFromParcel(parcel),
                    generalExceptionPrompt = if (parcel.readInt() == 0) null else GeneralExceptionPrompt.CREATOR.createFromParcel(parcel),
                    restaurantId = parcel.readString(),
                    addressId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    cartId = parcel.readString(),
                    bulkSn = parcel.readString(),
                    bulkSnId = parcel.readString(),
                    rTraceId = parcel.readString(),
                    gTraceId = parcel.readString(),
                    addressListType = parcel.readString(),
                    createOrderSource = parcel.readString(),
                    canaryTest = parcel.readString(),
                    orderMode = if (parcel.readInt() == 0) null else parcelableCreator<PreOrderEntity>().createFromParcel(parcel),
                    placeOrderSessionId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckOrderBean?> {
            return arrayOfNulls(size)
        }
    }

    //当前缓存语言不是中文时，进入老的确认页面
    fun useOriginCreateOrderPage(): Boolean {
        return !InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApplication())
    }

    private fun updateAddressType(): String? {
        // Only these three values pass through unchanged. For example, "bulk" stays "bulk", while
        // any other string or null becomes null.
        return when (addressListType) {
            "bulk", "BulkAddress", "SHOP_POINTED_DELIVERY" -> addressListType
            else -> null
        }
    }

    private fun getCreateOrderSessionId(): String? {
        return placeOrderSessionId
    }

    fun isSupportPickup(): Boolean {
        // Shipping type 0 counts as pickup. A null list gives false, and null elements are skipped
        // by the safe call.
        return supportShippingTypeInfoList?.any { it?.shippingType == 0 } ?: false
    }

    fun changeToConfirmOrderParams(): ConfirmOrderParams {
        // Only routing and tracing fields reach the builder. toastMsg, unpaidOrderSn,
        // bulkAlterInfo, generalExceptionPrompt, canaryTest and orderMode are not passed on.
        return ConfirmOrderParams.Builder().apply {
            // A missing shipping type is sent as 1.
            setShippingType(this@CheckOrderBean.shippingType ?: 1)
            setSupportShippingTypes(this@CheckOrderBean.supportShippingTypeInfoList)
            setRestaurantId(this@CheckOrderBean.restaurantId)
            setCartId(this@CheckOrderBean.cartId)
            setSn(this@CheckOrderBean.bulkSn)
            setBurkDeliveryId(this@CheckOrderBean.bulkSnId)
            setTraceId(this@CheckOrderBean.rTraceId)
            setgTraceId(this@CheckOrderBean.gTraceId)
            setAddressType(updateAddressType())
            // setAddressId is called only when an id is present, so a null addressId leaves the
            // builder's own value untouched.
            this@CheckOrderBean.addressId?.let { setAddressId(it) }
            setCreateOrderSource(this@CheckOrderBean.createOrderSource)
            setPlaceOrderSessionId(getCreateOrderSessionId())
        }.build()
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below is the contract that createFromParcel reads back, field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (this@CheckOrderBean.shippingType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@CheckOrderBean.shippingType!!)
            }
            if (this@CheckOrderBean.supportShippingTypeInfoList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so the reader knows how many to read.
                writeInt(this@CheckOrderBean.supportShippingTypeInfoList!!.size)
                this@CheckOrderBean.supportShippingTypeInfoList!!.forEach {
                    writeParcelable(it, flags)
                }
            }
            if (this@CheckOrderBean.toastMsg == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested bean writes itself inline right after its flag, into the same parcel.
                this@CheckOrderBean.toastMsg!!.writeToParcel(dest, flags)
            }
            // Strings carry no flag because Parcel.writeString and readString handle null on their
            // own.
            writeString(this@CheckOrderBean.unpaidOrderSn)
            if (this@CheckOrderBean.bulkAlterInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@CheckOrderBean.bulkAlterInfo!!.writeToParcel(dest, flags)
            }
            if (this@CheckOrderBean.generalExceptionPrompt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@CheckOrderBean.generalExceptionPrompt!!.writeToParcel(dest, flags)
            }
            writeString(this@CheckOrderBean.restaurantId)
            if (this@CheckOrderBean.addressId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(this@CheckOrderBean.addressId!!)
            }
            writeString(this@CheckOrderBean.cartId)
            writeString(this@CheckOrderBean.bulkSn)
            writeString(this@CheckOrderBean.bulkSnId)
            writeString(this@CheckOrderBean.rTraceId)
            writeString(this@CheckOrderBean.gTraceId)
            writeString(this@CheckOrderBean.addressListType)
            writeString(this@CheckOrderBean.createOrderSource)
            writeString(this@CheckOrderBean.canaryTest)
            if (this@CheckOrderBean.orderMode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Written through PreOrderEntity's own writeToParcel, which the parcelableCreator
                // read in CREATOR mirrors.
                this@CheckOrderBean.orderMode?.writeToParcel(this, flags)
            }
            writeString(this@CheckOrderBean.placeOrderSessionId)
        }
    }


}
