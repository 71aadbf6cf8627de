/*
 * Bridges Flutter UniApi calls to a HybridPlatformManager built around the host FragmentActivity.
 * Each request is turned into a HybridFlutterMsgEntity and sent through asyncInvokeMessage. Its
 * HBResultEntity is converted into a UniApiResponse that either completes the Flutter callback or
 * is emitted as a FlutterUniEvent. The manager exists only when the bound activity is a
 * FragmentActivity, and it also receives activity results, new intents and permission results
 * forwarded from the plugin binding. dispose must be called when the binding goes away, since it
 * unregisters those listeners and destroys the manager.
 */
package ca.jalvabex.common.hybrid.flutter

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.hybrid.core.HybridPlatformManager
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HybridException
import ca.jalvabex.android.hybrid.core.parser.HBMsgParser
import ca.jalvabex.android.hybrid.core.window.AbsContainerDelegate
import ca.jalvabex.android.hybrid.core.window.WindowDelegate
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.ApiError
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.JalvabexUniApi
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.FlutterUniEvent
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.UniApiRequest
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.UniApiResponse
import ca.jalvabex.common.ktx.toJson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.PluginRegistry

class JalvabexUniApiImpl(
    private val binding: ActivityPluginBinding,
    private val flutterEvent: FlutterUniEvent
): JalvabexUniApi, PluginRegistry.ActivityResultListener, PluginRegistry.NewIntentListener,
    PluginRegistry.RequestPermissionsResultListener {

    /**
     * Built during construction and cleared by dispose. It is null when the bound activity is not
     * a FragmentActivity, and then every request method and forwarded activity callback does
     * nothing.
     */
    private var mHybridPlatformManager: HybridPlatformManager<FragmentActivity>? = createHybridPlatformManager()

    private fun createHybridPlatformManager(): HybridPlatformManager<FragmentActivity>? {
        val activity = binding.activity
        return if (activity is FragmentActivity) {
            // Listeners are registered only when a manager is built, so forwarding never starts
            // for a host that is not a FragmentActivity.
            initOnActivityListener(binding)
            HybridPlatformManager.Builder<FragmentActivity>()
                .setWindowDelegate(FlutterWindowDelegate(binding.activity as FragmentActivity))
                .setMessageParser(HBMsgParser.Factory<HybridFlutterMsgEntity> {
                    // Incoming messages are parsed from JSON into HybridFlutterMsgEntity. Results
                    // go back out as the JSON of the HBResultEntity, or as null for a null entity.
                    object : HBMsgParser<HybridFlutterMsgEntity> {
                        override fun parse(message: String): HybridFlutterMsgEntity? {
                            return JsonParseUtils.parseObjectJson(
                                message,
                                HybridFlutterMsgEntity::class.java
                            )
                        }

                        override fun parseResult(entity: HBResultEntity?): String? {
                            return entity?.toJson()
                        }
                    }
                })
                .setContainerDelegate(FlutterContainerDelegate(binding.activity as FragmentActivity))
                .build()
        } else {
            null
        }
    }


    private fun initOnActivityListener(binding: ActivityPluginBinding) {
        binding.addActivityResultListener(this)
        binding.addOnNewIntentListener(this)
        binding.addRequestPermissionsResultListener(this)
    }

    /**
     * Apart from registerEventListener, the result of a request completes the Flutter callback
     * with either the converted response or an ApiError.
     */
    override fun invoke(request: UniApiRequest, callback: (Result<UniApiResponse>) -> Unit) {
        val requestEntity = convertHBMsgEntity(request)
        // registerEventListener is matched by exact method name and routed to event emission
        // instead of a direct reply.
        if (request.method == "registerEventListener") {
            invokeRegisterEventListener(requestEntity, callback)
            return
        }
        mHybridPlatformManager?.asyncInvokeMessage(
            requestEntity,
            { _, entity ->
                val response = resultToResponse(entity!!)
                handleSuccess(response, callback, request.method)
            },
            { _, e ->
                handleError(e, callback, request.method)
            })
    }

    private fun reportMultipleCallbackError(exception: IllegalStateException, method: String) {
        SentryMetricsV2.captureMessage(
            module = "FlutterChannel",
            eventKey = "callback invoke",
            message = "plugin method $method multiple call  \n ${exception.message}"
        )
    }

    // Results are forwarded to Flutter as events named by the "eventKey" in the response data
    private fun invokeRegisterEventListener(
        requestEntity: HybridFlutterMsgEntity,
        callback: (Result<UniApiResponse>) -> Unit
    ) {
        mHybridPlatformManager?.asyncInvokeMessage(
            requestEntity,
            { _, entity ->
                val response = resultToResponse(entity!!)
                // A result whose data lacks a String eventKey emits nothing. On this path only a
                // failure reaches the callback.
                val eventName = response.data["eventKey"] as? String
                if (eventName != null) {
                    flutterEvent.emit(eventName, response) {

                    }
                }
            },
            { _, e ->
                handleError(e, callback, requestEntity.method)
            }
        )
    }

    /**
     * Each success result is emitted as an event named after the request method, and the callback
     * is used only for failures.
     */
    override fun subscribeEvent(request: UniApiRequest, callback: (Result<UniApiResponse>) -> Unit) {
        val requestEntity = convertHBMsgEntity(request)
        mHybridPlatformManager?.asyncInvokeMessage(
            requestEntity,
            { _, entity ->
                val response = resultToResponse(entity!!)
                flutterEvent.emit(request.method, response) {

                }
            },
            { _, e ->
                handleError(e, callback, request.method)
            })

    }

    /**
     * Unlike subscribeEvent, a success result here replies directly to the callback.
     */
    override fun unSubscribeEvent(request: UniApiRequest, callback: (Result<UniApiResponse>) -> Unit) {
        val requestEntity = convertHBMsgEntity(request)
        mHybridPlatformManager?.asyncInvokeMessage(
            requestEntity,
            { _, entity ->
                val response = resultToResponse(entity!!)
                handleSuccess(response, callback, request.method)
            },
            { _, e ->
                handleError(e, callback, request.method)
            })
    }

    private fun handleSuccess(
        response: UniApiResponse,
        callback: (Result<UniApiResponse>) -> Unit,
        method: String
    ) {
        // An IllegalStateException thrown by the callback is caught and reported to metrics as a
        // multiple-call error, so it does not propagate into the manager's result callback.
        try {
            callback(Result.success(response))
        } catch (e: IllegalStateException) {
            reportMultipleCallbackError(e, method)
        }
    }

    private fun handleError(
        exception: HybridException?,
        callback: (Result<UniApiResponse>) -> Unit,
        method: String
    ) {
        try {
            // With an exception, the code is the result status as text, or an empty string when
            // there is no result or status, and the message may be null. Without one, a fixed code
            // -1 and a fixed message are sent.
            if (exception != null) {
                callback(
                    Result.failure(
                        ApiError(
                            exception.result?.status?.toString() ?: "",
                            exception.result?.message
                        )
                    )
                )
            } else {
                callback(
                    Result.failure(
                        ApiError(
                            "-1",
                            "未知异常"
                        )
                    )
                )
            }
        } catch (e: IllegalStateException) {
            reportMultipleCallbackError(e, method)
        }
    }

    /**
     * Status is widened to Long for the response, and data is flattened into a map by objectToMap.
     */
    private fun resultToResponse(result: HBResultEntity): UniApiResponse {
        return UniApiResponse(
            result.status.toLong(),
            result.message,
            objectToMap(result.data)
        )
    }

    /**
     * Converts by round-tripping through JSON into a raw LinkedHashMap, so nested objects become
     * maps and numbers come back as Gson's default Double. Null data, data whose JSON is not an
     * object, or any conversion failure yields an empty map.
     */
    private fun objectToMap(data: Any?): Map<String, Any> {
        return try {
            if (data != null) {
                val json = data.toJson()
                val mapType = TypeToken.get(LinkedHashMap<String, Any>().javaClass)
                Gson().fromJson(json, mapType)
            } else {
                LinkedHashMap()
            }
        } catch (e: Exception) {
            LinkedHashMap()
        }
    }

    /**
     * Params are copied into a new mutable map, and the inherited protocol field carries the whole
     * request as JSON alongside method and params.
     */
    private fun convertHBMsgEntity(request: UniApiRequest): HybridFlutterMsgEntity {
        return HybridFlutterMsgEntity(request.method, request.params.toMutableMap()).apply {
            protocol = request.toJson()
        }
    }

    /**
     * Listeners are removed first so no activity event is forwarded to a destroyed manager.
     * Nulling the field makes later requests and forwarded callbacks no-ops.
     */
    fun dispose() {
        binding.removeActivityResultListener(this)
        binding.removeOnNewIntentListener(this)
        binding.removeRequestPermissionsResultListener(this)
        mHybridPlatformManager?.onDestroy()
        mHybridPlatformManager = null
    }

    /**
     * Returning false reports the event as not handled by this listener, whatever the plugins did
     * with it. The two methods below do the same.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        mHybridPlatformManager?.pluginManager?.dispatchPluginOnActivityResult(requestCode, resultCode, data)
        return false
    }

    override fun onNewIntent(intent: Intent): Boolean {
        mHybridPlatformManager?.pluginManager?.dispatchPluginOnNewIntent(intent)
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        mHybridPlatformManager?.pluginManager?.dispatchPluginOnPermissionResult(requestCode, permissions, grantResults)
        return false
    }

    /**
     * The host activity serves as lifecycle owner, activity and window. There is no fragment, and
     * page-load completion needs no action.
     */
    private class FlutterWindowDelegate(private val fragmentActivity: FragmentActivity) : WindowDelegate<FragmentActivity> {

        override fun getLifecycleOwner(): LifecycleOwner? {
            return fragmentActivity
        }

        override fun getActivity(): FragmentActivity? {
            return fragmentActivity
        }

        override fun getWindow(): FragmentActivity? {
            return fragmentActivity
        }

        override fun getFragment(): Fragment? {
            return null
        }

        override fun pageLoadComplete() {

        }

        override fun finish() {
            // The isFinishing check keeps finish from being requested again on an activity that is
            // already closing.
            if (!fragmentActivity.isFinishing) {
                fragmentActivity.finish()
            }
        }

    }

    /**
     * Maps container navigation onto the activity. Back goes through the OnBackPressedDispatcher
     * so registered back callbacks get to handle it, going back is always reported as possible,
     * and reload recreates the activity.
     */
    private class FlutterContainerDelegate(activity: FragmentActivity) :
        AbsContainerDelegate<FragmentActivity>(activity) {

        override fun goBack() {
            container.onBackPressedDispatcher.onBackPressed()
        }

        override fun canGoBack(): Boolean {
            return true
        }

        override fun reload() {
            container.recreate()
        }
    }

}
