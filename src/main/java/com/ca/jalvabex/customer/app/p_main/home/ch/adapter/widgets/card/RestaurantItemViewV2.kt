/*
 * Renders a restaurant card like RestaurantItemView, but merges score, status and style-tag rank
 * into one child view and chooses where the score appears. initData splits a RestaurantItemModule
 * across the child views. showScorePlace is read twice: once to build a
 * RestaurantScoreAndStatusAndRankModule, and once to copy the information module with isShowScore
 * set. Stored listeners are forwarded to the name and labels children on each bind, so they must
 * be set before binding.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemFeedbackListener
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ScorePosition
import com.ca.jalvabex.customer.databinding.RestaurantItemViewV2Binding
import com.ca.jalvabex.model.restaurant.list.RestaurantItemLabelsModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemNameModule
import com.ca.jalvabex.model.restaurant.list.RestaurantItemPhotoModule

import org.jetbrains.anko.backgroundResource

class RestaurantItemViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantItemViewV2Binding, RestaurantItemModule>(context, attrs, defStyleAttr) {

    private var feedbackListener: RestaurantItemFeedbackListener? = null
    private var labelsListener: RestaurantItemLabelsListener? = null

    override fun createViewBinding(): RestaurantItemViewV2Binding {
        return RestaurantItemViewV2Binding.inflate(LayoutInflater.from(getContext()), this)
    }

    override fun initViews() {
        // The left and top padding are 10 dp here, against 8 in RestaurantItemView.
        setPadding(dp2px(10), dp2px(10), 0, dp2px(10))
        backgroundResource = R.drawable.bg_ffffff_angle_12
    }

    override fun initData(data: RestaurantItemModule?) {
        data?.let {
            initPhotoView(it.photoModule)
            initRestaurantName(it.nameModule)
            // Receives the whole item rather than just informationModule, because it also needs
            // showScorePlace.
            initInformationView(it)
            initRestaurantScoreAndStatusAndRankView(it)
            initLabelsView(it.labelsModule)
            initBackground(it.nameModule.showFeedbackFunction)
        }
    }

    fun setRestaurantItemLabelsListener(listener: RestaurantItemLabelsListener) {
        labelsListener = listener
    }

    fun setRestaurantItemFeedbackListener(listener: RestaurantItemFeedbackListener) {
        feedbackListener = listener
    }

    private fun initPhotoView(data: RestaurantItemPhotoModule) {
        viewBinding.restaurantItemPhoto.updateViewWithData(data)
    }

    private fun initRestaurantScoreAndStatusAndRankView(
        data: RestaurantItemModule
    ) {
        // Built fresh on each bind. Its score flag is true only for STATUS_OR_RANK, while the
        // information row's flag is true only for INFORMATION, so the two flags can never both be
        // true. Any other placement value leaves both false.
        val module = RestaurantScoreAndStatusAndRankModule(
            data.statusModule,
            data.styleTagsList,
            data.informationModule.restaurantRate,
            data.showScorePlace == ScorePosition.STATUS_OR_RANK
        )
        viewBinding.restaurantItemScoreAndStatusAndRankView.updateViewWithData(module)
    }

    private fun initRestaurantName(data: RestaurantItemNameModule) {
        viewBinding.restaurantItemNameView.apply {
            setRestaurantItemFeedbackListener(feedbackListener)
            updateViewWithData(data)
        }
    }

    private fun initInformationView(data: RestaurantItemModule) {
        val show = data.showScorePlace == ScorePosition.INFORMATION
        // copy returns a new module with only isShowScore overridden, so the item's own
        // informationModule is left as it was. For example, showScorePlace = STATUS_OR_RANK gives
        // isShowScore = false here.
        viewBinding.restaurantItemInformation.updateViewWithData(
            data.informationModule.copy(isShowScore = show)
        )
    }

    private fun initLabelsView(data: RestaurantItemLabelsModule) {
        viewBinding.restaurantItemLabelsView.apply {
            setRestaurantItemLabelsListener(labelsListener)
            updateViewWithData(data)
        }
    }

    /**
     * Same rule as RestaurantItemView: only true keeps the rounded white background, and false or
     * null selects the ripple drawable.
     */
    private fun initBackground(showFeedbackFunction: Boolean?) {
        backgroundResource = if (showFeedbackFunction == true) R.drawable.bg_ffffff_angle_12 else R.drawable.ripple_restaurant_item_small
    }
}
