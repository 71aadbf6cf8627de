/*
 * Builds a centred dialog that explains points rules from a PointsInfoDtoBean. It shows a title,
 * then one RecyclerView row per section, each row holding a linear list of descriptions rendered
 * from HTML. initView binds the generated binding to the base dialog's popupImplView instead of
 * inflating its own. Null entries in either list are removed before the adapters see them.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.RestaurantDetailPointsExplainDialogBinding
import com.ca.jalvabex.customer.databinding.RestaurantDetailPointsExplainItemBinding
import com.ca.jalvabex.model.restaurant.detail.DescDetailListBean
import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoBean
import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoItemList

/**
 * 餐厅积分规则说明弹窗：标题，每个小标题下逐条说明（HTML 文本）；确认或关闭都只关掉弹窗。
 */
class RestaurantDetailPointsExplainDialog(
    context: Context,
    private val info: PointsInfoDtoBean
) : CustomCenterDialog(context) {

    override fun getLayoutId(): Int = R.layout.restaurant_detail_points_explain_dialog

    override fun initView() {
        val binding = RestaurantDetailPointsExplainDialogBinding.bind(popupImplView)
        binding.tvPointsExplainTitle.text = info.title
        // Confirm and close both just dismiss the dialog.
        binding.tvPointsExplainSure.setOnClickListener { dismiss() }
        binding.ivPointsExplainClose.setOnClickListener { dismiss() }
        binding.rvPointsExplain.layoutManager = LinearLayoutManager(context)
        // A null itemList becomes an empty list, so the dialog still opens with only its title.
        binding.rvPointsExplain.adapter = ItemAdapter(info.itemList?.filterNotNull().orEmpty())
    }

    /**
     * Each section row gets a new DescAdapter on every bind, so a recycled row never keeps another
     * section's descriptions.
     */
    private class ItemAdapter(private val items: List<PointsInfoDtoItemList>) :
        RecyclerView.Adapter<ItemAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(RestaurantDetailPointsExplainItemBinding.inflate(parent.context.getInflater(), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.tvPointsExplainItemTitle.text = item.subTitle
            // Null descriptions are removed; a section with none shows only its subtitle.
            holder.binding.alPointsExplainItemSubtitle.setAdapter(DescAdapter(item.descDetailList?.filterNotNull().orEmpty()))
        }

        class Holder(val binding: RestaurantDetailPointsExplainItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private class DescAdapter(private val descList: List<DescDetailListBean>) : AdapterLinearlayout.Adapter() {

        override fun getItemCount(): Int = descList.size

        override fun onCreateView(adapterLinearlayout: AdapterLinearlayout, position: Int): View =
            TextView(adapterLinearlayout.context)

        override fun onBindView(adapterLinearlayout: AdapterLinearlayout, view: View, position: Int) {
            (view as TextView).text =
                HtmlCompat.fromHtml(descList[position].productDescHtml.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
