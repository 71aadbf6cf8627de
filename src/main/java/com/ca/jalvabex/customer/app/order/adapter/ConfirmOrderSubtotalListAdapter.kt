/*
 * Supplies the subtotal rows of the order confirmation screen to an AdapterLinearlayout.
 * setNewData swaps in the list and calls notifyDataSetChanged, and getItemCount reports the list
 * size, or 0 when the list is null. For each position, onCreateView inflates a row only if that
 * entry is non-null, and onBindView fills the row from the entry at the same position.
 */
package com.ca.jalvabex.customer.app.order.adapter

import android.view.LayoutInflater
import android.view.View

import androidx.core.text.HtmlCompat

import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderProductSubtotal
import com.ca.jalvabex.customer.app.order.model.assembleImageUrl
import com.ca.jalvabex.customer.databinding.ConfirmOrderOffersDetailsViewV2Binding

class ConfirmOrderSubtotalListAdapter : AdapterLinearlayout.Adapter() {

    var data: List<ConfirmOrderProductSubtotal?>? = null

    fun setNewData(data: List<ConfirmOrderProductSubtotal?>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateView(layout: AdapterLinearlayout, position: Int): View? {
        // Requires data to be set, because the !! throws on a null list; a null entry gets null
        // instead of an inflated row.
        return if (data!![position] != null) {
            // With a null root, the layout params of the XML root are not applied when the row is
            // inflated.
            LayoutInflater.from(layout.context).inflate(R.layout.confirm_order_offers_details_view_v2, null)
        } else {
            null
        }
    }

    override fun onBindView(layout: AdapterLinearlayout, holder: View?, position: Int) {
        // If the holder is null, binding is skipped, which matches the null view returned for null
        // entries.
        holder?.let { convertView(data!![position], it) }
    }

    private fun convertView(data: ConfirmOrderProductSubtotal?, itemView: View) {
        data?.let { parent ->
            ConfirmOrderOffersDetailsViewV2Binding.bind(itemView).let {
                it.confirmOrderOffersDetailsIcon.apply {
                    // An icon that is null or empty hides the image, but loadImageByUrl is still
                    // called with the assembled URL.
                    visibility = if (parent.icon.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    loadImageByUrl(parent.icon.assembleImageUrl())
                }
                it.confirmOrderOffersDetailsTitle.text = parent.title
                // amount is parsed as HTML in legacy mode, so markup in the string styles the
                // price; a null amount clears the text.
                it.confirmOrderOffersDetailsPrice.text = parent.amount?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                it.confirmOrderExclusive.apply {
                    text = parent.exclusive
                    // The exclusive label takes up space only when it has text.
                    visibility = if (parent.exclusive.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
    }
}
