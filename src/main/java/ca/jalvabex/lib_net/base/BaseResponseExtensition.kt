/*
 * Turns a thrown error into an empty BaseResponse2 that carries a StatusCode code and description,
 * so callers can handle failures like ordinary responses. Retrofit HTTP errors and both timeout
 * types map to ERROR_SERVER, both JSON parse errors map to ERROR_JSON, NonNetException maps to
 * ERROR_NET, and anything else maps to ERROR_UNKNOWN.
 */
package ca.jalvabex.lib_net.base

import ca.jalvabex.lib_net.exception.NonNetException
import com.google.gson.JsonParseException
import java.net.SocketTimeoutException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * The branches are tested in order and the first matching type wins; each builds a fresh response
 * whose data stays unset, so only code and message describe the failure.
 */
fun <D, E : ExtraData> Throwable.toResponse(): BaseResponse2<D, E> {
    when (this) {
        is HttpException -> {
            val result = BaseResponse2<D, E>()
            result.code = StatusCode.ERROR_SERVER.statusCode
            result.message = StatusCode.ERROR_SERVER.stateDesc
            return result
        }
        is JSONException -> {
            val result = BaseResponse2<D, E>()
            result.code = StatusCode.ERROR_JSON.statusCode
            result.message = StatusCode.ERROR_JSON.stateDesc
            return result
        }
        is JsonParseException -> {
            val result = BaseResponse2<D, E>()
            result.code = StatusCode.ERROR_JSON.statusCode
            result.message = StatusCode.ERROR_JSON.stateDesc
            return result
        }
        is SocketTimeoutException -> {
            val result = BaseResponse2<D, E>()
            result.code = StatusCode.ERROR_SERVER.statusCode
            result.message = StatusCode.ERROR_SERVER.stateDesc
            return result
        }
        is ConnectTimeoutException -> {
            val result = BaseResponse2<D, E>()
            result.code = StatusCode.ERROR_SERVER.statusCode
            result.message = StatusCode.ERROR_SERVER.stateDesc
            return result
        }
        is NonNetException -> {
            val result = BaseResponse2<D, E>()
            result.code = StatusCode.ERROR_NET.statusCode
            result.message = StatusCode.ERROR_NET.stateDesc
            return result
        }
        else -> {
            val result = BaseResponse2<D, E>()
            result.code = StatusCode.ERROR_UNKNOWN.statusCode
            result.message = StatusCode.ERROR_UNKNOWN.stateDesc
            return result
        }
    }
}
