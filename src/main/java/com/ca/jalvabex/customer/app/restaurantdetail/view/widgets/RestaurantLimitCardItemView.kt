/*
 * A vertical row showing one restaurant limit entry, with its reason and time text filled from
 * RestaurantLimitInfo. The binding layout is inflated straight into this view. A null entry hides
 * the row. A non-null entry sets both texts but does not set visibility back, so a row hidden
 * earlier stays GONE.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantInformationBean
import com.ca.jalvabex.customer.databinding.RestaurantLimitCardItemViewBinding

class RestaurantLimitCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<RestaurantLimitCardItemViewBinding, RestaurantInformationBean.RestaurantLimitInfo>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): RestaurantLimitCardItemViewBinding {
        // The two-argument inflate takes this view as the parent, so the layout's children are
        // placed inside it.
        return RestaurantLimitCardItemViewBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {
        orientation = VERTICAL
    }

    override fun initData(data: RestaurantInformationBean.RestaurantLimitInfo?) {
        if (data != null) {
            // Texts are assigned as given. A null description shows an empty field.
            viewBinding.tvLimitReason.text = data.limitTypeDesc
            viewBinding.tvLimitTime.text = data.limitTimeDesc
        } else {
            // Only null data changes visibility.
            visibility = GONE
        }
    }

}
