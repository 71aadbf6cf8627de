// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the process-wide cache of engine groups by id.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineGroupCache {
    private static final FlutterEngineGroupCache INSTANCE = new FlutterEngineGroupCache();
    private final Map<String, FlutterEngineGroup> groups = new HashMap<>();

    public static FlutterEngineGroupCache getInstance() {
        return INSTANCE;
    }

    public FlutterEngineGroup get(String id) {
        return groups.get(id);
    }

    public void put(String id, FlutterEngineGroup group) {
        if (group == null) {
            groups.remove(id);
        } else {
            groups.put(id, group);
        }
    }
}
