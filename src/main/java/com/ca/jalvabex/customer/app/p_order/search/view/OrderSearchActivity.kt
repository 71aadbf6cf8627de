/*
 * Runs an order search screen that swaps a recommendation fragment and a result fragment inside
 * one container. Typed text goes through KeywordsInputWatcher into an RxJava stream that keeps at
 * most one value per 300 ms window and delivers it on the main thread, where blank text shows
 * recommendations and other text shows results. The shared view model carries keywords both ways:
 * shortcut keywords arrive through its observer, while typed keywords are saved or pushed to the
 * visible result fragment. currentDirection records which fragment is showing and drives back
 * navigation, and onDestroy needs initSearchView to have set both lateinit fields first.
 */
package com.ca.jalvabex.customer.app.p_order.search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showSoftKeyboard
import com.ca.jalvabex.android.orders.list.observer.OrderHistorySearchViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.track.OrderTrackUtil
import com.ca.jalvabex.customer.databinding.OrderSearchActivityLayoutBinding
import jalvabex.common.android.prompt.toast.FTToast
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import java.util.concurrent.TimeUnit

/**
 * Each tag is both a FragmentManager tag and a value of currentDirection.
 */
private const val RECOMMEND_TAG = "RECOMMEND"
private const val RESULT_TAG = "RESULT"


