/*
 * Runs a goods search screen that swaps a history fragment and a result fragment inside one
 * container, finding each by its direction's type tag. Typed input, the keyboard search action,
 * the search button and history keywords relayed through the shared view model all go through
 * searchKeyword. That method publishes the keyword and attaches the result fragment on the first
 * search only. Clearing the input or going back from results returns to history, and going back
 * from history finishes the screen. currentDirection records the fragment being shown and is
 * updated by every switch.
 */
package com.ca.jalvabex.customer.app.p_goods.search.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentParcelableArrayListProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsTrackUtils
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean
import com.ca.jalvabex.customer.app.p_goods.search.FanDealsGoodsSearchContact
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchDirection
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsSearchResultModule
import com.ca.jalvabex.customer.app.p_goods.search.observer.FanDealsGoodsSearchViewModel
import com.ca.jalvabex.customer.app.p_goods.search.presenter.FanDealsGoodsSearchPresenter
import com.ca.jalvabex.customer.app.p_goods.search.view.fragment.FanDealsGoodsSearchHistoryFragment
import com.ca.jalvabex.customer.app.p_goods.search.view.fragment.FanDealsSearchResultFragment
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.FanDealsActivityGoodsSearchLayoutBinding

class FanDealsGoodsSearchActivity :
    KTXSupportBaseActivity<FanDealsActivityGoodsSearchLayoutBinding, FanDealsGoodsSearchPresenter>(),
    FanDealsGoodsSearchContact.View {

    /**
     * Assigned in initViewModule, which initView runs after initSearchView; the listeners set up
     * earlier only touch it once a search actually runs.
     */
    private lateinit var viewModel: FanDealsGoodsSearchViewModel

    /**
     * 默认进来tab显示历史搜索
     */
    private var currentDirection: FanDealsGoodsSearchDirection = FanDealsGoodsSearchDirection.HISTORY

    /**
     * 搜索框背景
     */
    private val clSearchBoxDrawable = shapeDrawable {
        // The drawable is built when the field is initialised, so colours are resolved through the
        // application object rather than the activity, which has no resources yet at that point.
        cornerRadius = dp2px(18f)
        setStroke(
            dp2px(1),
            FTApplication.getApp().getCompatColor(R.color.common_color_FF5501)
        )
        setColor(
            ContextCompat.getColor(
                FTApplication.getApp(), R.color.common_color_FFFFFF
            )
        )
        shape = GradientDrawable.RECTANGLE
    }

    companion object {

        /**
         * These keys are shared by the starter below and the intent property delegates, so
         * renaming one side breaks the hand-off.
         */
        private const val CATEGORY_FILTER_TYPE = "categoryFilterType"

        private const val CATEGORY_FILTER_LIST = "categoryFilterList"

        fun startFanDealsGoodsSearchActivity(
            context: Context,
            categoryFilterType: String? = null,
            filterList: List<FanDealsGoodsFilterBean>? = null
        ) {
            // Both pairs are always written, so omitted arguments arrive as null values under
            // their keys.
            val intent = Intent(context, FanDealsGoodsSearchActivity::class.java).createIntent(
                CATEGORY_FILTER_TYPE to categoryFilterType, CATEGORY_FILTER_LIST to filterList
            )
            context.startActivity(intent)
        }
    }

    /**
     * 过滤标签列表
     */
    private var filterList by IntentParcelableArrayListProperty<FanDealsGoodsSearchActivity, FanDealsGoodsFilterBean>(CATEGORY_FILTER_LIST)

    /**
     * 跳转的过滤标签内容
     */
    private var categoryFilterType by IntentStringProperty(CATEGORY_FILTER_TYPE)

    override fun createViewBinding(): FanDealsActivityGoodsSearchLayoutBinding {
        return FanDealsActivityGoodsSearchLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<FanDealsGoodsSearchPresenter> {
        return IPresenter.Factory {
            FanDealsGoodsSearchPresenter()
        }
    }

    /**
     * Order matters: initViewModule runs before initOnBackPressed, and all of initView runs before
     * initData attaches the first fragment.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleView()
        initSearchView()
        initViewModule()
        initOnBackPressed()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // HISTORY is the first fragment attached, unless a visible RESULT fragment was restored.
        // currentDirection already defaults to HISTORY, so the hide step finds nothing to hide on
        // first launch.
        val restoredResult = supportFragmentManager.findFragmentByTag(FanDealsGoodsSearchDirection.RESULT.type)
        if (savedInstanceState != null && restoredResult != null && !restoredResult.isHidden) {
            attachFragment(FanDealsGoodsSearchDirection.RESULT)
            return
        }
        attachFragment(FanDealsGoodsSearchDirection.HISTORY)
    }

    private fun initTitleView() {
        NotchTools.getFullScreenTools().setStatusBar(this, viewBinding.llSearchTitle, true)
        viewBinding.ivSearchLeftBack.onNoDoubleClickListener {
            finishActivity()
        }
    }

    private fun initSearchView() {
        viewBinding.clSearchBox.background = clSearchBoxDrawable
        viewBinding.tvSearchBtn.onNoDoubleClickListener {
            searchKeyword()
        }
        with(viewBinding.etSearchHideInfo) {
            // Shows a search action on the keyboard; only that action triggers a search, and other
            // actions return false so default handling continues.
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchKeyword()
                        return true
                    }
                    return false
                }
            })
        }
        viewBinding.etSearchHideInfo.showSoftKeyboard()
        // Only the empty/non-empty state matters here: clearing the text switches back to history
        // even while results are shown.
        supportPresenter.monitorInputBoxChanges(viewBinding.etSearchHideInfo) {
            when {
                it.isEmpty() -> {
                    viewBinding.ivSearchClose.visibility = View.GONE
                    attachFragment(FanDealsGoodsSearchDirection.HISTORY)
                }
                else -> {
                    viewBinding.ivSearchClose.visibility = View.VISIBLE
                }
            }
        }

        viewBinding.ivSearchClose.onNoDoubleClickListener {
            viewBinding.etSearchHideInfo.setText("")
            attachFragment(FanDealsGoodsSearchDirection.HISTORY)
        }
    }

    private fun searchKeyword(hotSearchKeyword: String? = null) {
        // A hot keyword is first written into the input box, because getFanDealsSearchResultModule
        // later reads the keyword from that box rather than from this argument.
        var keyword = if (hotSearchKeyword.isNotNullOrEmptyOrBlank()) {
            viewBinding.etSearchHideInfo.setText(hotSearchKeyword)
            hotSearchKeyword!!
        } else viewBinding.etSearchHideInfo.text.toString()

        if (keyword.isNullOrEmptyOrBlank()) {
            showToast(getString(R.string.toastSearchRestaurants_contentEmpty))
            return
        }
        // The keyword is published on every valid search. Only the first search in result mode
        // attaches the fragment, hides the keyboard and fires the tracker. For example, searching
        // "tea" from history switches to results. A later "milk" search just updates the view
        // model and returns here.
        viewModel.changeKeyWordObservable(keyword)
        // 防止多次点击搜索，添加Fragment
        if (currentDirection == FanDealsGoodsSearchDirection.RESULT) return
        attachFragment(FanDealsGoodsSearchDirection.RESULT)
        hideSoftKeyboard(viewBinding.etSearchHideInfo)
        viewBinding.etSearchHideInfo.clearFocus()

        // 搜索按钮点击埋点
        FanDealsGoodsTrackUtils.fanDealsSearchButtonClickTracker()
    }

    /**
     * 监听事件类
     */
    private fun initViewModule() {
        // Scoped to this activity, so the instance lives as long as the activity and its
        // configuration changes.
        viewModel = ViewModelProvider(this).get(FanDealsGoodsSearchViewModel::class.java)
        // Tapping a history keyword runs the same path as a typed search, including filling the
        // input box.
        viewModel.clickHistoryKeyWordObserver(this) { keyword ->
            searchKeyword(keyword)
        }
        // Saves the keyword through the presenter, then republishes it so the history display
        // updates.
        viewModel.saveKeyWordObserver(this) {
            // 获取输入框字段，保存到本地并更新展示UI
            supportPresenter.saveHistoryKeyword(this, it)
            viewModel.updateHistoryKeyWordViewObservable(it)
        }
    }

    private fun attachFragment(direction: FanDealsGoodsSearchDirection) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Hides the fragment recorded in currentDirection before showing the target, so only one
        // fragment is visible. This depends on currentDirection being set only here, after the
        // commit is queued.
        fragmentManager.findFragmentByTag(currentDirection.type)?.run { transaction.hide(this) }
        val fragment = fragmentManager.findFragmentByTag(direction.type)
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            // Created only once per direction; later switches reuse the tagged instance via show.
            transaction.add(R.id.fl_search_container, createFragment(direction), direction.type)
        }
        // Allowing state loss lets the switch be committed even after the activity state is saved,
        // in which case the transaction may not survive recreation.
        transaction.commitAllowingStateLoss()
        currentDirection = direction
    }

    fun createFragment(direction: FanDealsGoodsSearchDirection): Fragment {
        return when (direction) {
            FanDealsGoodsSearchDirection.HISTORY -> FanDealsGoodsSearchHistoryFragment()
            FanDealsGoodsSearchDirection.RESULT -> FanDealsSearchResultFragment.newInstance(
                supportFragmentManager, getFanDealsSearchResultModule()
            )
        }
    }

    /**
     * Built only when the result fragment is first created, so it carries the input text at that
     * moment. Later keywords reach the fragment only through the view model.
     */
    private fun getFanDealsSearchResultModule(): FanDealsSearchResultModule {
        return FanDealsSearchResultModule(
            viewBinding.etSearchHideInfo.text.toString(),
            categoryFilterType,
            filterList
        )
    }

    /**
     * 初始化物理返回按钮监听，屏蔽掉当前处在默认进来tab显示历史搜索
     */
    private fun initOnBackPressed() {
        // Registered as always enabled and tied to this activity's lifecycle, so every system back
        // press goes through finishActivity.
        onBackPressedDispatcher.addCallback(this, GoodsSearchBackPressedCallback())
    }

    /**
     * Back from results only switches to history and keeps the typed text; the screen closes only
     * when history is already showing.
     */
    private fun finishActivity() {
        /**
         * 点击返回按钮，如果当前展示的是结果，则回退到搜索框
         */
        if (currentDirection == FanDealsGoodsSearchDirection.RESULT) {
            attachFragment(FanDealsGoodsSearchDirection.HISTORY)
        } else this@FanDealsGoodsSearchActivity.finish()
    }

    private inner class GoodsSearchBackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity()
        }
    }

    override fun supportAutoSize(): Boolean = false
}
