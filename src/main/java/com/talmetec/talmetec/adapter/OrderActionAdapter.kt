package com.talmetec.talmetec.adapter

/** The actions offered on an order (or a photo): each option's text; a tap reports its position. */
class OrderActionAdapter(options: List<*>, listener: OnItemClickListener<Any>?) : TextOptionAdapter(options, listener) {
    override fun textOf(option: Any?): CharSequence = option.toString()
}
