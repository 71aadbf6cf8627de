/*
 * Builds a bottom dialog from the model it holds. configXPopup caps the popup's height. initView
 * binds the shared hint layout, fills in the title, button text and tip list, and styles the sheet
 * and button in code. The button only dismisses the dialog and returns no result.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.HintListAdapter
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiCommonBottomHintDialogLayoutBinding
import com.ca.jalvabex.model.common.CommonBottomDialogModel
import com.lxj.xpopup.XPopup

/**
 * Bottom dialog listing the tips of a CommonBottomDialogModel (title, list, one button that
 * closes it); the same layout as CommonBottomHintDialog.
 */
class CommonBottomListTipsDialog(context: Context, val data: CommonBottomDialogModel) : CustomBottomDialog(context) {

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // Caps the sheet at 542 dp. A null builder skips the cap and is passed to the base
        // unchanged.
        builder?.maxHeight(dp2px(542))
        return super.configXPopup(builder)
    }

    override fun getLayoutId() = R.layout.ui_common_bottom_hint_dialog_layout

    override fun initView() {
        // Binds to content_layout from the layout named by getLayoutId, so that view must be the
        // binding's root.
        val binding = UiCommonBottomHintDialogLayoutBinding.bind(findViewById(R.id.content_layout))
        binding.tvHintTitle.text = data.title
        binding.tvHintBtn.text = data.button
        binding.hintContentList.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A 15 dp high shape drawn only between items (SHOW_DIVIDER_MIDDLE) spaces the tips 15
            // dp apart, with none above the first tip or below the last.
            dividerDrawable = shapeDrawable {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(15))
            }
            // A null content list shows no tips.
            adapter = HintListAdapter(data.content.orEmpty())
        }
        binding.root.background = shapeDrawable {
            // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the top two corners are rounded by 10 dp.
            setCornerRadii(floatArrayOf(dp2px(10f), dp2px(10f), dp2px(10f), dp2px(10f), 0f, 0f, 0f, 0f))
            color = getCompatColor(context, R.color.common_color_FFFFFF)
        }
        binding.tvHintBtn.background = shapeDrawable {
            // A 20 dp radius gives pill-shaped ends to a button up to 40 dp tall.
            cornerRadius = dp2px(20f)
            color = getCompatColor(context, R.color.common_color_13C2C2)
        }
        binding.tvHintBtn.onNoDoubleClickListener {
            dismissDialog()
        }
    }
}
