/*
 * Holds the order detail payload that Gson fills in, using the private underscored fields mapped
 * by SerializedName, and exposes defaulted getters and derived flags for callers. It also
 * implements Parcelable by hand. Each nullable number, boolean or nested bean is stored as a
 * presence int (0 for null, 1 for present) followed by its value, and each list as presence, size,
 * then elements. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them, so any field added or moved has to change at the same position in both methods, or every
 * later field is misread.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.order.aftersale.AfterSalesReasonEntity
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * <p>订单详情Bean</p>
 */
data class OrderDetailBean constructor(
        val appLink: String?,
        val orderId: String?,
        @SerializedName("sn") private val _sn: String?,
        @SerializedName("shippingType") private val _shippingType: Int?,
        @SerializedName("status") private val _status: Int?,
        val photo: String?,
        val mobile: String?,
        val unpaidPrice: String?,
        val price: String?,
        val restaurantId: String?,
        val restaurantName: String?,
        val isRDeliver: Int?,
        val delivererId: String?,
        val orderStatusInfo: OrderDetailStatusInfoCardBean?,
        val adsInfoList: List<OrderDetailAdsModel>?,
        val pickupInfo: OrderDetailPickupInfoCardBean?,
        val deliveryPersonInfo: OrderDetailDeliveryPersonInfoCardBean?,
        val receiptInfo: OrderDetailReceiptInfoModel?,
        val orderInfo: OrderDetailOrderInfoCardBean?,
        val deliveryInfo: OrderDetailDeliveryInfoCardBean?,
        val contactInfo: OrderDetailContactInfoBean?,
        val bottom: OrderDetailBottomCardBean?,
        val serviceInfo: OrderDetailServiceInfoBean?,
        val deliveryOptionInfo: OrderDetailDeliveryOptionCardBean?,
        val orderPhotos: OrderDetailProductPhotoCardBean?,
        val customServiceInfo: OrderDetailAfterSalesCardBean?,
        val mapInfo: OrderDetailMapInfoBean?,
        val deliveryImInfo: OrderDetailDeliveryImInfoBean?,
        val rewardDelivererInfo: OrderDetailRewardDelivererCardBean?,
        val refundTipInfo: OrderDetailRefundTipModel?,
        val trackingNodeList: List<OrderDetailStatusTrackBean>?,
        val paymentOrderId: String?,
        val usePaymentCart: Boolean?,
        val restaurantMobile: String?,
        val deliveryChannel: Int?,
        val partnerDeliveryText: String?,
        val rTraceId: String?,
        val storeType: Int?,
        val confirmationCode: OrderDetailPinCodeEntity?,
        val smartMarketingInfo: OrderDetailGuideRedPackageInfo?,
        val addDeliveryRewardVo: OrderDetailAddDeliveryRewardVo?,
        @SerializedName("businessType") private val _businessType: Int?,
        val couldSkipRestaurant: Boolean?,
        @SerializedName("isExpressDelivery") private val _isExpressDelivery: Int?,
        @SerializedName("slotInfo") private val _slotInfo: OrderSlotInfoBean?
): Parcelable{

    // Rebuilds the bean from a parcel by consuming values in writeToParcel's order. Each
    // "if(parcel.readInt() == 0) null else parcel.readInt()" reads the presence flag first, then
    // the value only when present. For example, a shippingType of 3 was written as 1 then 3 and
    // comes back as 3, while a null was written as just 0 and comes back as null with nothing more
    // consumed.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else OrderDetailStatusInfoCardBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else ArrayList<OrderDetailAdsModel>().apply {
            // The count written before the elements drives the loop. An empty ads list was written
            // as 1 then 0, so it comes back as an empty list rather than null.
            repeat(parcel.readInt()) {
                add(OrderDetailAdsModel.CREATOR.createFromParcel(parcel))
            }
        },
        if(parcel.readInt() == 0) null else OrderDetailPickupInfoCardBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailDeliveryPersonInfoCardBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailReceiptInfoModel.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailOrderInfoCardBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailDeliveryInfoCardBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailContactInfoBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailBottomCardBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailServiceInfoBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailDeliveryOptionCardBean.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(OrderDetailBean::class.java.classLoader),
        if(parcel.readInt() == 0) null else OrderDetailAfterSalesCardBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailMapInfoBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailDeliveryImInfoBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailRewardDelivererCardBean.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailRefundTipModel.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else ArrayList<OrderDetailStatusTrackBean>().apply {
            // Same size-prefixed layout as the ads list; the presence flag already consumed
            // decides between null and a possibly empty list.
            repeat(parcel.readInt()) {
                add(OrderDetailStatusTrackBean.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else OrderDetailPinCodeEntity.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailGuideRedPackageInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OrderDetailAddDeliveryRewardVo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcelableCreator<OrderSlotInfoBean>().createFromParcel(parcel)
    )

    // Returns the raw slot info, which is null when the payload had no slotInfo.
    fun getSlotInfo(): OrderSlotInfoBean? {
        return _slotInfo
    }

    /**
     * 是否快送单
     */
    fun isExpressDelivery(): Boolean {
        // Only the exact value 1 counts as express. A missing field or any other number, such as 0
        // or 2, gives false.
        return _isExpressDelivery == 1
    }

    // Falls back to 1 when shippingType was absent. isErrandOrder and isPickupOrder test the raw
    // field instead, and a null there matches none of their values.
    fun getShippingType(): Int {
        return _shippingType ?: 1
    }

    // Falls back to 0 when status was absent. isHistoryOrder compares through this getter, so a
    // missing status is checked as 0.
    fun getStatus(): Int{
        return _status ?: 0
    }

    // Returns an empty string instead of null when sn was missing.
    fun getSn(): String{
        return _sn ?: ""
    }

    // Yields null if either addDeliveryRewardVo or its additionalType is missing.
    fun getAdditionalType():String?{
        return addDeliveryRewardVo?.additionalType
    }

    // Reads as 0 when businessType was absent from the payload or the parcel.
    val businessType: Int
        get() {
            return _businessType ?: 0
        }

    // Never null: it falls back to a new empty list when orderStatusInfo or its help entrance list
    // is missing.
    val afterSalesReasonList: List<AfterSalesReasonEntity>
    get() {
        // The fallback list is created on every read, so adding to it has no effect on this bean.
        val afterSalesReasonList =
            orderStatusInfo?.orderHelpEntranceDtos ?: arrayListOf()
        return afterSalesReasonList
    }

    // Null-safe chain that returns null when smartMarketingInfo is absent.
    fun getTaskOrderUserInfos(): OrderTaskStatusBean? {
       return smartMarketingInfo?.taskOrderUserInfo
    }

    // True whenever a mapInfo object is present, without looking at its contents.
    fun isShowMapView(): Boolean{
        return mapInfo != null
    }

    // A null channel also counts as third party because null != 0 is true. Channel 0 gives false,
    // while null or 2 give true.
    fun isThirdPartyDelivery(): Boolean {
        return deliveryChannel != 0
    }

    //是否是跑腿
    fun isErrandOrder() = _shippingType == 3 || _shippingType == 4 || _shippingType == 34

    //历史订单
    fun isHistoryOrder() = getStatus() == OrderStatusEnums.STATUS_ENUM_9.value || getStatus() == OrderStatusEnums.STATUS_ENUM_M1.value || getStatus() == OrderStatusEnums.STATUS_ENUM_M2.value

    //自提单子
    fun isPickupOrder() = _shippingType == 0

    // Returns 0, so no special contents such as file descriptors are declared.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every field in constructor order. Nullable values get a presence int before their
    // payload so the reader knows whether to consume one.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(appLink)
        dest?.writeString(orderId)
        dest?.writeString(_sn)
        if (_shippingType == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // The null check above smart-casts the value to Int, so the non-null writeInt can take
            // it.
            dest.writeInt(_shippingType)
        }
        if (_status == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest.writeInt(_status)
        }
        dest?.writeString(photo)
        dest?.writeString(mobile)
        dest?.writeString(unpaidPrice)
        dest?.writeString(price)
        dest?.writeString(restaurantId)
        dest?.writeString(restaurantName)
        if (isRDeliver == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest.writeInt(isRDeliver)
        }
        dest?.writeString(delivererId)
        // A nested bean is written as the flag followed by its own writeToParcel output. The
        // reader hands the same position to that class's CREATOR.
        if (orderStatusInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            orderStatusInfo.writeToParcel(dest, flags)
        }
        if (adsInfoList == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // The size goes first so the reader's repeat loop knows how many elements follow.
            dest.writeInt(adsInfoList.size)
            adsInfoList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (pickupInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            pickupInfo.writeToParcel(dest, flags)
        }
        if (deliveryPersonInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            deliveryPersonInfo.writeToParcel(dest, flags)
        }
        if (receiptInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            receiptInfo.writeToParcel(dest, flags)
        }
        if (orderInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            orderInfo.writeToParcel(dest, flags)
        }
        if (deliveryInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            deliveryInfo.writeToParcel(dest, flags)
        }
        if (contactInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            contactInfo.writeToParcel(dest, flags)
        }
        if (bottom == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            bottom.writeToParcel(dest, flags)
        }
        if (serviceInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            serviceInfo.writeToParcel(dest, flags)
        }
        if (deliveryOptionInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            deliveryOptionInfo.writeToParcel(dest, flags)
        }
        // orderPhotos uses writeParcelable, which records the object's class and handles null
        // itself without a separate flag. It pairs with readParcelable and this class's class
        // loader in the constructor.
        dest?.writeParcelable(orderPhotos, flags)
        if (customServiceInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            customServiceInfo.writeToParcel(dest, flags)
        }
        if (mapInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            mapInfo.writeToParcel(dest, flags)
        }
        if (deliveryImInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            deliveryImInfo.writeToParcel(dest, flags)
        }
        if (rewardDelivererInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            rewardDelivererInfo.writeToParcel(dest, flags)
        }
        if (refundTipInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            refundTipInfo.writeToParcel(dest, flags)
        }
        if (trackingNodeList == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // The tracking nodes use the same presence, size, then elements layout as the ads
            // list.
            dest.writeInt(trackingNodeList.size)
            trackingNodeList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest?.writeString(paymentOrderId)
        if (usePaymentCart == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // Booleans travel as 1 or 0 after the presence flag, and the reader turns them back
            // with "!= 0".
            dest.writeInt(if (usePaymentCart) 1 else 0)
        }
        dest?.writeString(restaurantMobile)
        if (deliveryChannel == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // A null channel is written as flag 0 and restored as null, so isThirdPartyDelivery
            // gives the same answer after unparcelling.
            dest.writeInt(deliveryChannel)
        }
        dest?.writeString(partnerDeliveryText)
        dest?.writeString(rTraceId)
        if (storeType == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest.writeInt(storeType)
        }
        if (confirmationCode == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            confirmationCode.writeToParcel(dest, flags)
        }
        if (smartMarketingInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            smartMarketingInfo.writeToParcel(dest, flags)
        }
        if (addDeliveryRewardVo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            addDeliveryRewardVo.writeToParcel(dest, flags)
        }
        if (_businessType == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // A null businessType round-trips as null, and the getter still reports 0.
            dest.writeInt(_businessType)
        }
        if (couldSkipRestaurant == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest.writeInt(if (couldSkipRestaurant) 1 else 0)
        }
        if (_isExpressDelivery == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // The raw Int is kept as is, so a value other than 1 survives the round trip and
            // isExpressDelivery still reads false.
            dest.writeInt(_isExpressDelivery)
        }
        if (_slotInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // Slot info is the last value written. The constructor reads it with the parcelize
            // parcelableCreator for OrderSlotInfoBean, so its writer and that creator must agree
            // on layout.
            _slotInfo.writeToParcel(dest, flags)
        }
    }

    // The companion is named CREATOR so Android can find it through reflection when unparcelling
    // this type.
    companion object CREATOR : Parcelable.Creator<OrderDetailBean> {
        /**
         * Delegates to the parcel constructor, which must start at the position where
         * writeToParcel began writing.
         */
        override fun createFromParcel(parcel: Parcel): OrderDetailBean {
            return OrderDetailBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
