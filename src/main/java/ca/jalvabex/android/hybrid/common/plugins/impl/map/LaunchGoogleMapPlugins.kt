/*
 * Handles the launchGoogleMap call from a web page. It reads an optional destination text and an
 * optional lat/lng pair from the params, rejects the call with reportPluginsException when both
 * are absent, and otherwise passes whatever is present to MapLauncherApi.launchGoogleMap. The
 * launch outcome goes back through callback with the same handleCallback, while bad params go to
 * the error callback instead.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.map

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.ca.map_launcher.MapLauncherApi
import com.jalvabex.ca.map_launcher.PointLocation
import com.jalvabex.hybrid.annotation.Plugin

/**
H5启动GoogleMap

H5使用示例
      JsSdk.call(
        {
          protocol: PROTOCOL,
          method: 'launchGoogleMap',
          params: {
            destination: xxx,
            lat: xxx,
            lng: xxx
          }
        },
        function(data) { }
      )
 */
@Plugin(
    methods = ["launchGoogleMap"]
)
class LaunchGoogleMapPlugins: HBAsyncPluginImpl() {

    companion object{
        private const val H5_PARAM_DESTINATION = "destination"
        private const val H5_PARAM_LAT = "lat"
        private const val H5_PARAM_LNG = "lng"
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
        // Null params and an empty map are both rejected here, before any value is read or cast.
        if(params.isNullOrEmpty()){
            reportPluginsException(
                error, handleCallback,
                HBParamsErrorException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }
        val destination = getDestination(params)
        val location = getLocation(params)
        // Either value alone is enough to launch; for example, destination "Union Station" with no
        // lat/lng gives a query with a null geo.
        if (destination == null && location == null) {
            reportPluginsException(
                error, handleCallback,
                HBParamsErrorException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }
        // A failed launch is reported as a fail result on the normal callback, not on error, and
        // the first lambda argument is ignored.
        MapLauncherApi.launchGoogleMap(
            activity = activity,
            launchFailed = { _, message ->
                callback?.callback(handleCallback, HBResultEntity.fail(message))
            },
            launchSuccess = {
                callback?.callback(handleCallback, HBResultEntity.success())
            }
        ){
            // Absent values are assigned as null, so the builder always receives both fields.
            query = destination
            geo = location
        }
    }

    private fun getDestination(params: Map<String, Any?>): String? {
        // A missing key gives null, but a present value that is not a String makes this cast
        // throw.
        return params[H5_PARAM_DESTINATION] as String?
    }

    private fun getLocation(params: Map<String, Any?>): PointLocation? {
        // Each coordinate must already be a Double; a value of another boxed type, such as an Int,
        // makes the cast throw rather than convert.
        val latitude = (params[H5_PARAM_LAT] as Double?)
        val longitude = (params[H5_PARAM_LNG] as Double?)
        // A half pair is dropped; for example, lat 43.6 with no lng returns null and only the
        // destination is used.
        if (latitude != null && longitude != null){
            return PointLocation(latitude, longitude)
        }
        return null
    }
}
