/*
 * File-private enum of the two address styles, single-type and double-type.
 */
package com.ca.jalvabex.address.change.model

private enum class AddressSearchSimpleType {

    /**
     * 单类型样式
     */
    SIMPLE,

    /**
     * 双类型样式
     */
    DETAIL
}
