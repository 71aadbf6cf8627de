package com.talmetec.talmetec.adapter.userPortal

import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.BR
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BaseBindingAdapter
import com.talmetec.talmetec.adapter.OnItemClickListener

/**
 * The membership card's payment methods: the current card and the row to add a new one; a tap goes to the listener.
 */
class PaymentOptionsAdapter(
    private val items: List<PaymentMethodItem>,
    listener: OnItemClickListener<Any>?
) : BaseBindingAdapter<Any>(items, listener) {

    override fun getLayoutId(): Int = R.layout.li_user_portal_payments

    override fun bindItem(binding: ViewDataBinding?, position: Int) {
        binding?.setVariable(BR.obj, items[position])
    }
}
