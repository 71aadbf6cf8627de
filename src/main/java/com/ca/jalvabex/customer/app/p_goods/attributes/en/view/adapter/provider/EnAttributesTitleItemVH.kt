/*
 * A list-item view holder that carries the inflated attribute-title layout binding and adds no
 * behaviour of its own.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import com.ca.jalvabex.customer.databinding.EnAttributesTitleLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnAttributesTitleItemVH(viewBinding: EnAttributesTitleLayoutBinding) :
    FTQuickViewHolderCompat<EnAttributesTitleLayoutBinding>(viewBinding) {
}
