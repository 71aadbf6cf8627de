/*
 * Provides one question's answer options to an AdapterLinearlayout. Each tap updates the
 * isSelected flags on the shared models, rebinds the row and then notifies the registered
 * listener. bindDataToView turns a model's selection and optionType into the selected state, star,
 * icon and a short bounce. The flags live on the model objects, so code that holds the same
 * objects sees the same selection.
 */
package com.ca.jalvabex.android.aftersale.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.AfterSaleJudgeInfoCollectOptionItemLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.model.order.aftersale.AfterSaleJudgeCollectionInfoModel
import com.ca.jalvabex.model.order.aftersale.AfterSaleJudgeInfoOptionsType

class AfterSaleJudgeInfoOptionsAdapter(private var data: MutableList<AfterSaleJudgeCollectionInfoModel>) :
    AdapterLinearlayout.Adapter() {

    private var mOnAfterSaleJudgeInfoOptionsClickListener: OnAfterSaleJudgeInfoOptionsClickListener? =
        null

    fun setOnAfterSaleJudgeInfoOptionsClickListener(onAfterSaleJudgeInfoOptionsClickListener: OnAfterSaleJudgeInfoOptionsClickListener) {
        mOnAfterSaleJudgeInfoOptionsClickListener = onAfterSaleJudgeInfoOptionsClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Because clear runs before addAll, passing the same list instance given to the constructor
     * would leave it empty.
     */
    fun setNewData(data: MutableList<AfterSaleJudgeCollectionInfoModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Example: A is selected and B and C are not; tapping C passes true, so A and B become false,
     * C becomes true and the row is rebound. With false, the tapped option is still set true, and
     * meeting another selected option makes the non-local return leave without notifying.
     */
    private fun updateOptionsSelectedStatus(position: Int, isSelected: Boolean) {
        if (data[position].isSelected == isSelected) {
            return
        }
        data.forEachIndexed { index, afterSaleJudgeCollectionInfoModel ->
            if (index == position) {
                data[index].isSelected = true
                return@forEachIndexed
            }
            if (isSelected || !afterSaleJudgeCollectionInfoModel.isSelected) {
                data[index].isSelected = false
            } else {
                return
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateView(layout: AdapterLinearlayout, position: Int): View {
        // The view is inflated without a parent, so its XML layout params are dropped and replaced
        // here: 116dp wide, wrap_content high.
        return LayoutInflater.from(layout.context).inflate(
            R.layout.after_sale_judge_info_collect_option_item_layout, null
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                116.dp2px(),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindView(layout: AdapterLinearlayout, view: View?, position: Int) {
        view ?: return
        val itemData = data[position]
        // The handler captures this bind's position and model; the selection update runs before
        // the outer listener is called.
        view.onNoDoubleClickListener {
            updateOptionsSelectedStatus(position, !itemData.isSelected)
            mOnAfterSaleJudgeInfoOptionsClickListener?.onAfterSaleJudgeInfoOptionsClick()
        }
        bindDataToView(itemData, view)
    }

    private fun startJumpAnimation(view: View) {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f, 1.1f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f, 1.1f, 1f)
        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun bindDataToView(data: AfterSaleJudgeCollectionInfoModel, view: View) {
        AfterSaleJudgeInfoCollectOptionItemLayoutBinding.bind(view).apply {
            clOptionItem.isSelected = data.isSelected
            ivStar.visibility =
                if (clOptionItem.isSelected && data.optionType == AfterSaleJudgeInfoOptionsType.SMILE.type) View.VISIBLE else View.GONE
            // Every rebind of a selected option, including the full rebind after a tap, replays
            // the 300ms scale from 0.9 through 1.1 back to 1.
            if (clOptionItem.isSelected) {
                startJumpAnimation(clOptionItem)
            }
            tvTitle.text = data.title
            ivIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    convertIconImageResource(data)
                )
            )
        }
    }

    @DrawableRes
    private fun convertIconImageResource(data: AfterSaleJudgeCollectionInfoModel): Int {
        // SMILE and UNHAPPY each get their own selector drawable; any other optionType falls back
        // to the normal one.
        return when (data.optionType) {
            AfterSaleJudgeInfoOptionsType.SMILE.type -> R.drawable.after_sale_judge_info_option_smile_icon_selector
            AfterSaleJudgeInfoOptionsType.UNHAPPY.type -> R.drawable.after_sale_judge_info_option_unhappy_icon_selector
            else -> R.drawable.after_sale_judge_info_option_normal_icon_selector
        }
    }
}
