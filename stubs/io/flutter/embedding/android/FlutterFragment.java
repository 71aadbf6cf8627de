// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: a fragment that would show a Flutter page. It reads the page's settings from its
// arguments, gets an engine (from its engine group, or a new one) and a platform plugin when attached, and
// releases them when destroyed; its view is an empty FlutterView, as no Dart draws here.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.FlutterEngineGroupCache;
import io.flutter.plugin.platform.PlatformPlugin;

public class FlutterFragment extends Fragment implements PlatformPlugin.PlatformPluginDelegate {
    static final String ARG_INITIAL_ROUTE = "initial_route";
    static final String ARG_DART_ENTRYPOINT = "dart_entrypoint";
    static final String ARG_CACHED_ENGINE_GROUP_ID = "cached_engine_group_id";
    static final String ARG_RENDER_MODE = "flutterview_render_mode";
    static final String ARG_TRANSPARENCY_MODE = "flutterview_transparency_mode";
    static final String ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY = "should_attach_engine_to_activity";
    static final String ARG_SHOULD_DELAY_FIRST_ANDROID_VIEW_DRAW = "should_delay_first_android_view_draw";
    static final String ARG_SHOULD_AUTOMATICALLY_HANDLE_ON_BACK_PRESSED = "should_automatically_handle_on_back_pressed";

    private FlutterEngine flutterEngine;
    private PlatformPlugin platformPlugin;

    public static class NewEngineInGroupFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        /**
         * Only the settings that were called are stored in the arguments; the library's builder
         * also writes its own defaults for the ones left unset.
         */
        private final Bundle args = new Bundle();

        public NewEngineInGroupFragmentBuilder(@NonNull Class<? extends FlutterFragment> fragmentClass,
                                               @NonNull String engineGroupId) {
            this.fragmentClass = fragmentClass;
            args.putString(ARG_CACHED_ENGINE_GROUP_ID, engineGroupId);
        }

        public NewEngineInGroupFragmentBuilder dartEntrypoint(@NonNull String dartEntrypoint) {
            args.putString(ARG_DART_ENTRYPOINT, dartEntrypoint);
            return this;
        }

        public NewEngineInGroupFragmentBuilder initialRoute(@Nullable String initialRoute) {
            args.putString(ARG_INITIAL_ROUTE, initialRoute);
            return this;
        }

        public NewEngineInGroupFragmentBuilder renderMode(@NonNull RenderMode renderMode) {
            args.putString(ARG_RENDER_MODE, renderMode.name());
            return this;
        }

        public NewEngineInGroupFragmentBuilder transparencyMode(@NonNull TransparencyMode transparencyMode) {
            args.putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
            return this;
        }

        public NewEngineInGroupFragmentBuilder shouldAttachEngineToActivity(boolean value) {
            args.putBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, value);
            return this;
        }

        public NewEngineInGroupFragmentBuilder shouldDelayFirstAndroidViewDraw(boolean value) {
            args.putBoolean(ARG_SHOULD_DELAY_FIRST_ANDROID_VIEW_DRAW, value);
            return this;
        }

        public NewEngineInGroupFragmentBuilder shouldAutomaticallyHandleOnBackPressed(boolean value) {
            args.putBoolean(ARG_SHOULD_AUTOMATICALLY_HANDLE_ON_BACK_PRESSED, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }

    private Bundle args() {
        Bundle args = getArguments();
        return args != null ? args : Bundle.EMPTY;
    }

    @Nullable
    public String getCachedEngineGroupId() {
        return args().getString(ARG_CACHED_ENGINE_GROUP_ID);
    }

    @NonNull
    public String getDartEntrypointFunctionName() {
        return args().getString(ARG_DART_ENTRYPOINT, FlutterActivityLaunchConfigs.DEFAULT_DART_ENTRYPOINT);
    }

    @Nullable
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (flutterEngine == null) {
            flutterEngine = provideFlutterEngine(context);
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(context);
            }
            platformPlugin = providePlatformPlugin(getActivity(), flutterEngine);
        }
    }

    @Nullable
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        String groupId = getCachedEngineGroupId();
        if (groupId == null) {
            return null;
        }
        FlutterEngineGroup group = FlutterEngineGroupCache.getInstance().get(groupId);
        if (group == null) {
            throw new IllegalStateException("The requested cached FlutterEngineGroup did not exist in the FlutterEngineGroupCache: '" + groupId + "'");
        }
        return group.createAndRunEngine(context);
    }

    @Nullable
    public PlatformPlugin providePlatformPlugin(@Nullable Activity activity, @NonNull FlutterEngine flutterEngine) {
        if (activity == null) {
            return null;
        }
        return new PlatformPlugin(activity, flutterEngine.getPlatformChannel(), this);
    }

    /**
     * Empty here; the library's fragment passes the engine on to its host activity when that
     * activity configures engines.
     */
    public void cleanUpFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FlutterView(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (platformPlugin != null) {
            platformPlugin.destroy();
            platformPlugin = null;
        }
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the reference is dropped: nothing here destroys the engine, while the library's
        // fragment destroys an engine it made itself when it detaches.
        flutterEngine = null;
    }

    /**
     * This and the next two do nothing here; the library's fragment forwards them to its engine.
     */
    public void onPostResume() {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }

    /**
     * Always false here; the library's fragment handles the back navigation itself and answers
     * true while it has an activity.
     */
    @Override
    public boolean popSystemNavigator() {
        return false;
    }
}
