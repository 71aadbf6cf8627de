/*
 * Tells whether an address search result uses the single-type style, by exact string match.
 */
@file:JvmName("AddressSearchSimpleTypeKt")

package com.ca.jalvabex.address.change.model

import com.ca.jalvabex.model.address.AddressSearchModel

/**
 * 判断当前的 地址样式是否是 [AddressSearchSimpleType.SIMPLE].
 */
fun AddressSearchModel.isSimpleAddress(): Boolean {
    return this.addressModel == "SIMPLE"
}
