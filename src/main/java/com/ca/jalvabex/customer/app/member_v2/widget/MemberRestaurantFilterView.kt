/*
 * Shows a horizontal, selectable list of restaurant filter items, built on BaseHorizonCheckView
 * with a MemberRestaurantFilterAdapter; the chosen item is read back through that adapter.
 */
package com.ca.jalvabex.customer.app.member_v2.widget

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckView
import ca.jalvabex.common.ui.horizoncheckview.BaseHorizonCheckViewAdapter
import com.ca.jalvabex.customer.app.member_v2.view.adapter.MemberRestaurantFilterAdapter
import com.ca.jalvabex.model.vip.MemberRestaurantFilterInfoBean

class MemberRestaurantFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseHorizonCheckView<MemberRestaurantFilterInfoBean>(context, attrs, defStyleAttr) {

    companion object {
        const val MEMBER_RESTAURANT_FILTER_CODE = "deals"
    }

    init {
        initView(context, attrs)
    }


    override fun createAdapter(): BaseHorizonCheckViewAdapter<MemberRestaurantFilterInfoBean> {
        // Passes the base view's singleChoice flag and null as the adapter's second argument.
        return MemberRestaurantFilterAdapter(singleChoice, null)
    }

    fun getSelectItem(): MemberRestaurantFilterInfoBean? {
        // Returns null while adapter is null.
        return adapter?.selectPackage
    }
}
