/*
 * A process-wide registry of event observers, grouped by a UUID per registrant. Each group maps an
 * event name to a single observer. notifyEventObserver walks every group and calls the observer
 * registered under the event name, if there is one. onDestroyClearObserver drops a whole group at
 * once. All state lives in one plain HashMap held by the singleton.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.subscription;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Desc: an event notify manager.
 */
public class EventSubscription {
    private final Map<UUID, Map<String, EventObserver>> objectHashMap = new HashMap<>();

    private EventSubscription() { }

    /**
     * The holder class creates the instance on the first getInstance call.
     */
    private static class SingleTon {
        private static final EventSubscription INSTANCE = new EventSubscription();
    }

    public static EventSubscription getInstance() {
        return SingleTon.INSTANCE;
    }

    public void registerEventObserver(String name, EventObserver observer, UUID id) {
        // An empty name or a null observer is ignored silently.
        if (TextUtils.isEmpty(name) || observer == null) {
            return;
        }

        if (objectHashMap.containsKey(id)) {
            Map<String, EventObserver> hashMap = objectHashMap.get(id);
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
            // The first observer for a name wins. Registering the same name again under the same
            // id leaves the earlier one in place.
            if (!hashMap.containsKey(name)) {
                hashMap.put(name, observer);
            }
        } else {
            Map<String, EventObserver> hashMap = new HashMap<>();
            hashMap.put(name, observer);
            objectHashMap.put(id, hashMap);
        }
    }

    /**
     * Method should be invoked on onDestroy to release resources.
     * @param id the id of the page from registerEventObserver.
     */
    public void onDestroyClearObserver(UUID id) {
        if (id == null) {
            return;
        }
        objectHashMap.remove(id);
    }

    public void unregisterEventObserver(String name, UUID id) {
        if (TextUtils.isEmpty(name) || id == null) {
            return;
        }

        if (objectHashMap.containsKey(id)) {
            Map<String, EventObserver> hashMap = objectHashMap.get(id);
            if (hashMap != null) {
                hashMap.remove(name);
            }
        }
    }

    public void notifyEventObserver(String eventName, Object data) {
        Set<Map.Entry<UUID, Map<String, EventObserver>>> entries = objectHashMap.entrySet();
        for (Map.Entry<UUID, Map<String, EventObserver>> entry : entries) {
            // Each group gets at most one call per notification, because a group holds one
            // observer per name.
            notifyEvent(entry.getValue(), eventName, data);
        }
    }

    private void notifyEvent(Map<String, EventObserver> hashMap, String eventName, Object data) {
        if (hashMap != null && !hashMap.isEmpty()) {
            EventObserver observer = hashMap.get(eventName);
            if (observer != null) {
                // The sender is always passed as null from here.
                observer.onEvent(null, eventName, data);
            }
        }
    }
}
