/*
 * Drives an in-app rating flow: a server check decides whether to prompt, a star dialog collects a
 * rating, and follow-up dialogs either offer a store review with an optional reward or show a
 * result with store, link or feedback actions. startAppRateEvaluate fetches the prompt data and
 * opens the star dialog, while requestAppRateAndGetMili fetches prompt and reward data in one call
 * and opens the follow-up dialog directly. Each new dialog replaces the one held in
 * currentPopupDialog, and each user choice is reported through saveAppRate with the scene and
 * linkId kept in appEvaluateData. When the user leaves the app for the store, a link or feedback,
 * jumpFlag is set, and the lifecycle observer on ON_RESUME either requests a second reward once
 * the reward interval has passed or invokes completeBlock. On ON_STOP it cancels pending requests
 * and closes the dialog.
 */
package com.ca.jalvabex.android.evaluate.delegate

import android.app.Activity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.android.evaluate.AppEvaluateRateTrackUtil
import com.ca.jalvabex.android.evaluate.view.AppOpinionFeedbackActivity
import com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateJumpStoreDialog
import com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateJumpStoreDialogCallback
import com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateRateDialog
import com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateRateDialogCallback
import com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateResultDialog
import com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateResultDialogCallback
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.AppEvaluateBrandStoreUtils
import com.ca.jalvabex.domain.StartAppStoreEvaluateResultCallback
import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.domain.orders.AppRateAndGetMiliUseCase
import com.ca.jalvabex.domain.orders.AppRateGetMiliUseCase
import com.ca.jalvabex.domain.orders.AppRateUseCase
import com.ca.jalvabex.domain.orders.SaveAppRateUseCase
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.order.evaluate.AppEvaluateJumpStoreDialogInfo
import com.ca.jalvabex.model.order.evaluate.AppEvaluateResultDialogInfo
import com.ca.jalvabex.model.order.evaluate.AppRateBean
import com.ca.jalvabex.model.order.evaluate.AppRateGetMiliRequest
import com.ca.jalvabex.model.order.evaluate.AppRateMiliType
import com.ca.jalvabex.model.order.evaluate.AppRateResultPopType
import com.ca.jalvabex.model.order.evaluate.AppRateSceneType
import com.ca.jalvabex.model.order.evaluate.SaveAppRateRequest
import com.ca.jalvabex.spi.ServiceRegistry
import com.lxj.xpopup.core.BasePopupView

import jalvabex.common.android.prompt.toast.FTToast

/**
 * Instances come only from create, which also registers the delegate as a lifecycle observer; the
 * state below is shared by every flow this instance runs, so a new startAppRateEvaluate call
 * replaces completeBlock and a new star dialog replaces appEvaluateData.
 */
