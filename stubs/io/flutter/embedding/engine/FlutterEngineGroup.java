// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: a group that makes engines for the pages started in it.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context) {
        return new FlutterEngine(context);
    }
}
