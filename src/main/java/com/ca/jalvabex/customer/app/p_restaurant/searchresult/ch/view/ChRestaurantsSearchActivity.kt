/*
 * Implements the restaurant search screen, whose search box, title bar, and back button come from
 * ActivityRestaurantsSearchBinding, on top of the shared RestaurantsSearchActivity flow. initView
 * pads the title under the status bar, wires the back button, then calls initSearchView to connect
 * the search field's listeners. Typing goes through supportPresenter's text monitor, which
 * switches between the recommend fragment and association requests to viewModel. Pressing search
 * or tapping tvLocation resolves a link via supportPresenter and calls skipSearchResultPage. The
 * isNeedAssociation flag, shared by initSearchView's setup and the text monitor, lets one
 * programmatic text change skip association.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showSoftKeyboard
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.AppbarLayoutExpandStatus
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsSearchActivity
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchBannerWidgetModel
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.RestaurantSearchBannerType
import com.ca.jalvabex.customer.databinding.ActivityRestaurantsSearchBinding

class ChRestaurantsSearchActivity : RestaurantsSearchActivity<ActivityRestaurantsSearchBinding>() {

    override fun getChildViewBinding(): ActivityRestaurantsSearchBinding {
        return ActivityRestaurantsSearchBinding.inflate(getInflater())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.apply {
            // The top padding equals the status bar height, so the title content sits below the
            // status bar.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@ChRestaurantsSearchActivity)
            clTitleView.setPadding(0,statusBarHeight,0,0)
            // The keyboard is hidden before going back so it does not remain open over the
            // previous screen.
            ivLeftBackTitle.onNoDoubleClickListener {
                this@ChRestaurantsSearchActivity.hideSoftKeyboard(etSearchRestaurant)
                this@ChRestaurantsSearchActivity.onBackPressed()
            }
        }
        initSearchView()
    }

    override fun resetTitleViewBackground() {
        viewBinding.clTitleView.background = ContextCompat.getDrawable(this, R.color.common_color_F4F4F4)
    }

    override fun getEtSearchRestaurantView(): EditText {
        return mViewBinding.etSearchRestaurant
    }

    /**
     * A null bannerInfo leaves the background unchanged. The themed drawable is used only for the
     * daily-special-offer banner while it is expanded. Any other type, or a collapsed state,
     * restores the flat color.
     */
    override fun updateTitleViewBackground(bannerInfo: RestaurantSearchBannerWidgetModel?) {
        bannerInfo?.apply {
            if (bannerType == RestaurantSearchBannerType.SEARCH_BANNER_DAILY_SPECIAL_OFFER.type) {
                if (bannerExpandStatus == AppbarLayoutExpandStatus.EXPANDED) {
                    viewBinding.clTitleView
                        .setBackgroundResource(R.drawable.restaurant_search_result_titlebar_bg_icon)
                } else {
                    resetTitleViewBackground()
                }
            } else {
                resetTitleViewBackground()
            }
        }
    }


    private fun initSearchView() {
        mViewBinding.apply {
            // A tap reopens association only when there is a keyword and association is not
            // already the current direction. Example: an empty box, or a tap while already
            // associating, does nothing.
            etSearchRestaurant.setOnClickListener {
                if (getCurrentKeyword().isEmpty()) return@setOnClickListener
                if(getCurrentDirection() == RestaurantsSearchActivity.RestaurantsSearchDirection.TYPE_ASSOCIATE){
                    return@setOnClickListener
                }
                resetTitleViewBackground()
                showEditFocusable()
                showAssociationFragment()
                viewModel.requestAssociateList(
                    RestaurantSearchKeywordBean(
                        keyword = getCurrentKeyword(),
                    )
                )
            }
            etSearchRestaurant.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showSoftKeyboard(etSearchRestaurant)
                } else {
                    this@ChRestaurantsSearchActivity.hideSoftKeyboard(etSearchRestaurant)
                }
            }
            etSearchRestaurant.imeOptions = EditorInfo.IME_ACTION_SEARCH
            etSearchRestaurant.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(
                    view: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // Only the key-down event of a hardware Enter counts, so the matching key-up
                    // does not start a second search.
                    val isEnter =
                        event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || isEnter) {
                        mKeywordSource = "DEFAULT"
                        val searchWordLink = supportPresenter.getSearchWordLink(getCurrentKeyword())
                        skipSearchResultPage(searchWordLink, getCurrentKeyword())
                        return true
                    } else {
                        return false
                    }
                }
            })
            supportPresenter.monitorInputBoxChanges(etSearchRestaurant) {
                ivCloseSearchRestaurant.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                // An empty box always re-arms isNeedAssociation, so the next typed character
                // requests association again.
                if (it.isEmpty()) {
                    //1. show recommend fragment
                    showRecommendFragment()
                    isNeedAssociation = true
                } else {
                    //2. check need association
                    if (isNeedAssociation) {
                        // While results are showing, edits return early without opening
                        // association. The flag stays true.
                        if (getCurrentDirection() == RestaurantsSearchActivity.RestaurantsSearchDirection.TYPE_RESULT) return@monitorInputBoxChanges
                        showAssociationFragment()
                        viewModel.requestAssociateList(
                            RestaurantSearchKeywordBean(
                                keyword = getCurrentKeyword(),
                            )
                        )
                    } else {
                        // This branch consumes the one-time skip set before a programmatic setText
                        // and restores normal behaviour for later edits.
                        isNeedAssociation = true
                    }
                }
            }
            tvLocation.onNoDoubleClickListener {
                mKeywordSource = "DEFAULT"
                val searchWordLink = supportPresenter.getSearchWordLink(getCurrentKeyword())
                skipSearchResultPage(searchWordLink, getCurrentKeyword())
            }
            ivCloseSearchRestaurant.onNoDoubleClickListener {
                resetTitleViewBackground()
                // An empty string leaves the monitor, if it fires for this change, on the empty
                // branch: it hides the clear icon and shows recommendations.
                etSearchRestaurant.setText("")
                showEditFocusable()
            }
            // Example: a TYPE_RESULT direction, or keyword "pizza" with intentDirectSearch true,
            // fills the box with "pizza" and suppresses association for that change. Otherwise the
            // keyword becomes only the hint and the field takes focus.
            if (intentDirection == RestaurantsSearchActivity.RestaurantsSearchDirection.TYPE_RESULT.name || (intentKeyword.isNotNullOrEmptyOrBlank() && intentDirectSearch == true)) {
                isNeedAssociation = false
                etSearchRestaurant.setText(intentKeyword)
                etSearchRestaurant.hint = intentKeyword
            } else {
                if (intentKeyword.isNotNullOrEmptyOrBlank()) {
                    etSearchRestaurant.hint = intentKeyword
                }
                showEditFocusable()
            }
        }

    }

    /**
     * Both focusable flags are set before requestFocus, because a non-focusable view does not take
     * focus. Gaining focus then shows the keyboard through the focus listener.
     */
    private fun showEditFocusable() {
        mViewBinding.etSearchRestaurant.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }
}
