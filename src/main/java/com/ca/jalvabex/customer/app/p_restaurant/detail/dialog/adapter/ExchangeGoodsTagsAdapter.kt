/*
 * Fills an AdapterLinearlayout with one text row per style tag, inflating a fresh row view for
 * each position. For description tags, the text can first be rewritten by getAiGoodsDescContent
 * when the adapter's AI flag is set. These tags also take their line limit from the tag, with end
 * ellipsis. Other tags always show their raw title with no line limit.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.getAiGoodsDescContent
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

class ExchangeGoodsTagsAdapter(
    private val tagsListData: List<StyleTagsBean>,
    private var isAiGoodsDesc: Boolean = false
) : AdapterLinearlayout.Adapter() {

    override fun getItemCount(): Int {
        return tagsListData.size
    }

    override fun onCreateView(adapterLinearlayout: AdapterLinearlayout?, position: Int): View {
        // The row is inflated with no parent, so the container supplies the layout params.
        return LayoutInflater.from(adapterLinearlayout?.context)
            .inflate(R.layout.coupon_exchange_goods_tag_item_layout, null)
    }

    override fun onBindView(adapterLinearlayout: AdapterLinearlayout?, view: View?, position: Int) {
        // getOrNull makes an out-of-range position a silent no-op; a null view is skipped the same
        // way.
        tagsListData.getOrNull(position)?.let { tagBean ->
            view?.let {
                val tvTagInfo: TextView? = it.findViewById<TextView>(R.id.tv_tag_info)
                tvTagInfo?.apply {
                    // Only description tags use the AI rewrite and the per-tag line limit.
                    if (tagBean.isDecribeTag) {
                        text = if (isAiGoodsDesc) {
                            tagBean.title.getAiGoodsDescContent(tvTagInfo.context)
                        } else {
                            tagBean.title
                        }
                        // With maxLines set to 2, the text is cut after two lines with an
                        // ellipsis; with no maxLines, the limit becomes Int.MAX_VALUE.
                        tagBean.maxLines?.let { maxLines ->
                            setMaxLines(maxLines)
                            ellipsize = TextUtils.TruncateAt.END
                        } ?: setMaxLines(Int.MAX_VALUE)
                    } else {
                        // The explicit unlimited limit keeps any earlier limit from staying on
                        // this view.
                        setMaxLines(Int.MAX_VALUE)
                        text = tagBean.title
                    }
                }
            }
        }
    }
}
