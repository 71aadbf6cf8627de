/*
 * A meal row from an order that lets the user rate the meal, write a comment on it and mark it as
 * a favourite. The init block inflates the layout into this view and sets full width, content
 * height, a rounded background and focusability. bind then fills the row from a Meal and wires the
 * inputs. Each text or rating change builds a new MealReview from the meal id, order id, current
 * rating and current comment, so the listener gets the whole review each time rather than only the
 * part that changed. Favourite taps go through FavouriteListener.
 */
package com.talmetec.talmetec.activity.review

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.review.MealReview
import com.talmetec.talmetec.service.FavouriteService
import com.talmetec.talmetec.util.RoundedCornersTransformation
import com.like.LikeButton
import com.like.OnLikeListener
import unnamed.DimensionUtils as DensityUtils
import unnamed.GlideOptions
import unnamed.ReviewOrderMealBinding

class ReviewMeal(context: Context) : ConstraintLayout(context) {
    private var binding: ReviewOrderMealBinding

    init {
        // Passing this view as the parent places the inflated content inside this
        // ConstraintLayout, so the row needs no extra wrapper view.
        binding = ReviewOrderMealBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.rect_white_top_rounded_12)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Being a fun interface, callers can pass a Kotlin lambda where this listener is expected.
     */
    fun interface OnReviewUpdatedListener {
        fun onReviewUpdated(mealReview: MealReview)
    }

    /**
     * Holds the service and the meal's integer id from bind, and calls the service with them when
     * the like state is toggled.
     */
    class FavouriteListener(
        private val favouriteService: FavouriteService,
        private val integerId: Int,
    ) : OnLikeListener {
        /**
         * Login state is read on every tap, not when the listener is built, so a user who logs in
         * while the row is shown takes the logged-in path on the next tap.
         */
        override fun liked(likeButton: LikeButton) {
            val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
            if (userProfileService.isLoggedIn()) {
                favouriteService.favouriteMeal(true, integerId)
            } else {
                favouriteService.favouriteMealAsGuest(true, integerId)
            }
            AnalyticsManager.trackEvent("user favorites a meal in review page")
        }

        /**
         * Mirrors liked: it chooses the logged-in or guest unfavourite call and then logs the
         * matching analytics event.
         */
        override fun unLiked(likeButton: LikeButton) {
            val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
            if (userProfileService.isLoggedIn()) {
                favouriteService.unfavouriteMeal(true, integerId)
            } else {
                favouriteService.unfavouriteMealAsGuest(true, integerId)
            }
            AnalyticsManager.trackEvent("user unfavorites a meal in review page")
        }
    }

    fun bind(
        meal: Meal,
        orderId: String,
        listener: OnReviewUpdatedListener?,
    ) {
        // The image is centre-cropped first and then given rounded top corners, so the rounding
        // applies to the corners of the cropped bitmap. The 12dp radius is turned into pixels and
        // rounded to an int.
        Glide.with(this).load(meal.imageUrl)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            DensityUtils.roundToInt(TalmetecApplication.getInstance().dpToPx(12.0f)),
                            0,
                            RoundedCornersTransformation.CornerType.TOP,
                        ),
                    ),
            )
            .transition(GlideOptions.defaults()).into(binding.mealImage)
        binding.mealName.text = meal.name
        binding.mealChineseName.run {
            // When the flag is off the view is set to GONE, not INVISIBLE, so it takes no space in
            // the layout.
            if (meal.isCanShowForeignName) {
                visibility = VISIBLE
                text = meal.foreignName
            } else {
                binding.mealChineseName.visibility = GONE
            }
        }
        binding.addComment.typeface = TalmetecApplication.getInstance().regularTypeface
        // Reports on every edit. The rating is read from the bar at that moment, so a comment
        // typed after rating carries that rating.
        binding.addComment.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    listener?.onReviewUpdated(
                        MealReview(meal.id, orderId, binding.ratingBar.rating, s.toString()),
                    )
                }

                override fun afterTextChanged(s: Editable) {
                }
            },
        )
        // The rating path works the other way round: it takes the new rating and reads the comment
        // text as it stands now.
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                listener?.onReviewUpdated(
                    MealReview(
                        meal.id,
                        orderId,
                        rating,
                        binding.addComment.text.toString(),
                    ),
                )
            }

        val favouriteService = TalmetecApplication.getInstance().serviceManager.favouriteService
        val integerId = meal.getIntegerId()
        // -1 marks a meal without an integer id, which cannot be a favourite
        if (integerId == -1) {
            binding.btnFavourite.run { isLiked = false }
        } else {
            // The liked state comes from the service's set of favourite meal ids at bind time. It
            // does not change if that set changes later.
            val isLiked =
                favouriteService.getFavouriteMealIds().contains(
                    integerId,
                )
            binding.btnFavourite.run { this.isLiked = isLiked }
        }
        // setOnLikeListener replaces any listener left by an earlier bind, so the button always
        // acts on the meal bound most recently.
        binding.btnFavourite.setOnLikeListener(FavouriteListener(favouriteService, integerId))
    }
}