class OrderSearchActivity : KTXSupportBaseActivity<OrderSearchActivityLayoutBinding, BasePresenter<IView>>(),
    IView {
    companion object {
        fun startOrderSearchActivity(context: Context?) {
            context?.run {
                val intent = Intent(context, OrderSearchActivity::class.java)
                // The params array is empty, so the intent carries no extras.
                val params = arrayOf<Pair<String, Any>>()
                startActivity(intent.createIntent(*params))
            }
        }

        /**
         * Length of the throttleLast window in milliseconds; typing "a", "ab" and "abc" within one
         * window emits only "abc".
         */
        private const val INTERVAL_TIME = 300L
    }

    /**
     * One shared instance is both the TextWatcher on the search box and the source of the
     * throttled Observable, so both roles must use this same object.
     */
    private val textWatcher: KeywordsInputWatcher by lazy {
        KeywordsInputWatcher()
    }
    /**
     * Held only so that onDestroy can detach it.
     */
    private lateinit var afterTextChangedWatcher: TextWatcher
    private lateinit var inputDisposable: Disposable
    /**
     * Null until the first fragment is displayed; comparing it with the tags skips transactions
     * that would change nothing.
     */
    private var currentDirection: String? = null
    private val orderSearchViewModule: OrderHistorySearchViewModel by lazy {
        ViewModelProvider(this).get(OrderHistorySearchViewModel::class.java)
    }
    /**
     * The callback is created enabled, so every system back press goes through finishActivity
     * instead of closing the screen directly.
     */
    private var backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        }


    override fun createViewBinding(): OrderSearchActivityLayoutBinding {
        return OrderSearchActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<BasePresenter<IView>> {
        // The factory returns null, so this screen has no presenter.
        return IPresenter.Factory { null }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSearchView()
        initBackPressed()
        initViewModule()
    }

    override fun initData(savedInstanceState: Bundle?) {

        displayRecommendFragment()
    }

    private fun initViewModule() {
        // The throttled watcher is detached while the text is set, so the shortcut keyword is not
        // also emitted as typed input; the results are then shown as an explicit search, which
        // hides the keyboard.
        orderSearchViewModule.shortcutKeywordObserver(this){
            viewBinding.etOrderSearchSearchBox.clearFocus()
            viewBinding.etOrderSearchSearchBox.removeTextChangedListener(textWatcher)
            viewBinding.etOrderSearchSearchBox.setText(it)
            viewBinding.etOrderSearchSearchBox.addTextChangedListener(textWatcher)
            displayResultFragment(it,true)
        }
    }

    private fun initSearchView() {
        NotchTools
            .getFullScreenTools()
            .setStatusBar(
                this,
                viewBinding.llOrderSearchTitleView,
                true
            )
        viewBinding.ivOrderSearchBack.onNoDoubleClickListener {
            finishActivity()
        }
        // White background with an 18 dp corner radius, converted to pixels.
        viewBinding.clOrderSearchSearchBoxView.background = shapeDrawable {
            setColor(ContextCompat.getColor(this@OrderSearchActivity, R.color.common_color_FFFFFF))
            setCornerRadius(dp2px(18f))
        }
        val etSearchView = viewBinding.etOrderSearchSearchBox
        etSearchView.requestFocus()
        etSearchView.showSoftKeyboard()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The close icon shows only for non-blank text, and clearing the box reopens the
            // keyboard.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.toString().isNotNullOrEmptyOrBlank()) {
                    viewBinding.ivOrderSearchCloseIcon.visibility = View.VISIBLE
                } else {
                    viewBinding.ivOrderSearchCloseIcon.visibility = View.GONE
                    etSearchView.showSoftKeyboard()
                }
            }
        }
        etSearchView.addTextChangedListener(watcher)
        afterTextChangedWatcher = watcher
        etSearchView.addTextChangedListener(textWatcher)
        // Observable.create calls textWatcher.subscribe, which stores the emitter;
        // afterTextChanged forwards text only from that point on.
        inputDisposable =
            Observable.create(textWatcher)
                .throttleLast(INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.isNullOrEmptyOrBlank()) {
                        displayRecommendFragment()
                    } else {
                        displayResultFragment(it.trim(), false)
                    }
                }
        etSearchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The keyboard search action goes through the search button's click, so both paths share
        // the empty-text check and the tracking call.
        etSearchView.onEditorAction { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewBinding.tvOrderSearchSearch.performClick()
            }
        }
        // The keyword is saved here because setText("") only reaches displayRecommendFragment
        // after the throttle window, when the box is already empty and nothing would be saved.
        viewBinding.ivOrderSearchCloseIcon.onNoDoubleClickListener {
            val searchKeywords = viewBinding.etOrderSearchSearchBox.text.toString()
            if (searchKeywords.isNotNullOrEmptyOrBlank()) {
                orderSearchViewModule.saveKeywordObservable(searchKeywords)
            }
            viewBinding.etOrderSearchSearchBox.setText("")
        }
        viewBinding.tvOrderSearchSearch.onNoDoubleClickListener {
            val searchKeywords = viewBinding.etOrderSearchSearchBox.text.toString()
            // Blank input only shows a toast; other input is shown as an explicit search and
            // recorded by OrderTrackUtil.
            if (searchKeywords.isNullOrEmptyOrBlank()) {
                val info = getString(R.string.toastSearchRestaurants_contentEmpty)
                FTToast.showToast(this, info)
            } else {
                displayResultFragment(searchKeywords,true)
                OrderTrackUtil.searchHistoricalOrdersSearchClick()
            }
        }
    }

    /**
     * Bridges EditText edits into the Rx stream; until subscription sets the emitter, and after it
     * is disposed, edits are dropped.
     */
    private inner class KeywordsInputWatcher : TextWatcher, ObservableOnSubscribe<String> {

        private var emitter: ObservableEmitter<String>? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (emitter != null && !emitter!!.isDisposed) {
                // A null Editable is sent as an empty string, which the subscriber treats as
                // blank.
                emitter!!.onNext(s?.toString()?.trim() ?: "")
            }
        }

        override fun subscribe(emitter: ObservableEmitter<String>) {
            this.emitter = emitter
        }
    }

    private fun displayRecommendFragment() {
        // The early return also stops the echo of setText("") below, which arrives as blank text
        // after the throttle window, from saving and clearing a second time.
        if (currentDirection == RECOMMEND_TAG) {
            return
        }
        currentDirection = RECOMMEND_TAG
        //保存当前搜索关键字
        val searchKeywords = viewBinding.etOrderSearchSearchBox.text.toString()
        if (searchKeywords.isNotNullOrEmptyOrBlank()) {
            orderSearchViewModule.saveKeywordObservable(searchKeywords)
        }
        viewBinding.etOrderSearchSearchBox.setText("")
        val fm = supportFragmentManager
        var fragment = fm.findFragmentByTag(RECOMMEND_TAG)
        // replace takes every other fragment out of the container, including the result fragment,
        // so a later result display builds a new one.
        if (fragment != null) {
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.fl_order_search_container, fragment)
            transaction.show(fragment)
            transaction.commitAllowingStateLoss()
        } else {
            // On the first display the fragment is only added under its tag, with nothing to
            // replace.
            fragment = createRecommendFragment()
            val transaction = fm.beginTransaction()
            transaction.add(R.id.fl_order_search_container, fragment, RECOMMEND_TAG)
            transaction.commitAllowingStateLoss()
        }

    }

    private fun createRecommendFragment(): Fragment {
        return OrderSearchRecommendFragment()
    }


    private fun displayResultFragment(keywords: String,isClickSearch:Boolean) {
        val fm = supportFragmentManager

        val recommendFragment = fm.findFragmentByTag(RECOMMEND_TAG)

        val resultFragment = fm.findFragmentByTag(RESULT_TAG)
        // With an existing result fragment the new keyword goes through the view model, and hide
        // and show run only when switching from recommendations.
        if (resultFragment != null) {
            //设置搜索关键字
            orderSearchViewModule.changeKeywordObservable(keywords)
            if (currentDirection != RESULT_TAG) {
                val transaction = fm.beginTransaction()
                if (recommendFragment != null) {
                    transaction.hide(recommendFragment)
                }
                transaction.show(resultFragment)
                transaction.commitAllowingStateLoss()
                currentDirection = RESULT_TAG
            }
        } else {
            // A new result fragment gets its keyword from its arguments, and the view model
            // keyword is set to empty.
            orderSearchViewModule.changeKeywordObservable("")
            //创建resultFragment
            val newFragment = createResultFragment(keywords)
            val transaction = fm.beginTransaction()
            if (recommendFragment != null) {
                transaction.hide(recommendFragment)
            }
            transaction.add(R.id.fl_order_search_container, newFragment, RESULT_TAG)
            transaction.commitAllowingStateLoss()
            currentDirection = RESULT_TAG
        }
        // Only explicit searches hide the keyboard and clear focus, so throttled typing keeps the
        // user editing.
        if (isClickSearch) {
            inputViewLossFocus()
        }
    }

    private fun createResultFragment(keywords: String): Fragment {
        val fm = supportFragmentManager
        //keyWords
        val bundle = bundleOf("keyWords" to keywords)
        // The fragment comes from the FragmentManager's FragmentFactory; the cast below throws if
        // that factory returns another type.
        val fragment =
            fm.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                OrderSearchResultFragment::class.java.name
            )
        fragment.arguments = bundle
        return fragment as OrderSearchResultFragment
    }

    private fun inputViewLossFocus() {
        hideSoftKeyboard(
            viewBinding.etOrderSearchSearchBox
        )
        viewBinding.etOrderSearchSearchBox.clearFocus()
    }

    private fun initBackPressed() {
        // The callback is bound to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        if (!isFinishing) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
    }

    private fun finishActivity() {
        // Back from results returns to recommendations, which saves the keyword and clears the
        // box; back from recommendations hides the keyboard and closes the screen.
        if (currentDirection == RESULT_TAG) {
            displayRecommendFragment()
        } else {
            hideSoftKeyboard(
                viewBinding.etOrderSearchSearchBox
            )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the throttled stream so no fragment transaction runs after destruction;
        // it throws if initSearchView never set inputDisposable.
        inputDisposable.dispose()
        viewBinding.etOrderSearchSearchBox.removeTextChangedListener(afterTextChangedWatcher)
    }
}
