// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the plugin that carries out the platform channel's requests for an activity; subclasses handle them.
package io.flutter.plugin.platform;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {
    private Activity activity;
    private PlatformChannel platformChannel;
    private PlatformPluginDelegate delegate;

    public interface PlatformPluginDelegate {
        boolean popSystemNavigator();

        default void setFrameworkHandlesBack(boolean frameworkHandlesBack) {
        }
    }

    public PlatformPlugin(Activity activity, PlatformChannel platformChannel, PlatformPluginDelegate delegate) {
        this.activity = activity;
        this.platformChannel = platformChannel;
        this.delegate = delegate;
    }

    public void destroy() {
        activity = null;
        platformChannel = null;
        delegate = null;
    }
}
