/*
 * Lets a web page subscribe to events sent into native code. registerNativeObserver stores an
 * observer in the shared NativeSubscription map under this plugin instance's UUID, and every later
 * event is pushed to the handleCallback of that register call. unregisterNativeObserver or the
 * lifecycle onDestroy removes the entry, so each plugin instance holds at most one subscription.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.observer

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

import java.util.HashMap
import java.util.UUID

/**
 * 注册的观察者在解绑或页面销毁后自动释放(onDestroy)
 *
 * 注册空间通知
 * H5使用示例
 *
    const callID = JsSdk.call(
       {
        protocol: PROTOCOL_BASE,
        method: 'registerNativeObserver',
        params: { },
        },
      function (resp) {
        if (resp.status === 0) {
            //! 如需多次使用可创建方法
        const notify = resp.data;
        console.log('registerNativeObserver notify: ', notify)
        } else {
        console.log('fail', resp.status); // 调用失败，请自行捕获异常
          }
         });

    解绑空间通信
    JsSdk.call({
    protocol: PROTOCOL,
    method: 'unregisterNativeObserver',
    params: { },
    },function() {})

 *
 */
@Plugin(
    methods = [
        "registerNativeObserver",
        "unregisterNativeObserver"
    ]
)
class NativeObserverPlugins: HBAsyncPluginImpl() {

    companion object{
        private const val EVENT_KEY = "eventKey"
        private const val EVENT_DATA = "eventData"
    }

    /**
     * Made once per plugin instance and reused as the map key, so a second register from the same
     * instance replaces the first observer instead of adding one.
     */
    private val pluginsUUID by lazy {
        UUID.randomUUID()
    }

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Neither branch answers the call directly, and any other method name does nothing.
        if (method == "registerNativeObserver"){
            NativeSubscription.registerNativeObserver(pluginsUUID, NativeObservableImpl(handleCallback, callback))
        } else if (method == "unregisterNativeObserver"){
            NativeSubscription.unregisterNativeObserver(pluginsUUID)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removing an absent key has no effect, so this runs whether or not the page ever
        // registered.
        NativeSubscription.unregisterNativeObserver(pluginsUUID)
    }

    /**
     * Holds the handleCallback of the register call, so every event answers that same web
     * callback; its eventKey and eventData keys match those NotifyNativePlugins reads.
     */
    inner class NativeObservableImpl(
        private val handleCallback: String?,
        private val callback: OnHybridInvokeCallback?): NativeObserver{
        override fun onEvent(eventKey: String, eventData: Any?) {
            val map = HashMap<String, Any?>()
            map[EVENT_KEY] = eventKey
            map[EVENT_DATA] = eventData
            // Called once per event, so one register yields many results; for example, two
            // notifies give two success results, each with eventKey and eventData.
            callback?.callback(handleCallback, HBResultEntity.success(map))
        }
    }
}
