/*
 * Turns one goods-attribute entry into a product row inside a multi-type recycler adapter.
 * onCreate inflates the row layout into a ChAttributesGoodsNormalItemVH, and onBind fills it from
 * item.valueData. The photo, name, price, check icon and stock or selection state are set in that
 * order. A null item, or one without valueData, returns at once and leaves the recycled holder
 * showing its previous content. Selection is always derived from count > 0, and a sold-out item
 * overrides both the single-choice and the multi-choice layout.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.calculateForbidAddState
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.ChAttributesGoodsNormalItemLayoutBinding
import com.ca.jalvabex.model.good.ValuesBean
import com.chad.library.adapter4.BaseMultiItemAdapter

import java.math.BigDecimal

class ChAttributesGoodsNormalListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel,
            ChAttributesGoodsNormalItemVH> {
    override fun onBind(holder: ChAttributesGoodsNormalItemVH, position: Int, item: GoodAttributesUIModel?) {
        if (null == item) {
            return
        }
        val data = item.valueData
        if (null == data) {
            return
        }
        // A count of 2 marks the row selected and a count of 0 clears it, so a recycled row never
        // keeps an old selection.
        holder.viewBinding.root.isSelected = data.count > 0
        //初始化图片
        initPhoto(holder, data)
        //初始化商品名称
        holder.viewBinding.tvGoodsNormalName.text = data.name
        //初始化价格
        initPrice(holder, data)
        //初始化选中状态
        initSelectedState(holder, data)
        //初始化商品的状态
        initGoodState(holder, item)

    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChAttributesGoodsNormalItemVH {
        val binding = ChAttributesGoodsNormalItemLayoutBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ChAttributesGoodsNormalItemVH(binding)
    }

    /**
     * 初始化商品图片
     */
    private fun initPhoto(holder: ChAttributesGoodsNormalItemVH, data: ValuesBean) {
        holder.viewBinding.ivGoodsNormalPhoto.loadThumbnail(
            data.photo,
            placeHolder = R.mipmap.ph_goods,
            error = R.mipmap.ph_goods
        )
    }

    /**
     * 商品价格
     */
    private fun initPrice(holder: ChAttributesGoodsNormalItemVH, data: ValuesBean) {
        // An empty or unparsable price becomes zero and gets the grey color, while a value such as
        // "12.50" compares above zero and gets the highlight color.
        val price = (data.price.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        var textColorRes = -1
        if (price.compareTo(BigDecimal.ZERO)>0) {
            textColorRes = ContextCompat.getColor(holder.itemView.context, R.color.common_color_FE3810)
        } else {
            textColorRes = ContextCompat.getColor(holder.itemView.context, R.color.common_color_8F9494)
        }
        // The add label deliberately shares the price color, so both turn grey together when the
        // price is not positive.
        holder.viewBinding.tvGoodsNormalAdd.setTextColor(textColorRes)
        holder.viewBinding.tvGoodsNormalPrice.setTextColor(textColorRes)
        // The raw price string is shown, not the parsed BigDecimal, so the text keeps the exact
        // formatting it arrived with, after the currency prefix.
        holder.viewBinding.tvGoodsNormalPrice.text =
            "${data.currency}${data.price}"
        //划线价格 -- 可能为空
        holder.viewBinding.tvGoodsNormalDashPrice.run {
            if (data.dashPrice.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                // OR-ing keeps the view's other paint flags; the else branch only hides the view
                // and does not clear the strike flag.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = "${data.currency}${data.dashPrice}"
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * 初始化商品的状态
     */
    private fun initGoodState(holder: ChAttributesGoodsNormalItemVH, item: GoodAttributesUIModel) {
        // The three branches are mutually exclusive, and each one sets the visibility of the mask,
        // the sold-out label, the check icon and the multi view. Recycled holders would otherwise
        // keep views that belong to another row's state.
        holder.viewBinding.run {
            //售罄 -- 覆盖所有
            if (item.valueData?.isSoldOut == true) {
                vGoodsNormalMask.visibility = View.VISIBLE
                tvGoodsNormalSoldOut.visibility = View.VISIBLE
                ivGoodsNormalCheck.visibility = View.GONE
                //多选视图
                llGoodsNormalMultiView.visibility = View.GONE
                vGoodsGroupShade.run {
                    // Reassigning layoutParams makes the new margin take effect. The cast requires
                    // the shade's parent to be a ConstraintLayout.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The negative end margin is given in dp and converted to pixels: 4dp here
                        // and in the single-choice branch, 10dp in the multi-choice branch.
                        marginEnd = -dp2px(4)
                    }
                }
                return
            }
            //如果是单选的，只显示选中注状态
            if (item.attrData?.isSingleGroupType == true) {
                ivGoodsNormalCheck.visibility = View.VISIBLE
                vGoodsNormalMask.visibility = View.GONE
                tvGoodsNormalSoldOut.visibility = View.GONE
                llGoodsNormalMultiView.visibility = View.GONE
                vGoodsGroupShade.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginEnd = -dp2px(4)
                    }
                }
                return
            }
            //多选视图
            llGoodsNormalMultiView.visibility = View.VISIBLE
            //多选视图 -- 显示和添加逻辑
            holder.run {
                initGoodMultiView(holder, item)
            }
            ivGoodsNormalCheck.visibility = View.GONE
            //蒙层
            vGoodsNormalMask.visibility = View.GONE
            //售罄
            tvGoodsNormalSoldOut.visibility = View.GONE
            vGoodsGroupShade.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = -dp2px(10)
                }
            }
        }
    }

    /**
     * 初始化多视图的样式
     */
    private fun initGoodMultiView(holder: ChAttributesGoodsNormalItemVH,
                                  item: GoodAttributesUIModel) {
        // If either valueData or attrData is missing, the number, minus and plus views keep
        // whatever state they were last bound with.
        val data = item.valueData ?: return
        val attrData = item.attrData ?: return
        holder.viewBinding.run {
            val selected = data.count > 0
            //数字的显示以及隐藏
            if (selected) {
                tvGoodsNormalNumber.run {
                    text = data.count.toString()
                    visibility = View.VISIBLE
                }
            } else {
                tvGoodsNormalNumber.run {
                    visibility = View.GONE
                }
            }
            //-的显示和隐藏
            ivGoodsNormalReduceIcon.visibility = if (selected) View.VISIBLE else View.GONE
            // +按钮的可点击性
            val forbidState = data.calculateForbidAddState(attrData)
            // The plus icon's selected state means adding is allowed, so a forbidden add shows the
            // unselected look.
            ivGoodsNormalAddIcon.isSelected = !forbidState.isForbidAdd
        }
    }

    /**
     * 初始化选中状态
     */
    private fun initSelectedState(holder: ChAttributesGoodsNormalItemVH, data: ValuesBean) {
        holder.viewBinding.run {
            // This is set on every bind, but the check icon is only visible in the single-choice
            // branch of initGoodState.
            ivGoodsNormalCheck.isSelected = data.count > 0
        }
    }




}
