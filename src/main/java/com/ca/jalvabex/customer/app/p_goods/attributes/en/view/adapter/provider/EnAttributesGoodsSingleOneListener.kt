/*
 * Binds one goods-attribute row in a multi-item adapter list. onCreate inflates the row layout and
 * gives the attribute-summary block its rounded light-grey background once per holder. onBind
 * fills the name, thumbnail and price, then the state area, from a GoodAttributesUIModel.
 * initGoodState picks one of four exclusive layouts: sold out, attribute goods with a check and a
 * summary, single-choice check, or quantity stepper. Every branch sets the visibility of all five
 * state views, so a recycled holder shows no leftover state from an earlier row.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.ktx.calculateForbidAddState
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.EnGoodAttributesGoodsItemLayoutBinding
import com.ca.jalvabex.model.good.ValuesBean
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnAttributesGoodsSingleOneListener : BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel, EnAttributesGoodsSingleOneItemVH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EnAttributesGoodsSingleOneItemVH {
        // The binding is inflated with attachToRoot false because the adapter attaches the row
        // view to the parent itself.
        val provider = EnAttributesGoodsSingleOneItemVH(
            EnGoodAttributesGoodsItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

        // The background does not depend on the item, so it is built here once per holder rather
        // than on every bind. The corners are 6dp, converted to pixels.
        provider.viewBinding.llGoodsAttributesGoodAttrs.background =  shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_F5F5F5))
            cornerRadius = dp2px(6f)
        }

        return provider
    }

    override fun onBind(holder: EnAttributesGoodsSingleOneItemVH, position: Int, item: GoodAttributesUIModel?) {
        // A null item or null valueData returns before any view is touched, so the recycled views
        // keep the previous row's content.
        val data = item ?: return
        val valueData = data.valueData ?: return

        initNameView(holder, valueData)
        initPhotoView(holder, valueData)
        initPriceView(holder, valueData)
        // This call takes the whole model rather than valueData alone, because attrData decides
        // the single-choice branch and the add limit.
        initGoodState(holder, data)
    }

    private fun initNameView(holder: EnAttributesGoodsSingleOneItemVH, data: ValuesBean) {
        holder.viewBinding.tvGoodsAttributesGoodName.text = data.name
    }

    private fun initPhotoView(holder: EnAttributesGoodsSingleOneItemVH, data: ValuesBean) {
        holder.viewBinding.ivGoodsAttributesGoodPhoto.loadThumbnail(
            url = data.photo,
            placeHolder = R.mipmap.ph_goods,
            error = R.mipmap.ph_goods
        )
    }

    private fun initPriceView(holder: EnAttributesGoodsSingleOneItemVH, data: ValuesBean) {
        val binding = holder.viewBinding
        // The price row appears only when attributePrice has text. For example, "2.50" is shown as
        // "+2.50". The struck-through old price is shown only alongside it.
        if (data.attributePrice.isNotNullOrEmptyOrBlank()) {
            //绑定最新价格
            binding.tvGoodsAttributesGoodPrice.run {
                visibility = View.VISIBLE
                text = if (data.attributePrice.isNotNullOrEmptyOrBlank()) "+"+data.attributePrice else ""
            }
            binding.tvGoodsAttributesGoodDashPrice.run {
                //绑定老价格
                if (data.attributeDashPrice.isNotNullOrEmptyOrBlank()) {
                    visibility = View.VISIBLE
                    // OR-ing in the flag keeps the paint's other flags, such as anti-aliasing.
                    paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    text = data.attributeDashPrice
                } else {
                    visibility = View.GONE
                }
            }
        } else {
            // With no current price, both price views are hidden, even when a dash price exists.
            binding.tvGoodsAttributesGoodPrice.visibility = View.GONE
            binding.tvGoodsAttributesGoodDashPrice.visibility = View.GONE
        }
    }

    private fun initGoodState(holder: EnAttributesGoodsSingleOneItemVH, item: GoodAttributesUIModel) {
        val binding = holder.viewBinding
        // Branch order sets priority: sold out beats attribute goods, which beats single choice.
        // For example, a sold-out attribute item shows only the sold-out label.
        when {
            item.valueData?.isSoldOut == true -> {
                binding.tvGoodsAttributesGoodSoldOut.visibility = View.VISIBLE

                binding.clGoodsAttributesGoodNumber.visibility = View.GONE
                binding.ivGoodsAttributesGoodCheck.visibility = View.GONE
                binding.ivGoodsAttributesGoodArrow.visibility = View.GONE
                binding.llGoodsAttributesGoodAttrs.visibility = View.GONE
            }
            item.valueData?.isAttributesType == true -> /*属性商品*/ {
                binding.llGoodsAttributesGoodAttrs.visibility = View.VISIBLE
                binding.ivGoodsAttributesGoodCheck.visibility = View.VISIBLE
                binding.ivGoodsAttributesGoodCheck.setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_en_good_attributes_normal_single_item_selector))
                // The branch condition already required valueData to be non-null here.
                initAttrsInfoView(holder, item.valueData!!)

                binding.tvGoodsAttributesGoodSoldOut.visibility = View.GONE
                binding.clGoodsAttributesGoodNumber.visibility = View.GONE
            }
            item.attrData?.isSingleGroupType == true -> /*单选属性*/ {
                binding.ivGoodsAttributesGoodCheck.visibility = View.VISIBLE
                binding.ivGoodsAttributesGoodCheck.setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.resources_common_check_button_selector))
                // The check is selected when count is above zero. A null valueData counts as 0, so
                // the check is unselected.
                binding.ivGoodsAttributesGoodCheck.isSelected = (item.valueData?.count ?: 0) > 0
                binding.ivGoodsAttributesGoodArrow.visibility = View.GONE

                binding.tvGoodsAttributesGoodSoldOut.visibility = View.GONE
                binding.clGoodsAttributesGoodNumber.visibility = View.GONE
                binding.llGoodsAttributesGoodAttrs.visibility = View.GONE
            }
            else -> {
                // This is the fallback stepper for items that are not sold out, not attribute
                // goods and not in a single-choice group. It also covers a null attrData.
                binding.clGoodsAttributesGoodNumber.visibility = View.VISIBLE
                initNumberView(holder, item)

                binding.ivGoodsAttributesGoodCheck.visibility = View.GONE
                binding.ivGoodsAttributesGoodArrow.visibility = View.GONE

                binding.tvGoodsAttributesGoodSoldOut.visibility = View.GONE
                binding.llGoodsAttributesGoodAttrs.visibility = View.GONE
            }
        }
    }

    private fun initNumberView(holder: EnAttributesGoodsSingleOneItemVH, item: GoodAttributesUIModel) {
        val valueData = item.valueData ?: return
        // If either part is missing, the method returns before updating the count or icons, so
        // those views keep their values from the previous bind.
        val attrData = item.attrData ?: return

        val selectedNumber = valueData.count
        // For example, a count of 3 shows "3" and the reduce icon, while a count of 0 hides both.
        val isSelected = selectedNumber > 0

        val binding = holder.viewBinding
        if (isSelected) {
            binding.tvGoodsAttributesGoodNumber.text = valueData.count.toString()
            binding.tvGoodsAttributesGoodNumber.visibility = View.VISIBLE
        } else {
            binding.tvGoodsAttributesGoodNumber.visibility = View.GONE
        }

        binding.ivGoodsAttributesGoodReduceIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        val addState = valueData.calculateForbidAddState(attrData)
        // A selected add icon means adding is allowed. It is forbidden when
        // calculateForbidAddState, which checks this value against its attribute group, says so.
        binding.ivGoodsAttributesGoodAddIcon.isSelected = addState.isForbidAdd.not()
    }

    private fun initAttrsInfoView(holder: EnAttributesGoodsSingleOneItemVH, data: ValuesBean) {
        val binding = holder.viewBinding
        // A count above zero means the item was already customised. The row then shows the arrow,
        // the "edit" text and the chosen attribute tags, and otherwise it shows the "customize"
        // text.
        if (data.count > 0) {
            binding.ivGoodsAttributesGoodCheck.isSelected = true
            binding.ivGoodsAttributesGoodArrow.visibility = View.VISIBLE

            binding.tvGoodsAttributesGoodEdit.text = ContextCompat.getString(holder.itemView.context, R.string.good_attributes_edit)
            //绑定标签
            binding.vGoodsAttributesGoodSelectedAttrs.bindData(data.currency, data.attrs)
        } else {
            binding.ivGoodsAttributesGoodCheck.isSelected = false
            binding.ivGoodsAttributesGoodArrow.visibility = View.GONE

            binding.tvGoodsAttributesGoodEdit.text = ContextCompat.getString(holder.itemView.context, R.string.good_attributes_customize)
        }
    }
}
