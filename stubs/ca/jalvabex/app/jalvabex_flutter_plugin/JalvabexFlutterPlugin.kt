// Stand-in for the app's Flutter plugin jalvabex_flutter_plugin (built with the Flutter module, served by no registry;
// the Flutter engine it talks to is itself a stand-in here): the plugin and the factory of the Android side of its API.
package ca.jalvabex.app.jalvabex_flutter_plugin

import ca.jalvabex.app.jalvabex_flutter_plugin.generated.FlutterUniEvent
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.JalvabexUniApi
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/** Makes the Android side of the API for each activity the plugin attaches to. */
interface JalvabexUniApiManager {
    fun create(binding: ActivityPluginBinding, flutterEvent: FlutterUniEvent): JalvabexUniApi

    fun dispose(api: JalvabexUniApi)
}

/**
 * The plugin: holds the app's manager; attach/detach make and dispose the API for an activity.
 */
class JalvabexFlutterPlugin {

    private var api: JalvabexUniApi? = null

    fun onAttachedToActivity(binding: ActivityPluginBinding) {
        api = uniApiManager?.create(binding, FlutterUniEvent())
    }

    fun onDetachedFromActivity() {
        api?.let { uniApiManager?.dispose(it) }
        api = null
    }

    companion object {
        private var uniApiManager: JalvabexUniApiManager? = null

        @JvmStatic
        fun setUniApiManager(manager: JalvabexUniApiManager) {
            uniApiManager = manager
        }
    }
}
