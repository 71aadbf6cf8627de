/*
 * Feeds hot-word tags to a MaterialTagFlowLayout, inflating one tag layout per position and
 * filling its text with the word's name.
 */
package com.ca.jalvabex.customer.app.homev2.card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.common.HotWordTopBean

class ShortcutWordTagAdapter(
    private val hotWordTopList: List<HotWordTopBean?>
) :
    MaterialTagFlowLayout.TagFlowAdapter() {

    override fun onCreateView(context: Context, parent: MaterialTagFlowLayout, position: Int): View {
       // A null parent means inflate does not apply layout params from the XML root.
       return LayoutInflater.from(context).inflate(R.layout.item_shortcut_word_tag, null)
    }

    override fun onBindView(view: View, position: Int) {
        // A null bean or a null name shows an empty tag.
        view.findViewById<TextView>(R.id.shortcut_word_tag_tv).text = hotWordTopList[position]?.name ?: ""
    }

    override fun getCount(): Int {
        return hotWordTopList.size
    }

    fun getItem(position: Int): HotWordTopBean? {
        // Out-of-range positions return null rather than throwing, unlike onBindView.
        return if (position in 0 until hotWordTopList.size) hotWordTopList[position] else null
    }

}
