// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: an activity that shows one Flutter page in a FlutterFragment. It reads the page's settings from its
// Intent and adds the fragment that createFlutterFragment() makes (tag "flutter_fragment") to its content.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";
    private FlutterFragment flutterFragment;

    public static class NewEngineInGroupIntentBuilder {
        private final Class<? extends FlutterFragmentActivity> activityClass;
        private final String engineGroupId;
        private String initialRoute = "/";
        private String backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque.name();

        public NewEngineInGroupIntentBuilder(@NonNull Class<? extends FlutterFragmentActivity> activityClass,
                                             @NonNull String engineGroupId) {
            this.activityClass = activityClass;
            this.engineGroupId = engineGroupId;
        }

        public NewEngineInGroupIntentBuilder initialRoute(@NonNull String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public NewEngineInGroupIntentBuilder backgroundMode(@NonNull FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode.name();
            return this;
        }

        @NonNull
        public Intent build(@NonNull Context context) {
            return new Intent(context, activityClass)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_INITIAL_ROUTE, initialRoute)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE, backgroundMode)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_GROUP_ID, engineGroupId);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        flutterFragment = (FlutterFragment) getSupportFragmentManager().findFragmentByTag(TAG_FLUTTER_FRAGMENT);
        if (flutterFragment == null) {
            flutterFragment = createFlutterFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), flutterFragment, TAG_FLUTTER_FRAGMENT)
                    .commitNow();
        }
    }

    @NonNull
    protected FlutterFragment createFlutterFragment() {
        Bundle args = new Bundle();
        args.putString(FlutterFragment.ARG_INITIAL_ROUTE, getInitialRoute());
        args.putString(FlutterFragment.ARG_DART_ENTRYPOINT, getDartEntrypointFunctionName());
        args.putString(FlutterFragment.ARG_CACHED_ENGINE_GROUP_ID, getCachedEngineGroupId());
        // Only route, entrypoint, group id and render mode reach the fragment; the library's
        // activity also passes a transparency mode that matches the background mode, which is left
        // out here.
        args.putString(FlutterFragment.ARG_RENDER_MODE, getRenderMode().name());
        FlutterFragment fragment = new FlutterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    public FlutterEngine getFlutterEngine() {
        return flutterFragment != null ? flutterFragment.getFlutterEngine() : null;
    }

    @Nullable
    protected String getInitialRoute() {
        // Reads only the Intent, as getDartEntrypointFunctionName does; the library's activity
        // falls back to the activity's manifest metadata for both.
        return getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_INITIAL_ROUTE);
    }

    @Nullable
    protected String getCachedEngineGroupId() {
        return getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_GROUP_ID);
    }

    @NonNull
    public String getDartEntrypointFunctionName() {
        String entrypoint = getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_DART_ENTRYPOINT);
        return entrypoint != null ? entrypoint : FlutterActivityLaunchConfigs.DEFAULT_DART_ENTRYPOINT;
    }

    @NonNull
    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        String mode = getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE);
        return mode != null ? FlutterActivityLaunchConfigs.BackgroundMode.valueOf(mode)
                : FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }

    @NonNull
    protected RenderMode getRenderMode() {
        return getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.opaque
                ? RenderMode.surface : RenderMode.texture;
    }
}
