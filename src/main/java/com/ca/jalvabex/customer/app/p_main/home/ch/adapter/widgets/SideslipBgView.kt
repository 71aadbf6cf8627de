/*
 * Shows a ConstraintLayout that inflates its layout into itself when it is built. Callers then
 * choose its background image by passing a RecommendViewTag.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.RecommendViewTag
import com.ca.jalvabex.customer.databinding.SideslipBgViewBinding

class SideslipBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding:SideslipBgViewBinding

    init {
        initView()
    }

    private fun initView(){
        // With attachToParent set to true, the inflated views become children of this layout.
        viewBinding = SideslipBgViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    fun changeBackground(tag:RecommendViewTag){
        when(tag){
            RecommendViewTag.YELLOW-> setBackgroundResource(R.mipmap.bg_recommend_yellow)
            // RED and BROWN share the same red background; only YELLOW gets its own.
            RecommendViewTag.RED,RecommendViewTag.BROWN-> setBackgroundResource(R.mipmap.bg_recommend_red)
        }
    }
}
