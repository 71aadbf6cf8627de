/*
 * Shows a bottom sheet built from a model: a title, a button label and a vertical list of hint
 * items drawn by HintListAdapter. After the layout from getLayoutId is inflated, initView binds
 * the model, applies rounded backgrounds and makes the button close the sheet.
 */
package ca.jalvabex.common.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.databinding.UiCommonBottomHintDialogLayoutBinding
import com.ca.jalvabex.model.common.CommonBottomHintDialogModel
import com.lxj.xpopup.XPopup

class CommonBottomHintDialog(context: Context, val data: CommonBottomHintDialogModel): CustomBottomDialog(context) {

    private lateinit var hintListAdapter: HintListAdapter

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // The height is capped at 542 dp. When builder is null, no cap is set and the null goes on
        // to the superclass.
        builder?.maxHeight(dp2px(542))
        return super.configXPopup(builder)
    }
    override fun getLayoutId() = R.layout.ui_common_bottom_hint_dialog_layout

    override fun initView() {
        val binding = UiCommonBottomHintDialogLayoutBinding.bind(findViewById(R.id.content_layout))
        binding.tvHintTitle.text = data.title
        binding.tvHintBtn.text = data.button
        // A null item list becomes empty, so the list shows no rows instead of failing.
        hintListAdapter = HintListAdapter(data.itemList ?: arrayListOf())
        binding.hintContentList.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // The divider is an empty shape 15 dp tall, drawn only between rows, so it works
            // purely as spacing.
            dividerDrawable = shapeDrawable {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(15))
            }
            adapter = hintListAdapter
        }

        binding.root.background = shapeDrawable {
            // Radii come as x/y pairs per corner, starting top-left and going clockwise, so only
            // the two top corners are rounded by 10 dp.
            setCornerRadii(floatArrayOf(dp2px(10f),dp2px(10f),
            dp2px(10f),dp2px(10f),0f,0f,0f,0f))
            color = getCompatColor(context, R.color.common_color_FFFFFF)
        }
        binding.tvHintBtn.background = shapeDrawable {
            cornerRadius = dp2px(20f)
            color = getCompatColor(context, R.color.common_color_13C2C2)
        }
        binding.tvHintBtn.onNoDoubleClickListener {
            dismissDialog()
        }
    }
}
