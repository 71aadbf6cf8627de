/*
 * Pairs a fragment with the page tag it is kept under.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.model

import androidx.fragment.app.Fragment

data class FragmentStackItem(val pageTag: String, val fragment: Fragment)
