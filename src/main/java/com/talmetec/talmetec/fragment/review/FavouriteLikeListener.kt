/*
 * Handles like and unlike taps for one meal's favourite button. Each tap sends the change to the
 * remote or local favourite store, depending on whether the user is logged in, and then logs an
 * analytics event.
 */
package com.talmetec.talmetec.fragment.review

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.service.FavouriteService
import com.like.LikeButton
import com.like.OnLikeListener

class FavouriteLikeListener(private val favouriteService: FavouriteService, private val mealId: Int) :
        OnLikeListener {
    override fun liked(likeButton: LikeButton) {
        // Login state is read on every tap rather than at construction, so a login between taps
        // changes which store receives the next one.
        val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
        if (userProfileService.isLoggedIn) {
            favouriteService.addFavourite(true, mealId)
        } else {
            favouriteService.addLocalFavourite(true, mealId)
        }

        // Logged on both branches, whether or not the user is logged in.
        AnalyticsManager.trackEvent("user favorites a meal in review page")
    }

    override fun unLiked(likeButton: LikeButton) {
        val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
        if (userProfileService.isLoggedIn) {
            favouriteService.removeFavourite(true, mealId)
        } else {
            favouriteService.removeLocalFavourite(true, mealId)
        }

        AnalyticsManager.trackEvent("user unfavorites a meal in review page")
    }
}
