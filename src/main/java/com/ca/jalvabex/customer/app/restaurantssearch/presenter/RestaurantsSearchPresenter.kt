/*
 * Presenter for the restaurant search screen: it turns edits in a search box into debounced
 * keyword callbacks on the main thread and saves trimmed keywords to a local history table. It
 * also looks up keyword-to-link mappings and sends search commands and metric names to the server.
 * Use cases are created once the view is attached, and every Rx subscription goes through
 * addSubscription so it is tied to the presenter.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.presenter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.SearchWordLinkConfigCacheUtil
import ca.jalvabex.common.dao.AppDatabase
import ca.jalvabex.common.entity.SearchWordLinkConfigBean
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.DbUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurants.usecase.SearchWorkLinkConfigUseCase
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsSearchContact
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.common.ReportGrafanaMetricUseCase
import com.ca.jalvabex.domain.common.ReportSearchCommandUseCase
import com.ca.jalvabex.domain.common.request.ReportGrafanaMetricRequest

import jalvabex.common.android.prompt.toast.FTToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class RestaurantsSearchPresenter : BasePresenter<RestaurantsSearchContact.View>(),
    RestaurantsSearchContact.Presenter<RestaurantsSearchContact.View> {
    companion object {
        /**
         * Quiet period in milliseconds that the input box must stay unchanged before a keyword is
         * passed on.
         */
        const val pickIntervalTime = 300 //输入搜索的间隔，毫秒
    }

    /**
     * Set only in attachView, so calling getSearchWordLinkConfigData before a view is attached
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var searchWordLinkConfigDataUseCase: SearchWorkLinkConfigUseCase
    /**
     * Built lazily on first use and shared by both report use cases, so they use one repository
     * instance.
     */
    private val commonApiRepository by lazy {
        CommonApiRepository()
    }
    private val reportGrafanaMetricUseCase by lazy {
        ReportGrafanaMetricUseCase(
            lifecycleOwnerCompat,
            commonApiRepository
        )
    }
    private val reportSearchCommandUseCase by lazy {
        ReportSearchCommandUseCase(
            lifecycleOwnerCompat,
            commonApiRepository
        )
    }
    /**
     * Read once from the attached view's activity on first access and then reused; it needs a view
     * to be attached when first read.
     */
    private val language: String by lazy {
        InternationalLanguageManager.instance.getCachedLanguageType(view.getActivity())
    }

    override fun attachView(view: RestaurantsSearchContact.View?) {
        super.attachView(view)
        // Built after super.attachView so that lifecycleOwnerCompat refers to the newly attached
        // view.
        searchWordLinkConfigDataUseCase = SearchWorkLinkConfigUseCase(
            lifecycleOwnerCompat
        )
    }

    override fun monitorInputBoxChanges(
        etSearchRestaurant: EditText,
        changeListener: (keyword: String) -> Unit
    ) {
        // Each afterTextChanged call emits the whole current text, and debounce drops any value
        // followed by another within 300 ms. For example, typing "p", "pi", "piz" quickly and then
        // pausing delivers only "piz", 300 ms after the last key.
        val subscribe =
            Observable.create<String> { emitter ->
                etSearchRestaurant.addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(s: Editable) {
                        //搜索关键值发生改变
                        if (emitter.isDisposed) {
                            emitter.onComplete()
                        } else {
                            val keyword = s.toString()
                            emitter.onNext(keyword)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                })
            }
                .debounce(pickIntervalTime.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ keyword: String ->
                    changeListener(keyword)
                }, {
                })
        // Registered with the presenter so the text stream is disposed together with its other
        // subscriptions.
        addSubscription(subscribe)
    }

    /**
     * 保存关键词到数据库
     */

    override fun saveHistoryKeyword(keyword: String) {
        // Whitespace-only input such as "   " is ignored; anything else is saved in trimmed form.
        if (keyword.trim().isEmpty()) {
            return
        }
        // Copied into a local before the background task runs, so the lazy getter, which reads the
        // view's activity, is evaluated on the calling thread.
        val currentLanguage = language
        // The database write runs through DbUtils' Rx helper, and its subscription is tracked like
        // the text stream.
        addSubscription(DbUtils.runDbTaskForRxJava {
            AppDatabase.getInstance(FTApplication.getApp()).searchRestaurantHistoryDao()
                .let { searchRestaurantHistoryDao ->
                    val now = System.currentTimeMillis()
                    // Saves the trimmed keyword with the current time in milliseconds, the country
                    // code, WeChat id and grid id from the app config, and the cached language.
                    searchRestaurantHistoryDao.updateKeyword(
                        FTApplication.config.getCountryCode(),
                        FTApplication.getConfig().getWechatId().toString(),
                        FTApplication.getConfig().gridId,
                        now,
                        keyword.trim(),
                        currentLanguage
                    )
                }
        })

    }


    //<editor-fold desc="搜索关键词变链接">
    fun getSearchWordLinkConfigData() {
        // Sends no request parameters; the overrides below decide which failures become toasts.
        searchWordLinkConfigDataUseCase.execute(null, object :
            BizResultObserver<SearchWordLinkConfigBean, ExtraData>() {
            // Together with onErrorToast below, API errors show their message as a toast.
            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun success(result: BaseResponse2<SearchWordLinkConfigBean, ExtraData>?) {
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<SearchWordLinkConfigBean, ExtraData>) {
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun isServerError(throwable: Throwable?): Boolean {
                return false
            }

            override fun onErrorToast(msg: String?) {
                // A null message produces no toast; the application context is used, so no
                // attached activity is needed.
                msg?.let {
                    FTToast.showToast(BaseApplication.getApplication(), it)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return false
            }

            override fun isErrorToast(code: Int): Boolean {
                return false
            }
        })

    }
    //</editor-fold>

    fun reportGrafanaMetric(name: String) {
        // Sends the metric name in the background with login handling and all error toasts turned
        // off.
        reportGrafanaMetricUseCase.ktxExecute2Inner(UseCaseExecuteOption<ReportGrafanaMetricRequest, Any, ExtraData>().apply {
            request = ReportGrafanaMetricRequest(
                name
            )
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    fun getSearchWordLink(keywords: String?): String? {
        // Looks up the keyword in the cached link configuration; the return value may be null.
        val searchWordLink =
            SearchWordLinkConfigCacheUtil.instance.getSearchWordLink(keywords)
        // A search command is reported only when a non-blank link exists, e.g. when a keyword maps
        // to a configured page.
        if (searchWordLink.isNotNullOrEmptyOrBlank()) {
            reportSearchCommand(keywords)
        }
        return searchWordLink
    }

    fun reportSearchCommand(command: String?) {
        // Sends the raw command string as the request, with login handling and toasts turned off
        // like the metric report.
        reportSearchCommandUseCase.ktxExecute2Inner(UseCaseExecuteOption<String, Any, ExtraData>().apply {
            request = command
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }
}
