/*
 * Renders a numbered list of pin code prompts inside an AdapterLinearlayout, with one row for each
 * item in the given list. onCreateView inflates a row and gives its number badge an oval
 * background. onBindView then fills that row from the item at the same position: a number, an
 * HTML-formatted title, and then an image, or else content text, or else neither.
 */
package com.ca.jalvabex.customer.app.order.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.glide.GlideUtils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.order.create.OrderPinCodeOpenedPromptItem

/**
 * getItemCount and onBindView both index into this list, so the positions passed to binding must
 * stay below data.size.
 */
class OrderPinCodeOpenedPromptAdapter(
    private val data: List<OrderPinCodeOpenedPromptItem>,
) : AdapterLinearlayout.Adapter() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateView(parent: AdapterLinearlayout?, viewType: Int): View {
        // Inflating with a null root means the layout params declared on the row layout's root are
        // not applied at this point.
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.order_confirm_pin_code_toggele_dialog_item_layout, null)
        val numberTv = itemView.findViewById<TextView>(R.id.number_tv)
        // The badge background does not depend on the item, so it is set once when the row is
        // created; binding changes only the badge text.
        numberTv.background = shapeDrawable {
            this.shape = GradientDrawable.OVAL
            this.color = Color.parseColor("#F5FFFF")
        }
        return itemView
    }

    override fun onBindView(parent: AdapterLinearlayout?, itemView: View, position: Int) {
        val item = data[position]
        //编号
        val numberTv = itemView.findViewById<TextView>(R.id.number_tv)
        // Numbering is one-based: position 0 shows "1", and position 2 shows "3".
        numberTv.text = (position + 1).toString()

        //标题
        val titleTv = itemView.findViewById<TextView>(R.id.title_tv)
        // The title is run through the HTML formatter instead of being shown as plain text.
        titleTv.text = item.title.getFTHtmlFormatValue()

        //图片
        if (item.image.isNotNullOrEmptyOrBlank()) {
            val promptImage = itemView.findViewById<AppCompatImageView>(R.id.prompt_image)
            promptImage.isVisible = true
            // The bitmap is loaded with the row's context into the image view just made visible.
            GlideUtils.getInstance().loadContextBitmap(itemView.context, item.image, promptImage)
            val promptTV = itemView.findViewById<View>(R.id.prompt_text_view)
            promptTV.isVisible = false
        } else if (item.content.isNotNullOrEmptyOrBlank()) {//内容
            val promptTV = itemView.findViewById<TextView>(R.id.prompt_text_view)
            promptTV.isVisible = true
            promptTV.text = item.content.getFTHtmlFormatValue()

            val promptImage = itemView.findViewById<View>(R.id.prompt_image)
            promptImage.isVisible = false
        } else {//都没有，那么画面上就不显示任何东西
            val promptImage = itemView.findViewById<View>(R.id.prompt_image)
            promptImage.isVisible = false
            val promptTV = itemView.findViewById<View>(R.id.prompt_text_view)
            promptTV.isVisible = false
        }
    }


}
