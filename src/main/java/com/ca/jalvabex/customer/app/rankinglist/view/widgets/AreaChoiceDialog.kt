/*
 * Shows a popup list of areas attached to an anchor view and reports the area the user taps.
 * initView fills a RecyclerView with AreaAdapter; a tap passes the chosen RestaurantGridsBean to
 * the optional listener and then closes the dialog. configXPopup makes it open below the anchor
 * with a scale-and-fade animation and no dimmed background, centered horizontally only when
 * attachArrow is set. Rows highlight the area whose isSelected() is true.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.widgets

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomAttachDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.rankinglist.model.RestaurantGridsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

class AreaChoiceDialog(
    context: Context,
    private val attachArrow: Boolean,
    private val areaList: List<RestaurantGridsBean>,
    private val choiceAreaListener: ((RestaurantGridsBean) -> Unit)? = null
) : CustomAttachDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_area_choice
    }

    /**
     * Assigned in initView.
     */
    lateinit var areaChoiceRv: RecyclerView

    override fun initView() {

        areaChoiceRv = findViewById<RecyclerView>(R.id.area_choice_rv)
        with(areaChoiceRv) {
            layoutManager = LinearLayoutManager(this@AreaChoiceDialog.context)
            val areaAdapter = AreaAdapter(areaList)
            areaAdapter.setOnItemClickListener { _, _, position ->
                areaAdapter.getItem(position)?.let {
                    choiceAreaListener?.invoke(it)
                    dismissDialog()
                }
            }
            adapter = areaAdapter
        }

    }

    override fun getMaxHeight(): Int {
        // Caps the popup height so a long area list scrolls inside it.
        return 389.dp2px()
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        builder
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false)
        if (attachArrow) {
            builder.isCenterHorizontal(true)
        }
        return builder
    }

    inner class AreaAdapter(data: List<RestaurantGridsBean>): BaseQuickAdapter<RestaurantGridsBean, BaseViewHolder>(R.layout.item_area_choice, data) {

        override fun convert(holder: BaseViewHolder, areaBean: RestaurantGridsBean?) {
            areaBean?.let {
                with(holder) {
                    getView<TextView>(R.id.area_name_tv).apply {
                        text = areaBean.gridName
                        // A selected area is drawn in the highlight color and bold, every other
                        // area in white and normal weight.
                        setTextColor(ContextCompat.getColor(itemView.context, if (areaBean.isSelected()) R.color.common_color_EECB89 else R.color.common_color_FFFFFF))
                        typeface = if (areaBean.isSelected()) TextStyleCompatHelper.typeFaceBold else TextStyleCompatHelper.typeFaceNormal
                    }
                    // Hides the separator only under the last row; with three areas, rows 0 and 1
                    // show it and row 2 does not.
                    getView<View>(R.id.area_line_v).visibility = if (layoutPosition != data.size - 1) View.VISIBLE else View.GONE
                }
            }
        }
    }

}
