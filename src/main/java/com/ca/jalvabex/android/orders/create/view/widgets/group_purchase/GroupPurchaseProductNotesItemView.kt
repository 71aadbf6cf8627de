/*
 * Renders a product's notes block: an icon-font glyph, a title and one inflated row per note
 * string. The host calls initData with a GroupPurchaseProductNotesItemViewModel. A null model or a
 * null notes list hides the whole view. Otherwise setNotesItems rebuilds the row container through
 * createNotesItemView, passing each row the total note count so it can decide whether to show a
 * bullet.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class GroupPurchaseProductNotesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): KTXSupportConstraintLayout<OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding, GroupPurchaseProductNotesItemViewModel>(context, attrs, defStyleAttr) {


    /**
     * A grey oval built once at construction; every bullet created by createNotesItemView gets
     * this same drawable instance as its background.
     */
    private val notesContentPointBg: GradientDrawable = shapeDrawable {
        shape = GradientDrawable.OVAL
        color = context.getCompatColor(R.color.common_color_CCCCCC)
    }

    override fun createViewBinding(): OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding =
        OrderCreateGroupPurchaseProductNotesItemViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        setPadding(0, 8.dp2px(), 0, 8.dp2px())
    }

    override fun initData(data: GroupPurchaseProductNotesItemViewModel?) {
        if (data != null) {
            // This can be overridden: setNotesItems sets the view back to GONE when notesList is
            // null, even with a non-null model.
            this.visibility = View.VISIBLE
            viewBinding.tvNotesIconFont.text = data.notesIconFont
            viewBinding.tvNotesTitle.text = data.notesTitle
            setNotesItems(data.notesList)
        } else {
            this.visibility = View.GONE
        }
    }

    private fun setNotesItems(notesList: List<String>?) {
        if (notesList != null) {
            this.visibility = View.VISIBLE
            // Clears rows from an earlier bind, so rebinding replaces the notes rather than
            // appending to them.
            viewBinding.llNotesListLayout.removeAllViews()
            notesList.forEach {
                // The count includes blank entries, so for ["a", " "] the size is 2 and both rows
                // show a bullet, though the blank row's text is hidden.
                viewBinding.llNotesListLayout.addView(createNotesItemView(it, notesList.size))
            }
        } else {
            this.visibility = View.GONE
        }
    }

    private fun createNotesItemView(content: String?, size: Int): View {
        // Inflated with a null parent, so layout params are assigned explicitly below before the
        // row is returned.
        val notesItemLayout = View.inflate(context, R.layout.order_create_group_purchase_product_notes_content_item_view_layout, null)
        val vNotesPointTag = notesItemLayout.findViewById<View>(R.id.v_notes_point_tag)
        // The bullet point is only shown when there is more than one note
        vNotesPointTag.visibility = if (size > 1) View.VISIBLE else View.GONE
        vNotesPointTag.background = notesContentPointBg

        val tvNotesContent = notesItemLayout.findViewById<AppCompatTextView>(R.id.tv_notes_content)
        tvNotesContent.text = content
        // Null, empty or blank text hides only the text view; the row is still added to the list.
        tvNotesContent.visibility = if (content.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        notesItemLayout.layoutParams = layoutParams
        return notesItemLayout
    }

}
