/*
 * Keeps a list of listeners that session changes are broadcast to, opens conversations with
 * optional parameters, and turns the server's unread-count query into an Observable that emits a
 * count instead of an error.
 */
package ca.jalvabex.android.udesk.adapter

import android.content.Context

import ca.jalvabex.android.udesk.UDeskManager
import ca.jalvabex.android.udesk.core.UDeskSessionActivity
import ca.jalvabex.android.udesk.core.net.UDeskApiService
import ca.jalvabex.android.udesk.listener.IUDeskInterface
import ca.jalvabex.android.udesk.listener.UDeskSessionChangeListener
import ca.jalvabex.lib_net.FTRetrofitClientV3

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The conversation runs in [UDeskSessionActivity]; unread counts come from the app's server.
 */
class UDeskManagerV2 : IUDeskInterface {

    /**
     * Copy-on-write: the broadcast iterates over a snapshot, so a listener may remove itself
     * inside notifySessionChange without breaking the loop.
     */
    private val listeners = CopyOnWriteArrayList<UDeskSessionChangeListener>()

    override fun startUDeskConversation(context: Context, param: HashMap<String, String>?) {
        UDeskSessionActivity.start(context, param)
    }

    override fun startUDeskConversation(context: Context) {
        UDeskSessionActivity.start(context, null)
    }

    override fun addDelegateListener(listener: UDeskSessionChangeListener) {
        // addIfAbsent keeps a listener from being registered twice, so it is notified once per
        // change.
        listeners.addIfAbsent(listener)
    }

    override fun removeDelegateListener(listener: UDeskSessionChangeListener) {
        listeners.remove(listener)
    }

    override fun notifySessionChange(addOrRemove: Boolean) {
        listeners.forEach { it.notifySessionChange(addOrRemove) }
    }

    @Deprecated("use getUnreadMessageCount")
    override fun getUnreadMessage(context: Context, onUnreadMessageCallback: UDeskManager.OnUnreadMessageCallback): Disposable {
        // The callback always runs on the main thread; its error branch only acts as a fallback,
        // since getUnreadMessageCount already maps errors to 0.
        return getUnreadMessageCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUnreadMessageCallback.onUnreadMessage(it) }, { onUnreadMessageCallback.onUnreadMessage(0) })
    }

    /**
     * A failed request or a response without data counts as no unread message.
     */
    override fun getUnreadMessageCount(): Observable<Int> {
        // The service is created anew on each call rather than cached.
        val service = FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient, UDeskApiService::class.java
        )
        // Example: a success response with data.count 3 emits 3, while a success without data or a
        // failure response emits 0.
        return service.queryUnReadCount()
            .subscribeOn(Schedulers.io())
            .map { if (it.isSuccess) it.data?.count ?: 0 else 0 }
            .onErrorReturnItem(0)
    }
}
