/*
 * Binds one restaurant card with its thumbnail, name, rating line and an optional label. The label
 * comes from leftLabel when that has a name, otherwise from cornerMark, and is hidden when neither
 * has text.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView

class SmallRestaurantHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mPhotoView: GlideImageView = itemView.findViewById(R.id.photo_view)
    private val mRestaurantNameView: TextView = itemView.findViewById(R.id.restaurant_name_view)
    private val mRestaurantInfoView: RestaurantInformationView = itemView.findViewById(R.id.restaurant_info_view)
    private val mRestaurantLabel: TextView = itemView.findViewById(R.id.restaurant_label)

    fun bindRestaurantView(data: RestaurantListItemBean) {
        bindRestaurantPhotoView(data.restaurantPhoto)
        bindRestaurantInfoView(data)
        bindRestaurantNameView(data.getRestaurantNameCompat(itemView.context))
        bindRestaurantLabelView(data, itemView.context)
    }

    /**
     * 餐厅图片
     *
     */
    private fun bindRestaurantPhotoView(photo: String) {
        // A failed load shows the middle_placeholder drawable; the photo string is passed to
        // loadThumbnail as given.
        mPhotoView
            .setErrorHolder(R.drawable.middle_placeholder)
            .setErrorHolder(R.drawable.middle_placeholder)
            .loadThumbnail(photo)
    }

    private fun bindRestaurantNameView(name: CharSequence) {
        mRestaurantNameView.text = name
    }

    /**
     * 餐厅评分 配送费 配送时长
     *
     */
    private fun bindRestaurantInfoView(data: RestaurantListItemBean) {
        mRestaurantInfoView.updateView(
            data.restaurantRate,
            false,
            data.restaurantSimpleLabel
        )
    }

    private fun bindRestaurantLabelView(data: RestaurantListItemBean, context: Context) {
        // leftLabel takes precedence over cornerMark, but only when it is non-null and has a
        // non-empty name.
        if (data.leftLabel == null || TextUtils.isEmpty(data.leftLabel.getName())) {
            if (TextUtils.isEmpty(data.cornerMark)) {
                // GONE rather than INVISIBLE, so the label takes no space in the layout.
                mRestaurantLabel.visibility = View.GONE
            } else {
                // The cornerMark style uses fixed colour and background resources rather than
                // colours from the data.
                mRestaurantLabel.visibility = View.VISIBLE
                mRestaurantLabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.ca.jalvabex.customer.R.color.color_FFDC00
                    )
                )
                mRestaurantLabel.setBackgroundResource(R.drawable.bg_angle_6_gray_down)
                mRestaurantLabel.text = data.cornerMark
            }
        } else {
            mRestaurantLabel.visibility = View.VISIBLE
            // The background is built in code so that its fill and border colours can come from
            // the label data.
            mRestaurantLabel.background = shapeDrawable {
                setShape(GradientDrawable.RECTANGLE)
                setColor(data.leftLabel.bgColor)
                // GradientDrawable takes x/y radius pairs clockwise from top-left, so the top two
                // corners stay square and the bottom two are rounded by 6dp.
                setCornerRadii(
                    floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        dp2px(6f),
                        dp2px(6f),
                        dp2px(6f),
                        dp2px(6f)
                    )
                )
                // A stroke colour of 0 means no border; any other value draws a 1dp outline in
                // that colour.
                if (data.leftLabel.strokeColor != 0) {
                    setStroke(dp2px(1), data.leftLabel.strokeColor)
                }
            }
            mRestaurantLabel.setTextColor(data.leftLabel.getTextColor())
            // The name goes through getFTHtmlFormatValue before display, whereas cornerMark text
            // is shown as is.
            mRestaurantLabel.text = data.leftLabel.getName().getFTHtmlFormatValue()
        }
    }
}
