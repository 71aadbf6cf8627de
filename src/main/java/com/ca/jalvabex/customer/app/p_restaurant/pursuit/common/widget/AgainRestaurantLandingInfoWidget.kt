/*
 * Inflates the info layout of a restaurant landing page straight into this ConstraintLayout and
 * sets its background. All setup runs once: the one- and two-argument constructors pass down to
 * the three-argument one, which calls initView. It implements CustomPursuitInfoView, so a caller
 * can hold it the same way as the countdown info widget.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ca.jalvabex.android.international.language.InternationalLanguageManager
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.PursuitAgainRestaurantLandingInfoLayoutBinding

/**
 * @Description: 再点一份商家landing页面Info信息页
 */
class AgainRestaurantLandingInfoWidget : ConstraintLayout, CustomPursuitInfoView {
    private lateinit var viewBinding: PursuitAgainRestaurantLandingInfoLayoutBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs ,0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        viewBinding =
            PursuitAgainRestaurantLandingInfoLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        setBackgroundResource(R.mipmap.bg_again_landing_info)
        viewBinding.apply {
            // The subtitle is shown only when InternationalLanguageManager reports a cached
            // Chinese language; otherwise it is hidden.
            tvSubTitle.isVisible = InternationalLanguageManager.instance.isCachedChineseLanguage(context)
        }


    }

    override fun bindData(timestamp: Long?, ruleLink: String?) {

    }

}
