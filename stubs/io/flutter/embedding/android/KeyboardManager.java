// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the type of a Flutter view's key handler (no keys go to Dart here).
package io.flutter.embedding.android;

public class KeyboardManager {
}
