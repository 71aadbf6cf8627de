/*
 * Renders a dine-in promotion card in the order list, with a title, product name, price, detail
 * button and a flow of tags. initData shows or hides the whole card depending on whether data is
 * present. initDineInView then shows or hides each text depending on whether its value is blank,
 * and initDineInTagList builds a tag adapter. A tap anywhere on the card passes the current detail
 * link to the block set through setBtnClickBlock; with no block set, taps do nothing.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListDineInLayoutBinding
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.list.OrderListDineInGuideBean
import com.ca.jalvabex.model.order.list.OrderListDineInGuideTagBean
import com.ca.jalvabex.model.order.list.OrderListDineInGuideTagType
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class OrderListDineInGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderListDineInLayoutBinding, OrderListDineInGuideBean>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Receives detailBtnLink at tap time; it may stay null.
     */
    private var btnClickBlock: ((link: String?) -> Unit)? = null

    /**
     * Unlike the banner view, the layout is inflated straight into this LinearLayout, and
     * initViews sets its orientation to vertical.
     */
    override fun createViewBinding(): OrderListDineInLayoutBinding =
        OrderListDineInLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        orientation = VERTICAL
        viewBinding.apply {
            // the whole guide view is clickable, not only the button
            onNoDoubleClickListener {
                // viewData is read when the click happens, so the link follows the latest
                // initData; it can be null if no data is bound.
                btnClickBlock?.invoke(viewData?.detailBtnLink)
            }

            tvDineInButton.background = shapeDrawable {
                setColor(
                    ContextCompat.getColor(
                        tvDineInButton.context,
                        R.color.common_color_FFEBED
                    )
                )
                setCornerRadius(dp2px(12f))
            }
        }
    }

    fun setBtnClickBlock(btnClickBlock: (link: String?) -> Unit) {
        this.btnClickBlock = btnClickBlock
    }

    override fun initData(data: OrderListDineInGuideBean?) {
        data?.run {
            visibility = View.VISIBLE
            initDineInView(data)
            initDineInTagList(data.promotionTagList)
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    private fun initDineInView(data: OrderListDineInGuideBean) {
        viewBinding.apply {
            tvDineInTitle.text = data.promotionTitle
            tvDineInName.text = data.productName
            tvDineInName.visibility =
                if (data.productName.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            // The price text goes through getFTHtmlFormatValue, but its visibility is decided from
            // the raw string.
            tvDineInPrice.text = data.productPrice.getFTHtmlFormatValue()
            tvDineInPrice.visibility =
                if (data.productPrice.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
            tvDineInButton.text = data.detailBtnContent
            // The button shows only when both its label and its link are non-blank, so a label
            // without a link stays hidden.
            tvDineInButton.visibility =
                if (data.detailBtnContent.isNotNullOrEmptyOrBlank() && data.detailBtnLink.isNotNullOrEmptyOrBlank())
                    View.VISIBLE else View.GONE
        }
    }

    private fun initDineInTagList(tagList: List<OrderListDineInGuideTagBean>?) {
        viewBinding.apply {
            // A null or empty list hides the flow and leaves any earlier adapter in place.
            if (tagList.isNullOrEmpty()) {
                dineInTagFlow.visibility = View.GONE
                return@apply
            }
            dineInTagFlow.visibility = View.VISIBLE
            // A new adapter is created on every bind with the current list.
            dineInTagFlow.setTagFlowAdapter(DineInTagListAdapter(tagList), -1)
        }
    }

    /**
     * It is an inner class so it can use the outer view's context for inflation.
     */
    inner class DineInTagListAdapter(private val dataList: List<OrderListDineInGuideTagBean>) :
        MaterialTagFlowLayout.TagFlowAdapter() {
        override fun onCreateView(
            context: Context?,
            parent: MaterialTagFlowLayout?,
            position: Int
        ): View {
            // Tags whose type matches IN_STORE_POINTS get their own layout; every other type uses
            // the default tag layout.
            if (dataList[position].type == OrderListDineInGuideTagType.IN_STORE_POINTS.type) {
                return LayoutInflater.from(this@OrderListDineInGuideView.context)
                    .inflate(R.layout.order_list_dine_in_tag_in_store_item_layout, null)
            }
            // Inflated without a parent, so layout params on the XML root are not applied here.
            return LayoutInflater.from(this@OrderListDineInGuideView.context)
                .inflate(R.layout.order_list_dine_in_tag_item_layout, null)
        }

        override fun onBindView(view: View, position: Int) {
            dataList[position].apply {
                // Both tag layouts need a tv_name text view, because binding looks it up by that
                // id.
                view.findViewById<AppCompatTextView>(R.id.tv_name).text = desc.getFTHtmlFormatValue()
            }
        }

        override fun getCount(): Int = dataList.size
    }
}
