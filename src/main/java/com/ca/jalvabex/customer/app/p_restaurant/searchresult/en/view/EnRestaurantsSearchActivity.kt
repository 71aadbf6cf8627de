/*
 * Runs the restaurant search screen with an EnRestaurantsSearchSearchView header, built on the
 * shared RestaurantsSearchActivity. After the parent's initView, initSearchView does four things:
 * it pads the header below the status bar, wires the header's callbacks, watches the box text and
 * applies the keyword and direction from the intent. Text changes switch between the recommend and
 * association fragments. The isNeedAssociation flag decides when a change should ask viewModel for
 * associations.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.view

import android.os.Bundle
import android.widget.EditText
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.AppbarLayoutExpandStatus
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsSearchActivity
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsSearchActivity.RestaurantsSearchDirection
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.widgets.EnRestaurantsSearchSearchListener
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchBannerWidgetModel
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.RestaurantSearchBannerType
import com.ca.jalvabex.customer.databinding.RestaurantsSearchEnFragmentLayoutBinding
import org.jetbrains.anko.topPadding

class EnRestaurantsSearchActivity : RestaurantsSearchActivity<RestaurantsSearchEnFragmentLayoutBinding>() {

    override fun getChildViewBinding(): RestaurantsSearchEnFragmentLayoutBinding {
        return RestaurantsSearchEnFragmentLayoutBinding.inflate(this.inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initSearchView()
    }

    override fun getEtSearchRestaurantView(): EditText {
        return mViewBinding.vSearchView.getEtSearchRestaurantView()
    }

    /**
     * Puts the white header background back when editing resumes, replacing any expanded banner
     * background.
     */
    override fun resetTitleViewBackground() {
        viewBinding.run {
            vSearchView.background =
                    ContextCompat.getDrawable(this@EnRestaurantsSearchActivity,
                            R.color.common_color_FFFFFF)
        }
    }

    /**
     * Only a daily special offer banner in the EXPANDED state gets the title bar drawable. Other
     * banner types or states fall back to white, and a null bannerInfo changes nothing.
     */
    override fun updateTitleViewBackground(bannerInfo: RestaurantSearchBannerWidgetModel?) {
        bannerInfo?.apply {
            if (bannerType == RestaurantSearchBannerType.SEARCH_BANNER_DAILY_SPECIAL_OFFER.type) {
                if (bannerExpandStatus == AppbarLayoutExpandStatus.EXPANDED) {
                    viewBinding.run {
                        vSearchView.setBackgroundResource(
                            R.drawable.restaurant_search_result_titlebar_bg_icon
                        )
                    }
                } else {
                    viewBinding.run {
                        vSearchView.background =
                            ContextCompat.getDrawable(
                                this@EnRestaurantsSearchActivity,
                                R.color.common_color_FFFFFF
                            )
                    }
                }
            } else {
                viewBinding.run {
                    vSearchView.background =
                        ContextCompat.getDrawable(
                            this@EnRestaurantsSearchActivity,
                            R.color.common_color_FFFFFF
                        )
                }
            }
        }
    }

    private fun initSearchView() {
        val topStatusBarHeight = StatusBarUtils.getStatusBarHeight(this@EnRestaurantsSearchActivity)
        viewBinding.run {
            // Padding by the status bar height keeps the search row clear of the status bar.
            vSearchView.topPadding = topStatusBarHeight
            vSearchView.setEnRestaurantsSearchSearchListener(object :
                EnRestaurantsSearchSearchListener {
                override fun onSearchBackClick() {
                    onBackPressed()
                }

                override fun onSearchInfoClick() {
                    // A tap on an empty box does nothing. Otherwise association opens for the
                    // current keyword, unless the direction is already TYPE_ASSOCIATE.
                    if (getCurrentKeyword().isEmpty()) return
                    getCurrentDirection().let { it ->
                        if (it != RestaurantsSearchDirection.TYPE_ASSOCIATE) {
                            resetTitleViewBackground()
                            showEditFocusable()
                            showAssociationFragment()
                            viewModel.requestAssociateList(
                                RestaurantSearchKeywordBean(
                                    getCurrentKeyword()
                                )
                            )
                        }
                    }
                }

                override fun onEditTextSearchClick() {
                    onSearchClick()
                }

                // The header clears the text before this callback, so only background and focus
                // are reset here.
                override fun onCloseClick() {
                    resetTitleViewBackground()
                    showEditFocusable()
                }
            })
        }

        supportPresenter.monitorInputBoxChanges(getEtSearchRestaurantView(),
            { keyword ->
                viewBinding.run {
                    viewBinding.vSearchView.updateCloseIconVisible(keyword.isNotNullOrEmptyOrBlank())
                }
                when {
                    // Clearing the box returns to the recommend list and re-arms association for
                    // the next typed text.
                    keyword.isEmpty() -> {
                        showRecommendFragment()
                        isNeedAssociation = true
                    }
                    // While the flag is set, a change shows association results unless the
                    // direction is TYPE_RESULT. While it is cleared, the change is skipped and the
                    // flag set again, so exactly one change is ignored each time it is cleared.
                    isNeedAssociation -> {
                        if (getCurrentDirection() == RestaurantsSearchDirection.TYPE_RESULT) {
                            return@monitorInputBoxChanges
                        }
                        showAssociationFragment()
                        viewModel.requestAssociateList(RestaurantSearchKeywordBean(getCurrentKeyword()))
                    }
                    else -> isNeedAssociation = true
                }
            })

        // Opening into results fills the box with the keyword: either the direction is
        // TYPE_RESULT, or the keyword is non-blank and intentDirectSearch is true. Otherwise the
        // keyword only becomes the hint and the box takes focus.
        if (intentDirection == "TYPE_RESULT" || (intentKeyword.isNotNullOrEmptyOrBlank() && intentDirectSearch == true)
        ) {
            // Cleared before setText so that a change reported for this fill takes the re-arm
            // branch instead of opening association.
            isNeedAssociation = false
            getEtSearchRestaurantView().setText(intentKeyword)
            getEtSearchRestaurantView().setHint(intentKeyword)
        } else {
            if (intentKeyword.isNotNullOrEmptyOrBlank()) {
                getEtSearchRestaurantView().setHint(intentKeyword)
            }
            showEditFocusable()
        }
    }

    /**
     * Reached from both the keyboard search action and the header's search button.
     */
    private fun onSearchClick() {
        mKeywordSource = "DEFAULT"
        val clickLink = supportPresenter.getSearchWordLink(getCurrentKeyword())
        skipSearchResultPage(clickLink, getCurrentKeyword())
    }

    /**
     * The focusable flags must be set before requestFocus, which fails on a non-focusable view.
     * Gaining focus makes the header open the soft keyboard.
     */
    private fun showEditFocusable() {
        getEtSearchRestaurantView().run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }
}