class AppEvaluateDelegate private constructor(var context: RouteContext<*>) :
    AppEvaluateDelegateService, LifecycleEventObserver {

    /**
     * Captured once in create from the route context; when it is null the show methods dismiss the
     * current dialog but display nothing new.
     */
    private var activity: Activity? = null
    // 此次评价的星级
    private var appRate = 0
    // 弹窗评价需要的信息
    private var appEvaluateData: AppRateBean? = null
    // 需要跳转商店标识
    internal var jumpFlag = false
    /**
     * Also captured once in create and used only there to attach this observer; the use cases read
     * the owner from the context themselves.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    // 当前显示的弹窗，用于主动dismiss
    private var currentPopupDialog: BasePopupView? = null
    /**
     * End-of-flow callback stored by startAppRateEvaluate; requestAppRateAndGetMili does not set
     * it, so dialogs opened from that path call whatever block is already stored, if any.
     */
    private var completeBlock: (() -> Unit)? = null
    // 间隔时间
    private var intervalTime: Int? = null
    // 去商店跳转时间戳
    private var jumpStoreTimestamp = 0L

    /**
     * One repository is shared by all four use cases and built on the first request.
     */
    private val repository by lazy { OrderApiRepository() }
    /**
     * Unlike the three use cases below it gets no lifecycle owner, and this class never disposes
     * its requests.
     */
    private val saveAppRateUseCase by lazy { SaveAppRateUseCase(owner = null, repository = repository) }
    /**
     * Fetches whether to show the rating prompt for a scene; its previous request is disposed
     * before each new one and on ON_STOP.
     */
    private val appRateUseCase by lazy {
        AppRateUseCase(
            owner = context.getLifecycleOwner(),
            repository = repository
        )
    }
    /**
     * Requests the reward result after a rating or a store visit; a new request disposes the
     * pending one, and ON_STOP disposes it too.
     */
    private val appRateGetMiliUseCase by lazy {
        AppRateGetMiliUseCase(
            owner = context.getLifecycleOwner(),
            repository = repository
        )
    }
    /**
     * Combined prompt-and-reward request used by requestAppRateAndGetMili; ON_STOP does not
     * dispose it.
     */
    private val appRateAndGetMiliUseCase by lazy {
        AppRateAndGetMiliUseCase(
            owner = context.getLifecycleOwner(),
            repository = repository
        )
    }


    companion object {

        /**
         * Rating saved when the star dialog is dismissed with no star chosen, kept apart from the
         * zero that appRate holds before any click.
         */
        const val DEFAULT_APP_RATE = -1

        /**
         * Activity and lifecycle owner are read from the route context, and addObserver makes
         * onStateChanged receive ON_RESUME and ON_STOP; with no lifecycle owner the resume and
         * stop handling never runs.
         */
        fun create(context: RouteContext<*>): AppEvaluateDelegateService {
            val delegate = AppEvaluateDelegate(context)
            delegate.lifecycleOwner = context.getLifecycleOwner()
            delegate.activity = context.getActivity()
            delegate.lifecycleOwner?.lifecycle?.addObserver(delegate)
            return delegate
        }
    }

    /**
     * Fallback without reward: only the RATE_GET_MILI type is handled, a rating of exactly 5 picks
     * goodEvaluateInfo and any other rating picks badEvaluateInfo. E.g. rate 4 sets
     * badEvaluateInfo.rateNum = 4 and shows that dialog; if the chosen info is null nothing is
     * shown and completeBlock is not called here.
     */
    private fun executeOldRateFlow(type: String, rate: Int) {
        if (AppRateMiliType.RATE_GET_MILI.type == type) {
            if (isGoodRate(rate)) {
                appEvaluateData?.goodEvaluateInfo?.run {
                    rateNum = rate
                    showAppEvaluateResultDialog(this)
                }
            } else {
                appEvaluateData?.badEvaluateInfo?.run {
                    rateNum = rate
                    showAppEvaluateResultDialog(this)
                }
            }
        }
    }

    /**
     * Asks for the reward result either for a fresh rating (RATE_GET_MILI) or for a return from
     * the store (GO_APP_STORE_GET_MILI); a single-button popup opens the jump-store dialog, any
     * other popup type opens the result dialog with multipleInfo.
     */
    private fun requestGetMili(type: String, rate: Int) {
        appRateGetMiliUseCase.disposable?.dispose()
        appRateGetMiliUseCase.ktxSilentExecute2 {
            request = (
                AppRateGetMiliRequest(
                    type = type,
                    rateNum = rate,
                    linkId = appEvaluateData?.linkId
                )
            )
            onSuccess {
                it?.data?.apply {
                    when (popupType) {
                        AppRateResultPopType.POP_SINGLE_BUTTON.type -> {
                            singleInfo?.run {
                                // The rating is copied into the jump-store info so that its
                                // onDismiss can save it together with the click type.
                                this.rate = rate
                                showAppEvaluateJumpStoreDialog(dataModel = this)
                                // Kept for the resume check, where needShowDoubleGetMiliPopView
                                // treats it as seconds.
                                intervalTime = this.rewardInterval
                            }
                        }
                        else -> {
                            multipleInfo?.let {
                                showAppEvaluateResultDialog(dataModel = it)
                            }
                        }
                    }
                }
            }

            businessError { code, msg, _ ->
                AppEvaluateRateTrackUtil.reportEvaluateGetMiliError("errorCode: $code + errorMsg: $msg")
                // On a business error the reward step is skipped and the good/bad result dialog
                // from the first response is shown. A network error shows a toast and ends the flow.
                executeOldRateFlow(type, rate)
            }

            //异常提示
            apiError { _, msg, _ ->
                activity?.run {
                    FTToast.showToast(applicationContext, ContextCompat.getString(this, R.string.app_evaluate_get_mili_net_error))
                }
                AppEvaluateRateTrackUtil.reportEvaluateGetMiliError("网络错误 + errorMsg: $msg")
                // No dialog follows a network failure, so the flow ends here.
                completeBlock?.invoke()
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
            //异常提示
        }
    }

    /**
     * appEvaluateData is replaced first because every later dialog, the tracking calls and
     * saveAppRate read scene and linkId from it.
     */
    override fun showAppEvaluateRateDialog(dataModel: AppRateBean) {
        appEvaluateData = dataModel
        currentPopupDialog?.dismiss()
        activity?.run {
            currentPopupDialog = AppEvaluateRateDialog(context = this, object: AppEvaluateRateDialogCallback {
                override fun onRateClick(rating: Float) {
                    // Float stars are truncated, e.g. 4.5 becomes 4; the rating is saved at once,
                    // then the reward request or the no-reward result dialog follows depending on
                    // supportMiLi.
                    val rate = rating.toInt()
                    appRate = rate
                    saveAppRate(rating = rate)
                    if (appEvaluateData?.supportMiLi() == true) {
                        // 送米粒
                        requestGetMili(AppRateMiliType.RATE_GET_MILI.type, rate)
                    } else {
                        executeOldRateFlow(AppRateMiliType.RATE_GET_MILI.type, rate)
                    }
                }

                override fun onDialogDismiss() {
                    // appRate is 0 here only if no star was clicked, so a dismissal after a click
                    // leaves completion to the follow-up dialog.
                    if (appRate == 0) {
                        saveAppRate(rating = DEFAULT_APP_RATE)
                        completeBlock?.invoke()
                    }
                }
            }).showDialog(data = dataModel)
            // Tracks the impression with the scene, defaulting to the home scene when none was
            // set.
            appEvaluateData?.let {
                AppEvaluateRateTrackUtil.appRateTrack("RatingPopupView", it.scene ?: AppRateSceneType.SCENE_HOME.type)
            }
        }
    }

    /**
     * block is invoked only with false, when the response has no data, alert is not true, or the
     * request fails; when a dialog is shown block is not called.
     */
    override fun requestAppRateAndGetMili(scene: String, block: ((Boolean) -> Unit)?) {
        appRateAndGetMiliUseCase.disposable?.dispose()
        appRateAndGetMiliUseCase.ktxSilentExecute2 {
            request = scene
            onSuccess {
                it?.data?.run {
                    if (appRateBean?.alert == true) {
                        // Here the rating comes from the server response rather than a star click,
                        // and the resume check and second reward request later use it.
                        appRate = rate
                        appEvaluateData = appRateBean
                        appEvaluateData?.scene = scene
                        currentPopupDialog?.dismiss()
                        // Same branching as the success handler of requestGetMili; a missing
                        // reward object falls back to the good or bad result dialog chosen by
                        // rate.
                        appRateGetMiliBean?.run {
                            if (this.popupType == AppRateResultPopType.POP_SINGLE_BUTTON.type) {
                                singleInfo?.let {
                                    showAppEvaluateJumpStoreDialog(dataModel = it)
                                    intervalTime = it.rewardInterval
                                }
                            } else {
                                multipleInfo?.run {
                                    showAppEvaluateResultDialog(dataModel = this)
                                }
                            }
                        } ?: executeOldRateFlow(AppRateMiliType.RATE_GET_MILI.type, rate)

                    } else {
                        block?.invoke(false)
                    }
                } ?: block?.invoke(false)
            }
            businessError { code, msg, _ ->
                block?.invoke(false)
            }

            //异常提示
            apiError { _, _, _ ->
                block?.invoke(false)
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
            //异常提示
        }
    }

    /**
     * Stores completeBlock, cancels a pending prompt request and asks whether to prompt for this
     * scene; no alert, a business error or an API error each call completeBlock at once.
     */
    override fun startAppRateEvaluate(scene: String, completeBlock: (() -> Unit)?) {
        this.completeBlock = completeBlock
        appRateUseCase.disposable?.dispose()
        appRateUseCase.ktxExecute2 {
            request = scene
            onSuccess {
                val dataModel = it?.data
                if (dataModel?.alert == true) {
                    // The scene is written into the response so that tracking and saveAppRate can
                    // report it.
                    dataModel.scene = scene
                    showAppEvaluateRateDialog(dataModel)
                } else {
                    completeBlock?.invoke()
                }
            }

            businessError { code, msg, _ ->
                completeBlock?.invoke()
            }

            //异常提示
            apiError { code, msg, _ ->
                completeBlock?.invoke()
            }
        }
    }

    /**
     * The store prompt; submit records jumpFlag and jumpStoreTimestamp so that ON_RESUME can
     * measure how long the user stayed away.
     */
    private fun showAppEvaluateJumpStoreDialog(dataModel: AppEvaluateJumpStoreDialogInfo) {
        currentPopupDialog?.dismiss()
        activity?.run {
            currentPopupDialog = AppEvaluateJumpStoreDialog(
                context = this,
                object : AppEvaluateJumpStoreDialogCallback {
                    override fun submit() {
                        // track
                        appEvaluateData?.scene?.apply {
                            AppEvaluateRateTrackUtil.appRateTrack("GoNowClick", this, "1")
                        }
                        AppEvaluateBrandStoreUtils.openAppStoreToEvaluate(
                            this@run,
                            object : StartAppStoreEvaluateResultCallback {
                                override fun startAppStoreFailed() {
                                    // A failed store launch clears the flag so that ON_RESUME does
                                    // not treat the return as a store visit.
                                    jumpFlag = false
                                }
                            }
                        )
                        jumpFlag = true
                        // Start time for the reward interval checked in
                        // needShowDoubleGetMiliPopView.
                        jumpStoreTimestamp = System.currentTimeMillis()
                    }

                    // Every dismissal saves the rating with the click type; only a null or blank
                    // click type ends the flow here, otherwise completion is left to ON_RESUME,
                    // which acts only if jumpFlag was set.
                    override fun onDismiss(clickType: String?) {
                        saveAppRate(
                            rating = dataModel.rate,
                            clickType = clickType
                        )
                        if (clickType.isNullOrEmptyOrBlank()) {
                            completeBlock?.invoke()
                        }
                    }
                }
            ).showDialog(data = dataModel)

            appEvaluateData?.scene?.apply {
                AppEvaluateRateTrackUtil.appRateTrack(
                    "JumpToAppStorePopupView",
                    this
                )
            }
        }
    }

    /**
     * Result dialog for the no-reward path and for multi-button reward results; the left button
     * ends the flow, and the right button dispatches on its type to the store, a link or the
     * feedback screen, each setting jumpFlag so that the flow is resolved on return.
     */
    private fun showAppEvaluateResultDialog(dataModel: AppEvaluateResultDialogInfo) {
        currentPopupDialog?.dismiss()
        activity?.run {
            currentPopupDialog =
                AppEvaluateResultDialog(
                    context = this,
                    appEvaluateResultDialogCallback = object : AppEvaluateResultDialogCallback {
                        override fun leftButtonClick(type: String?) {
                            completeBlock?.invoke()
                        }

                        override fun rightButtonClick(type: String?) {
                            type?.let {
                                when (it) {
                                    AppCommentType.APP_STORE.type -> {
                                        // track
                                        appEvaluateData?.scene?.apply {
                                            AppEvaluateRateTrackUtil.appRateTrack("GoNowClick", this, "1")
                                        }
                                        AppEvaluateBrandStoreUtils.openAppStoreToEvaluate(
                                            activity!!,
                                            object : StartAppStoreEvaluateResultCallback {
                                                override fun startAppStoreFailed() {
                                                    jumpFlag = false
                                                }
                                            }
                                        )
                                        // Unlike submit in the store dialog, this path leaves
                                        // jumpStoreTimestamp unchanged.
                                        jumpFlag = true
                                    }
                                    AppCommentType.MILI_GO_DETAIL.type -> {
                                        // With a blank link nothing opens and jumpFlag keeps its
                                        // previous value.
                                        if (dataModel.link.isNotNullOrEmptyOrBlank()) {
                                            ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                                                .toList().firstOrNull()?.run {
                                                    startLinkSkip(activity!!, dataModel.link!!)
                                                }
                                            jumpFlag = true
                                            // Clearing the interval makes
                                            // needShowDoubleGetMiliPopView return false, so
                                            // ON_RESUME ends the flow instead of requesting
                                            // another reward.
                                            intervalTime = null
                                        }
                                    }
                                    // Both feedback types open the same screen with the current
                                    // linkId and scene.
                                    AppCommentType.FEED_BACK.type, AppCommentType.MILI_FEED_BACK.type -> {
                                        AppOpinionFeedbackActivity.startAct(
                                            activity,
                                            appEvaluateData?.linkId,
                                            appEvaluateData?.scene
                                        )
                                        jumpFlag = true
                                    }
                                }
                            }
                        }

                        // Saves rateNum truncated to Int; as in the store dialog, only a null or
                        // blank click type ends the flow here.
                        override fun onDismiss(clickType: String?) {
                            saveAppRate(
                                rating = dataModel.rateNum?.toInt(),
                                clickType = clickType
                            )
                            if (clickType.isNullOrEmptyOrBlank()) {
                                completeBlock?.invoke()
                            }
                        }
                    }
                ).showDialog(data = dataModel)
        }
    }

    /**
     * Only five stars counts as good; any other value leads to the bad result info.
     */
    private fun isGoodRate(rating: Int) = rating == 5

    /**
     * Reports a rating or dialog step with scene and linkId taken from appEvaluateData at call
     * time; no success or error handler is attached, so the flow does not react to the outcome.
     */
    private fun saveAppRate(rating: Int?, clickType: String? = null) {
        saveAppRateUseCase.ktxSilentExecute2 {
            val fillRequest = SaveAppRateRequest(
                rate = rating,
                stepType = clickType,
                scene = appEvaluateData?.scene,
                linkId = appEvaluateData?.linkId
            )
            request = fillRequest
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }

    // 判断当前是否用双回弹-需要判断间隔时间
    private fun needShowDoubleGetMiliPopView() : Boolean {
        // True only when an interval is known, a jump happened, the data supports reward, enough
        // time has passed and appRate is non-zero. E.g. intervalTime 10 needs 10 * 1000 = 10000
        // ms: a resume 12000 ms after the jump passes, one after 5000 ms does not.
        intervalTime?.let {
            val nowTime = System.currentTimeMillis()
            if (jumpFlag && appEvaluateData?.supportMiLi() == true
                && nowTime - jumpStoreTimestamp >= it * 1000
            ) {
                return appRate != 0
            }
        } ?: return false
        return false
    }

    /**
     * ON_RESUME resolves a jump out of the app, and both branches clear jumpFlag so each jump is
     * handled once.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                if (needShowDoubleGetMiliPopView()) {
                    // Second reward request for the return from the store, using the stored
                    // rating; its result opens a new dialog through requestGetMili.
                    requestGetMili(AppRateMiliType.GO_APP_STORE_GET_MILI.type, appRate)
                    jumpFlag = false
                } else {
                    if (jumpFlag) {
                        // No interval, interval not yet reached, no reward support or no rating:
                        // the jump simply ends the flow.
                        completeBlock?.invoke()
                        jumpFlag = false
                    }
                }
            }
            // Leaving the screen cancels pending prompt and reward requests and closes the dialog;
            // jumpFlag and the other fields are kept, so the next ON_RESUME can still act on them.
            Lifecycle.Event.ON_STOP -> {
                appRateGetMiliUseCase.disposable?.dispose()
                appRateUseCase.disposable?.dispose()
                currentPopupDialog?.run {
                    dismiss()
                }
            }
            else -> {}
        }
    }
}
