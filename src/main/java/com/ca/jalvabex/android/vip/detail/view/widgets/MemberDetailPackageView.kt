/*
 * Shows a horizontal, selectable list of PrimePackage items using MemberDetailPackageAdapter. The
 * base check view does the layout and item clicks. Callers get the chosen package, or one at an
 * index, from the adapter.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckView
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter
import ca.jalvabex.common.ui.horizoncheckview.HorizonCheckViewItemClickListener
import com.ca.jalvabex.android.vip.detail.view.adapter.MemberDetailPackageAdapter
import com.ca.jalvabex.model.vip.PrimePackage

class MemberDetailPackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizonCheckView<PrimePackage>(context, attrs, defStyleAttr) {

    init {
        // Hands the constructor's context and attrs to the base class's setup.
        initView(context, attrs)
    }

    override fun createAdapter(): BaseHorizonCheckViewAdapter<PrimePackage> {
        return MemberDetailPackageAdapter(true, null)
    }

    fun setPackageItemClickListener(listener: HorizonCheckViewItemClickListener) {
        setHorizonCheckViewItemClickListener(listener)
    }

    fun getSelectedItemValue(): PrimePackage? {
        // Null when the adapter is null, or when the adapter has no selected package.
        return adapter?.selectPackage
    }

    fun getSelectItemValue(index: Int): PrimePackage? {
        // Looks up the package at the given position through the adapter; null when there is no
        // adapter.
        return adapter?.getSelectItem(index)
    }


}
