/*
 * View holder wrapping the membership task card binding; EnMemberShipOrderItemProvider casts its
 * root view to HomeVipCardLayout when binding.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import com.ca.jalvabex.customer.databinding.EnHomeInformationMemberShipOrderTaskLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnMemberShipOrderItemVH(viewBinding: EnHomeInformationMemberShipOrderTaskLayoutBinding) :
    FTQuickViewHolderCompat<EnHomeInformationMemberShipOrderTaskLayoutBinding>(viewBinding)
