/*
 * Displays a single goods photo: construction inflates the card layout into this ConstraintLayout,
 * and each updateGoodsPhoto call reloads the image view with a placeholder, an error image and a
 * fixed target size.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.common.utils.Utils
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailBigImageCardViewBinding
import com.jalvabex.utils.phone.ScreenUtil

class FanDealsGoodsDetailBigImageCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: FanDealsGoodsDetailBigImageCardViewBinding

    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        // Runs from init, so the lateinit binding is always set before any public method can be
        // called on the view.
        viewBinding = FanDealsGoodsDetailBigImageCardViewBinding.inflate(inflater, this)
    }

    fun updateGoodsPhoto(imgUrl: String?) {
        viewBinding.ivGoodsImg
            .setErrorHolder(R.mipmap.ph_goods)
            .setPlaceHolder(R.mipmap.ph_goods)
            .setOverrideWith(ScreenUtil.getScreenWidthPx(context))
            .setOverrideHeight(Utils.dip2px(context, 282f))
            .loadImageByUrl(imgUrl)
    }

}
