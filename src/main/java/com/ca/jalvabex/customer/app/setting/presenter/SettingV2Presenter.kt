/*
 * Drives the settings screen. Logout runs through a lazily built use case and tells the view on
 * success. The video cache is measured or deleted on an IO thread, and the result reaches the view
 * on the main thread. Message cache is cleared at once on the caller's thread. Both cache chains
 * pass their disposables to addSubscription so the base presenter holds them, and each callback
 * checks that the view is still attached before using it.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.setting.view.SettingV2View
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.message.MessageNotifyHelper
import com.ca.jalvabex.domain.user.LogoutUseCase
import com.jalvabex.ca.video.VideoCacheFileUtils
import jalvabex.common.android.prompt.toast.FTToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class SettingV2Presenter : BasePresenter<SettingV2View>(), SettingV2IPresenter {

    /**
     * Lazy so that apiRepository, declared below, is read only on first use; an eager initialiser
     * here would run before that delegate is set.
     */
    private val logoutUseCase: LogoutUseCase by lazy {
        LogoutUseCase(lifecycleOwnerCompat, apiRepository)
    }

    private val apiRepository: UserApiRepository by lazy {
        UserApiRepository()
    }

    override fun requestLogout() {
        logoutUseCase.execute(
            null,
            object : BizResultObserver<Void, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean = true

                override fun isSupportLogin(): Boolean = true

                override fun isServerError(throwable: Throwable?): Boolean = true

                override fun success(result: BaseResponse2<Void, ExtraData>?) {
                    // This check is what makes the non-null assertion on the next line hold.
                    if (checkViewAttached()) {
                        view!!.logoutSuccess()
                    }
                }

                // Only the ERROR_TOAST status code counts as an error that needs a toast.
                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    // A null message shows no toast.
                    if (msg != null) {
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean = true

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {}

                override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<Void, ExtraData>?) {}
            }
        )
    }

    override fun queryVideoCacheSize() {
        // The emitted 1 is ignored; it only starts a chain so the folder size lookup runs on the
        // IO scheduler.
        val disposable = Observable.just(1)
            .map {
                VideoCacheFileUtils.getVideoCacheFolderSize(FTApplication.getApp())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showVideoCacheSize(it)
            }, {
                // Any failure while measuring is shown to the user as a size of zero.
                view?.showVideoCacheSize(0L)
            })
        addSubscription(disposable)
    }

    override fun clearVideoCache() {
        val disposable = Observable.just(1)
            .map {
                VideoCacheFileUtils.deleteFolder(File(VideoCacheFileUtils.getVideoCachePath(FTApplication.getApp())))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.clearVideoCacheSuccessed()
            }, {
                // On failure the error goes to Sentry and the view gets no success callback.
                SentryMetrics.catchException("Video","clear_cache",it)
            })
        addSubscription(disposable)
    }

    override fun clearMessageCache() {
        MessageNotifyHelper.deleteMessageCache()
    }
}
