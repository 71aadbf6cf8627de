package com.ca.jalvabex.address.create.view.activity

/**
 * Address详情相关Fragment 下标
 */
enum class AddressDetailFragmentIndex(val index: Int) {
    ADDRESS_DETAIL(0), //Address地址信息输入页面
    ADDRESS_MAP(1) //Address地址详情页面
}
