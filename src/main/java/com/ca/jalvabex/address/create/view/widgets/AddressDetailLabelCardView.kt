/*
 * Shows a row of selectable address tags on a white card and writes the chosen tag into the save
 * request. initData builds an inner adapter from every AddressTagEnum entry, with the stored tag
 * preselected. Taps go through toggleTagSelected, which restyles the child views, records the
 * tag's type in the adapter and fires mOnDataChangedBlock. buildSaveRequest reads that type back
 * later, so it only sees a tag once initData has run.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.children

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailTagInfoLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

internal class AddressDetailLabelCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<AddressDetailTagInfoLayoutBinding, AddressDetailLabelCardModel>(context, attrs, defStyleAttr),
    AddressCardView {

    /**
     * Set by the owner of the card; it is called with this card after each tag tap.
     */
    override var mOnDataChangedBlock: ((view: AddressCardView) -> Unit)? = null

    /**
     * Null until initData runs; it is the only holder of the current selection.
     */
    private var mTagAdapter: AddressTagAdapter? = null

    override fun createViewBinding(): AddressDetailTagInfoLayoutBinding {
        return AddressDetailTagInfoLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        horizontalPadding = resources.getDimension(R.dimen.address_detail_item_padding_horizontal).toInt()
        // White card with only the bottom corners rounded
        background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
            setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, 16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 16f.dp2px()))
        }
        // Middle dividers using an 8dp-wide drawable act as the gap between neighbouring tag
        // views.
        viewBinding.flAddressTag.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        viewBinding.flAddressTag.dividerDrawable = shapeDrawable {
            setSize(8.dp2px(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun initData(data: AddressDetailLabelCardModel?) {
        // If data or its addressTag is null, no tag starts out selected.
        mTagAdapter = AddressTagAdapter(AddressTagEnum.entries, data?.addressTag)
        viewBinding.flAddressTag.adapter = mTagAdapter
    }

    override fun checkCardInfo(): Pair<Boolean, String> {
        // Always reports success, because choosing a tag is optional (see isRequired).
        return ofSuccessResult()
    }

    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        // With no selection, or before initData has built the adapter, an empty string is sent
        // instead of null.
        request.addressTag(mTagAdapter?.getSelectedTag() ?: "")
    }

    override fun isRequired(): Boolean {
        return false
    }

    /**
     * selectedTag holds the type string of the one selected tag, or null when none is selected.
     */
    private inner class AddressTagAdapter(
        private val data: List<AddressTagEnum>,
        private var selectedTag: String?,
    ) : AdapterLinearlayout.Adapter() {

        override fun getItemCount(): Int = data.size
        override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
            // The click lambda keeps the position it was created with, so each view always toggles
            // the same entry.
            return LayoutInflater.from(parent.context).inflate(R.layout.address_detail_tag_item_layout, null)
                .apply {
                    this.onNoDoubleClickListener {
                        toggleTagSelected(parent, position)
                    }
                    // Width comes from the tag-width dimension, and height is fixed at 24dp.
                    layoutParams = LinearLayout.LayoutParams(context.resources.getDimension(R.dimen.address_detail_tag_width).toInt(), 24.dp2px())
                }
        }

        override fun onBindView(parent: AdapterLinearlayout?, view: View, position: Int) {
            val address = data[position]
            (view as AppCompatTextView).apply {
                view.text = view.context.getString(address.title)
                // A tag is selected when its type equals selectedTag; for example, a selectedTag
                // equal to HOME.type highlights only the HOME item.
                view.isSelected = address.type == selectedTag
                if (view.isSelected) {
                    textColor = view.context.getCompatColor(R.color.common_color_12BABA)
                    setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                } else {
                    textColor = view.context.getCompatColor(R.color.common_color_1B1D1D)
                    setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                }
            }
        }

        /**
         * Restyles the children in place instead of rebinding them, so its colors and text styles
         * must match onBindView. Tapping a selected tag clears it, and tapping any other tag
         * selects it and clears the rest, so at most one tag is selected.
         */
        private fun toggleTagSelected(parent: AdapterLinearlayout, position: Int) {
            (parent as ViewGroup).children.forEachIndexed { index, view ->
                if (index == position) {
                    view.isSelected = !view.isSelected
                } else {
                    view.isSelected = false
                }
                (view as? AppCompatTextView)?.apply {
                    if (view.isSelected) {
                        textColor = this@AddressDetailLabelCardView.context.getCompatColor(R.color.common_color_12BABA)
                        setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
                    } else {
                        textColor = this@AddressDetailLabelCardView.context.getCompatColor(R.color.common_color_1B1D1D)
                        setTextStyleCompat(TextStyleCompatEnum.NORMAL)
                    }
                }
            }
            // Depends on child index matching adapter position. For example, if HOME is selected
            // and tapped again, it ends up unselected and selectedTag becomes null.
            selectedTag = if (parent.getChildAt(position).isSelected) data[position].type else null
            mOnDataChangedBlock?.invoke(this@AddressDetailLabelCardView)
        }

        fun getSelectedTag(): String? = selectedTag
    }
}
