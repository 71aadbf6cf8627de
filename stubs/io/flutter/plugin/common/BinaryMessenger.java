// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the messenger between Android and Dart (no Dart answers here).
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
