package com.jalvabex.ca.dapter.holder

import androidx.viewbinding.ViewBinding

/**
 * Holder that keeps the item's view binding, so adapters reach its views through viewBinding.
 */
open class FTQuickViewHolderCompat<VB : ViewBinding>(val viewBinding: VB) : FTQuickViewHolder(viewBinding.root)
