/*
 * Abstract single-item adapter base that ties its holder type to FTQuickViewHolderCompat over a
 * ViewBinding VB.
 */
package com.jalvabex.ca.dapter

import androidx.viewbinding.ViewBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

abstract class FTBAseSingleItermAdapterCompat<T : Any, VB : ViewBinding, VH : FTQuickViewHolderCompat<VB>>(
    mItem: T? = null
) : FTBaseSingleItemAdapter<T, VH>(mItem)
