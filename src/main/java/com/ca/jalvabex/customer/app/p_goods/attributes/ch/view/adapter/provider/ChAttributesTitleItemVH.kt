/*
 * Keeps the inflated title-row binding so that ChAttributesTitleListener can reach its views with
 * their types.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import com.ca.jalvabex.customer.databinding.ChAttributesTitleLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ChAttributesTitleItemVH(viewBinding: ChAttributesTitleLayoutBinding) :
    FTQuickViewHolderCompat<ChAttributesTitleLayoutBinding>(viewBinding)
