/*
 * Builds a card for one meal in an order review. bindMeal loads the image and names, then attaches
 * listeners. Each comment edit or rating change sends a full MealReview with the current rating
 * and text, so the receiver always gets both values. The favourite button starts from the
 * favourite service's cached ids and then reports its toggles through a FavouriteLikeListener.
 */
package com.talmetec.talmetec.fragment.review

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.review.MealReview
import com.talmetec.talmetec.util.RoundedCornersTransformation
import unnamed.DimensionUtils
import unnamed.GlideOptions
import unnamed.ItemReviewOrderMealBinding

@SuppressLint("ViewConstructor")
class ReviewMeal @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    private val binding: ItemReviewOrderMealBinding =
        ItemReviewOrderMealBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the parent's width, and the height wraps the inflated content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.bg_white_rect_8)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * The listener may be null, and then edits and rating changes are not reported to anyone.
     */
    fun bindMeal(meal: Meal, orderId: String, listener: OnReviewUpdatedListener?) {
        Glide.with(this)
            .load(meal.imageUrl)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(DimensionUtils.toInt(TalmetecApplication.getInstance().dpToPx(12f)), 0, RoundedCornersTransformation.CornerType.TOP)))
            .transition(GlideOptions.create())
            .into(binding.mealImage)

        binding.mealName.text = meal.name

        // The foreign name shows only when the meal allows it, and GONE removes its space from the
        // layout.
        if (meal.isCanShowForeignName) {
            binding.mealChineseName.visibility = View.VISIBLE
            binding.mealChineseName.text = meal.foreignName
        } else {
            binding.mealChineseName.visibility = View.GONE
        }

        binding.addComment.typeface = TalmetecApplication.getInstance().semiboldTypeface

        binding.addComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the rating bar at the moment of the edit, so a rating of 4 followed by
                // typing "Good" sends (meal.id, orderId, 4.0, "Good").
                listener?.onReviewUpdated(MealReview(meal.id, orderId, binding.ratingBar.rating, s.toString()))
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Does the reverse of the text watcher: it takes the new rating and the comment text as it
        // currently stands.
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                    listener?.onReviewUpdated(
                        MealReview(
                            meal.id, orderId, rating, binding.addComment.text.toString()
                        )
                    )
            }

        val favouriteService = TalmetecApplication.getInstance().serviceManager.favouriteService

        meal.getIntegerId().let {
            // An id of -1 skips the lookup and leaves the button unliked.
            if (-1 == it) {
                binding.btnFavourite.isLiked = false
            } else {
                //check if favorite
                binding.btnFavourite.isLiked = favouriteService.favouriteMealIds.contains(it)
            }
        }

        // The toggle listener is keyed by the same integer id used for the initial liked state.
        binding.btnFavourite.setOnLikeListener(FavouriteLikeListener(favouriteService, meal.getIntegerId()))
    }

    /**
     * The host implements this to collect the latest review for each meal.
     */
    interface OnReviewUpdatedListener {
        fun onReviewUpdated(mealReview: MealReview);
    }
}
