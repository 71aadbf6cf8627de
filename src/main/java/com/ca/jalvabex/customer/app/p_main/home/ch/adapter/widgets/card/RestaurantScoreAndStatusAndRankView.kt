/*
 * Fills a card row with a restaurant's status, rank tags and score, shown in priority order.
 * initData first lets the status view set its own visibility, then fills the rank view only when
 * status is not visible, then decides the score from those two, and finally hides the root when
 * all three are gone. The score check reads the other two views' visibility, so this order of
 * steps must be kept.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.android.restaurant.list.extension.getMark
import com.ca.jalvabex.customer.databinding.RestaurantScoreAndStatusAndRankViewBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class RestaurantScoreAndStatusAndRankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantScoreAndStatusAndRankViewBinding, RestaurantScoreAndStatusAndRankModule>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): RestaurantScoreAndStatusAndRankViewBinding {
        // Inflates the layout with this view as its parent, so the bound children live inside this
        // layout.
        return RestaurantScoreAndStatusAndRankViewBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun initViews() {}

    /**
     * A null module leaves every view as it was.
     */
    override fun initData(data: RestaurantScoreAndStatusAndRankModule?) {
        data?.let { module ->
            viewBinding.apply {
                restaurantItemStatus.updateViewWithData(module.statusModule)
                // Status visibility is read after updateViewWithData has set it, so an active
                // status always wins over the rank tags.
                if (restaurantItemStatus.isVisible) {
                    restaurantItemRankAndPropagateView.isVisible = false
                } else {
                    // Here status is not visible, and the rank view sets its own visibility from
                    // the tag list.
                    restaurantItemRankAndPropagateView.updateViewWithData(module.styleTagsList)
                }
                this@RestaurantScoreAndStatusAndRankView.let {
                    // The score never shows alone: a 4.5 rating with both status and rank gone
                    // stays hidden.
                    if (restaurantItemStatus.isGone && restaurantItemRankAndPropagateView.isGone) {
                        restaurantItemMarkScore.isVisible = false
                    } else if (module.restaurantRate <= 0.0 || !module.isShowScore) {
                        restaurantItemMarkScore.isVisible = false
                    } else {
                        restaurantItemMarkScore.isVisible = true
                        restaurantItemMarkScore.text = getMark(context,
                            module.restaurantRate.toString(),
                            12,
                            10
                        )
                        restaurantItemMarkScore.setTextStyleCompat(TextStyleCompatEnum.BOLD)
                        // A rating of 3.9 takes the FF9800 colour; 4.0 and above take FF6200.
                        if (module.restaurantRate < 4.0) {
                            restaurantItemMarkScore.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.common_color_FF9800
                                )
                            )
                        } else {
                            restaurantItemMarkScore.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.common_color_FF6200
                                )
                            )
                        }
                    }

                }
                // Hide the whole row when score, status and rank are all hidden
                if (restaurantItemMarkScore.isGone && restaurantItemStatus.isGone && restaurantItemRankAndPropagateView.isGone) {
                    // Only GONE children count toward hiding the row, so an INVISIBLE status or
                    // rank view keeps it shown.
                    root.isVisible = false
                } else {
                    root.isVisible = true
                }
            }
        }
    }
}
