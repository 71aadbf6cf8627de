/*
 * Argument key for address-detail mode, shared by createFragment and SearchAddressLogicFragment.
 */
package com.ca.jalvabex.address.change.view.fragment

const val KEY_IS_ADDRESS_DETAIL = "key_is_address_detail"
