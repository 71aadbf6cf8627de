/*
 * Feeds goods to an AdapterLinearlayout for proxy payment display. updateGoodsList replaces the
 * backing list and notifies the layout, onCreateView inflates each row and wires its expand
 * behaviour, and onBindView fills the row from the model at that position. Each row's attribute
 * text starts collapsed to one line. A one-shot layout listener decides whether the expand arrow
 * is needed, and a tap on the arrow or on the text toggles between one and two lines.
 */
package com.ca.jalvabex.android.orders.create.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.logger.logD
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderProxyPaymentGoodItemLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.model.order.create.OrderProxyPaymentGoodsItemModel

/**
 * 代付商品列表
 */
internal class OrderProxyPaymentGoodListAdapter(private val parent: ViewGroup) :
    AdapterLinearlayout.Adapter() {

    private val goodsList = mutableListOf<OrderProxyPaymentGoodsItemModel>()

    /**
     * Null or empty input leaves the adapter empty. The elements are copied into goodsList, so
     * later changes to the caller's list are not seen.
     */
    fun updateGoodsList(list: List<OrderProxyPaymentGoodsItemModel>?) {
        goodsList.clear()
        if (!list.isNullOrEmpty()) {
            goodsList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return goodsList.size
    }

    override fun onCreateView(adapterLayout: AdapterLinearlayout?, position: Int): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_proxy_payment_good_item_layout, parent, false)
        val binding = OrderProxyPaymentGoodItemLayoutBinding.bind(view)
        // The arrow's selected state records expansion: a selected arrow collapses the text to 1
        // line, otherwise the text expands to 2. The two clickable views share this one toggle.
        val block: (View) -> Unit = {
            val isSelected = binding.ivGoodsAttributesExpand.isSelected
            binding.ivGoodsAttributesExpand.isSelected = !isSelected
            binding.goodsAttributesDescTv.maxLines = if (isSelected) {
                1
            } else {
                2
            }
        }
        binding.ivGoodsAttributesExpand.onNoDoubleClickListener(clickBlock = block)
        binding.goodsAttributesDescTv.onNoDoubleClickListener(clickBlock = block)
        binding.goodsAttributesDescTv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // lineCount is read before maxLines is forced to 1, so a two-line description
                // gives 2 and keeps the arrow visible. A result of 1 or 0 hides the arrow but
                // keeps its space.
                val lineCount = binding.goodsAttributesDescTv.lineCount
                "${binding.goodsAttributesDescTv.text},lineCount=${lineCount}".logD(
                    "doAfterTextChanged"
                )
                //显示展开按钮
                binding.ivGoodsAttributesExpand.isInvisible = lineCount <= 1
                //默认折叠
                binding.goodsAttributesDescTv.maxLines = 1
                // Removing the listener stops later layouts, such as the one after a toggle, from
                // collapsing the text again.
                binding.goodsAttributesDescTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        return view
    }

    /**
     * Creates a fresh binding over the row view. position must be within goodsList.
     */
    override fun onBindView(adapterLayout: AdapterLinearlayout?, view: View, position: Int) {
        val binding = OrderProxyPaymentGoodItemLayoutBinding.bind(view)
        val model: OrderProxyPaymentGoodsItemModel = goodsList[position]
        binding.ivGoodsPhoto.loadThumbnail(
            url = model.imageUrl
        )
        if (model.icon.isNotNullOrEmptyOrBlank()) {
            binding.goodsLabelIcon.isVisible = true
            binding.goodsLabelIcon.loadThumbnail(
                url = model.icon
            )
        } else {
            binding.goodsLabelIcon.isVisible = false
        }
        binding.goodsNameTv.text = model.name
        // The quantity gets an x prefix, so an amount of 3 shows as x3.
        binding.goodsNumber.text = "x${model.amount}"
        binding.goodsPrice.text = model.finalPrice
        binding.goodsDashPrice.apply {
            // The dash price and the attribute text are hidden when null, empty or blank, yet
            // their text is still assigned.
            isVisible = model.dashPrice.isNotNullOrEmptyOrBlank()
            text = model.dashPrice
        }

        binding.goodsAttributesDescTv.apply {
            isVisible = model.attrsMessage.isNotNullOrEmptyOrBlank()
            text = model.attrsMessage
        }
    }
}
