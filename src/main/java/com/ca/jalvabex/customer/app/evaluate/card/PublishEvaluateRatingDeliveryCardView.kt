/*
 * Delivery rating card with three star ratings: overall, package and taste. Package and taste are
 * shown only after the first overall rating, through the base class's delayed logic. A change to
 * any rating recomputes the edit-text hint and reports submit readiness. The hint comes from the
 * restaurant info, chosen by whether the package and taste scores are below 3. buildRatingData
 * converts the three float ratings to ints on the request builder.
 */
package com.ca.jalvabex.customer.app.evaluate.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.PublishEvaluateRatingDeliveryLayoutBinding
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest

class PublishEvaluateRatingDeliveryCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PublishEvaluateRatingCardBaseView(context, attrs, defStyleAttr) {

    lateinit var viewBinding: PublishEvaluateRatingDeliveryLayoutBinding

    override fun initView() {
        viewBinding = PublishEvaluateRatingDeliveryLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.ratingWhole.apply {

            initData(
                context.getString(R.string.publish_evaluate_restaurant_score_overall),
                resources.getString(R.string.publish_evaluate_not_evaluated_merchant),
                PublishEvaluateRatingStyle.BIG
            )
            setOnRatingChangeBlock {
                // Only the first overall rating triggers the delayed reveal; changes after that
                // only run the three lines below.
                super.onWholeRatingChanged(viewBinding.ratingWhole.rating)
                changeEditTextHint()
                listener?.onMerchantRatingChanged(it)
                // On the first rating, canSubmit is reported here at once and again when the base
                // timer fires 100 ms later.
                listener?.canSubmit(isRatingSelected())
            }
        }

        viewBinding.ratingPackage.apply {
            initData(
                context.getString(R.string.publish_evaluate_restaurant_score_package),
                String.format(
                    resources.getString(R.string.publish_evaluate_not_evaluated_other),
                    resources.getString(R.string.publish_evaluate_restaurant_score_package)
                ),
                PublishEvaluateRatingStyle.SMALE
            )
            setOnRatingChangeBlock { _ ->
                changeEditTextHint()
                listener?.canSubmit(isRatingSelected())
            }
        }

        viewBinding.ratingFlavor.apply {
            initData(
                context.getString(R.string.publish_evaluate_restaurant_score_taste),
                String.format(
                    resources.getString(R.string.publish_evaluate_not_evaluated_other),
                    resources.getString(R.string.publish_evaluate_restaurant_score_taste)
                ),
                PublishEvaluateRatingStyle.SMALE
            )
            setOnRatingChangeBlock { _ ->
                changeEditTextHint()
                listener?.canSubmit(isRatingSelected())
            }
        }
    }

    /**
     * All three rating views get the same starMarks data from the restaurant info.
     */
    override fun initRatingViewData() {
        viewBinding.ratingWhole.setStarMarksData(restaurantInfo.starMarks)
        viewBinding.ratingPackage.setStarMarksData(restaurantInfo.starMarks)
        viewBinding.ratingFlavor.setStarMarksData(restaurantInfo.starMarks)
    }

    /**
     * This returns before reading restaurantInfo when there is no listener, but with a listener
     * set it needs bindData to have run.
     */
    override fun changeEditTextHint() {
        val listener = listener
        listener ?: return
        val packageRPO = viewBinding.ratingPackage.rating
        val tasteRPO = viewBinding.ratingFlavor.rating
        var editTextHint: String? = null
        // The both-zero case is checked first, so unrated sub-scores pick noSubRatePrompt rather
        // than allBadPrompt. Examples: package 4 and taste 2 give badTaste; package 0 and taste 5
        // give badPackage; 3 and 3 give allGood.
        if (packageRPO == 0f && tasteRPO == 0f) {
            editTextHint = restaurantInfo.noSubRatePrompt
        } else if (packageRPO < 3 && tasteRPO < 3) {
            editTextHint = restaurantInfo.allBadPrompt
        } else if (packageRPO >= 3 && tasteRPO < 3) {
            editTextHint = restaurantInfo.badTaste
        } else if (packageRPO < 3 && tasteRPO >= 3) {
            editTextHint = restaurantInfo.badPackage
        } else {
            editTextHint = restaurantInfo.allGood
        }
        // If the selected prompt is null, the listener is not called and the previous hint stays.
        editTextHint?.let { listener.changeEditTextHint(it) }
    }

    override fun buildRatingData(builder: SubmitEvaluateRequest.ShopReview.Builder): SubmitEvaluateRequest.ShopReview.Builder {
        // toInt truncates fractions, so a rating of 4.5 is sent as 4.
        val newBuilder = builder.setRate(viewBinding.ratingWhole.rating.toInt())
            .setPackageRate(viewBinding.ratingPackage.rating.toInt())
            .setTasteRate(viewBinding.ratingFlavor.rating.toInt())
        return newBuilder
    }

    /**
     * Because of truncation, any rating from 5.0 up to (but not including) 6.0 counts as 5.
     */
    override fun isAllRestaurantGoodRate(): Boolean = viewBinding.ratingWhole.rating.toInt() == 5
            && viewBinding.ratingPackage.rating.toInt() == 5
            && viewBinding.ratingFlavor.rating.toInt() == 5

    /**
     * Any value above zero counts as rated, so 0.5 passes here even though showEmptyRatingToast
     * treats values under 1 as empty.
     */
    override fun isRatingSelected() = viewBinding.ratingWhole.rating > 0f
            && viewBinding.ratingPackage.rating > 0f
            && viewBinding.ratingFlavor.rating > 0f

    override fun setOtherRatingViewVisible() {
        viewBinding.ratingPackage.visibility = VISIBLE
        viewBinding.ratingFlavor.visibility = VISIBLE
    }

    override fun setOtherRatingViewScore(ratingWholeScore: Float) {
        // Called by the base class only when the first overall score is at least 5.0, so both
        // sub-ratings start equal to it.
        viewBinding.ratingPackage.rating = ratingWholeScore
        viewBinding.ratingFlavor.rating = ratingWholeScore
    }

    override fun showEmptyRatingToast() {
        // Checks overall, then package, then taste, and takes the tip of the first one under 1
        // star. When all three are at least 1, null is passed to showToast.
        val ratingEmptyTips = when {
            viewBinding.ratingWhole.rating < 1f -> viewBinding.ratingWhole.emptyTips
            viewBinding.ratingPackage.rating < 1f -> viewBinding.ratingPackage.emptyTips
            viewBinding.ratingFlavor.rating < 1f -> viewBinding.ratingFlavor.emptyTips
            else -> null
        }
        showToast(ratingEmptyTips)
    }
}
