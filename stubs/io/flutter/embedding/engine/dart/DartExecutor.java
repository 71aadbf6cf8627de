// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the Dart side of an engine, which runs nothing here; its messenger delivers nothing.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger() {
    };

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
