/*
 * Renders a rounded, light-filled tag that pairs an optional rating icon with the tag's
 * description text. initData shows or hides the whole view depending on whether a tag is given. It
 * then asks getTagIconByType for a drawable that matches the tag code. When nothing matches, the
 * icon view is hidden and the description is still set.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreMiCheLinTagInfo
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagTypeEnum
import com.ca.jalvabex.customer.databinding.RestaurantInstoreTagMichelinViewLayoutBinding

/**
 *  描述 ： 店铺、星标的标签UI
 */
class RestaurantInStoreMichelinTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantInstoreTagMichelinViewLayoutBinding, RestaurantInStoreMiCheLinTagInfo>(
    context, attrs, defStyleAttr
) {


    override fun createViewBinding(): RestaurantInstoreTagMichelinViewLayoutBinding {
        return RestaurantInstoreTagMichelinViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Forces wrap-content sizing and a background with 4dp rounded corners, filled with
     * common_color_FEEDDD.
     */
    override fun initViews() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FEEDDD))
            setCornerRadius(4f.dp2px())
        }
    }

    override fun initData(data: RestaurantInStoreMiCheLinTagInfo?) {
        if(data ==null){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            //拿当前的星级，区分展示图片
            getTagIconByType(data.tagCode)?.let {
                viewBinding.ivType.visibility = View.VISIBLE
                viewBinding.ivType.setImageResource(it)
            }?:run {
                viewBinding.ivType.visibility = View.GONE

            }

            viewBinding.tvMichelinDesc.text = data.tagValue
        }
    }

    /**
     * Returns a drawable resource for the four recognized Michelin codes, for example
     * TAG_MICHELIN_TWO_STAR maps to the two-star icon. A null code or any other code returns null.
     */
    @DrawableRes
    private fun getTagIconByType(type: String?):Int? {
        return when{
            type == null -> { null }
            type == RestaurantInStoreTagTypeEnum.TAG_MICHELIN_STAR.tagCode -> {
                R.drawable.restaurant_instore_tag_michelin_star_icon
            }
            type == RestaurantInStoreTagTypeEnum.TAG_MICHELIN_TWO_STAR.tagCode -> {
                R.drawable.restaurant_instore_michelin_tag_star_two_icon
            }
            type == RestaurantInStoreTagTypeEnum.TAG_MICHELIN_THREE_STAR.tagCode -> {
                R.drawable.restaurant_instore_michelin_tag_star_three_icon
            }
            type == RestaurantInStoreTagTypeEnum.TAG_MICHELIN_BIB.tagCode -> {
                R.drawable.restaurant_instore_michelin_tag_bibid_icon
            }
            else ->{ null }
        }
    }
}
