/*
 * Base for one kind of share. share checks that the bound activity or fragment still yields a
 * FragmentActivity, then hands off to doShare, which subclasses implement. Result blocks set
 * through the setters are fired by the dispatch methods, and the complete block runs after both
 * success and failure. Creating an action registers an observer on the owner's lifecycle, and that
 * observer disposes the shared subscription when the owner is destroyed.
 */
package com.jalvabex.ca.share.core

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvabex.ca.share.model.ShareData
import com.jalvabex.ca.share.model.ShareResult
import io.reactivex.disposables.CompositeDisposable

abstract class ShareAction<D : ShareData>(
    private val requestManager: ShareRequestManager
) {

    private var success: ((D) -> Unit)? = null
    private var fail: ((D, Int, String) -> Unit)? = null
    private var complete: ((D) -> Unit)? = null

    val subscription = CompositeDisposable()

    protected val context: FragmentActivity?
        get() = when {
            // The activity wins when both are set. A fragment no longer attached to an activity
            // yields null here, which share reports as CONTEXT_ERROR.
            requestManager.activity != null -> requestManager.activity
            requestManager.fragment != null -> requestManager.fragment?.activity
            else -> null
        }

    init {
        // 没有Activity/Fragment时不监听生命周期
        (requestManager.activity ?: requestManager.fragment)?.lifecycle?.addObserver(ShareActionObserverImpl())
    }

    fun share(data: D) {
        if (context == null) {
            dispatchShareFailed(data, ShareResult.CONTEXT_ERROR)
            return
        }
        doShare(data)
    }

    fun setShareSuccessBlock(success: ((D) -> Unit)? = null) {
        this.success = success
    }

    fun setShareFailBlock(fail: ((D, Int, String) -> Unit)? = null) {
        this.fail = fail
    }

    fun setShareCompleteBlock(complete: ((D) -> Unit)? = null) {
        this.complete = complete
    }

    fun dispatchShareSuccess(data: D) {
        success?.invoke(data)
        complete?.invoke(data)
    }

    fun dispatchShareFailed(data: D, result: ShareResult) {
        // A null message reaches the fail block as an empty string.
        fail?.invoke(data, result.code, result.msg.orEmpty())
        complete?.invoke(data)
    }

    fun dispatchShareComplete(data: D) {
        complete?.invoke(data)
    }

    abstract fun doShare(data: D)

    inner class ShareActionObserverImpl : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Once the container is disposed, RxJava disposes anything added to it later straight
            // away.
            if (!subscription.isDisposed) {
                subscription.dispose()
            }
        }
    }
}
