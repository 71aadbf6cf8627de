// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the channel on which Dart would ask for localized strings.
package io.flutter.embedding.engine.systemchannels;

public class LocalizationChannel {
    private LocalizationMessageHandler handler;

    public interface LocalizationMessageHandler {
    }

    public void setLocalizationMessageHandler(LocalizationMessageHandler handler) {
        this.handler = handler;
    }
}
