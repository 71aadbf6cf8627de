/*
 * Holds the restaurant detail data parsed from JSON (the SerializedName on _isExpressDelivery maps
 * that field) and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, and every field added
 * to the constructor needs matching write and read steps. Nullable numbers and lists are preceded
 * by a 0/1 presence flag, and lists also by their size. Query methods search shippingTypeDocs for
 * the entry that matches a shipping type to get its top text, order-commit status and popup, and
 * they turn int flags into booleans, where only 1 counts as true.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.model.common.PromptTipEntity
import com.ca.jalvabex.model.restaurant.detail.ChRestaurantDetailAdditionalInfo
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailPopupInfoBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailRateTypeEnum
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailTabInfo
import com.ca.jalvabex.model.restaurant.detail.RestaurantPrivacyPackagingBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean
import com.google.gson.annotations.SerializedName

/**
 * 餐厅详情 bean，包含各配送方式对应的文档
 */
class ChRestaurantDetailBean(
        val isAgentBuy: Int? = null,
        /*文档说明，以shippingType 为key*/
        val shippingTypeDocs: List<ShippingTypeDocsBean>? = null,
        val showMarkDoc: String? = null,
        /**
         * 餐厅榜单信息
         */
        val rankTagStyleList: List<RestaurantRankTagBean>? = null,
        val rate: String? = null,
        val notice: String? = null,
        val detailPhotos: List<String>? = null,
        val videoUrl: String? = null,
        val restaurantLogo: String? = null,
        val lat: Double? = null,
        val lon: Double? = null,
        val restaurantId: String? = null,
        val restaurantName: String? = null,
        val restaurantDiscountText: String? = null,
        val collected:Int?=null,
        val shippingTypes:List<Int?>? = null,
        var currentShippingType: Int,
        val wechatId: String? = null,
        /*餐厅列表样式*/
        val listStyle: Int? = null,
        val rTraceId: String? = null,
        val tabList: List<RestaurantDetailTabInfo>? = null,
        val collectDesc: String? = null,
        val additionalInfo: ChRestaurantDetailAdditionalInfo? = null,
        val rateType: String?,
        val disclosureComplianceInfo: PromptTipEntity? = null,
        /*是否是即时配送*/
        @SerializedName("isExpressDelivery")
        private val _isExpressDelivery: Int? = null,
        /*隐私包装*/
        val privacyPackaging: RestaurantPrivacyPackagingBean?,
        val brandId: String?,
        val announcements: String? = null,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * mechanism finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChRestaurantDetailBean> = object : Parcelable.Creator<ChRestaurantDetailBean> {
            // The named arguments are evaluated in the order written, so each read consumes the
            // next value that writeToParcel wrote. For example, if isAgentBuy was written as 1
            // then 5, the first readInt sees 1 and the second returns 5; a leading 0 gives null
            // and nothing more is read.
            override fun createFromParcel(parcel: Parcel): ChRestaurantDetailBean = with(parcel) {
                ChRestaurantDetailBean(
                        isAgentBuy = if (readInt() == 0) null else readInt(),
                        shippingTypeDocs = if (readInt() == 0) null else MutableList(readInt()) {
                            readParcelable<ShippingTypeDocsBean>(ChRestaurantDetailBean::class.java.classLoader)
                        },
                        showMarkDoc = readString(),
                        rankTagStyleList = if (readInt() == 0) null else MutableList(readInt()) {
                            readParcelable<RestaurantRankTagBean>(ChRestaurantDetailBean::class.java.classLoader)
                        },
                        rate = readString(),
                        notice = readString(),
                        detailPhotos = createStringArrayList(),
                        videoUrl = readString(),
                        restaurantLogo = readString(),
                        lat = if (readInt() == 0) null else readDouble(),
                        lon = if (readInt() == 0) null else readDouble(),
                        restaurantId = readString(),
                        restaurantName = readString(),
                        restaurantDiscountText = readString(),
                        collected = if (readInt() == 0) null else readInt(),
                        shippingTypes = if (readInt() == 0) null else MutableList(readInt()) {
                            // Each element has its own presence flag because the list holds
                            // nullable Ints.
                            if (readInt() == 0) null else readInt()
                        },
                        currentShippingType = readInt(),
                        wechatId = readString(),
                        listStyle = if (readInt() == 0) null else readInt(),
                        rTraceId = readString(),
                        tabList = if (readInt() == 0) null else MutableList(readInt()) {
                            readParcelable<RestaurantDetailTabInfo>(ChRestaurantDetailBean::class.java.classLoader)
                        },
                        collectDesc = readString(),
                        additionalInfo = readParcelable<ChRestaurantDetailAdditionalInfo>(ChRestaurantDetailBean::class.java.classLoader),
                        rateType = readString(),
                        disclosureComplianceInfo = readParcelable<PromptTipEntity>(ChRestaurantDetailBean::class.java.classLoader),
                        _isExpressDelivery = if (readInt() == 0) null else readInt(),
                        privacyPackaging = readParcelable<RestaurantPrivacyPackagingBean>(ChRestaurantDetailBean::class.java.classLoader),
                        brandId = readString(),
                        announcements = readString(),
                )
            }

            override fun newArray(size: Int): Array<ChRestaurantDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 通过ShippingType查找对应的文档
     */
    fun getShippingTypeDocsList(shippingType: Int): List<ShippingTypeDocsBean> {
        // Returns every non-null doc, whatever its shipping type. shippingType is used only to
        // build a single fallback entry when the list is null, empty or contains only nulls.
        val listDocs = shippingTypeDocs?.filterNotNull()?.ifEmpty { null }
        /*如果为空，则返回没有文档的默认类型*/
        return listDocs ?: mutableListOf(ShippingTypeDocsBean(shippingType = shippingType))
    }


    fun isExpressDelivery(): Boolean {
        // Null and any value other than 1 give false.
        return _isExpressDelivery != null && _isExpressDelivery == 1
    }

    fun isHiddenCollected():Boolean{
        // Elvis binds tighter than ==, so this reads as (collected ?: 0) == -1 and is true only
        // when collected is -1.
        return collected!=null && collected?:0 == -1
    }

    /***
     * 餐厅是否被收藏
     */
    fun isCollected(): Boolean {
        // Only 1 counts as collected; null, 0 and -1 all give false.
        return collected != null && collected == 1
    }

    fun isShowCollectRedPacket(): Boolean {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the red packet.
        return !TextUtils.isEmpty(collectDesc)
    }

    /**
     * Returns the same collectDesc text that isShowCollectRedPacket tests.
     */
    fun getCollectRemindBubbleInfo(): String? {
        return collectDesc
    }

    fun isAgentBuyRestaurant(): Boolean {
        return isAgentBuy != null && isAgentBuy == 1
    }


    /**
     * 根据配送类型获取餐厅对应的提示文档
     */
    fun findRestaurantTopDescByShipping(shippingType: Int): String? {
        // Starts from showMarkDoc and puts each matching non-empty topDesc in front of it. With
        // showMarkDoc "B" and matching docs "A1" then "A2", the result goes "A1B" and then
        // "A2A1B". With no match, showMarkDoc is returned as is, possibly null.
        var topDesc = showMarkDoc
        shippingTypeDocs?.filterNotNull()?.forEach {
            if (it.shippingType == shippingType && !TextUtils.isEmpty(it.topDesc)) {
                topDesc = it.topDesc + topDesc.orEmpty()
            }
        }
        return topDesc
    }

    /**
     * Builds a new list in tabList order; a null tabList gives an empty list.
     */
    fun getTabListName(): List<String> {
        val tabNameList = mutableListOf<String>()
        tabList?.filterNotNull()?.forEach {
            if (it.title.isHaveValue()) {
                // The !! relies on the isHaveValue check having passed for this title.
                tabNameList.add(it.title!!)
            }
        }
        return tabNameList
    }

    fun couldCommitOrder(shippingType: Int?): Boolean {
        // Returns true unless a matching status sets shouldCommitOrder to false. A missing doc, a
        // null shippingType, a null statusEntity or a null flag all allow the order.
        return (findRestaurantStatusByShipping(shippingType))?.shouldCommitOrder ?: true
    }

    fun getCommitOrderToast(shippingType: Int?): String? {
        // Gives null whenever findRestaurantStatusByShipping finds no status.
        return (findRestaurantStatusByShipping(shippingType))?.commitOrderToast
    }

    fun findRestaurantStatusByShipping(shippingType: Int?): RestaurantStatusEntity? {
        // The first doc whose shippingType matches wins. A null argument never matches, so the
        // result is null.
        return shippingTypeDocs?.filterNotNull()?.find { shippingType != null && it.shippingType == shippingType }?.statusEntity
    }

    fun findPopupInfoByShippingType(shippingType: Int?): RestaurantDetailPopupInfoBean? {
        // Uses the same first-match lookup as findRestaurantStatusByShipping, but returns the
        // doc's popUpInfo.
        return shippingTypeDocs?.filterNotNull()
                ?.find { shippingType != null && it.shippingType == shippingType }?.popUpInfo
    }

    val restaurantRateType: String get() {
        // A rateType that fails the isNullOrEmptyOrBlank check is dropped, so the TAKEAWAY enum
        // type is used instead.
        val currentRateType = rateType.takeIf { !it.isNullOrEmptyOrBlank() }
        return currentRateType ?: RestaurantDetailRateTypeEnum.TAKEAWAY.type
    }

    /**
     * 0 means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun isBulkRestaurant(shippingType: Int): Boolean {
        // Depends only on the argument, not on any field of this instance.
        return shippingType == 12 || shippingType == 13
    }

    /**
     * Each write here must match, in the same position, a read in createFromParcel. Reordering or
     * skipping any write shifts every value read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (isAgentBuy == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isAgentBuy)
        }
        if (shippingTypeDocs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes after the presence flag so the reader knows how many parcelables to
            // read.
            writeInt(shippingTypeDocs.size)
            shippingTypeDocs.forEach {
                writeParcelable(it, flags)
            }
        }
        writeString(showMarkDoc)
        if (rankTagStyleList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rankTagStyleList.size)
            rankTagStyleList.forEach {
                writeParcelable(it, flags)
            }
        }
        writeString(rate)
        writeString(notice)
        // writeStringList handles a null list itself, matching createStringArrayList.
        writeStringList(detailPhotos)
        writeString(videoUrl)
        writeString(restaurantLogo)
        if (lat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(lat)
        }
        if (lon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(lon)
        }
        writeString(restaurantId)
        writeString(restaurantName)
        writeString(restaurantDiscountText)
        if (collected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(collected)
        }
        if (shippingTypes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(shippingTypes.size)
            // Each element gets its own 0/1 flag because entries may be null.
            shippingTypes.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
        }
        // Written with no flag, because the reader calls readInt for it directly.
        writeInt(currentShippingType)
        writeString(wechatId)
        if (listStyle == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(listStyle)
        }
        writeString(rTraceId)
        if (tabList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tabList.size)
            tabList.forEach {
                writeParcelable(it, flags)
            }
        }
        writeString(collectDesc)
        // No presence flag here, since writeParcelable records a null value itself.
        writeParcelable(additionalInfo, flags)
        writeString(rateType)
        writeParcelable(disclosureComplianceInfo, flags)
        if (_isExpressDelivery == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_isExpressDelivery)
        }
        writeParcelable(privacyPackaging, flags)
        writeString(brandId)
        writeString(announcements)
    }
}
