/*
 * Shows a row of favourite restaurant thumbnails with a "more" entry; both open the restaurant
 * favourites screen through RestaurantFavoriteRoute. Each initData call rebuilds the row from the
 * given list, inflating one thumbnail view per non-null model, and hides the card when none
 * remain. Every click sends the favourite-click event. Each call that leaves the card visible
 * sends the favourite-view event.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.favorite.RestaurantFavoriteRoute
import com.ca.jalvabex.customer.business.gioTracker.UserCenterEventTracker
import com.ca.jalvabex.customer.databinding.MineFragmentFavouriteCardViewLayoutBinding
import com.ca.jalvabex.model.user.UserCenterEvent
import com.ca.jalvabex.model.user.UserMineFavouriteModel

class MineFavouriteCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MineFragmentFavouriteCardViewLayoutBinding, List<UserMineFavouriteModel?>>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): MineFragmentFavouriteCardViewLayoutBinding {
        return MineFragmentFavouriteCardViewLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        viewBinding.clMore.onNoDoubleClickListener {
            RestaurantFavoriteRoute.instance.startRestaurantFavoriteActivity(context)
            UserCenterEventTracker.instance.mineClickEvent(UserCenterEvent.ACCOUNT_PAGE_FAVOURITE_CLICK.mark)
        }
    }

    override fun initData(data: List<UserMineFavouriteModel?>?) {
        // Clearing first keeps repeated initData calls from stacking thumbnails left from earlier
        // lists.
        viewBinding.llFavouritePhoto.removeAllViews()

        data?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { list->
            list.forEach {
                // Visibility is set once per item; a list holding only nulls is empty after
                // filtering, reaches the run branch and hides the card.
                visibility = View.VISIBLE
                viewBinding.llFavouritePhoto.addView(createFavouritePhotoView(it))
            }
        } ?: run {
            visibility = View.GONE
        }
        // One of the two branches has just set the visibility, so the view event fires on every
        // call that has at least one model, not only the first.
        if (visibility == View.VISIBLE) {
            UserCenterEventTracker.instance.mineClickEvent(UserCenterEvent.ACCOUNT_PAGE_FAVOURITE_VIEW.mark)
        }
    }

    private fun createFavouritePhotoView(favourite: UserMineFavouriteModel): View {
        val favouritePhoto =
            LayoutInflater.from(context).inflate(R.layout.mine_favourite_photo_item_layout, null)
        // A null restaurantMiniPhoto leaves the image unloaded; the same default icon serves as
        // both placeholder and error image.
        favourite.restaurantMiniPhoto?.let {
            favouritePhoto.findViewById<GlideImageViewCompat>(R.id.iv_photo)
                .loadThumbnail(
                    it, placeHolder = R.drawable.common_goods_default_icon,
                    error = R.drawable.common_goods_default_icon
                )
        }
        // Each thumbnail opens the same favourites screen and sends the same click event as the
        // more entry.
        favouritePhoto.onNoDoubleClickListener {
            RestaurantFavoriteRoute.instance.startRestaurantFavoriteActivity(it.context)
            UserCenterEventTracker.instance
                .mineClickEvent(UserCenterEvent.ACCOUNT_PAGE_FAVOURITE_CLICK.mark)
        }
        return favouritePhoto
    }
}
