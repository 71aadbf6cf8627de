/*
 * Binds each category row in a single-layout list: a thumbnail, a small corner badge and a name.
 * The item's selected flag and its simple state together pick one of three looks. In simple state
 * the photo and badge are hidden, and a line under the name marks the selected item instead.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.getCompatColor
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.ItemsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * 模块名称：选择分类适配器
 */
class CategoryAdapter(data: MutableList<ItemsBean>?) :
    BaseQuickAdapter<ItemsBean, BaseViewHolder>(R.layout.item_category, data) {

    override fun convert(helper: BaseViewHolder, itemData: ItemsBean?) {
        itemData?.run {
            //logo
            val mCategoryPhoto = helper.getView<GlideImageViewCompat>(R.id.category_photo)
            mCategoryPhoto.loadThumbnail(itemData.url)
            // Simple state only hides the thumbnail; the image is requested above whatever the
            // state is.
            mCategoryPhoto.isVisible = itemData.isSimpleState().not()

            //logo下面的小蓝角
            val mCategoryPhotoBg = helper.getView<AppCompatImageView>(R.id.category_photo_bg)
            // The selected flag is passed to the badge view as its selected state.
            mCategoryPhotoBg.isSelected = itemData.isSelected()
            mCategoryPhotoBg.isVisible = itemData.isSimpleState().not()

            //name
            val mCategoryName = helper.getView<AppCompatTextView>(R.id.category_name)
            mCategoryName.text = itemData.name

            val context = mCategoryName.context
            // Text color comes from both flags: selected and simple gives 1B1D1D, selected but not
            // simple gives 13C2C2, and any unselected item gives 666666 whatever its state.
            mCategoryName.setTextColor(context.getCompatColor(when {
                itemData.isSelected() -> {
                    if (itemData.isSimpleState()){
                        R.color.common_color_1B1D1D
                    }else{
                        R.color.common_color_13C2C2
                    }
                }
                else -> {
                    R.color.common_color_666666
                }
            }))

            // Weight follows only the selected flag, so it does not depend on simple state.
            mCategoryName.setTextStyleCompat(if (itemData.isSelected()){
                TextStyleCompatEnum.MIDDLE
            }else{
                TextStyleCompatEnum.NORMAL
            })

            // The line shows only when the item is both simple and selected.
            helper.setVisible(R.id.category_line_view, itemData.isSimpleState() && itemData.isSelected())
        }
    }

}
