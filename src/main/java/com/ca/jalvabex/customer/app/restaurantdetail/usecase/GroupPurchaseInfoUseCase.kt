/*
 * Fetches a restaurant's group-purchase info and reshapes the GroupPurchaseEntry response into a
 * GroupPurchaseOptional holding the introduction, a flat list of row models for a multi-type list,
 * and the in-store info. The flat list has a fixed order: bill coupon rows, then each product
 * group as a title row plus product rows, then at most one bottom banner. isShow flags and
 * collapse rows mark which rows start hidden. productListTag ties each row to its group, with -1
 * for coupons, so a collapse row belongs to one group. Code and message are copied across
 * unchanged.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail.api.GroupPurchaseApi
import com.ca.jalvabex.customer.app.restaurantdetail.module.GroupPurchaseOptional
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.CollapseViewModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.ProductStyleType
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.TitleModel
import com.ca.jalvabex.model.restaurant.detail.GroupPurchaseBannerInfo
import com.ca.jalvabex.model.restaurant.detail.GroupPurchaseEntry
import com.ca.jalvabex.model.restaurant.detail.GroupPurchaseInfoEntry
import com.ca.jalvabex.model.restaurant.detail.InStoreInfo
import com.ca.jalvabex.model.restaurant.detail.MerchantCardTags
import io.reactivex.Observable

class GroupPurchaseInfoUseCase(owner: LifecycleOwner?) :
    LoadingNetUseCase<String, GroupPurchaseOptional, ExtraData>(owner) {
    /**
     * The mapping runs on each emitted response inside the stream, so the caller only ever sees
     * the mapped GroupPurchaseOptional form.
     */
    override fun getObserver(request: String): Observable<BaseResponse2<GroupPurchaseOptional, ExtraData>> {
        return FTRetrofitClientV3.getService(GroupPurchaseApi::class.java)
            .queryGroupPurchaseInfoList(request).map(::mapResponse)
    }

    companion object {
        fun mapResponse(
            response: BaseResponse2<GroupPurchaseEntry, ExtraData>
        ): BaseResponse2<GroupPurchaseOptional, ExtraData> {
            val result = BaseResponse2<GroupPurchaseOptional, ExtraData>()
            result.code = response.code
            result.message = response.message
            // Null response data stays null in the result; otherwise the in-store info object from
            // the response is reused and its customTagList is overwritten.
            result.data = response.data?.let { entry ->
                GroupPurchaseOptional(
                    entry.introduction,
                    buildList(entry),
                    entry.inStoreInfo?.also { inStoreInfo ->
                        inStoreInfo.customTagList = mutableListOf<InStoreInfo.PayCodeTag>().also {
                            // Normal tags come first, then discount tags. For example, tagList [A,
                            // B] and discountTagList [C] give A normal, B normal, C discount; a
                            // null list adds nothing.
                            inStoreInfo.tagList?.forEach { tag ->
                                it.add(inStoreInfo.PayCodeTag(tag, "normal"))
                            }

                            inStoreInfo.discountTagList?.forEach { discount ->
                                it.add(inStoreInfo.PayCodeTag(discount, "discount"))
                            }
                        }
                    }
                )
            }
            return result
        }

        /**
         * Builds only the coupon rows, with collapse disabled so no collapse row is added, then
         * sets visibility by index. For example, five coupons give isShow true, true, false,
         * false, false.
         */
        fun mapBillCouponResponse(
            response: BaseResponse2<GroupPurchaseEntry, ExtraData>
        ): BaseResponse2<List<MultipleViewListModel>, ExtraData> {
            val result = BaseResponse2<List<MultipleViewListModel>, ExtraData>()
            result.code = response.code
            result.message = response.message
            // Only the first two coupons are visible
            result.data = response.data?.let { entry ->
                buildBillCouponList(entry.merchantCardTags, false).onEachIndexed { index, model ->
                    model.isShow = index < 2
                }
            }
            return result
        }

        fun buildList(data: GroupPurchaseEntry): List<MultipleViewListModel> {
            // A group is kept only if it is non-null, its style maps to a known ProductStyleType,
            // and it has at least one non-null product. Dropped groups shift the indices that
            // later become productListTag.
            val entryList = data.productGroup.orEmpty().asSequence()
                .filterNotNull()
                .filter { it.getProductStyleType() != null }
                .filter { it.productList.orEmpty().asSequence().filterNotNull().any() }
                .toList()

            return mutableListOf<MultipleViewListModel>().apply {
                // Coupons collapse only when at least one product group survives the filter; with
                // no product groups every coupon is shown and no collapse row is added.
                addAll(buildBillCouponList(data.merchantCardTags, entryList.isNotEmpty()))
                addAll(buildProductList(entryList))
                addAll(buildBottomBannerList(data.bottomBannerList))
            }
        }

        private fun buildBottomBannerList(bannerList: List<GroupPurchaseBannerInfo?>?): List<MultipleViewListModel> {
            // Only the first non-null banner is used; a null, empty or all-null list yields no
            // banner row.
            return (bannerList?.firstNotNullOfOrNull { it })
                ?.let {
                    listOf(MultipleViewListModel.buildBottomBannerViewModel {
                        bannerModel = it
                    })
                } ?: emptyList()
        }

        private fun buildBillCouponList(
            merchantCardTags: List<MerchantCardTags?>?,
            isCollapseEnabled: Boolean
        ): MutableList<MultipleViewListModel> {

            val billCouponModels = merchantCardTags?.filterNotNull() ?: emptyList()
            // With collapse enabled, coupons from index 2 on start hidden. For example, five
            // coupons show two and add one collapse row counting 3; exactly two coupons add no
            // collapse row.
            val defaultCollapsePosition = 2
            val result = billCouponModels.mapIndexed { index, tags ->
                MultipleViewListModel.buildBillCouponViewModel {
                    billCouponModel = tags
                    isShow = if (isCollapseEnabled) {
                        index < defaultCollapsePosition
                    } else {
                        true
                    }
                    // -1 keeps coupon rows apart from product rows, whose tags are their group
                    // index starting at 0.
                    productListTag = -1
                }
            }.toMutableList()

            if (isCollapseEnabled && billCouponModels.size > defaultCollapsePosition) {
                result.add(
                    MultipleViewListModel.buildCollapseViewModel {
                        collapseModel = CollapseViewModel(true, billCouponModels.size - defaultCollapsePosition, true)
                        productListTag = -1
                    }
                )
            }
            return result
        }

        private fun buildProductList(productGroups: List<GroupPurchaseInfoEntry>) =
            productGroups.mapIndexed { groupIndex, group ->
                val view = group.getProductStyleType()?.let { productStyleType ->
                    val productList = group.productList.orEmpty().filterNotNull()
                    // The last group is always fully shown and never gets a collapse row. Earlier
                    // groups show their first three products and hide the rest.
                    val lastGroup = (groupIndex == productGroups.lastIndex)
                    val defaultCollapsePosition = 3
                    sequence {
                        yield(MultipleViewListModel.buildTitleViewModel {
                            titleModel = TitleModel(group.title, group.iconUrl, group.subTitle)
                        })
                        productList.forEachIndexed { index, item ->
                            yield(MultipleViewListModel.buildProductViewModel {
                                productBizType = productStyleType
                                // Copies the group's productType onto each product item,
                                // defaulting to 0, which changes the response model itself.
                                item.productType = group.productType ?: 0
                                productModel = item
                                productListTag = groupIndex
                                isShow = lastGroup || index < defaultCollapsePosition
                            })
                        }
                        // For example, a non-last group with five products shows three and adds a
                        // collapse row counting 2; a group with three or fewer products gets none.
                        if (!lastGroup && productList.size > defaultCollapsePosition) {
                            yield(MultipleViewListModel.buildCollapseViewModel {
                                collapseModel =
                                    CollapseViewModel(true, productList.size - defaultCollapsePosition)
                                productListTag = groupIndex
                            })
                        }
                    }
                }
                // A null style type gives an empty sequence, although buildList has already
                // removed such groups.
                view ?: emptySequence()
            }.flatMap {
                it
            }.toList()


        /**
         * Maps the raw style value to one of the two supported types. Any other value returns
         * null, and buildList then drops the group.
         */
        private fun GroupPurchaseInfoEntry.getProductStyleType(): ProductStyleType? = when (style) {
            ProductStyleType.TYPE_SET_MEAL.type -> ProductStyleType.TYPE_SET_MEAL
            ProductStyleType.TYPE_VOUCHER.type -> ProductStyleType.TYPE_VOUCHER
            else -> null
        }
    }
}
