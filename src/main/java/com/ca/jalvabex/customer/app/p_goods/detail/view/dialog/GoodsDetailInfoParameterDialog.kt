/*
 * Shows a bottom sheet that lists every GoodParameterModel as a row. It binds content_layout,
 * rounds the top corners, wires the close icon to dismiss, and configures the AdapterLinearlayout
 * with dividers before handing it GoodsDetailInfoParameterAdapter. An empty list yields a sheet
 * with no rows.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.GoodDetailInfoParameterDialogLayoutBinding
import com.ca.jalvabex.model.good.GoodParameterModel

/**
 * 商品详情属性信息弹窗
 * */
class GoodsDetailInfoParameterDialog(
    context: Context,
    val parametersList: List<GoodParameterModel>
) : CustomBottomDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.good_detail_info_parameter_dialog_layout
    }

    override fun initView() {
        val viewBinding = GoodDetailInfoParameterDialogLayoutBinding.bind(findViewById(R.id.content_layout))
        viewBinding.root.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            // Only the top-left and top-right corners are rounded to 16dp, matching the tips
            // dialog.
            cornerRadii = floatArrayOf(16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 16f.dp2px(), 0f, 0f, 0f, 0f)
        }
        viewBinding.apply {
            ivGoodsParameterClose.onNoDoubleClickListener {
                dismissDialog()
            }
            llGoodsParameterView.apply {
                // SHOW_DIVIDER_MIDDLE draws the 20dp divider only between rows, so one parameter
                // shows no divider and three parameters show two.
                showDividers = AdapterLinearlayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(llGoodsParameterView.context, R.drawable.common_divider_20dp)
                adapter = GoodsDetailInfoParameterAdapter(parametersList)
            }
        }
    }
}
