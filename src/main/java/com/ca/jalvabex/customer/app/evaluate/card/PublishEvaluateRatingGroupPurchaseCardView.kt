/*
 * Builds a group-purchase rating card with one PublishEvaluateRatingView for each entry in the
 * restaurant's rating list, stacked in a container. The first entry is the overall score: it is
 * shown large, starts visible, and its changes go to the base view's onWholeRatingChanged. The
 * other entries stay hidden until setOtherRatingViewVisible runs, and setOtherRatingViewScore can
 * copy the overall score into them. Every rating change refreshes the hint and tells the listener
 * whether the review can be submitted.
 */
package com.ca.jalvabex.customer.app.evaluate.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.databinding.PublishEvaluateRatingGroupPurchaseLayoutBinding
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest

class PublishEvaluateRatingGroupPurchaseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PublishEvaluateRatingCardBaseView(context, attrs, defStyleAttr) {
    /**
     * Holds the views in the same order as the filtered ratings, so index 0 is the overall score.
     */
    private val ratingViews = mutableListOf<PublishEvaluateRatingView>()
    lateinit var viewBinding: PublishEvaluateRatingGroupPurchaseLayoutBinding
    override fun initView() {
        viewBinding = PublishEvaluateRatingGroupPurchaseLayoutBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * Adds views to viewBinding.container, so initView must have run first. A null rating list
     * adds nothing, and null entries are dropped before indexes are assigned.
     */
    override fun initRatingViewData() {
        val data = restaurantInfo.ratings?.filterNotNull()
        // The first rating is the overall score and is shown large; the rest start hidden.
        data?.forEachIndexed { index, item ->
            val ratingView = PublishEvaluateRatingView(context).apply {
                initData(
                    name = item.name,
                    emptyTips = item.emptyTips,
                    style = if (index == 0) PublishEvaluateRatingStyle.BIG else PublishEvaluateRatingStyle.SMALE
                )
                type = item.type
                setStarMarksData(restaurantInfo.starMarks)

                setOnRatingChangeBlock {
                    if (index == 0) {
                        super.onWholeRatingChanged(ratingWholeScore = this.rating)
                    }
                    changeEditTextHint()
                    listener?.canSubmit(isRatingSelected())
                }
                visibility = if (index == 0) View.VISIBLE else View.GONE
                ratingViews.add(this)
                // addView assigns layoutParams, so the top margin can only be set after this line,
                // and the cast expects the container to be a LinearLayout.
                viewBinding.container.addView(this)
                (layoutParams as LinearLayout.LayoutParams).topMargin = 15.dp2px()
            }
        }
    }

    /**
     * True only when every view has a rating above 0. With no views it also returns true.
     */
    override fun isRatingSelected(): Boolean {
        return ratingViews.none {
            it.rating <= 0.0f
        }
    }


    override fun setOtherRatingViewVisible() {
        ratingViews.forEachIndexed { index, ratingView ->
            if (index != 0) {
                ratingView.visibility = View.VISIBLE
            }
        }
    }

    override fun setOtherRatingViewScore(ratingWholeScore: Float) {
        ratingViews.forEachIndexed { index, ratingView ->
            if (index != 0) {
                ratingView.rating = ratingWholeScore
            }
        }
    }

    /**
     * Shows the tip of the first unrated view that has one and then stops, so at most one toast
     * appears. Unrated views whose tip is null are skipped.
     */
    override fun showEmptyRatingToast() {
        ratingViews.forEach {
            if (it.rating <= 0.0f) {
                it.emptyTips?.let {
                    showToast(it)
                    return@showEmptyRatingToast
                }
            }
        }
    }

    override fun changeEditTextHint() {
        listener?.changeEditTextHint(restaurantInfo.groupPurchaseDesc)
    }

    override fun buildRatingData(builder: SubmitEvaluateRequest.ShopReview.Builder): SubmitEvaluateRequest.ShopReview.Builder =
        builder.setRatings(mutableListOf<SubmitEvaluateRequest.RatingScore>().apply {
            ratingViews.forEach {
                // The rating is truncated, so 4.5 is sent as 4.
                add(SubmitEvaluateRequest.RatingScore(it.type, it.rating.toInt()))
            }
        })


    /**
     * Becomes false once any view's rating truncates below 5, for example 4.9 becomes 4. With no
     * views it stays true.
     */
    override fun isAllRestaurantGoodRate(): Boolean {
        var result = true
        ratingViews.forEach {
            if (it.rating.toInt() < 5) {
                result = false
                return@forEach
            }
        }
        return result
    }
}
