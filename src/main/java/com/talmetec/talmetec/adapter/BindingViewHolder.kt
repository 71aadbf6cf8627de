package com.talmetec.talmetec.adapter

/** [BaseViewHolder] under the name the expiring-coupons list binds it by. */
typealias BindingViewHolder = BaseViewHolder
