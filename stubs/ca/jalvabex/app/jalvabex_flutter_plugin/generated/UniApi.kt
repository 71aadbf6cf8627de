// Stand-in for the app's Flutter plugin jalvabex_flutter_plugin (built with the Flutter module, served by no registry;
// the Flutter engine it talks to is itself a stand-in here): the Pigeon messages and APIs between Dart and Android.
package ca.jalvabex.app.jalvabex_flutter_plugin.generated

import io.flutter.plugin.common.BinaryMessenger

/** A call from Dart: the method name and its parameters. */
data class UniApiRequest(
    val method: String,
    val params: Map<String, Any> = emptyMap()
)

/** The answer to a call or the payload of an event: status code, message and data. */
data class UniApiResponse(
    val code: Long,
    val message: String? = null,
    val data: Map<String, Any> = emptyMap()
)

/** A failed call as Dart receives it. */
class ApiError(val code: String, override val message: String? = null, val details: Any? = null) : Throwable(message)

/** What Android answers for Dart: calls, and event subscriptions. */
interface JalvabexUniApi {
    fun invoke(request: UniApiRequest, callback: (Result<UniApiResponse>) -> Unit)

    fun subscribeEvent(request: UniApiRequest, callback: (Result<UniApiResponse>) -> Unit)

    fun unSubscribeEvent(request: UniApiRequest, callback: (Result<UniApiResponse>) -> Unit)
}

/**
 * Events sent from Android to Dart. With no Dart side here, an event is recorded as the last one
 * sent under its name and the callback is told it was delivered.
 */
class FlutterUniEvent(private val binaryMessenger: BinaryMessenger? = null) {

    val lastEvents: MutableMap<String, UniApiResponse> = mutableMapOf()

    fun emit(eventName: String, response: UniApiResponse, callback: (Result<Unit>) -> Unit) {
        lastEvents[eventName] = response
        callback(Result.success(Unit))
    }
}
