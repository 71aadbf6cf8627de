// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: an engine that runs no Dart; it holds the channels and plugins the app reaches through it, each
// with no Dart side to answer.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.LocalizationChannel;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.embedding.engine.systemchannels.ProcessTextChannel;
import io.flutter.plugin.localization.LocalizationPlugin;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final PlatformChannel platformChannel = new PlatformChannel();
    private final ProcessTextChannel processTextChannel;
    private final LocalizationPlugin localizationPlugin;

    public FlutterEngine(Context context) {
        processTextChannel = new ProcessTextChannel(dartExecutor.getBinaryMessenger());
        localizationPlugin = new LocalizationPlugin(context, new LocalizationChannel());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public PlatformChannel getPlatformChannel() {
        return platformChannel;
    }

    public ProcessTextChannel getProcessTextChannel() {
        return processTextChannel;
    }

    public LocalizationPlugin getLocalizationPlugin() {
        return localizationPlugin;
    }
}
