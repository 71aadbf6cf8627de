/*
 * Contract for address form cards that report whether they are required, check their input and add
 * their fields to a save request builder; showErrorHint does nothing unless overridden.
 */
package com.ca.jalvabex.address.create.view.widgets

import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder

interface AddressCardView {
    var mOnDataChangedBlock: ((cardView: AddressCardView) -> Unit)?

    // 是否为必填项
    fun isRequired(): Boolean

    //检查数据
    fun checkCardInfo(): Pair<Boolean, String>

    //构建保存请求参数
    fun buildSaveRequest(request: SaveAddressRequestBuilder)

    fun setOnDataChangedBlock(block: ((cardView: AddressCardView) -> Unit)?) {
        mOnDataChangedBlock = block
    }

    //显示错误提示
    fun showErrorHint() {

    }
}
