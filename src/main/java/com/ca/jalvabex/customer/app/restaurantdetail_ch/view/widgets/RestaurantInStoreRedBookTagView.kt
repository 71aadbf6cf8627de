/*
 * Shows a rating tag as an icon plus text from a RestaurantInStoreRedBookTagViewModel, and hides
 * the whole view when no model is given. getResIconByType picks the icon from the tag code, and
 * tagValue fills the text.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantInStoreTagTypeEnum
import com.ca.jalvabex.customer.databinding.RestaurantInstoreRedbookTagViewLayoutBinding

/**
 *  描述 ： 小红书评分
 */
class RestaurantInStoreRedBookTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantInstoreRedbookTagViewLayoutBinding, RestaurantInStoreRedBookTagViewModel>(
    context, attrs, defStyleAttr
) {


    override fun createViewBinding(): RestaurantInstoreRedbookTagViewLayoutBinding {
        return RestaurantInstoreRedbookTagViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
    }

    override fun initData(data: RestaurantInStoreRedBookTagViewModel?) {
        if(data !=null){
            visibility = View.VISIBLE
            viewBinding.ivTagIcon.setImageResource(getResIconByType(data.tagCode))
            viewBinding.tvTagContent.text = data.tagValue
        }else{
            visibility = View.GONE
        }
    }

    /**
     * Only the TAG_RED_BOOK code selects the red book icon. Any other code, including null, falls
     * through to the google icon, so a resource id is always returned.
     */
    private fun getResIconByType(type: String?):Int {
        return when{
            RestaurantInStoreTagTypeEnum.TAG_RED_BOOK.tagCode == type -> { R.drawable.restaurant_instore_tag_redbook_icon }
            else ->{ R.drawable.restaurant_instore_tag_google_icon }
        }
    }
}
