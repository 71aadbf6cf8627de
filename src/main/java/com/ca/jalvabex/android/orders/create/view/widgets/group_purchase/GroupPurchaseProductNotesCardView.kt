/*
 * Builds the notes card of a group purchase product. From the notes model it assembles up to four
 * note sections (expire date, use time, refund rules, use rules), each with an icon, a localized
 * title and its lines, and adds one item view per section to a white rounded list with dividers
 * between sections. initViews styles the list once, and initData rebuilds its children on every
 * call, clearing the previous ones first. A null model hides the card, and a model with no usable
 * notes hides only the list.
 */
package com.ca.jalvabex.android.orders.create.view.widgets.group_purchase

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getCompatDrawable
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

class GroupPurchaseProductNotesCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    KTXSupportLinearLayoutCompat<OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding,
            GroupPurchaseProductNotesCardViewModel>(context, attrs, defStyleAttr) {
    override fun createViewBinding(): OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding =
        OrderCreateGroupPurchaseProductNotesCardViewLayoutBinding.inflate(
            context.getInflater(),
            this
        )

    override fun initViews() {
        orientation = VERTICAL

        // The list has a white background with 10 dp rounded corners, and dividers are drawn only
        // between sections, not before the first or after the last.
        viewBinding.llNotesListLayout.apply {
            background =
                shapeDrawable {
                    color = context.getCompatColor(R.color.common_color_FFFFFF)
                    cornerRadius = dp2px(10F).toFloat()
                }

            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable =
                context.getCompatDrawable(R.drawable.order_create_group_purchase_detail_divider)
        }
    }

    override fun initData(data: GroupPurchaseProductNotesCardViewModel?) {
        if (data != null) {
            visibility = View.VISIBLE
            setNotesItemsLayout(data = data)
        } else {
            visibility = View.GONE
        }
    }

    private fun setNotesItemsLayout(data: GroupPurchaseProductNotesCardViewModel) {
        // Cleared first so that repeated calls replace the sections rather than append to them.
        viewBinding.llNotesListLayout.removeAllViews()

        // Sections are added in a fixed order (expire date, use time, refund rules, use rules),
        // and each is skipped when its source is missing.
        val notes = ArrayList<GroupPurchaseProductNotesItemViewModel>()

        // A non-blank validity text becomes a one-line section.
        if (data.validContent.isNotNullOrEmptyOrBlank()) {
            notes.add(
                GroupPurchaseProductNotesItemViewModel(
                    notesIconFont =
                    IconFonts.VALIDITY_PERIOD.build(
                        sp = 12,
                        color = "#333333"
                    ),
                    notesTitle =
                    context.getString(R.string.order_create_group_purchase_combined_detail_title_notes_expire_date),
                    notesList = listOf(data.validContent!!)
                )
            )
        }

        // A null or blank use time drops that section.
        val useTimes =
            data.useTimes?.let {
                return@let if (it.isNotNullOrEmptyOrBlank()) data.useTimes else null
            }
        if (useTimes != null) {
            notes.add(
                GroupPurchaseProductNotesItemViewModel(
                    notesIconFont =
                    IconFonts.TIME.build(
                        sp = 12,
                        color = "#333333"
                    ),
                    notesTitle =
                    context.getString(R.string.order_create_group_purchase_combined_detail_title_notes_use_time),
                    notesList = listOf(useTimes)
                )
            )
        }

        // Refund rules are kept only as a non-empty list, and each string becomes one line of the
        // section; blank strings inside the list are passed through as they are.
        val refundRules =
            data.refundRules?.let {
                return@let if (it.isEmpty()) null else data.refundRules
            }

        if (refundRules != null) {
            notes.add(
                GroupPurchaseProductNotesItemViewModel(
                    notesIconFont =
                    IconFonts.REFUND.build(
                        sp = 12,
                        color = "#333333"
                    ),
                    notesTitle =
                    context.getString(R.string.order_create_group_purchase_combined_detail_title_notes_refund_rules),
                    notesList = refundRules
                )
            )
        }

        // Use rules follow the same rule as refund rules: a null or empty list skips the section.
        val useRules =
            data.useRules?.let {
                return@let if (it.isEmpty()) null else data.useRules
            }

        if (useRules != null) {
            notes.add(
                GroupPurchaseProductNotesItemViewModel(
                    notesIconFont =
                    IconFonts.RULES.build(
                        sp = 12,
                        color = "#333333"
                    ),
                    notesTitle =
                    context.getString(R.string.order_create_group_purchase_combined_detail_title_notes_use_rules),
                    notesList = useRules
                )
            )
        }

        (if (notes.isEmpty()) {
            // An empty section list maps to null, so the elvis branch hides the list layout; for
            // example, a model with only blank texts and empty lists shows the card with no list.
            null
        } else notes)
            ?.apply {
                viewBinding.llNotesListLayout.visibility = View.VISIBLE

                forEach { model ->
                    viewBinding.llNotesListLayout.addView(createNotesItemView(data = model))
                }
            } ?: run {
            viewBinding.llNotesListLayout.visibility = View.GONE
        }
    }

    /**
     * Each section view gets its data and is given full width and wrap-content height so it spans
     * the rounded list.
     */
    private fun createNotesItemView(data: GroupPurchaseProductNotesItemViewModel) =
        GroupPurchaseProductNotesItemView(context = context).apply {
            updateViewWithData(data = data)

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
}
