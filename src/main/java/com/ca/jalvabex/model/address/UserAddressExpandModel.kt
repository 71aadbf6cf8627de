/*
 * Pairs an expanded flag with a mutable list of type-tagged user addresses.
 */
package com.ca.jalvabex.model.address

import com.ca.jalvabex.model.user.UserAddressModel

data class UserAddressExpandModel (
    var isExpand: Boolean,
    var source: MutableList<UserLocationTypeModel<UserAddressModel>>)
