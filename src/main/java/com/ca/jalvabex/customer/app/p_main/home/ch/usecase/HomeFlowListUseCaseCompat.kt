/*
 * Shows and hides the feed-request loading indicator through dialogs that
 * LoadingDialogDelegateFactory creates, instead of through the base class's own dialog. The style
 * comes from loadingStyleType, which setLoadingType can change before a request. Each show or
 * dismiss asks the factory for a delegate that matches the current context and style.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase

import android.app.Dialog
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading.LoadingDialogDelegateFactory
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading.LoadingDialogType

class HomeFlowListUseCaseCompat(owner: LifecycleOwner): HomeFlowListUseCase(owner) {
    //弹窗类型，默认为 NORMAL
    private var loadingStyleType: LoadingDialogType = LoadingDialogType.NORMAL

    /**
     * Calls made after this use the new style. Because dismissal also reads the style, changing it
     * while a loading dialog is showing sends the dismiss call to a delegate of the new type.
     */
    fun setLoadingType(type: LoadingDialogType) {
        this.loadingStyleType = type
    }

    override fun showLoading() {
        val contextObj = context
        if (contextObj != null) {
            // Showing depends on isShowLoading and on a non-null context. Dismissing checks only
            // the context.
            if (isShowLoading){
                loadingFactory.createLoadingDialog(contextObj, loadingStyleType).showLoading()
            }
        }
    }

    override fun dismissLoading() {
        val contextObj = context
        if (contextObj != null) {
            loadingFactory.createLoadingDialog(contextObj, loadingStyleType).dismissLoading()
        }
    }

    // 不使用基类的弹窗，加载弹窗由 loadingFactory 创建
    override fun createLoadingDialog(context: Context): Dialog? {
        return null
    }

    private val loadingFactory = LoadingDialogDelegateFactory()


}
