/*
 * Header widget for landing pages that binds a LoadingPageTopViewModule onto its view-bound
 * layout: initData writes the title and subtitle, then shows either a background loaded from a
 * remote URL or a bundled default image.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ui.image.getDefaultImageRequestOptions

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.LandingPageTopLayoutBinding

/**
 * @各种Landing Page页面顶部布局
 */
class LoadingPageTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<LandingPageTopLayoutBinding,LoadingPageTopViewModule >(context, attrs, defStyleAttr)  {
    override fun initViews() {

    }

    /**
     * A null model leaves every view unchanged, so the earlier texts and image stay visible.
     */
    override fun initData(data: LoadingPageTopViewModule?) {
        viewBinding.apply {
            data?.let {
                tvLandingTitle.text = it.title
                tvLandingSubsidiaryTitle.text = it.subTitle
                //更多属性可以往下扩充
                if(it.bgUrl.isHaveValue()){
                    // The default request options are applied first, then the placeholder shows
                    // while loading and bg_landing_page replaces a failed load, so both paths end
                    // on the same fallback image.
                    ivLandingBg.loadThumbnail(
                        it.bgUrl,
                        options = requestOptionBuilder {
                            applyOptions(getDefaultImageRequestOptions())
                            placeHolder(R.drawable.ic_placeholder_figure)
                            error(R.mipmap.bg_landing_page)
                        }.build()
                    )
                }else{
                    // With no URL the bundled default is shown directly, with no image request.
                    ivLandingBg.setImageResource(R.mipmap.bg_landing_page)
                }
            }

        }
    }

    override fun createViewBinding(): LandingPageTopLayoutBinding = LandingPageTopLayoutBinding.inflate(LayoutInflater.from(context),this)
}
