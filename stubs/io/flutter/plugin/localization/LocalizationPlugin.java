// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the plugin that would answer Dart's locale questions.
package io.flutter.plugin.localization;

import android.content.Context;

import io.flutter.embedding.engine.systemchannels.LocalizationChannel;

public class LocalizationPlugin {
    private final LocalizationChannel localizationChannel;
    private Context context;

    public LocalizationPlugin(Context context, LocalizationChannel localizationChannel) {
        this.context = context;
        this.localizationChannel = localizationChannel;
    }
}
