/*
 * Builds Flutter screens that each run on a new engine taken from one shared FlutterEngineGroup.
 * The screen is either a launch Intent for FTFlutterFragmentActivity or an FTFlutterFragment
 * instance. Both entry points first make sure the group is registered in FlutterEngineGroupCache
 * under a fixed id. They then pass the route, with URL-encoded query parameters appended, as the
 * initial route. The fragment path also selects the "embeddingMain" Dart entrypoint and the
 * caller's render and transparency modes.
 */
package ca.jalvabex.app.ft_flutter_util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.FlutterEngineGroupCache
import java.net.URLEncoder

class FTFlutterUtil {

    companion object {
        private const val PARAMS_QUERY_ENC = "UTF-8"
        private const val ENGINE_GROUP_ID = "global_shared_engine_group"

        // flutter entrypoint
        const val EMBEDDING_MODE_DART_ENTRYPOINT = "embeddingMain"

        fun initIntent(context: Context, route: String, params: Map<String, String>?): Intent {
            // The builder refers to the group only by ENGINE_GROUP_ID, so the group is put in the
            // cache before the Intent is built.
            initEngineGroupIfNeed(context)
            return FlutterFragmentActivity.NewEngineInGroupIntentBuilder(
                FTFlutterFragmentActivity::class.java,
                ENGINE_GROUP_ID
            ).initialRoute(getFullUrl(route, params))
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .build(context)
        }


        fun initFragment(
            context: FragmentActivity,
            route: String,
            params: Map<String, String>?,
            renderMode: RenderMode = RenderMode.surface,
            transparencyMode: TransparencyMode = TransparencyMode.opaque,
            initialVisible: Boolean = false
        ): FlutterFragment {
            initEngineGroupIfNeed(context)
            val ft = FlutterFragment.NewEngineInGroupFragmentBuilder(
                FTFlutterFragment::class.java,
                ENGINE_GROUP_ID
            ).dartEntrypoint(EMBEDDING_MODE_DART_ENTRYPOINT)
                .initialRoute(getFullUrl(route, params))
                .renderMode(renderMode)
                .transparencyMode(transparencyMode)
                .build<FTFlutterFragment>()
            // Set on the built instance, because the builder has no option for this property.
            ft.initialVisible = initialVisible
            return ft
        }

        fun initEngineGroupIfNeed(context: Context) {
            val engineGroupCache = FlutterEngineGroupCache.getInstance()
            // The group is created only when the id is absent, so repeated calls from any screen
            // reuse the first group and its engines.
            if (engineGroupCache[ENGINE_GROUP_ID] == null) {
                engineGroupCache.put(ENGINE_GROUP_ID, FlutterEngineGroup(context))
            }
        }

        private fun getFullUrl(route: String, params: Map<String, String>?): String {
            var routeWithParams: String = route
            if (!params.isNullOrEmpty()) {
                // Only values are encoded, and keys are left as given. For example, route "/home"
                // with {"q" to "a b", "n" to "1"} gives "/home?q=a+b&n=1", since URLEncoder turns
                // a space into "+". A null or empty map leaves the route unchanged.
                val query = params.map { "${it.key}=${URLEncoder.encode(it.value, PARAMS_QUERY_ENC)}" }
                    .joinToString("&")
                routeWithParams += "?$query"
            }
            return routeWithParams
        }


    }
}
