/*
 * Base screen for restaurant search. It switches three fragments (recommend, associate and result)
 * inside one container. Subclasses supply the view binding, the search EditText and the title
 * background handling. The companion launcher sends pickup requests to the pickup map and
 * otherwise picks the Chinese or English subclass from the cached language, passing its arguments
 * as intent extras that the delegated properties read back. Fragments talk to the activity through
 * the shared RestaurantSearchViewModel, and a most-recent-first list of directions lets Back
 * return to an earlier result or recommend page before the activity closes.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.IntentBooleanProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.pickup.common.PickupMapRoute
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.ChRestaurantsSearchActivity
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.view.EnRestaurantsSearchActivity
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsSearchContact
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchBannerWidgetModel
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchViewModel
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantsSearchPresenter
import com.ca.jalvabex.customer.app.restaurantssearch.track.SearchResultTracker
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsAssociateFragment
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsRecommendFragment
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

abstract class RestaurantsSearchActivity<V : ViewBinding> :
    KTXSupportBaseActivity<V, RestaurantsSearchPresenter>(), RestaurantsSearchContact.View {
    /**
     * Each constant's name is used as the fragment tag in the container and is compared with the
     * direction extra. The launcher's default uses toString(), which for an enum equals the name.
     */
    enum class RestaurantsSearchDirection {
        TYPE_RECOMMEND,
        TYPE_RESULT,
        TYPE_ASSOCIATE
    }

    /**
     * Assigned in initViewModel from initView. initData and showResultFragment use it, so touching
     * it before initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RestaurantSearchViewModel

    /**
     * This class sets it to false before every programmatic text change and never sets it back to
     * true.
     */
    protected var isNeedAssociation: Boolean = true

    /**
     * Overwritten with controlSearchSource on keyword clicks and result requests. getKeywordSource
     * reads it only when the EditText no longer holds the launch keyword.
     */
    protected var mKeywordSource: String? = "DEFAULT"

    /**
     * Holds only RECOMMEND and RESULT, most recent first. Each appears at most once because
     * addFragmentsDirectionList removes an entry before inserting it at index 0.
     */
    private val fragmentsDirectionList: ArrayList<RestaurantsSearchDirection> = arrayListOf()

    companion object {
        private const val KEY_RESTAURANTS_SEARCH_THEME_CODE = "theme_code"
        private const val KEY_RESTAURANTS_SEARCH_SCENE = "scene"
        // Example: shippingType "0" with source "" opens the pickup map with source "pickup" and
        // never starts a search activity. Any other shipping type, including null, starts the
        // language-specific subclass with every argument stored as an extra.
        fun startRestaurantsSearchActivity(
            context: Context,
            shippingType: String?,
            link: String? = "",
            keyword: String? = "",
            keywordSource: String? = "",
            source: String? = "",
            direction: String? = RestaurantsSearchDirection.TYPE_RECOMMEND.toString(),
            directSearch: Boolean? = null,
            trackSource: String? = "",
            themeCode: String? = null,
            scene: String? = null
        ) {
            // Shipping type "0" (pickup) opens the pickup map instead of the search page
            if (shippingType == "0") {
                PickupMapRoute.getInstance()
                    .startPickupMapPage(context, source?.takeIf { it.isNotBlank() } ?: "pickup", link)
                return
            }
            // A cached Chinese language selects ChRestaurantsSearchActivity. Every other case,
            // including an uncached language, falls to EnRestaurantsSearchActivity.
            val activity = if (InternationalLanguageManager.instance
                    .isCachedChineseLanguage(context)
            ) {
                ChRestaurantsSearchActivity::class.java
            } else {
                EnRestaurantsSearchActivity::class.java
            }

            context.startActivity(
                Intent(context, activity).createIntent(
                    "KEY_RESTAURANTS_DEFAULT_SHIPPING_TYPE" to shippingType,
                    "KEY_RESTAURANTS_LINK" to link,
                    "KEY_RESTAURANTS_KEYWORD" to keyword,
                    "KEY_RESTAURANT_MARQUEE_SOURCE" to keywordSource,
                    "KEY_RESTAURANTS_SEARCH_SOURCE" to source,
                    "KEY_RESTAURANTS_SEARCH_DIRECTION" to direction,
                    "KEY_RESTAURANTS_SEARCH_DIRECT_SEARCH" to directSearch,
                    "KEY_RESTAURANTS_SEARCH_TRACK_SOURCE" to trackSource,
                    KEY_RESTAURANTS_SEARCH_THEME_CODE to themeCode,
                    KEY_RESTAURANTS_SEARCH_SCENE to scene
                )
            )
        }
    }

    /**
     * Full-screen dark-mode theme with a white window and a white status bar.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setFullScreen(true)
            .setDarkMode(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .setStatusBarBgColor(R.color.color_FFFFFF)
            .build()
    }

    override fun supportAutoSize(): Boolean {
        return false
    }

    /**
     * Defers to the subclass, so each language variant inflates its own layout.
     */
    override fun createViewBinding(): V {
        return getChildViewBinding()
    }

    abstract fun getChildViewBinding(): V

    /**
     * Builds a plain RestaurantsSearchPresenter. Later calls cast getSupportPresenter() to that
     * type.
     */
    override fun createFactory(): IPresenter.Factory<RestaurantsSearchPresenter?> {
        return IPresenter.Factory { RestaurantsSearchPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Repeats the launcher's pickup check for intents that reach this activity with shipping
        // type "0". The activity then finishes, so only the pickup map remains.
        if (getShippingType() == "0") {
            PickupMapRoute.getInstance()
                .startPickupMapPage(
                    this, getSource().takeIf { it.isNotBlank() } ?: "pickup", getLink()
                )
            finish()
        } else {
            // Example: keyword "pizza" with directSearch true opens results even when the
            // direction is TYPE_RECOMMEND. A blank keyword, or directSearch false, falls back to
            // recommend unless the direction is TYPE_RESULT.
            if (intentDirection == RestaurantsSearchDirection.TYPE_RESULT.name || (intentKeyword?.isNotNullOrEmptyOrBlank() == true && intentDirectSearch == true)) {
                showResultFragment()
            } else {
                showRecommendFragment()
            }
            // Reports a metric only for a non-blank track source. getSearchWordLinkConfigData then
            // loads the data that getSearchWordLink uses when a clicked keyword has no link of its
            // own.
            if (intentTrackSource.isNotNullOrEmptyOrBlank()) {
                (getSupportPresenter() as RestaurantsSearchPresenter).reportGrafanaMetric(
                    intentTrackSource!!
                )
            }
            (getSupportPresenter() as RestaurantsSearchPresenter).getSearchWordLinkConfigData()
        }
    }


    /**
     * Each delegate reads the extra under the same key the companion launcher writes, so a key
     * changed in one place must change in both.
     */
    protected val intentShippingType: String? by IntentStringProperty("KEY_RESTAURANTS_DEFAULT_SHIPPING_TYPE")
    protected val intentLink: String? by IntentStringProperty("KEY_RESTAURANTS_LINK")
    protected val intentKeyword: String? by IntentStringProperty("KEY_RESTAURANTS_KEYWORD")

    private val intentKeywordSource: String? by IntentStringProperty("KEY_RESTAURANT_MARQUEE_SOURCE")

    private val intentSource: String? by IntentStringProperty("KEY_RESTAURANTS_SEARCH_SOURCE")
    protected val intentDirection: String? by IntentStringProperty("KEY_RESTAURANTS_SEARCH_DIRECTION")
    protected val intentDirectSearch: Boolean? by IntentBooleanProperty(
        "KEY_RESTAURANTS_SEARCH_DIRECT_SEARCH",
        false
    )
    private val intentTrackSource: String? by IntentStringProperty("KEY_RESTAURANTS_SEARCH_TRACK_SOURCE")

    private val intentThemeCode: String? by IntentStringProperty(KEY_RESTAURANTS_SEARCH_THEME_CODE)

    private val intentScene: String? by IntentStringProperty(KEY_RESTAURANTS_SEARCH_SCENE)

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[RestaurantSearchViewModel::class.java]
        // A result of type restaurant or restaurant_activity_goods that has an app link jumps
        // straight to that link. Otherwise a non-empty keyword is written into the field and
        // searched; an empty keyword is ignored.
        viewModel.showResultAndRequestRestaurantsListObserver(this) {
            if ((it.resultType == "restaurant" || it.resultType == "restaurant_activity_goods") && it.appLink.isNotNullOrEmptyOrBlank()) {
                skipLinkAndSaveKeywordCache(it.appLink!!, it.keyword)
            } else {
                if (!TextUtils.isEmpty(it.keyword)) {
                    isNeedAssociation = false
                    mKeywordSource = it.controlSearchSource
                    replaceKeyword(it.keyword)
                    skipSearchResultPage(it.appLink, it.keyword, it.rTraceId.orEmpty())
                }
            }
        }

        // Link choice: the clicked item's own link first, then the presenter's configured link for
        // the word. If both are blank, skipSearchResultPage shows the result fragment instead.
        viewModel.keywordClickObserver(this) {
            isNeedAssociation = false
            mKeywordSource = it.controlSearchSource
            replaceKeyword(it.keyword)
            skipSearchResultPage(
                if (it.appLink.isNotNullOrEmptyOrBlank()) it.appLink else (getSupportPresenter() as RestaurantsSearchPresenter).getSearchWordLink(
                    it.keyword
                ),
                it.keyword
            )
        }

        // An empty or null keyword falls back to the trimmed field text, so the history save and
        // the history view refresh always use the same string.
        viewModel.saveHistoryKeywordObserver(this) {
            val keyword = if (it.isNullOrEmpty()) getCurrentKeyword() else it
            (getSupportPresenter() as RestaurantsSearchPresenter).saveHistoryKeyword(keyword)
            viewModel.updateHistoryViewObservable(keyword)
        }

        // Sets the text without moving the cursor, unlike replaceKeyword.
        viewModel.changeKeywordObserver(this) {
            isNeedAssociation = false
            getEtSearchRestaurantView().setText(it)
        }

        viewModel.restaurantSearchBannerStatusObserver(this) {
            updateTitleViewBackground(it)
        }

        viewModel.showRecommendObserver(this) {
            showRecommendFragment()
        }
    }

    abstract fun updateTitleViewBackground(bannerInfo: RestaurantSearchBannerWidgetModel?)

    /**
     * A null keyword leaves the field untouched. Example: "sushi" puts the cursor at position 5,
     * the end.
     */
    private fun replaceKeyword(keyword: String?) {
        if (null != keyword) {
            getEtSearchRestaurantView().setText(keyword)
            getEtSearchRestaurantView().setSelection(keyword.length)
        }
    }

    /**
     * A non-blank link leaves for that page and records the keyword. A blank link shows the result
     * fragment for the field's current text and passes rTraceId into the request.
     */
    protected fun skipSearchResultPage(
        linkUrl: String?,
        keyword: String?,
        rTraceId: String = ""
    ) {
        if (linkUrl.isNotNullOrEmptyOrBlank()) {
            skipLinkAndSaveKeywordCache(linkUrl!!, keyword)
        } else {
            showResultFragment(rTraceId)
        }
    }

    /**
     * Navigation happens first. History saving and the redirect event run only for a non-blank
     * keyword, so a link without a keyword is neither saved nor tracked.
     */
    private fun skipLinkAndSaveKeywordCache(
        linkUrl: String,
        keyword: String?
    ) {
        LinkSkipActivityManager.skipActivity(getActivity(), linkUrl)
        if (keyword.isNotNullOrEmptyOrBlank()) {
            viewModel.saveHistoryKeywordObservable(keyword)
            SearchResultTracker.instance.sendSearchWordRedirectEvent(keyword!!)
        }
    }

    private fun showResultFragment(rTraceId: String = "") {
        // Runs before the empty check, so an empty field showing a hint still searches the hint
        // when a launch keyword was given.
        changeKeywordHintToText()
        // The check uses the trimmed field text, not the extra. If the field is still empty here,
        // the toast appears and no fragment is attached or requested.
        if (getCurrentKeyword().isEmpty()) {
            showToast(getString(R.string.toastSearchRestaurants_contentEmpty))
            return
        }
        // Removes focus from the field while results are shown.
        getEtSearchRestaurantView().isFocusable = false
        // Posts the request to the ViewModel before the result fragment is attached or re-shown.
        viewModel.requestSearchResultListObservable(
            ResultListPageModel(
                getShippingType(), getLink(), getCurrentKeyword(), getKeywordSource(), getSource(),
                rTraceId, themeCode = getThemeCode()
            )
        )
        attachFragment(RestaurantsSearchDirection.TYPE_RESULT)
    }

    /**
     * Calling it again while the associate fragment is visible does nothing.
     */
    protected fun showAssociationFragment() {
        if (getCurrentDirection() == RestaurantsSearchDirection.TYPE_ASSOCIATE) {
            return
        }
        attachFragment(RestaurantsSearchDirection.TYPE_ASSOCIATE)
    }

    protected fun showRecommendFragment() {
        attachFragment(RestaurantsSearchDirection.TYPE_RECOMMEND)
    }

    /**
     * Records the direction visible before a switch. ASSOCIATE is never recorded, so Back skips
     * over it. Example: recommend, then associate, then result leaves [RECOMMEND], and Back from
     * result returns to recommend.
     */
    private fun addFragmentsDirectionList() {
        val currentDirection = getCurrentDirection()
        if (currentDirection != null && (getCurrentDirection() == RestaurantsSearchDirection.TYPE_RESULT || getCurrentDirection() == RestaurantsSearchDirection.TYPE_RECOMMEND)) {
            fragmentsDirectionList.remove(currentDirection)
            fragmentsDirectionList.add(0, currentDirection)
        }
    }

    /**
     * Hides every fragment in the manager and reuses an existing one by tag, so each direction is
     * created at most once. commitAllowingStateLoss lets the commit run after state has been
     * saved, in which case the change can be lost on restore.
     */
    private fun attachFragment(direction: RestaurantsSearchDirection) {
        addFragmentsDirectionList()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        for (fragment in fragmentManager.fragments) {
            transaction.hide(fragment)
        }
        val fragment = fragmentManager.findFragmentByTag(direction.name)
        if (fragment == null) {
            transaction.add(R.id.restaurants_search_container, createFragment(direction), direction.name)
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Called only when no fragment with that tag exists yet. The recommend fragment gets scene and
     * theme code, the associate fragment gets the shipping type.
     */
    fun createFragment(direction: RestaurantsSearchDirection): Fragment {
        return when (direction) {
            RestaurantsSearchDirection.TYPE_RECOMMEND -> RestaurantsRecommendFragment.newInstance(
                supportFragmentManager, getScene(), getThemeCode()
            )
            RestaurantsSearchDirection.TYPE_RESULT -> RestaurantsResultTakeOutParentFragment.newInstance(
                supportFragmentManager
            )
            RestaurantsSearchDirection.TYPE_ASSOCIATE -> RestaurantsAssociateFragment.newInstance(
                supportFragmentManager, getShippingType()
            )
        }
    }

    override fun getShippingType(): String? {
        return intentShippingType
    }

    override fun getLink(): String {
        return intentLink ?: ""
    }

    override fun getKeyword(): String {
        return intentKeyword ?: ""
    }

    /**
     * Example: launched with "pizza" from source "MARQUEE" while the field still reads "pizza"
     * gives "MARQUEE", or "DEFAULT" if that extra is missing. Once the field reads "sushi",
     * mKeywordSource is used if it has a value, otherwise "DEFAULT".
     */
    override fun getKeywordSource(): String {
        if (intentKeyword == getCurrentKeyword() && getCurrentKeyword().isNotEmpty()) {
            return intentKeywordSource ?: "DEFAULT"
        } else {
            return if (mKeywordSource.isHaveValue()) mKeywordSource!! else "DEFAULT"
        }
    }

    override fun getSource(): String {
        return intentSource ?: ""
    }

    override fun getThemeCode(): String? {
        return intentThemeCode
    }

    private fun getScene(): String? {
        return intentScene
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty, and a null text gives "".
     */
    override fun getCurrentKeyword(): String {
        return getEtSearchRestaurantView().text?.toString()?.trim() ?: ""
    }

    /**
     * All three must hold: the field is empty, the hint has a value, and a launch keyword was
     * given.
     */
    private fun changeKeywordHintToText() {
        if (!getEtSearchRestaurantView().text.toString()
                .isHaveValue() && getEtSearchRestaurantView().hint?.toString()
                .isHaveValue() && intentKeyword.isHaveValue()
        ) {
            isNeedAssociation = false
            getEtSearchRestaurantView().setText(getEtSearchRestaurantView().hint.toString())
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    abstract fun getEtSearchRestaurantView(): EditText

    /**
     * Returns the first visible, added fragment whose tag matches a direction, or null when none
     * does. Commits run asynchronously, so right after attachFragment this can still report the
     * previous fragment.
     */
    protected fun getCurrentDirection(): RestaurantsSearchDirection? {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isVisible && fragment.isAdded) {
                when (fragment.tag) {
                    RestaurantsSearchDirection.TYPE_RECOMMEND.name -> return RestaurantsSearchDirection.TYPE_RECOMMEND
                    RestaurantsSearchDirection.TYPE_RESULT.name -> return RestaurantsSearchDirection.TYPE_RESULT
                    RestaurantsSearchDirection.TYPE_ASSOCIATE.name -> return RestaurantsSearchDirection.TYPE_ASSOCIATE
                }
            }
        }
        return null
    }

    /**
     * On the recommend page it returns false and the activity closes. Otherwise it drops list
     * entries equal to the current direction, shows the first different one, and consumes that
     * entry. If nothing different remains, it returns false.
     */
    private fun showLastFragment(): Boolean {
        if (getCurrentDirection() == RestaurantsSearchDirection.TYPE_RECOMMEND) {
            return false
        } else {
            if (fragmentsDirectionList.isEmpty()) {
                return false
            }
            var changeDirection: RestaurantsSearchDirection? = null
            val iterator = fragmentsDirectionList.iterator()
            while (iterator.hasNext()) {
                changeDirection = iterator.next()
                if (getCurrentDirection() != changeDirection) {
                    iterator.remove()
                    break
                } else {
                    iterator.remove()
                    changeDirection = null
                }
            }
            if (changeDirection != null) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                getCurrentDirection()?.run {
                    val currentFragment = fragmentManager.findFragmentByTag(name)
                    if (currentFragment != null) {
                        transaction.hide(currentFragment)
                    }
                }
                val lastDirectionFragment =
                    fragmentManager.findFragmentByTag(changeDirection.name)
                if (lastDirectionFragment != null) {
                    transaction.show(lastDirectionFragment)
                    transaction.commitAllowingStateLoss()
                    return true
                }
            } else {
                return false
            }
        }
        return false
    }

    /**
     * The title background is reset before the fragment check, whether Back changes fragment or
     * closes the activity.
     */
    override fun onBackPressed() {
        resetTitleViewBackground()
        if (!showLastFragment()) {
            super.onBackPressed()
        }
    }

    abstract fun resetTitleViewBackground()
    /**
     * Clears focus and hides the keyboard for the search field whenever the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        getEtSearchRestaurantView().clearFocus()
        hideSoftKeyboard(getEtSearchRestaurantView())
    }
}
