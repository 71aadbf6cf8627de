/*
 * Holds one dine-in restaurant search result: merchant display fields, recommended products and a
 * raw tag list, and copies it to and from an Android Parcel by hand. fullInfoTagListConvert sorts
 * the raw tags into the mutable fields declared in the class body. Those fields are never written
 * to the parcel, so a restored copy has them empty or false until the conversion runs again.
 * writeToParcel and the Creator must keep the same field order and the same null markers.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class NewDineInStoreProductDataInfo(
    /**
     * 商家id
     */
    val merchantId: String?,

    /**
     * 商家名称
     */
    val merchantName: String?,

    /**
     * 商家logo图标
     */
    val merchantHeadPhotoUrl: String?,

    /**
     * 商家评分，有效值大于零
     */
    val star: Double?,

    /**
     * 商家点评数量，有效值大于零
     */
    val dianpingCount: Int?,

    /**
     * 人均消费
     */
    val averagePriceContent: String?,

    /**
     * 营业状态
     */
    val businessStatusContent: String?,

    /**
     * 商家分类名称
     */
    val merchantCategoryContent: String?,

    /**
     * 商家距离
     */
    val poiDistanceContent: String?,

    /**
     * 推荐菜列表产品信息
     */
    val productDetailList: List<NewDineInProductData?>?,

    /**
     * 商家详情
     */
    val merchantReviewDetailLink: String?,

    /**
     * 搜索id
     */
    val rTraceId: String?,

    /**
     * 商家标签列表
     */
    val fullInfoTagList: List<RestaurantInStoreTagBean?>?,

    /**
     * 展示类型
     */
    val displayType: String?,

    /**
     * 附近的设施 文本
     */
    val facilitiesTagContent: String?,
) : Parcelable{
    /**
     * These body properties sit outside the constructor, so the data class's equals, hashCode,
     * toString and copy ignore them, and copy() resets them to these defaults.
     */
    var inStoreDiscountInfo: RestaurantInStoreTagBean? = null
    var recommendReason: RestaurantInStoreTagBean? = null
    var groupTagProduct: MutableList<RestaurantInStoreTagBean> = mutableListOf()
    var infoTagList: MutableList<RestaurantInStoreTagBean> = mutableListOf()
    var isInStoreTagSelected = false

    /**
     * Null and zero both count as not effective; for example, 0.0 gives false and 4.5 gives true.
     */
    fun starEffective(): Boolean = star != null && star > 0

    fun showComment(): Boolean = dianpingCount != null && dianpingCount > 0

    /**
     * Plain string equality between displayType and the RECOMMEND entry's type.
     */
    fun isRecommendType(): Boolean = displayType == RestaurantSearchInStoreDisplayType.RECOMMEND.type

    /**
     * Changes this instance in place and returns it for chaining. A null list counts as empty and
     * null entries are dropped. Tags whose code is not excluded become info tags. From the rest,
     * the first recommend-reason tag is kept, then the first in-store tag that has
     * inStoreTagDetail, then every group-product tag that has groupProductTagDetail. Excluded tags
     * that lack the needed detail are lost. Running it again recomputes all four fields from
     * fullInfoTagList.
     */
    fun fullInfoTagListConvert(): NewDineInStoreProductDataInfo {
        //拆分出门店折扣、推荐理由、组合商品标签，其余作为信息标签
        val (infoTagList, otherTagList) = (fullInfoTagList?.filterNotNull() ?: emptyList()).partition { it.tagCode !in  getExcludedTagTypes()}
        // The qualified this is needed because the destructured local infoTagList shadows the
        // property.
        this@NewDineInStoreProductDataInfo.infoTagList = infoTagList.toMutableList()
        recommendReason = otherTagList.firstOrNull{ it.tagCode == RestaurantInStoreTagTypeEnum.TAG_RECOMMEND_REASON.tagCode}
        inStoreDiscountInfo = otherTagList.firstOrNull{ it.tagCode == RestaurantInStoreTagTypeEnum.TAG_IN_STORE.tagCode && it.inStoreTagDetail != null}
        groupTagProduct = otherTagList.filter { it.tagCode == RestaurantInStoreTagTypeEnum.TAG_GROUP_PRODUCT.tagCode && it.groupProductTagDetail != null }.toMutableList()
        return this
    }

    /**
     * 不需要在信息标签展示的标签类型列表
     */
    private fun getExcludedTagTypes() = listOf(
        RestaurantInStoreTagTypeEnum.TAG_IN_STORE.tagCode,
        RestaurantInStoreTagTypeEnum.TAG_GROUP_PRODUCT.tagCode,
        RestaurantInStoreTagTypeEnum.TAG_RECOMMEND_REASON.tagCode)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.merchantId)
        dest.writeString(this.merchantName)
        dest.writeString(this.merchantHeadPhotoUrl)
        // A nullable primitive is written as a 0/1 presence flag followed by its value only when
        // the flag is 1; createFromParcel reads the flag first to decide.
        if (this.star == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.star)
        }
        if (this.dianpingCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.dianpingCount)
        }
        dest.writeString(this.averagePriceContent)
        dest.writeString(this.businessStatusContent)
        dest.writeString(this.merchantCategoryContent)
        dest.writeString(this.poiDistanceContent)
        // A list is written as a presence flag, its size, then one flag per element followed by
        // that element's own data; for example, [A, null] writes 1, 2, 1, A's fields, 0.
        if (this.productDetailList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.productDetailList.size)
            for (i in this.productDetailList.indices) {
                val element = this.productDetailList[i]
                if (element == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    element.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(this.merchantReviewDetailLink)
        dest.writeString(this.rTraceId)
        if (this.fullInfoTagList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.fullInfoTagList.size)
            for (i in this.fullInfoTagList.indices) {
                val element = this.fullInfoTagList[i]
                if (element == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    element.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(this.displayType)
        dest.writeString(this.facilitiesTagContent)
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them, so a change to one side
     * needs the same change on the other. Body properties come back at their defaults.
     */
    class Creator : Parcelable.Creator<NewDineInStoreProductDataInfo> {
        override fun createFromParcel(source: Parcel): NewDineInStoreProductDataInfo =
            NewDineInStoreProductDataInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                run {
                    val isProductDetailListNull: Int = source.readInt()
                    // The MutableList init lambda runs in index order, so each element's flag and
                    // data are read in the order they were written.
                    if (isProductDetailListNull == 0) null else MutableList<NewDineInProductData?>(source.readInt()) {
                        if (source.readInt() == 0) null else NewDineInProductData.CREATOR.createFromParcel(source)
                    }
                },
                source.readString(),
                source.readString(),
                run {
                    val isFullInfoTagListNull: Int = source.readInt()
                    if (isFullInfoTagListNull == 0) null else MutableList<RestaurantInStoreTagBean?>(source.readInt()) {
                        if (source.readInt() == 0) null else RestaurantInStoreTagBean.CREATOR.createFromParcel(source)
                    }
                },
                source.readString(),
                source.readString(),
            )

        override fun newArray(size: Int): Array<NewDineInStoreProductDataInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewDineInStoreProductDataInfo> = Creator()
    }
}
