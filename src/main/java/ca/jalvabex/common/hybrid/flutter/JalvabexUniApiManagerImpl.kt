/*
 * Registers itself with JalvabexFlutterPlugin through register. It then builds a new
 * JalvabexUniApiImpl for each activity binding and disposes only APIs of that class.
 */
package ca.jalvabex.common.hybrid.flutter

import ca.jalvabex.app.jalvabex_flutter_plugin.JalvabexFlutterPlugin
import ca.jalvabex.app.jalvabex_flutter_plugin.JalvabexUniApiManager
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.JalvabexUniApi
import ca.jalvabex.app.jalvabex_flutter_plugin.generated.FlutterUniEvent

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class JalvabexUniApiManagerImpl: JalvabexUniApiManager {

    fun register() {
        JalvabexFlutterPlugin.setUniApiManager(this)
    }

    override fun create(
        binding: ActivityPluginBinding,
        flutterEvent: FlutterUniEvent
    ): JalvabexUniApi {
        return JalvabexUniApiImpl(binding, flutterEvent)
    }

    /**
     * Other JalvabexUniApi implementations are left untouched.
     */
    override fun dispose(api: JalvabexUniApi) {
        if (api is JalvabexUniApiImpl) {
            api.dispose()
        }
    }

}
