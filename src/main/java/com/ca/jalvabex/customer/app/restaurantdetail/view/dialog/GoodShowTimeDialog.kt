/*
 * A centered XPopup dialog that shows a title, a scrollable list of appointment time entries from
 * a GoodShowTimeModel, and a confirm button that closes it. The size limits are set when the popup
 * builder is configured, and initView binds the model to the views of dialog_goods_appoint_time.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.GoodsAppointTimeAdapter
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

class GoodShowTimeDialog(
    context: Context,
    private val goodTimeModel: GoodShowTimeModel
) : CustomCenterDialog(context) {

    override fun getLayoutId() = R.layout.dialog_goods_appoint_time

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            // Caps the height at 60% of the screen, so on a 2000px-tall display the dialog stops
            // growing at 1200px and the list scrolls inside it; the width is capped at 300dp.
            maxHeight((context.resources.displayMetrics.heightPixels * 0.6).toInt())
            maxWidth(300.dp2px())
        }
    }

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.tv_appoint_time).text = goodTimeModel.title
        findViewById<AppCompatTextView>(R.id.tv_appoint_time_sure).run {
            // Marks the confirm view selected so that its selected-state styling applies.
            isSelected = true
            setOnClickListener {
                this@GoodShowTimeDialog.dismissDialog()
            }
        }

        findViewById<RecyclerView>(R.id.rv_goods_appoint_time).run {
            val layoutManager = LinearLayoutManager(this@GoodShowTimeDialog.context)
            val dividerItemDecoration =
                DividerItemDecoration(this@GoodShowTimeDialog.context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(
                this@GoodShowTimeDialog.context,
                R.drawable.common_divider_10dp
            )
            // Throws if the divider resource cannot be loaded.
            dividerItemDecoration.setDrawable(drawable!!)
            addItemDecoration(dividerItemDecoration)
            setLayoutManager(layoutManager)
            adapter = GoodsAppointTimeAdapter(goodTimeModel.timeInfoList)
        }
    }
}
