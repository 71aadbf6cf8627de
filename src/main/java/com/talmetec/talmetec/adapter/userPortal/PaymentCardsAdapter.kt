package com.talmetec.talmetec.adapter.userPortal

import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BaseBindingAdapter

/**
 * The payment card's cells while its payment methods load: one loading cell per item.
 */
class PaymentCardsAdapter(items: List<Any>) : BaseBindingAdapter<Any>(items, null) {

    override fun getLayoutId(): Int = R.layout.li_loading_user_portal_payments

    override fun bindItem(binding: ViewDataBinding?, position: Int) {
    }
}
