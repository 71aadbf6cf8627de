/*
 * Rebuilds the flat list of mixed row models behind the group purchase widget. The returned list
 * is new, but its elements are the same model objects, changed in place. updateCollapseState shows
 * or hides the rows of one product-list section. updateBillCoupons swaps in a fresh bill coupon
 * section and keeps its expanded state. That section is tagged -1, so calling updateCollapseState
 * with tag -1 folds it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

object GroupPurchaseListUpdater {

    fun updateCollapseState(
        currentList: List<MultipleViewListModel>,
        isCollapsing: Boolean,
        productListTag: Int,
        collapseCount: Int,
    ): MutableList<MultipleViewListModel> {
        // The copy is shallow, so the isShow changes below also appear in the models held by
        // currentList.
        val newList = currentList.toMutableList()
        var index = 0
        newList.forEach { multipleViewListModel ->
            if (multipleViewListModel.productListTag == productListTag) {
                when (multipleViewListModel.viewType) {
                    MultipleViewType.TYPE_COLLAPSE -> {
                        multipleViewListModel.collapseModel?.isCollapsing = isCollapsing
                        multipleViewListModel.isShow = true
                    }

                    MultipleViewType.TYPE_SET_MEAL,
                    MultipleViewType.TYPE_VOUCHER,
                    MultipleViewType.TYPE_BILL_COUPON -> {
                        // index counts only the matching set meal, voucher and bill coupon rows.
                        // With collapseCount 2 and isCollapsing true, the first two stay shown and
                        // the rest are hidden.
                        multipleViewListModel.isShow = (!isCollapsing || index < collapseCount)
                        index++
                    }
                    else -> {}
                }
            }
        }
        return newList
    }

    fun updateBillCoupons(
        currentList: List<MultipleViewListModel>,
        billCouponList: List<MultipleViewListModel>,
    ): MutableList<MultipleViewListModel> {
        val newList = currentList.toMutableList()
        val existingBillCoupons = newList.filter { it.viewType == MultipleViewType.TYPE_BILL_COUPON }

        /**
         * 找到bill coupon在列表中的插入位置，如果找不到此刻就为0
         */
        val insertPosition = newList.indexOfFirst { isBillCouponSectionItem(it) }.let {
            // The position is read before removal, so the new section goes where the old one
            // started; it is clamped at insertion because removal shrinks the list.
            if (it < 0) 0 else it
        }

        /**
         * 是否是展开状态
         */
        val isExpand = existingBillCoupons.size > 2 && existingBillCoupons.lastOrNull()?.isShow == true

        // 1. 移除 bill coupons 区域，包含旧的优惠券和可能存在的收起按钮
        newList.removeAll { isBillCouponSectionItem(it) }

        // 2. 将新的 bill coupons 设置数据赋给客单优惠
        // 直接对 billCouponList 进行过滤，找到所有 TYPE_BILL_COUPON 类型的项
        val filteredBillCoupons = billCouponList
            .filter { it.viewType == MultipleViewType.TYPE_BILL_COUPON }
            .mapIndexed { index, multipleViewListModel ->
                multipleViewListModel.productListTag = -1 // 该区域特殊标志
                // Only the first two new coupons are shown unless the old section had more than
                // two coupons and its last one was visible.
                multipleViewListModel.isShow = isExpand || index < 2
                multipleViewListModel
            }
            .toMutableList() // 转换为 MutableList 以便进行后续的增删操作

        // 3. 添加收起按钮
        if (filteredBillCoupons.size > 2) {
            filteredBillCoupons.add(MultipleViewListModel.buildCollapseViewModel {
                // For 5 coupons while collapsed, this passes true and 3, the number of coupons
                // beyond the first two.
                collapseModel = CollapseViewModel(
                    !isExpand,
                    filteredBillCoupons.size - 2,
                    true
                )
                productListTag = -1 // 该区域特殊标志
            })
        }

        // 4. 插入到列表中
        newList.addAll(insertPosition.coerceAtMost(newList.size), filteredBillCoupons)
        return newList
    }

    /**
     * 判断是否为在 Bill Coupon Section 的 item
     */
    private fun isBillCouponSectionItem(multipleViewListModel: MultipleViewListModel): Boolean {
        // Only collapse rows tagged -1 match, so the collapse rows of product sections are never
        // removed.
        return multipleViewListModel.viewType == MultipleViewType.TYPE_BILL_COUPON ||
                (multipleViewListModel.viewType == MultipleViewType.TYPE_COLLAPSE && multipleViewListModel.productListTag == -1)
    }
}
