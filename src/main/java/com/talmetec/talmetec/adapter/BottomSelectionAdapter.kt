package com.talmetec.talmetec.adapter

import android.content.Context
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment.BottomSelectionType

/**
 * The plain selection sheets' options: [setup] gives a type its own options (WeChat: Moments, then a chat; contact:
 * call the restaurant, then chat with support, the order the callers read the position in); [setItems] replaces
 * them. A tap reports the position.
 */
class BottomSelectionAdapter : TextOptionAdapter(emptyList<Any>(), null) {

    fun interface OnOptionSelectedListener {
        fun onOptionSelected(position: Int)
    }

    private var onOptionSelectedListener: OnOptionSelectedListener? = null

    fun setup(context: Context?, type: BottomSelectionType?) {
        context ?: return
        options = when (type) {
            BottomSelectionType.WECAHT -> listOf(context.getString(R.string.wechat_moments), context.getString(R.string.wechat_session))
            BottomSelectionType.CONTACT -> listOf(context.getString(R.string.call_restaurant), context.getString(R.string.chat_with_support))
            else -> emptyList<Any>()
        }
        notifyDataSetChanged()
    }

    fun setItems(items: List<*>) {
        options = items
        notifyDataSetChanged()
    }

    fun setOnItemSelectedListener(listener: OnOptionSelectedListener?) {
        onOptionSelectedListener = listener
    }

    override fun textOf(option: Any?): CharSequence = option.toString()

    override fun onOptionClicked(position: Int, option: Any?) {
        onOptionSelectedListener?.onOptionSelected(position)
    }
}
