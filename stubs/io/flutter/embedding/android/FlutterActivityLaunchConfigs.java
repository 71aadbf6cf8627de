// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the launch settings a Flutter activity reads from its Intent.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    static final String EXTRA_INITIAL_ROUTE = "route";
    static final String EXTRA_BACKGROUND_MODE = "background_mode";
    static final String EXTRA_CACHED_ENGINE_GROUP_ID = "cached_engine_group_id";
    static final String EXTRA_DART_ENTRYPOINT = "dart_entrypoint";
    static final String DEFAULT_DART_ENTRYPOINT = "main";

    public enum BackgroundMode {
        opaque, transparent
    }
}
