// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the channel on which Dart would ask Android's text-processing activities.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class ProcessTextChannel {
    public final MethodChannel channel;
    private ProcessTextMethodHandler handler;

    public interface ProcessTextMethodHandler {
    }

    public ProcessTextChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "flutter/processtext");
    }

    public void setMethodHandler(ProcessTextMethodHandler handler) {
        this.handler = handler;
    }
}
