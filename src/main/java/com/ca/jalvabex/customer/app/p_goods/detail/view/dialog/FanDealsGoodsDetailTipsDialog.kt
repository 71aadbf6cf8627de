/*
 * Shows a bottom sheet with a title, a body text and two dismiss controls. initView binds the
 * layout's content_layout view, gives it a white background rounded only at the top, and fills in
 * the texts. configXPopup turns off drag after the superclass has configured the builder. The
 * sheet therefore closes only through its close icon or its confirm button.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailTipsDialogBinding
import com.lxj.xpopup.XPopup

/**
 * Deals-商品详情Tips
 * */
class FanDealsGoodsDetailTipsDialog(
    context: Context,
    private val tipsTitle: String?,
    private val tipsInfo: String,
) : CustomBottomDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fan_deals_goods_detail_tips_dialog
    }

    override fun initView() {
        val viewBinding = FanDealsGoodsDetailTipsDialogBinding.bind(findViewById(R.id.content_layout))
        viewBinding.root.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            // Corner radii come in x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the two top corners get 16dp and the bottom edge stays square.
            cornerRadii = floatArrayOf(16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 0f, 0f, 0f, 0f)
        }
        viewBinding.apply {
            // A title that fails isNotNullOrEmptyOrBlank, such as null or "  ", falls back to the
            // fan_deals_note string; tipsInfo is shown as given.
            tvTipsTitle.text = if (tipsTitle.isNotNullOrEmptyOrBlank()) tipsTitle else context.getString(R.string.fan_deals_note)
            tvTipsContent.text = tipsInfo
            ivTipsClose.onNoDoubleClickListener { dismissDialog() }
            tvTipsSure.onNoDoubleClickListener { dismissDialog() }
        }
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // enableDrag(false) runs after super has returned, so it overrides any drag setting the
        // superclass made.
        return super.configXPopup(builder).also { it.enableDrag(false) }
    }
}
