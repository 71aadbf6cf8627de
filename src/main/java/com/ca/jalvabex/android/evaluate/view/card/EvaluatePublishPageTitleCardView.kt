/*
 * Draws the evaluation publish page header: a back icon, a title, a submit button and a row or
 * column of reward descriptions. initViews sets padding, colours, click forwarding and a
 * language-dependent layout for the reward container. initData fills the title and rebuilds the
 * reward items from EvaluatePublishPageTitleCardData. Title placement and reward visibility both
 * follow from whether any reward text is present, and both taps go to one optional listener.
 */
package com.ca.jalvabex.android.evaluate.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.ActivityEvaluatePublishTitleCardLayoutBinding
import ca.jalvabex.android.order.databinding.ActivityEvaluatePublishTitleRewardDescLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.expandTouchView
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

class EvaluatePublishPageTitleCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<ActivityEvaluatePublishTitleCardLayoutBinding, EvaluatePublishPageTitleCardData>(
    context,
    attributeSet,
    defStyleAttr
) {

    interface OnPublishPageTitleBarClickListener {
        fun onBackClick()
        fun onSubmitClick()
    }

    /**
     * Stays null until a listener is set; until then back and submit taps are dropped, because
     * both handlers use a safe call.
     */
    private var mTitleBarClickListener: OnPublishPageTitleBarClickListener? = null

    fun setOnPublishPageTitleBarClickListener(listener: OnPublishPageTitleBarClickListener) {
        mTitleBarClickListener = listener
    }

    override fun createViewBinding(): ActivityEvaluatePublishTitleCardLayoutBinding {
        return ActivityEvaluatePublishTitleCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.common_color_FFFFFF
            )
        )
        dp2px(10).let {
            setPadding(it, it, it, it)
        }
        viewBinding.ivBack.onNoDoubleClickListener {
            mTitleBarClickListener?.onBackClick()
        }
        viewBinding.ivBack.expandTouchView()
        viewBinding.tvSubmit.onNoDoubleClickListener {
            mTitleBarClickListener?.onSubmitClick()
        }
        // Submit starts unselected; setSubmitButtonEnable is the only other place that changes
        // this state.
        viewBinding.tvSubmit.isSelected = false
        viewBinding.llRewardDesc.showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
        // Chinese gets a 12dp-wide spacer because its items sit side by side; other languages get
        // a 6dp-tall spacer because their items stack, matching the orientation chosen below.
        viewBinding.llRewardDesc.dividerDrawable =
            if (InternationalLanguageManager.instance.isCachedChineseLanguage(viewBinding.llRewardDesc.context)) {
                shapeDrawable {
                    setSize(dp2px(12), LinearLayout.LayoutParams.MATCH_PARENT)
                }
            } else {
                shapeDrawable {
                    setSize(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(6))
                }
            }
        // Must agree with the divider above: horizontal for Chinese, vertical otherwise, using the
        // same cached language check.
        viewBinding.llRewardDesc.orientation =
            if (!InternationalLanguageManager.instance.isCachedChineseLanguage(viewBinding.llRewardDesc.context)) {
                LinearLayout.VERTICAL
            } else {
                LinearLayout.HORIZONTAL
            }
    }

    /**
     * A null data object, or a null or blank title, falls back to the publish_evaluate_title
     * string; with null data both reward texts count as absent, so the reward container is hidden.
     */
    override fun initData(data: EvaluatePublishPageTitleCardData?) {
        initTitleText(
            data?.title?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: context.getString(R.string.publish_evaluate_title),
            data
        )
        initRewardDesc(data?.platformRewardDesc, data?.restaurantRewardDesc)
    }

    private fun initTitleText(title: String, data: EvaluatePublishPageTitleCardData?) {
        viewBinding.tvTitle.text = title.getFTHtmlFormatValue()
        val params = viewBinding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // With no reward text, the title is tied to both parent edges, which centres it; otherwise
        // it sits 10dp after the back icon. Example: platformRewardDesc "  " and
        // restaurantRewardDesc null both count as empty, so the centred branch is taken.
        if (data?.platformRewardDesc.isNullOrEmptyOrBlank() &&
            data?.restaurantRewardDesc.isNullOrEmptyOrBlank()
        ) {
            params.endToEnd = ConstraintSet.PARENT_ID
            params.startToStart = ConstraintSet.PARENT_ID
            params.marginStart = 0
        } else {
            // endToEnd and startToStart are cleared so the title does not stay centred or tied to
            // the parent's start.
            params.endToEnd = ConstraintSet.UNSET
            params.startToStart = ConstraintSet.UNSET
            params.startToEnd = R.id.iv_back
            params.marginStart = dp2px(10)
        }
        viewBinding.tvTitle.layoutParams = params
    }

    private fun initRewardDesc(platformRewardDesc: String?, restaurantRewardDesc: String?) {
        // Same emptiness test as initTitleText, so a hidden reward container always goes with a
        // centred title.
        if (platformRewardDesc.isNullOrEmptyOrBlank() && restaurantRewardDesc.isNullOrEmptyOrBlank()) {
            viewBinding.llRewardDesc.visibility = View.GONE
            return
        }
        viewBinding.llRewardDesc.visibility = View.VISIBLE
        // Clears items from an earlier initData call so rebinding does not stack duplicate rows.
        viewBinding.llRewardDesc.removeAllViews()
        // The restaurant item is added before the platform item; when both are present, the middle
        // divider separates them. The !! holds because the blank check has just passed.
        if (restaurantRewardDesc.isNotNullOrEmptyOrBlank()) {
            viewBinding.llRewardDesc.addView(
                getRewardDescItemView(
                    restaurantRewardDesc!!, "1"
                )
            )
        }
        if (platformRewardDesc.isNotNullOrEmptyOrBlank()) {
            viewBinding.llRewardDesc.addView(
                getRewardDescItemView(
                    platformRewardDesc!!, "0"
                )
            )
        }
    }

    // type "0" is the platform reward, any other value the restaurant reward
    private fun getRewardDescItemView(desc: String, type: String): View {
        // Inflated without a parent, so the item takes llRewardDesc's default layout params when
        // added.
        val itemViewBinding =
            ActivityEvaluatePublishTitleRewardDescLayoutBinding.inflate(context.inflater)
        itemViewBinding.ivIcon.setImageResource(
            if (type == "0") R.drawable.common_icon_mili_point else R.drawable.common_icon_integral_money
        )
        itemViewBinding.tvRewardDesc.text = desc
        return itemViewBinding.root
    }

    /**
     * Changes only the selected state; submit taps still reach onSubmitClick either way.
     */
    fun setSubmitButtonEnable(isSelected: Boolean) {
        viewBinding.tvSubmit.isSelected = isSelected
    }
}
