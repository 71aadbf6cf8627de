/*
 * Search screen for pickup restaurants. The input box decides which of two fragments shows: a
 * recommend list when the box is empty, and a suggestion list while it has text. Picks from the
 * fragments arrive through view-model observers and end in one of two ways. They either open a
 * link through LinkSkipActivityManager while the screen stays open, or they close the screen and
 * return the box's keyword. The presenter saves history, supplies fallback links and watches the
 * box, and currentDirection records which fragment is visible.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pickup.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentIntProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.finishActivityAnimExit
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.android.common.showSoftKeyboard
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.RestaurantsSearchActivity
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsSearchContact
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.observer.RestaurantSearchViewModel
import com.ca.jalvabex.customer.app.restaurantssearch.presenter.RestaurantsSearchPresenter
import com.ca.jalvabex.customer.app.restaurantssearch.track.SearchResultTracker
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsAssociateFragment
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsRecommendFragment
import com.ca.jalvabex.customer.databinding.PickUpRestaurantSearchListActivityBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class PickUpRestaurantSearchListActivity :
    KTXSupportBaseActivity<PickUpRestaurantSearchListActivityBinding, RestaurantsSearchPresenter>(),
    RestaurantsSearchContact.View {
    /**
     * Extra names shared with callers: KEY_REQUEST_CODE is read from the launching intent, and the
     * other two are written into the result intent by finishWithResult.
     */
    companion object Launcher {
        /**
         * Milliseconds to wait before the keyboard appears when the screen first opens; initData
         * passes it to showEditFocusable.
         */
        private const val KEYBOARD_SHOW_DELAY = 300L

        const val KEY_REQUEST_CODE = "key_request_code"
        const val KEY_EXTRA_KEY_WORD = "key_extra_key_word"
        const val KEY_EXTRA_R_TRACE_ID = "key_extra_r_trace_id"
    }

    /**
     * Read from the launch intent; getShippingType falls back to "0" when it is absent, and that
     * value is handed to the suggestion fragment.
     */
    private val intentShippingType: String? by IntentStringProperty("KEY_RESTAURANTS_DEFAULT_SHIPPING_TYPE")
    private val intentKeyword: String? by IntentStringProperty("KEY_RESTAURANTS_KEYWORD")

    /**
     * Only checked for null: if it is present, finishWithResult sets RESULT_OK with the keyword;
     * if it is null, no result is set.
     */
    private var requestCode: Int? by IntentIntProperty(KEY_REQUEST_CODE)
    /**
     * Null until the first attachFragment call, so that first call has nothing to hide.
     */
    private var currentDirection: RestaurantsSearchActivity.RestaurantsSearchDirection? = null
    override fun createViewBinding(): PickUpRestaurantSearchListActivityBinding =
        PickUpRestaurantSearchListActivityBinding.inflate(layoutInflater)

    override fun createFactory(): IPresenter.Factory<RestaurantsSearchPresenter>? =
        IPresenter.Factory { RestaurantsSearchPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools()
            .setStatusBar(this, viewBinding.llTitleView, true)
        initBackView()
        initSearchView()
        initViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        showRecommendFragment()
        initKeyword()
        showEditFocusable(KEYBOARD_SHOW_DELAY)
    }

    private fun initViewModel() {
        // A "restaurant" or "restaurant_activity_goods" pick with a non-blank appLink opens that
        // link and keeps the screen open. Any other pick, or one of those with a blank link,
        // writes its keyword into the box and finishes with its rTraceId. A pick with neither a
        // link nor a keyword does nothing.
        viewModel.showResultAndRequestRestaurantsListObserver(this) { keywordBean ->
            //餐厅类结果且有链接时直接跳转，否则带关键词返回
            if (keywordBean.resultType == "restaurant" || keywordBean.resultType == "restaurant_activity_goods") {
                if (keywordBean.appLink.isNotNullOrEmptyOrBlank()) {
                    skipLinkAndSaveKeywordCache(keywordBean.appLink!!, keywordBean.keyword)
                    return@showResultAndRequestRestaurantsListObserver
                }
            }
            if (!TextUtils.isEmpty(keywordBean.keyword)) {
                replaceKeyword(keywordBean.keyword)
                finishWithResult(keywordBean.rTraceId)
            }
        }
        // The bean's own link wins; otherwise the presenter builds one from the keyword. If
        // neither is non-blank, skipSearchResultPage finishes without a trace id.
        viewModel.keywordClickObserver(this) {
            replaceKeyword(it.keyword)
            skipSearchResultPage(
                if (it.appLink.isNotNullOrEmptyOrBlank())
                    it.appLink else supportPresenter.getSearchWordLink(it.keyword), it.keyword
            )
        }
        // A null or empty keyword falls back to the current box text, so history gets whatever was
        // typed.
        viewModel.saveHistoryKeywordObserver(this) {
            var keyword = it
            if (keyword.isNullOrEmpty()) {
                keyword = getCurrentKeyword()
            }
            supportPresenter.saveHistoryKeyword(keyword)
            //更新历史记录
            viewModel.updateHistoryViewObservable(keyword)
        }
    }

    /**
     * The screen is not finished here. History is saved and the redirect event is sent only when
     * the keyword is not blank.
     */
    private fun skipLinkAndSaveKeywordCache(linkUrl: String, keyword: String?) {
        LinkSkipActivityManager.skipActivity(getActivity(), linkUrl)
        if (keyword.isNotNullOrEmptyOrBlank()) {
            //存储搜索历史
            viewModel.saveHistoryKeywordObservable(keyword)
            SearchResultTracker.instance.sendSearchWordRedirectEvent(keyword!!)
        }
    }

    private fun skipSearchResultPage(linkUrl: String?, keyword: String?) {
        if (linkUrl.isNotNullOrEmptyOrBlank()) {
            skipLinkAndSaveKeywordCache(linkUrl!!, keyword)
            return
        }
        finishWithResult()
    }

    /**
     * Moves the cursor to the end so further typing appends; a null keyword leaves the box
     * untouched.
     */
    private fun replaceKeyword(keyword: String?) {
        if (keyword != null) {
            viewBinding.etSearchRestaurant.setText(keyword)
            viewBinding.etSearchRestaurant.setSelection(keyword.length)
        }
    }

    private fun initBackView() {
        viewBinding.ivLeftBackTitle.onNoDoubleClickListener {
            finish()
        }
    }

    private fun initSearchView() {
        val etSearchRestaurant = viewBinding.etSearchRestaurant
        // Tapping a box that already holds text reopens suggestions for it; empty text is ignored
        // in requestAssociateList.
        etSearchRestaurant.setOnClickListener {
            requestAssociateList(getCurrentKeyword())
        }
        etSearchRestaurant.setOnFocusChangeListener { _, hasFocus ->
            //获取焦点时展示软键盘，失去焦点时隐藏
            if (hasFocus) {
                etSearchRestaurant.showSoftKeyboard()
            } else {
                hideSoftKeyboard(etSearchRestaurant)
            }
        }
        etSearchRestaurant.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Accepts both the IME search action and a hardware Enter key-down; returning true
        // consumes the event.
        etSearchRestaurant.setOnEditorActionListener { _, actionId, event: KeyEvent? ->
            val enterPressed = (event?.keyCode == KeyEvent.KEYCODE_ENTER
                    && event.action == KeyEvent.ACTION_DOWN)
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enterPressed) {
                onSearchAction()
                true
            } else {
                false
            }
        }
        // Empty text hides the clear button and returns to the recommend list; any other text
        // requests suggestions.
        supportPresenter.monitorInputBoxChanges(etSearchRestaurant) {
            viewBinding.ivCloseSearchRestaurant.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
            if (it.isEmpty()) {
                //显示推荐
                showRecommendFragment()
            } else {
                //根据keyword请求联想
                requestAssociateList(it)
            }
        }

        // The tvLocation view acts as the search button.
        viewBinding.tvLocation.onNoDoubleClickListener {
            onSearchAction()
        }
        // Clears the box and refocuses with no delay, so the keyboard shows at once.
        viewBinding.ivCloseSearchRestaurant.onNoDoubleClickListener {
            etSearchRestaurant.setText("")
            showEditFocusable()
        }
    }

    private fun initKeyword() {
        // A blank keyword from the intent is ignored and the box stays empty.
        if (intentKeyword.isNotNullOrEmptyOrBlank()) {
            viewBinding.etSearchRestaurant.run {
                setText(intentKeyword)
                setSelection(intentKeyword?.length ?: 0)
            }
        }
    }

    //搜索：关键词为空时重新聚焦输入框，否则保存历史并返回结果
    internal fun onSearchAction() {
        // getCurrentKeyword trims, so input of only spaces counts as empty and just refocuses the
        // box.
        getCurrentKeyword().apply {
            if (isEmpty()) {
                showEditFocusable()
                return@apply
            }
            supportPresenter.saveHistoryKeyword(this)
            hideSoftKeyboard(viewBinding.etSearchRestaurant)
            finishWithResult()
        }
    }

    //根据当前keyword请求关联
    private fun requestAssociateList(keyword: String?) {
        // Here `return` leaves requestAssociateList. Blank or null input neither switches
        // fragments nor sends a request, and the trimmed text is what gets sent.
        keyword?.trim()?.run {
            if (isEmpty()) return
            showAssociationFragment()
            viewModel.requestAssociateList(RestaurantSearchKeywordBean(keyword = this))
        }
    }

    private fun showRecommendFragment() {
        attachFragment(RestaurantsSearchActivity.RestaurantsSearchDirection.TYPE_RECOMMEND)
    }

    private fun showAssociationFragment() {
        attachFragment(RestaurantsSearchActivity.RestaurantsSearchDirection.TYPE_ASSOCIATE)
    }

    //显示Fragment
    private fun attachFragment(direction: RestaurantsSearchActivity.RestaurantsSearchDirection) {
        // Asking for the direction already shown is a no-op, so typing each character does not
        // start a new transaction.
        if (currentDirection == direction) {
            return
        }
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        //找到当前方向fragment,并隐藏
        currentDirection?.apply {
            fragmentManager.findFragmentByTag(this.name)?.apply {
                transaction.hide(this)
            }
        }
        //在fragmentManager中能找到Fragment，直接显示
        if (fragmentManager.findFragmentByTag(direction.name)?.apply {
                transaction.show(this)
            } == null) {
            //找不到Fragment，添加
            transaction.add(R.id.restaurants_search_container, createFragment(direction), direction.name)
        }
        // commitAllowingStateLoss does not throw if called after state is saved, but the change
        // may then be lost on restore.
        currentDirection = direction
        transaction.commitAllowingStateLoss()
    }

    private fun createFragment(direction: RestaurantsSearchActivity.RestaurantsSearchDirection): Fragment {
        return when (direction) {
            // The suggestion fragment gets the fragment manager and shipping type; any other
            // direction, TYPE_RECOMMEND included, gets a plain recommend fragment.
            RestaurantsSearchActivity.RestaurantsSearchDirection.TYPE_ASSOCIATE ->
                RestaurantsAssociateFragment.newInstance(supportFragmentManager, getShippingType())
            else -> RestaurantsRecommendFragment()
        }
    }

    override fun getShippingType(): String = intentShippingType?:"0"
    /**
     * This screen has no link, source or theme code, so these contract getters return empty
     * strings.
     */
    override fun getLink(): String =""
    override fun getKeyword(): String = intentKeyword ?: ""
    override fun getSource(): String = ""
    override fun getThemeCode(): String = ""
    /**
     * The trimmed box text; it is never null, and "" when the box is empty.
     */
    override fun getCurrentKeyword(): String {
        return viewBinding.etSearchRestaurant.text?.toString()?.trim() ?: ""
    }

    override fun getActivity(): Activity = this

    /**
     * Focusability is forced on before requestFocus; the keyboard appears after the delay in
     * milliseconds, or at once with the default 0.
     */
    private fun showEditFocusable(delay: Long = 0L) {
        viewBinding.etSearchRestaurant.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            this@PickUpRestaurantSearchListActivity.showSoftKeyboard(this, delay)
        }
    }

    /**
     * The keyword is read from the box at finish time, so callers fill the box first, as
     * replaceKeyword does. rTraceId is non-null only for result picks.
     */
    private fun finishWithResult(rTraceId: String? = null) {
        if(requestCode != null){
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(KEY_EXTRA_KEY_WORD, getCurrentKeyword())
                putExtra(KEY_EXTRA_R_TRACE_ID, rTraceId)
            })
        }
        finish()
    }

    /**
     * Every close, including the back arrow, hides the keyboard first; the slide-down exit
     * animation is set after super.finish.
     */
    override fun finish() {
        hideSoftKeyboard(viewBinding.etSearchRestaurant)
        super.finish()
        finishActivityAnimExit(
            this@PickUpRestaurantSearchListActivity,
            R.anim.activity_no_anima,
            R.anim.activity_hide_to_bottom
        )
    }

    /**
     * Created lazily on first use, which is in initViewModel, and scoped to this activity.
     */
    private val viewModel: RestaurantSearchViewModel by lazy {
        ViewModelProvider(this).get(RestaurantSearchViewModel::class.java)
    }

}
