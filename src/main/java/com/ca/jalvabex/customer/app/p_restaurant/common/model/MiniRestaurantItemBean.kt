/*
 * Holds one restaurant card for a list screen, filled from JSON and passed between Android
 * components as a Parcelable. The display helpers pick the name, tags and labels from nested
 * beans. The tag helpers all start from getSpecialTagsList, which chooses one rank tag and writes
 * its rankTagType onto the shared bean each time it runs. writeToParcel and
 * Creator.createFromParcel must walk the fields in exactly the same order, with an int presence
 * flag of 0 or 1 before each nullable non-String value. recommendTraceId lives outside the
 * constructor, so it is written last and read back last.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantListStyleTagsType
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.model.isNullOrEmptyOrBlank
import com.ca.jalvabex.model.common.RestaurantRankTagType
import com.ca.jalvabex.model.common.RestaurantType
import com.ca.jalvabex.model.order.purchased.RestaurantStatusBean
import com.ca.jalvabex.model.restaurant.list.ChMiniPhotoStyleTagsBean
import com.ca.jalvabex.model.restaurant.list.GoodsListBean
import com.ca.jalvabex.model.restaurant.list.RestaurantCouponGuideData
import com.ca.jalvabex.model.restaurant.list.RestaurantRankingGuideData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MiniRestaurantItemBean(
    val restaurantStatus: RestaurantStatusBean? = null,
    val showMarkInfo: ShowMarkInfoBean? = null,
    val publicizeTags: List<StyleTagsBean?>? = null,
    val rankTag: RestaurantRankTagBean? = null,
    val mustEatRankTag: RestaurantRankTagBean? = null,
    val rate: Double? = null,
    val restaurantMiniPhoto: String? = null,
    val detailPhotos: List<String>? = null,
    val promotionalIcon: String? = null,
    val miniPhotoStyleTags: List<ChMiniPhotoStyleTagsBean?>? = null,
    val restaurantId: String? = null,
    val restaurantName: String? = null,
    val restaurantRealName: String? = null,
    val promoteType: String? = null,
    val currentShippingType: Int? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val showSimpleData: ShowSimpleDataBean? = null,
    val showLiftLabel: Boolean? = null,
    val rTraceId: String? = null,
    val appLink: String? = null,
    val storeType: Int? = null,
    val groupConfigSn: String? = null,
    val goodsList: List<GoodsListBean>? = null,
    val hotEatTag: RestaurantRankTagBean? = null,
    val wechatId: Int? = null,
    val wechatName: String? = null,
    @Transient var isTagFlowSelected: Boolean? = null,
    @Transient var subPageType: String? = null,
    val itemStyle: String?,
    val sidebarRanking: RestaurantRankingGuideData?,
    val sidebarDiscTags: List<RestaurantCouponGuideData>?,
    // 是否支持 Express Delivery
    @SerializedName("isExpressDelivery") private val _isExpressDelivery: Int?,
    // 商家小卡片文案(可能为空)
    val promotionalIconText: String?,
    //品牌信息
    val brandId: String?,
    //封面標簽
    val coverLabel: CoverLabelBean?,
) : Parcelable {

    /**
     * 优先返回 restaurantRealName, 为空时返回 restaurantName
     */
    val getRestaurantRealName: String
        get() {
            // A blank or empty real name counts as absent. For example, a restaurantRealName of "
            // " with a restaurantName of "Noodle House" returns "Noodle House", and if both are
            // null the result is "".
            if (restaurantRealName.isNotNullOrEmptyOrBlank()) {
                return restaurantRealName!!
            }
            return restaurantName ?: ""
        }

    /**
     * 是否支持 Express Delivery
     */
    val isExpressDelivery: Boolean
        get() = _isExpressDelivery == 1

    // Declared in the body rather than the constructor, so the data-class equals, hashCode,
    // toString and copy ignore it, and a copy() starts with null here.
    var recommendTraceId: String? = null

    // Null when showMarkInfo or its shopStatusDesc is missing.
    fun getStatusErrorMessage(): String? {
        return showMarkInfo?.shopStatusDesc
    }

    /**
     * 展示小x
     */
    fun isShowFeedbackCloseIcon(): Boolean {
        // Once a user unlike reason is recorded, the close icon is hidden whatever promoteType
        // holds. Otherwise it shows only for a non-blank promoteType.
        return if (showMarkInfo?.userUnlikeReason.isNotNullOrEmptyOrBlank()) {
            false
        } else {
            promoteType.isNotNullOrEmptyOrBlank()
        }
    }

    // Gives callers a non-null list, returning a new empty one when goodsList is null.
    fun getGoodsList1(): List<GoodsListBean> {
        return goodsList ?: mutableListOf()
    }

    /**
     * 是否为超市
     */
    fun isSuperMarket(): Boolean {
        // A null storeType never matches, so the card is then not treated as a supermarket.
        return this.storeType == RestaurantType.FRESH.value
    }


    // With the lift label shown, tags of the normal type are left out here, because
    // getPublicizeInfo renders them as text. Otherwise every publicize tag is kept. Either way the
    // chosen rank tag comes first.
    fun getRankAndPropagateTagsList(): MutableList<StyleTagsBean> {
        return if (isShowLiftLabel()) {
            getPublicizeTagsListExceptNormal()
        } else {
            getRankAndPublicizeTagsCh()
        }
    }

    /**
     * 获取排名标签以及除去类型为 normal 的预览标签
     */
    private fun getPublicizeTagsListExceptNormal(): MutableList<StyleTagsBean> {
        // At most one rank tag goes in first, then the publicize tags whose isNormalTag is not
        // true.
        val resultList = mutableListOf<StyleTagsBean>()

        getSpecialTagsList().takeIf { it.isNotEmpty() }?.let {
            resultList.addAll(it)
        }

        // The filter keeps null entries, since null != true, so filterNotNull is what removes
        // them.
        publicizeTags?.filter {
            it?.isNormalTag() != true
        }?.filterNotNull()?.takeIf {
            it.isNotEmpty()
        }?.let {
            resultList.addAll(it)
        }

        return resultList
    }

    /**
     * 获取排名标签以及全部预览标签
     */
    fun getRankAndPublicizeTagsCh(): MutableList<StyleTagsBean> {
        // The rank tag comes first, then every non-null publicize tag, including normal ones.
        val resultList = mutableListOf<StyleTagsBean>()

        getSpecialTagsList().takeIf { it.isNotEmpty() }?.let {
            resultList.addAll(it)
        }

        publicizeTags?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            resultList.addAll(it)
        }

        return resultList
    }

    /**
     * 获取排名标签
     */
    private fun getSpecialTagsList(): MutableList<StyleTagsBean> {
        // Returns zero or one tag, chosen by priority: hotEatTag with a non-blank leftIcon, then a
        // red-book or must-eat mustEatRankTag, then rankTag. The chosen bean is changed in place,
        // so anyone else holding it sees the new type, and this happens on every call from the tag
        // and discount-label helpers.
        val resultList = mutableListOf<StyleTagsBean>()

        // The rank tag beans are added to a StyleTagsBean list, so they are assignable to that
        // type.
        if (hotEatTag?.leftIcon.isNotNullOrEmptyOrBlank()) {
            hotEatTag!!.rankTagType = RestaurantRankTagType.IMAGE_RANKING
            resultList.add(hotEatTag)
        } else if (mustEatRankTag != null && (mustEatRankTag.isRedBookRankTag() || mustEatRankTag.isMustEatRankTag())) {
            // The mustEatRankTag smart cast works because the property is a val checked just
            // above.
            mustEatRankTag.rankTagType = RestaurantRankTagType.ICON_IMAGE_RANKING
            // 展示小红书或者必吃榜排行
            resultList.add(mustEatRankTag)
        } else {
            rankTag?.apply {
                this.rankTagType = RestaurantRankTagType.STORE_RANKING
                // Only the fallback rankTag also gets its key set, here to the regional rank type.
                this.setKey(RestaurantListStyleTagsType.REGIONAL_RANK)
                resultList.add(this)
            }
        }

        return resultList
    }

    fun isShowPrime(): Boolean {
        // Only a showPrime value of 1 counts, and a missing showMarkInfo or showPrime gives false.
        return showMarkInfo?.showPrime?.let {
            it == 1
        } ?: false
    }

    fun getVipLabelType(): String? {
        return showMarkInfo?.vipType
    }

    fun getMiniPhotoStyleTags1(): List<ChMiniPhotoStyleTagsBean> {
        // Drops null entries and returns an empty list when the field itself is null.
        return miniPhotoStyleTags?.filterNotNull() ?: mutableListOf()
    }

    fun isShowLiftLabel(): Boolean {
        // Null counts as false, which sends getRankAndPropagateTagsList to the full tag list.
        return showLiftLabel == true
    }


    fun getRestaurantRate(): Double {
        // A missing rate shows as 0.0, so callers cannot tell it apart from a real zero.
        return rate ?: 0.0
    }


    fun getShippingTypeLabel(): String? {
        return showSimpleData?.miniShippingTypePre
    }

    fun getIntro(): String? {
        return showSimpleData?.restaurantCategory
    }

    // Returns "" rather than null when showSimpleData or limitPrice is missing.
    fun getLandingCharges(): String {
        return showSimpleData?.limitPrice ?: ""
    }

    fun getExposureStoreType(): String {
        // The branches are checked in order, so a FRESH store with shipping type 12 reports FRESH,
        // not BULK. The result is the enum's numeric value turned into a string.
        return when {
            isSuperMarket() -> {
                RestaurantType.FRESH.value.toString()
            }

            isBulkShippingType() -> {
                RestaurantType.BULK.value.toString()
            }

            else -> {
                RestaurantType.TAKE_OUT.value.toString()
            }
        }
    }

    // 配送类型 12、13 视为 bulk
    private fun isBulkShippingType(): Boolean {
        // A null currentShippingType is equal to neither, so it falls through to take-out in
        // getExposureStoreType.
        return currentShippingType == 12 || currentShippingType == 13
    }

    /**
     *小卡片预览标签展示的内容
     */
    fun getPublicizeInfo(): String {
        // Joins the titles of only the normal-type tags with a bare comma. For tags A (normal), B
        // (not normal) and C (normal), the result is "A,C". It returns "" when none match or
        // publicizeTags is null.
        val stringBuffer = StringBuffer()
        publicizeTags?.filter { it?.isNormalTag() == true }
            ?.filterNotNull()
            ?.forEachIndexed { index, styleTagsBean ->
                if (index == 0) {
                    stringBuffer.append(styleTagsBean.title)
                } else {
                    stringBuffer.append(",").append(styleTagsBean.title)
                }
            }
        return stringBuffer.toString()
    }

    /**
     *
     * 是否优惠双排展示
     */
    fun isShowTwoLinesDiscountLabels(): Boolean {
        // Two discount rows are allowed only when the status has no style type and no rank or
        // publicize tag would show. Calling this runs getSpecialTagsList, so it also rewrites the
        // chosen rank tag's type.
        return restaurantStatus?.styleType.isNullOrEmptyOrBlank() && getRankAndPublicizeTagsCh().isEmpty()
    }

    fun isShowTwoLinesDiscountLabelsForRestaurantGoods(): Boolean {
        // Same rule as above, but the tag check follows the lift-label choice, so normal-only
        // publicize tags do not block two rows when the lift label is shown.
        return restaurantStatus?.styleType.isNullOrEmptyOrBlank() && getRankAndPropagateTagsList().isEmpty()
    }


    fun isShowRestaurantStatus(): Boolean {
        // Either a non-blank subTitle or a non-blank subDesc is enough, and a null
        // restaurantStatus gives false.
        return restaurantStatus?.subTitle.isNotNullOrEmptyOrBlank()
                || restaurantStatus?.subDesc.isNotNullOrEmptyOrBlank()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Strings go through writeString, which encodes null itself. Nullable beans, numbers and
    // booleans get a 0 or 1 flag first. Lists write a flag, then their size, then the elements.
    // Any change here needs the same change at the same position in Creator.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (restaurantStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            restaurantStatus.writeToParcel(dest, flags)
        }
        if (showMarkInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            showMarkInfo.writeToParcel(dest, flags)
        }
        if (publicizeTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(publicizeTags.size)
            publicizeTags.forEach {
                // writeParcelable records each element's class and also encodes a null element,
                // matched by readParcelable on the read side.
                dest.writeParcelable(it, flags)
            }
        }
        if (rankTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rankTag.writeToParcel(dest, flags)
        }
        if (mustEatRankTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mustEatRankTag.writeToParcel(dest, flags)
        }
        if (rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rate)
        }
        dest.writeString(restaurantMiniPhoto)
        // writeStringList encodes a null list itself, and createStringArrayList returns null for
        // it, so no flag is written.
        dest.writeStringList(detailPhotos)
        dest.writeString(promotionalIcon)
        if (miniPhotoStyleTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(miniPhotoStyleTags.size)
            // Unlike publicizeTags, each element here gets its own presence flag and is written
            // directly, without class information.
            miniPhotoStyleTags.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(restaurantId)
        dest.writeString(restaurantName)
        dest.writeString(restaurantRealName)
        dest.writeString(promoteType)
        if (currentShippingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentShippingType)
        }
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lon)
        }
        if (showSimpleData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            showSimpleData.writeToParcel(dest, flags)
        }
        if (showLiftLabel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The value flag after the presence flag keeps three states. For example, null writes
            // 0, false writes 1,0 and true writes 1,1.
            dest.writeInt(if (showLiftLabel) 1 else 0)
        }
        dest.writeString(rTraceId)
        dest.writeString(appLink)
        if (storeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(storeType)
        }
        dest.writeString(groupConfigSn)
        if (goodsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsList.size)
            // Elements have a non-null type, so they are written without per-element flags, and
            // the reader creates exactly size elements.
            goodsList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (hotEatTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hotEatTag.writeToParcel(dest, flags)
        }
        if (wechatId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wechatId)
        }
        dest.writeString(wechatName)
        if (isTagFlowSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTagFlowSelected == true) 1 else 0)
        }
        dest.writeString(subPageType)
        dest.writeString(itemStyle)
        if (sidebarRanking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sidebarRanking.writeToParcel(dest, flags)
        }
        if (sidebarDiscTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sidebarDiscTags.size)
            sidebarDiscTags.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (_isExpressDelivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_isExpressDelivery)
        }
        dest.writeString(promotionalIconText)
        dest.writeString(brandId)
        if (coverLabel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coverLabel.writeToParcel(dest, flags)
        }
        // Written after every constructor field, because the reader can only set it after the
        // constructor has been built.
        dest.writeString(recommendTraceId)
    }

    // Kotlin evaluates named arguments in the order they appear at the call site, so the order of
    // the arguments below is the read order. Moving one breaks every field after it.
    class Creator : Parcelable.Creator<MiniRestaurantItemBean> {
        override fun createFromParcel(parcel: Parcel): MiniRestaurantItemBean {
            return MiniRestaurantItemBean(
                restaurantStatus = if (parcel.readInt() == 0) null else RestaurantStatusBean.CREATOR.createFromParcel(
                    parcel
                ),
                showMarkInfo = if (parcel.readInt() == 0) null else parcelableCreator<ShowMarkInfoBean>().createFromParcel(
                    parcel
                ),
                publicizeTags = if (parcel.readInt() == 0) null else {
                    // The element count follows the presence flag. A count of 0 gives an empty
                    // list, not null.
                    val readInt = parcel.readInt()
                    // Elements are read with this class's class loader to resolve the class name
                    // that writeParcelable recorded.
                    arrayListOf<StyleTagsBean?>().apply {
                        for (i in 0 until readInt) {
                            this.add(
                                parcel.readParcelable(
                                    MiniRestaurantItemBean::class.java.classLoader
                                )
                            )
                        }
                    }
                },
                rankTag = if (parcel.readInt() == 0) null else RestaurantRankTagBean.CREATOR.createFromParcel(
                    parcel
                ),
                mustEatRankTag = if (parcel.readInt() == 0) null else RestaurantRankTagBean.CREATOR.createFromParcel(
                    parcel
                ),
                rate = if (parcel.readInt() == 0) null else parcel.readDouble(),
                restaurantMiniPhoto = parcel.readString(),
                detailPhotos = parcel.createStringArrayList(),
                promotionalIcon = parcel.readString(),
                miniPhotoStyleTags = if (parcel.readInt() == 0) null else {
                    val readInt = parcel.readInt()
                    arrayListOf<ChMiniPhotoStyleTagsBean?>().apply {
                        for (i in 0 until readInt) {
                            // Reads the per-element flag written in writeToParcel and keeps null
                            // entries in place.
                            this.add(if (parcel.readInt() == 0) null else parcelableCreator<ChMiniPhotoStyleTagsBean>().createFromParcel(
                                parcel
                            ))
                        }
                    }
                },
                restaurantId = parcel.readString(),
                restaurantName = parcel.readString(),
                restaurantRealName = parcel.readString(),
                promoteType = parcel.readString(),
                currentShippingType = if (parcel.readInt() == 0) null else parcel.readInt(),
                lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                lon = if (parcel.readInt() == 0) null else parcel.readDouble(),
                showSimpleData = if (parcel.readInt() == 0) null else ShowSimpleDataBean.createFromParcel(
                    parcel
                ),
                showLiftLabel = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                rTraceId = parcel.readString(),
                appLink = parcel.readString(),
                storeType = if (parcel.readInt() == 0) null else parcel.readInt(),
                groupConfigSn = parcel.readString(),
                goodsList = if (parcel.readInt() == 0) null else {
                    val readInt = parcel.readInt()
                    arrayListOf<GoodsListBean>().apply {
                        for (i in 0 until readInt) {
                            this.add(GoodsListBean.createFromParcel(parcel))
                        }
                    }
                },
                hotEatTag = if (parcel.readInt() == 0) null else RestaurantRankTagBean.CREATOR.createFromParcel(
                    parcel
                ),
                wechatId = if (parcel.readInt() == 0) null else parcel.readInt(),
                wechatName = parcel.readString(),
                isTagFlowSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                subPageType = parcel.readString(),
                itemStyle = parcel.readString(),
                sidebarRanking = if (parcel.readInt() == 0) null else parcelableCreator<RestaurantRankingGuideData>().createFromParcel(
                    parcel
                ),
                sidebarDiscTags = if (parcel.readInt() == 0) null else {
                    val readInt = parcel.readInt()
                    arrayListOf<RestaurantCouponGuideData>().apply {
                        for (i in 0 until readInt) {
                            this.add(RestaurantCouponGuideData.createFromParcel(parcel))
                        }
                    }
                },
                _isExpressDelivery = if (parcel.readInt() == 0) null else parcel.readInt(),
                promotionalIconText = parcel.readString(),
                brandId = parcel.readString(),
                coverLabel = if (parcel.readInt() == 0){null} else {CoverLabelBean.createFromParcel(parcel)}
            ).apply {
                // Read inside apply after construction, which matches its position as the last
                // value written.
                recommendTraceId = parcel.readString()
            }
        }

        /**
         * Required by Parcelable.Creator for building typed arrays, and its slots start as null.
         */
        override fun newArray(size: Int): Array<MiniRestaurantItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniRestaurantItemBean> = Creator()
    }
}
