package com.talmetec.talmetec.adapter

/** A contact's phone numbers (entries of the contact's number map, the number its value); a tap reports its position. */
class PhoneNumberAdapter(options: List<*>, listener: OnItemClickListener<Any>?) : TextOptionAdapter(options, listener) {
    override fun textOf(option: Any?): CharSequence = (option as? Map.Entry<*, *>)?.value?.toString() ?: option.toString()
}
