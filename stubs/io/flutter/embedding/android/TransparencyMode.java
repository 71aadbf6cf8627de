// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: whether a Flutter view would be see-through.
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque, transparent
}
