/*
 * Binds goods-group rows in the attribute list. onCreate inflates the row layout into a holder.
 * onBind, when the row has value data, fills the photo, selected-attribute summary, name, price
 * and action button in turn. The button's look comes first from sold-out state and then from the
 * forbid-add state computed against the row's attribute data. Its two rounded backgrounds are
 * built once per provider and copied per row.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.calculateForbidAddState
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getGoodAndAttributesTotalPricePair
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getSelectedAttrs
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.getSelectedAttrsInfo
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ChAttributesGoodsGroupItemLayoutBinding
import com.ca.jalvabex.model.good.ValuesBean
import com.chad.library.adapter4.BaseMultiItemAdapter
import java.math.BigDecimal

class ChAttributesGoodsAttrListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel, ChAttributesGoodsAttrItemVH> {
    /**
     * Built lazily once per provider; every row that binds this style gets its own copy. It uses the
     * application context. Changing its state changes it for all of those rows.
     */
    private val attrsChangeDrawable by lazy {
        // Background for the active button state: a rounded shape with a 12 dp radius in an
        // application resource color. The cast expects shapeDrawable to return a GradientDrawable.
        shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_13c2c2))
            cornerRadius = dp2px(12f).toFloat()
        } as GradientDrawable
    }
    private val attrsForbidDrawable by lazy {
        // Background for the forbidden state: the same 12 dp rounded shape in a different color.
        shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_EAEAEA))
            cornerRadius = dp2px(12f).toFloat()
        } as GradientDrawable
    }

    override fun onBind(
        holder: ChAttributesGoodsAttrItemVH,
        position: Int,
        item: GoodAttributesUIModel?
    ) {
        // A null item or null value data skips the whole bind, so a recycled holder keeps what it
        // showed before. Otherwise the root is selected exactly when count is above zero.
        item?.valueData?.let { valuesBean ->
            holder.viewBinding.root.isSelected = valuesBean.count > 0
            initPhoto(holder, valuesBean)
            initSelectedAttrsInfo(holder, valuesBean)
            holder.viewBinding.tvGoodsGroupName.text = valuesBean.name
            initPrice(holder, valuesBean)
            initGoodState(holder, item)
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChAttributesGoodsAttrItemVH {
        // Inflates with attachToRoot false because the RecyclerView adds the row view itself.
        val binding = ChAttributesGoodsGroupItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ChAttributesGoodsAttrItemVH(binding)
    }

    private fun initPhoto(holder: ChAttributesGoodsAttrItemVH, data: ValuesBean) {
        holder.viewBinding.ivGoodsGroupPhoto.loadThumbnail(
            data.photo,
            placeHolder = R.mipmap.ph_goods,
            error = R.mipmap.ph_goods
        )
    }

    private fun initSelectedAttrsInfo(holder: ChAttributesGoodsAttrItemVH, data: ValuesBean) {
        holder.viewBinding.tvGoodsGroupSelectedInfo.run {
            val selectedAttrsInfo =
                data.getSelectedAttrsInfo(holder.itemView.context)
            // The summary shows only for a value already added (count > 0) that has non-blank
            // summary text. Otherwise the view is set to GONE, so a recycled row never shows an
            // old summary.
            if (data.count > 0 && selectedAttrsInfo.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                text = selectedAttrsInfo
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun initPrice(holder: ChAttributesGoodsAttrItemVH, data: ValuesBean) {
        // The pair is read as current total first and original total second. toPlainString keeps
        // the amount free of exponent notation, so a total of 12.50 shows as the row's currency
        // prefix followed by 12.50.
        val (totalPrice, totalOriginalPrice) = getGoodAndAttributesTotalPricePair(data)
        val priceStr = "${data.currency}${totalPrice.toPlainString()}"
        // A struck-through original price is shown only when its total is above zero; a zero or
        // negative total hides it.
        val originalPriceStr = if (totalOriginalPrice > BigDecimal.ZERO) {
            "${data.currency}${totalOriginalPrice.toPlainString()}"
        } else {
            null
        }
        // A positive total uses the highlight color for both the add label and the price. A total
        // of zero or lower uses the muted color for both.
        val priceColor =
            if (totalPrice > BigDecimal.ZERO) {
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.common_color_FE3810
                )
            } else {
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.common_color_8F9494
                )
            }
        holder.viewBinding.tvGoodsGroupAdd.setTextColor(priceColor)
        holder.viewBinding.tvGoodsGroupPrice.run {
            setTextColor(priceColor)
            text = priceStr
        }
        holder.viewBinding.tvGoodsGroupDashPrice.run {
            if (originalPriceStr != null) {
                visibility = View.VISIBLE
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = originalPriceStr
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun initGoodState(holder: ChAttributesGoodsAttrItemVH, item: GoodAttributesUIModel) {
        // Both value and attribute data are needed; if either is null, the button and mask are
        // left as they were last bound.
        item.valueData?.let { valuesBean ->
            item.attrData?.let { attributesBean ->
                //售罄
                if (valuesBean.isSoldOut) {
                    // A sold-out value shows the mask and a plain sold-out label on a transparent
                    // background, whatever its count.
                    holder.viewBinding.vGoodsGroupMask.visibility = View.VISIBLE
                    holder.viewBinding.tvGoodsGroupSelectAttrs.run {
                        background =
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.common_transparent_drawable
                            )
                        text = ContextCompat.getString(
                            holder.itemView.context,
                            R.string.goods_soldout
                        )
                        setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.common_color_C4CACA
                            )
                        )
                    }
                } else {
                    val forbidAdd = valuesBean.calculateForbidAddState(attributesBean)
                    // A forbid result only applies while the value has not been added. With count
                    // 1 and isForbidAdd true from the calculation, the active background and white
                    // text are still used.
                    val isForbidAdd = forbidAdd.isForbidAdd && valuesBean.count == 0
                    holder.viewBinding.vGoodsGroupMask.visibility = View.GONE
                    holder.viewBinding.tvGoodsGroupSelectAttrs.run {
                        background =
                            if (isForbidAdd) {
                                // Each row gets its own drawable built from the shared constant
                                // state. When constantState is null, the one shared instance is
                                // set instead.
                                attrsForbidDrawable.constantState?.newDrawable() ?: attrsForbidDrawable
                            } else {
                                attrsChangeDrawable.constantState?.newDrawable() ?: attrsChangeDrawable
                            }
                        text =
                            ContextCompat.getString(
                                holder.itemView.context,
                                if (valuesBean.getSelectedAttrs().isEmpty()) {
                                    R.string.goods_selectAttrs
                                } else {
                                    R.string.good_attributes_customize
                                }
                            )
                        setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                if (isForbidAdd) {
                                    R.color.common_color_454A4A
                                } else {
                                    R.color.common_color_FFFFFF
                                }
                            )
                        )
                    }

                }
            }
        }
    }
}
