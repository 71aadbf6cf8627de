/*
 * Abstract factory that creates a fragment from a tag and page source; its companion holds the tag
 * constants.
 */
package com.ca.jalvabex.address.change.view.fragment

import androidx.fragment.app.Fragment

abstract class ChangeAddressFragmentFactory {

    abstract fun create(tag: String, pageSource: String): Fragment

    companion object {

        const val USER_ADDRESS_FRAGMENT = "user_address_fragment_tag"

        const val ASSOCIATION_ADDRESS_FRAGMENT = "association_address_fragment_tag"

    }

}
