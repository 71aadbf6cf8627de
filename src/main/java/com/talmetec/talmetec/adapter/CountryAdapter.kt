package com.talmetec.talmetec.adapter

/** The countries to choose from, each as its text; a tap reports its position. */
class CountryAdapter(options: List<*>, listener: OnItemClickListener<Any>?) : TextOptionAdapter(options, listener) {
    override fun textOf(option: Any?): CharSequence = option.toString()
}
