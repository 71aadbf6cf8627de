/*
 * Shows a cart coupon's formatted title next to a claim button whose text and style depend on
 * whether the coupon is already received. createViewBinding inflates the layout into this view,
 * and initViews gives the root a pale left-to-right gradient background. initData hides the whole
 * widget for null data; otherwise it shows it and passes the data to updateInfo, which restyles
 * the button on every call. The red gradient for the unclaimed button is built once and reused.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MiniShopCartNewCustomerCouponViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.shopcart.CartCouponInfo

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class MiniShopCartNewCustomerCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KTXSupportConstraintLayout<MiniShopCartNewCustomerCouponViewBinding, CartCouponInfo>(context, attrs) {
    /**
     * Built lazily on first use of the unclaimed style, then shared by every later updateInfo
     * call, so the same drawable instance goes back onto the button.
     */
    private val couponDrawable by lazy {
        shapeDrawable {
            cornerRadius = 15f.dp2px()
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FD8679),
                ContextCompat.getColor(context, R.color.common_color_FB4E44)
            )
            shape = GradientDrawable.RECTANGLE
        }
    }

    override fun createViewBinding(): MiniShopCartNewCustomerCouponViewBinding =
        MiniShopCartNewCustomerCouponViewBinding.inflate(LayoutInflater.from(context), this)


    override fun initViews() {
        viewBinding?.apply {
            root.background = shapeDrawable {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.common_color_FFEAF0),
                    ContextCompat.getColor(context, R.color.common_color_FDF4EA)

                )
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                shape = GradientDrawable.RECTANGLE
            }
        }
    }

    /**
     * GONE means null data frees the widget's layout space. Non-null data sets VISIBLE again
     * before filling, so a view hidden by an earlier null shows once more.
     */
    override fun initData(data: CartCouponInfo?) {
        data?.let {
            visibility = View.VISIBLE
            updateInfo(it)
        } ?: run { visibility = View.GONE }
    }

    private fun updateInfo(cardInfo: CartCouponInfo) {
        viewBinding?.let { binding ->
            binding.couponDiscountInfoView.text = cardInfo.title.getFTHtmlFormatValue()
            binding.couponReceive.apply {
                gravity = Gravity.CENTER
                height = 20.dp2px()
                // isReceived is nullable, and only an explicit true picks the received style. Null
                // or false both show the claim button.
                if (cardInfo.isReceived == true) {
                    text = context.getString(R.string.restaurant_details_coupon_received)
                    horizontalPadding = 0.dp2px()
                    textSize = 12f
                    textColor = context.getCompatColor(R.color.common_color_666666)
                    // Setting a background color replaces any gradient drawable left by the other
                    // branch, so a button that was unclaimed loses its red pill here.
                    backgroundColor = context.getCompatColor(R.color.transparent)
                } else {
                    text = context.getString(R.string.restaurant_details_coupon_get)
                    horizontalPadding = 12.dp2px()
                    textSize = 11f
                    textColor = context.getCompatColor(R.color.common_color_FFFFFF)
                    background = couponDrawable
                }

            }
        }
    }
}
