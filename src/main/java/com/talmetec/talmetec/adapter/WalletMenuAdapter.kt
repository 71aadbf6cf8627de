package com.talmetec.talmetec.adapter

/** The wallet's ways to use a reward (the texts the wallet passes); a tap reports its position. */
class WalletMenuAdapter(options: List<*>, listener: OnItemClickListener<Any>?) : TextOptionAdapter(options, listener) {
    override fun textOf(option: Any?): CharSequence = option.toString()
}
