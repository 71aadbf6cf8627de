// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the channel that tells Dart the app's lifecycle state (nobody listens here).
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {
    public void appIsInactive() {
    }
}
