/*
 * Runs a goods search screen with an input bar on top and a child area that switches between a
 * recommendation page and a result page. Typed text passes through a TextWatcher that is also an
 * RxJava source, is throttled, and then shows recommendations when blank or results otherwise. The
 * search key, the search button and keywords pushed through the view model go straight to the
 * result page. currentDirection records which child page is showing and is shared by both display
 * methods and the back handler. inputDisposable is only assigned in initView and is disposed in
 * onDestroy.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsSearchPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.observer.GoodsSearchViewModel2
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.GoodsSearchV2PresenterImpl
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsSearchV2Activity
import com.ca.jalvabex.customer.databinding.GoodsSearchV2LayoutBinding
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onEditorAction

class GoodsSearchV2Fragment :
    KTXSupportBaseFragment<GoodsSearchV2LayoutBinding, GoodsSearchV2PresenterImpl>(),
    GoodsSearchV2View {
    companion object {
        const val PAGE_MODEL_KEY: String = "pageModel"
        private const val RESULT_TAG = "result"
        private const val RECOMMEND_TAG = "recommend"
        /**
         * Window for throttleLast: only the latest text in each 300 ms period is emitted, so
         * typing "p", "pi" and "piz" within one period yields only "piz" when the period ends.
         */
        private const val PICK_INTERVAL_TIME = 300L
    }

    /**
     * Scoped to this fragment; it carries keywords and flags between this screen and its child
     * pages.
     */
    private val mViewModel: GoodsSearchViewModel2 by lazy {
        ViewModelProvider(this).get(GoodsSearchViewModel2::class.java)
    }
    /**
     * Same view model class but a separate, activity-scoped instance used for the shop cart layout
     * flag; lazy caches null if the fragment had no activity at first access.
     */
    private val mActivityViewModel: GoodsSearchViewModel2? by lazy {
        activity?.let {
            ViewModelProvider(it).get(GoodsSearchViewModel2::class.java)
        }
    }
    private lateinit var inputDisposable: Disposable
    /**
     * Null until the first display call, then RESULT_TAG or RECOMMEND_TAG; displayResultFragment
     * compares against it to decide whether the pages must be swapped.
     */
    private var currentDirection: String? = null
    private val textWatcher = KeywordsInputWatcher()
    /**
     * Kept so finishActivity can detach the clear-icon watcher before leaving.
     */
    private var afterTextChangedWatcher: TextWatcher? = null
    /**
     * Its restaurantId goes to analytics and the recommendation page, and the whole model goes to
     * the result page.
     */
    private var pageModel: GoodsSearchPageModel? by IntentParcelableProperty(PAGE_MODEL_KEY)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GoodsSearchV2LayoutBinding {
        return GoodsSearchV2LayoutBinding.inflate(inflater)
    }

    override fun createFactory(): IPresenter.Factory<GoodsSearchV2PresenterImpl> {
        return IPresenter.Factory {
            GoodsSearchV2PresenterImpl()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools().setStatusBar(
            activity,
            viewBinding.llTopGoodsFind.root, true
        )

        viewBinding.llTopGoodsFind.etSearchRestaurant.let {
            it.isFocusableInTouchMode = true
            it.isFocusable = true
            it.setOnClickListener {
                it.requestFocus()
            }
            // Hides the clear icon (and re-opens the keyboard) while the input is blank
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        if (s.toString().isBlank()) {
                            viewBinding.llTopGoodsFind.ivCloseSearchRestaurant.visibility = View.INVISIBLE
                            it.showSoftKeyboard()
                            return
                        }
                        viewBinding.llTopGoodsFind.ivCloseSearchRestaurant.visibility = View.VISIBLE
                        return
                    }
                    viewBinding.llTopGoodsFind.ivCloseSearchRestaurant.visibility = View.INVISIBLE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            // Listeners run in the order added, so the clear icon updates before textWatcher emits
            // the keyword.
            it.addTextChangedListener(watcher)
            afterTextChangedWatcher = watcher
            it.addTextChangedListener(textWatcher)
            // Typed searches pass isClickSearch false, so the keyboard stays open while results
            // refresh.
            inputDisposable =
                Observable.create(textWatcher).throttleLast(
                    PICK_INTERVAL_TIME,
                    TimeUnit.MILLISECONDS,
                ).observeOn(AndroidSchedulers.mainThread()).subscribe { keywords ->
                    if (keywords.isNullOrBlank()) {
                        displayRecommendFragment()
                    } else {
                        displayResultFragment(keywords.trim(), false)
                    }
                }
            it.imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The search key reuses the search button path, so the empty check, analytics and
            // focus handling stay in one place.
            it.onEditorAction { textView, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewBinding.llTopGoodsFind.tvLocation.performClick()
                }
            }
        }
        viewBinding.llTopGoodsFind.vTopLeftBack.onClick {
            activity?.onBackPressed()
        }
        // Blank text only shows a toast; otherwise the untrimmed text is logged with the
        // restaurant id, the trimmed text is searched, and isClickSearch true hides the keyboard.
        viewBinding.llTopGoodsFind.tvLocation.onClick {
            val text = viewBinding.llTopGoodsFind.etSearchRestaurant.text.toString()
            if (text.isNullOrBlank()) {
                showToast(R.string.toastSearchRestaurants_contentEmpty)
                return@onClick
            }
            GrowingIOUtils.initGrowingIo(
                RestaurantGioEventTracker.searchGoodsKeyword(
                    pageModel?.restaurantId,
                    text
                )
            )
            viewBinding.llTopGoodsFind.etSearchRestaurant.clearFocus()
            displayResultFragment(text.trim(), true)
        }
        viewBinding.llTopGoodsFind.ivCloseSearchRestaurant.onClick {
            // Both watchers then see empty text: the icon hides, the keyboard opens, and the
            // throttled stream emits "", which later shows recommendations.
            viewBinding.llTopGoodsFind.etSearchRestaurant.setText("")
        }
        // textWatcher is detached around setText so the stream does not emit the same keyword
        // again and trigger a second display; the clear-icon watcher still runs.
        mViewModel.getMNotifySearchLiveData().observe(this) {
            if (it != null) {
                viewBinding.llTopGoodsFind.etSearchRestaurant.apply {
                    clearFocus()
                    removeTextChangedListener(textWatcher)
                    setText(it)
                    addTextChangedListener(textWatcher)
                }
                displayResultFragment(it, true)
            }
        }
        // True shows the keyboard; false or null hides it and clears focus.
        mViewModel.getChangeInputViewFocusLiveDate().observe(this) { focusable ->
            if (focusable == true) {
                viewBinding.llTopGoodsFind.etSearchRestaurant.showSoftKeyboard()
            } else {
                inputViewLossFocus(viewBinding.llTopGoodsFind.etSearchRestaurant)
            }
        }
        val searchDrawable =
            getTintDrawable(
                viewBinding.llTopGoodsFind.ivSearchRestaurantIcon.context,
                R.mipmap.ic_restaurant_detail_search
            )
        DrawableCompat.setTint(
            searchDrawable,
            ContextCompat.getColor(
                viewBinding.llTopGoodsFind.ivSearchRestaurantIcon.context,
                R.color.common_color_FF999999
            )
        )
        viewBinding.llTopGoodsFind.ivSearchRestaurantIcon.setImageDrawable(searchDrawable)
        initBackPressed()
    }

    /**
     * mutate gives the drawable its own state, so the tint applied in initView does not change
     * other drawables loaded from the same resource; the !! throws if the resource cannot be
     * loaded.
     */
    private fun getTintDrawable(context: Context, drawableRes: Int): Drawable {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        return DrawableCompat.wrap(drawable.mutate())
    }

    // Feeds the trimmed input text into the throttled search stream
    private class KeywordsInputWatcher : TextWatcher, ObservableOnSubscribe<String> {
        /**
         * Null until the Observable is subscribed; text changes before that are dropped.
         */
        private var emitter: ObservableEmitter<String>? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            emitter?.let {
                if (it.isDisposed) {
                    return
                }
                // A null Editable becomes "", which the subscriber treats as blank and answers
                // with recommendations.
                it.onNext(s?.toString()?.trim().orEmpty())
            }
        }

        /**
         * Only one emitter is held; a later subscription would replace the earlier one.
         */
        override fun subscribe(emitter: ObservableEmitter<String>) {
            this.emitter = emitter
        }
    }

    private fun inputViewLossFocus(view: EditText) {
        activity?.hideSoftKeyboard(view)
        view.clearFocus()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Focus is requested after the shared element enter transition ends, so the input gains
        // focus only once the animated views have settled.
        requireActivity().setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
                requireActivity().runOnUiThread {
                    viewBinding.llTopGoodsFind.etSearchRestaurant.requestFocus()
                }
            }
        })
        // The screen always opens on the recommendation page.
        displayRecommendFragment()
    }

    private fun createResultFragment(keywords: String): Fragment {
        val bundle: Bundle = bundleOf(PAGE_MODEL_KEY to pageModel, "keywords" to keywords)
        // The page is created through the child fragment factory by class name, gets its
        // arguments, and is cast back to its concrete type.
        return childFragmentManager.fragmentFactory.instantiate(
            ClassLoader.getSystemClassLoader(),
            GoodsSearchResultV2Fragment::class.java.name
        ).also {
            it.arguments = bundle
        } as GoodsSearchResultV2Fragment
    }

    private fun createRecommendFragment(): Fragment {
        val bundle: Bundle = bundleOf("restaurantId" to pageModel?.restaurantId)
        return childFragmentManager.fragmentFactory.instantiate(
            ClassLoader.getSystemClassLoader(),
            GoodsSearchRecommendV2Fragment::class.java.name
        ).also {
            it.arguments = bundle
        } as GoodsSearchRecommendV2Fragment
    }

    /**
     * With a result page present, only the keyword is pushed; when coming back from
     * recommendations, the old list is also cleared and the pages are swapped. Example: search
     * "rice" adds the page, clearing the text shows recommendations, and typing "noodle" updates
     * the keyword, sets the clear flag and shows the same page again. The shop cart layout is
     * shown in every case.
     */
    override fun displayResultFragment(keywords: String, isClickSearch: Boolean) {
        mActivityViewModel?.getMDisplayShopCartLayoutLiveData()?.value = true
        val currentRecommendFragment = childFragmentManager.findFragmentByTag(RECOMMEND_TAG)
        val currentResultFragment = childFragmentManager.findFragmentByTag(RESULT_TAG)
        if (currentResultFragment != null) {
            // The keyword is set before the page is shown, so the result page already holds the
            // new keyword when it appears.
            mViewModel.getUpdateResultKeywordLiveDate().value = keywords
            if (currentDirection != RESULT_TAG) {
                mViewModel.getCleanResultGoodsListLiveDate().value = true
                currentDirection = RESULT_TAG
                childFragmentManager.beginTransaction().apply {
                    currentRecommendFragment?.let {
                        hide(it)
                    }
                    show(currentResultFragment)
                    // Posted commit that is allowed even after state saving, at the cost of the
                    // change not being saved.
                    commitAllowingStateLoss()
                }
            }
        } else {
            currentDirection = RESULT_TAG
            childFragmentManager.beginTransaction().apply {
                currentRecommendFragment?.let {
                    hide(it)
                }
                add(R.id.container_layout, createResultFragment(keywords), RESULT_TAG)
                // added at once: a second search arriving before a posted commit (the typed text's and the search key's)
                // would find no result page and add another over it
                commitNowAllowingStateLoss()
            }
        }
        if (isClickSearch) {
            inputViewLossFocus(viewBinding.llTopGoodsFind.etSearchRestaurant)
        }
    }

    /**
     * Sets the direction and hides the shop cart layout first. It reuses an existing
     * recommendation page, or adds one on the first call.
     */
    override fun displayRecommendFragment() {
        currentDirection = RECOMMEND_TAG
        mActivityViewModel?.getMDisplayShopCartLayoutLiveData()?.value = false
        val currentResultFragment = childFragmentManager.findFragmentByTag(RESULT_TAG)
        val currentRecommendFragment = childFragmentManager.findFragmentByTag(RECOMMEND_TAG)
        if (currentRecommendFragment != null) {
            childFragmentManager.beginTransaction().apply {
                currentResultFragment?.let {
                    hide(it)
                }
                show(currentRecommendFragment)
                commitAllowingStateLoss()
            }
        } else {
            childFragmentManager.beginTransaction().apply {
                currentResultFragment?.let {
                    hide(it)
                }
                add(R.id.container_layout, createRecommendFragment(), RECOMMEND_TAG)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * On the result page, an open mini shop cart is closed and consumes the back press; otherwise
     * non-blank input is pushed to the history LiveData before finishing. On the recommendation
     * page it finishes at once.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (currentDirection == RESULT_TAG) {
                val miniShopCart = (activity as? GoodsSearchV2Activity)?.viewBinding?.shopCartCardLayout
                if (miniShopCart?.hasDisplayMiniShopCart() == true) {
                    miniShopCart.dismissMiniShopCart()
                    return
                }
                val text = viewBinding.llTopGoodsFind.etSearchRestaurant.text.toString()
                if (text.isNotNullOrEmptyOrBlank()) {
                    mViewModel.getUpdateHistoryViewLiveDate().value = text
                }
            }
            finishActivity()
        }
    }

    /**
     * Registered with the activity as lifecycle owner, so the callback is removed when the
     * activity is destroyed; nothing is registered if the activity is missing or already
     * finishing.
     */
    private fun initBackPressed() {
        if (activity?.isFinishing == false) {
            activity?.onBackPressedDispatcher?.addCallback(requireActivity(), backPressedCallback)
        }
    }

    /**
     * Detaching the clear-icon watcher stops later text changes from reaching it, in particular
     * its showSoftKeyboard call on blank text. The activity then finishes through its exit
     * transition.
     */
    private fun finishActivity() {
        afterTextChangedWatcher?.let {
            viewBinding.llTopGoodsFind.etSearchRestaurant.removeTextChangedListener(it)
        }
        activity?.supportFinishAfterTransition()
        activity?.hideSoftKeyboard(viewBinding.llTopGoodsFind.etSearchRestaurant)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.hideSoftKeyboard(viewBinding.llTopGoodsFind.etSearchRestaurant)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing marks the emitter disposed, so KeywordsInputWatcher stops emitting further
        // text.
        inputDisposable.dispose()
    }
}
