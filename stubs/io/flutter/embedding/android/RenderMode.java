// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: how a Flutter view would draw.
package io.flutter.embedding.android;

public enum RenderMode {
    surface, texture, image
}
