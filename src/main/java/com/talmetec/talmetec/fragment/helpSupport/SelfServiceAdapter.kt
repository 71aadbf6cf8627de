/*
 * Lists self-service help options through data binding: the base adapter inflates
 * li_self_service_option for each row and passes clicks to the given listener. Each row's layout
 * reads its option, a SelfServiceOption, through the option variable.
 */
package com.talmetec.talmetec.fragment.helpSupport

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.BR
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BaseBindingAdapter
import com.talmetec.talmetec.adapter.OnItemClickListener

class SelfServiceAdapter(
    itemClickListener: OnItemClickListener<SelfServiceOption>,
    private val options: ArrayList<SelfServiceAdapter.SelfServiceOption>
) :
    BaseBindingAdapter<SelfServiceAdapter.SelfServiceOption>(options, itemClickListener) {

    override fun getLayoutId() = R.layout.li_self_service_option

    /**
     * A null binding leaves the row unbound; position indexes the same list handed to the base
     * adapter.
     */
    override fun bindItem(binding: ViewDataBinding?, position: Int) {
        binding?.setVariable(BR.option, options[position])
    }

    /**
     * Each option pairs a title string with an icon drawable, which the row layout reads through
     * the bound option.
     */
    enum class SelfServiceOption(@StringRes val titleRes: Int, @DrawableRes val drawableRes: Int) {
        MISSING_ITEMS(R.string.help_and_support_missing_items, R.drawable.ic_milk),
        ORDER_STATUS(R.string.help_and_support_order_status, R.drawable.ic_order_detail),
        CANCEL_ORDER(R.string.help_and_support_cancel_order, R.drawable.ic_cancel_order),
        MEMBERSHIP(R.string.help_and_support_membership, R.drawable.ic_talmetec_one),
        OTHER(R.string.help_and_support_other, R.drawable.ic_chat)
    }
}
