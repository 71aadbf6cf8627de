/*
 * Static wrapper that turns flat argument lists into calls on SentryMetricsV2's builder-style
 * blocks: events and exceptions go through captureEvent, and breadcrumbs go through addBreadcrumb.
 * The catchEvent and catchException overloads fill missing arguments with null and pass them down
 * to one full-signature method of each kind. That method copies only the non-null fields into the
 * event builder, but it always fills the message block. The addStepMetricsInfo overloads end in
 * addSentryBreadcrumb and fall back to DEFAULT_CATEGORY when no category is given.
 */
package ca.jalvabex.android.metrics;

import androidx.annotation.NonNull;

import ca.jalvabex.android.metrics.event.BreadcrumbEventDsl;
import ca.jalvabex.android.metrics.event.MetricsEventDsl;
import ca.jalvabex.android.metrics.event.MetricsEventMessageDsl;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Deprecated
public class SentryMetrics {
    private SentryMetrics() {
    }

    /**
     * The category used by overloads that take no category argument.
     */
    private static final String DEFAULT_CATEGORY = "category";

    /**
     * Fingerprint order matters. A non-null module first sets the fingerprint to [eventKey], and a
     * non-null fingerprint is set afterwards, replacing it. Example: module "pay", eventKey
     * "timeout" gives ["timeout"]; adding fingerprint "x" gives ["x"]. With both module and
     * fingerprint null, no fingerprint is set.
     */
    public static void catchEvent(String module, String eventKey, String message, Map<String, String> tags, Map<String, Object> eventExtra,
                                  List<String> messageExtra, String fingerprint) {

        SentryMetricsV2.captureEvent(new Function1<MetricsEventDsl, Unit>() {
            @Override
            public Unit invoke(MetricsEventDsl metricsEventDsl) {
                if (module != null) {
                    metricsEventDsl.module(module);
                    //默认渲染成通过 module + 事件名占位
                    metricsEventDsl.fingerprint(Collections.singletonList(eventKey));
                }

                if (eventKey != null) {
                    metricsEventDsl.eventKey(eventKey);
                }

                if (tags != null) {
                    metricsEventDsl.eventTags(tags);
                }

                if (eventExtra != null) {
                    metricsEventDsl.eventExtra(eventExtra);
                }

                if (fingerprint != null) {
                    //外部自定义渲染成事件名占位
                    metricsEventDsl.fingerprint(Collections.singletonList(fingerprint));
                }

                // The message block is set on every event; a null message becomes an empty string
                // and a null messageExtra becomes an empty list.
                metricsEventDsl.message(new Function1<MetricsEventMessageDsl, Unit>() {
                    @Override
                    public Unit invoke(MetricsEventMessageDsl metricsEventMessageDsl) {
                        String tempMessage = message == null ? "" : message;
                        List tempExtra = messageExtra == null ? Collections.emptyList() : messageExtra;

                        metricsEventMessageDsl.message(tempMessage).messageExtra(tempExtra);
                        return null;
                    }
                });
                return null;
            }
        });
    }

    /**
     * Tags are always null through this overload and every overload that calls it.
     */
    public static void catchEvent(String module, String eventKey, String message,
                                  Map<String, Object> eventExtra, List<String> messageExtra) {
        // Passes no custom fingerprint, so this overload and those built on it keep the
        // module-based default.
        catchEvent(module, eventKey, message, null, eventExtra, messageExtra, null);
    }

    public static void catchEvent(String module, String eventKey, String message, Map<String, Object> eventExtra) {
        catchEvent(module, eventKey, message, eventExtra, null);
    }

    public static void catchEvent(String module, String eventKey, String message, List<String> messageExtra) {
        catchEvent(module, eventKey, message, null, messageExtra);
    }

    /**
     * The message is null here, so the full method records an empty message.
     */
    public static void catchEvent(String module, String eventKey, Map<String, Object> eventExtra) {
        catchEvent(module, eventKey, null, eventExtra, null);
    }

    public static void catchEvent(String module, String eventKey, String message) {
        catchEvent(module, eventKey, message, null, null);
    }

    public static void catchEvent(String module, String eventKey) {
        catchEvent(module, eventKey, null, null, null);
    }

    /**
     * Same flow as the full catchEvent, plus an optional throwable. There is no fingerprint
     * parameter, so the fingerprint is [eventKey] when module is non-null and is left unset
     * otherwise.
     */
    public static void catchException(String module, String eventKey, Throwable throwable, String message,
                                      Map<String, Object> eventExtra, List<String> messageExtra,
                                      Map<String, String> tags) {

        SentryMetricsV2.captureEvent(new Function1<MetricsEventDsl, Unit>() {
            @Override
            public Unit invoke(MetricsEventDsl metricsEventDsl) {
                if (module != null) {
                    metricsEventDsl.module(module);
                    //默认渲染成通过 module + 事件名占位
                    metricsEventDsl.fingerprint(Collections.singletonList(eventKey));
                }

                if (eventKey != null) {
                    metricsEventDsl.eventKey(eventKey);
                }

                if (throwable != null) {
                    metricsEventDsl.throwable(throwable);
                }

                if (tags != null) {
                    metricsEventDsl.eventTags(tags);
                }

                if (eventExtra != null) {
                    metricsEventDsl.eventExtra(eventExtra);
                }

                metricsEventDsl.message(new Function1<MetricsEventMessageDsl, Unit>() {
                    @Override
                    public Unit invoke(MetricsEventMessageDsl metricsEventMessageDsl) {
                        String tempMessage = message == null ? "" : message;
                        List tempExtra = messageExtra == null ? Collections.emptyList() : messageExtra;

                        metricsEventMessageDsl.message(tempMessage).messageExtra(tempExtra);
                        return null;
                    }
                });
                return null;
            }
        });
    }

    /**
     * Tags are null through this overload and all the shorter catchException overloads.
     */
    public static void catchException(String module, String eventKey, Throwable throwable, String message,
                                      Map<String, Object> eventExtra) {
        catchException(module, eventKey, throwable, message, eventExtra, null, null);
    }

    public static void catchException(String module, String eventKey, Throwable throwable, String message,
                                      List<String> messageExtra) {
        catchException(module, eventKey, throwable, message, null, messageExtra, null);
    }

    public static void catchException(String module, String eventKey, Throwable throwable, Map<String, Object> eventExtra) {
        catchException(module, eventKey, throwable, null, eventExtra, null, null);
    }

    public static void catchException(String module, String eventKey, Throwable throwable, String message) {
        catchException(module, eventKey, throwable, message, null, null, null);
    }

    public static void catchException(String module, String eventKey, Throwable throwable) {
        catchException(module, eventKey, throwable, null, null, null, null);
    }

    /**
     * The type is null on this path.
     */
    public static void addStepMetricsInfo(String message, String category, Map<String, Object> data) {
        addStepMetricsInfo(message, category, data, null);
    }

    public static void addStepMetricsInfo(String message, String category, Map<String, Object> data, String type) {
        addSentryBreadcrumb(message, category, data, type);
    }

    /**
     * Builds a one-entry map. For example, an Integer 5 is stored as is, while a plain Object is
     * stored as its toString text.
     */
    public static void addStepMetricsInfo(String message, String category, String key, Object value, String type) {
        Map<String, Object> data = new HashMap<>();
        // Non-serializable values are stored as their toString text; a null value is stored
        // as null.
        data.put(key, value == null || value instanceof Serializable ? value : value.toString());

        addStepMetricsInfo(message, category, data, type);
    }

    /**
     * The null argument resolves to the Map overload, because Map is more specific than Object, so
     * category stays the breadcrumb category with no data.
     */
    public static void addStepMetricsInfo(String message, String category) {
        addStepMetricsInfo(message, category, null);
    }

    /**
     * As in the two-argument overload, null selects the Map overload, giving category
     * DEFAULT_CATEGORY and no data.
     */
    public static void addStepMetricsInfo(String message) {
        addStepMetricsInfo(message, DEFAULT_CATEGORY, null);
    }

    public static void addStepMetricsInfo(String message, String key, Object value) {
        addStepMetricsInfo(message, DEFAULT_CATEGORY, key, value, null);
    }

    /**
     * The arguments are String, String, Object, so this resolves to the key/value overload:
     * DEFAULT_CATEGORY becomes the map key, and the breadcrumb category is DEFAULT_CATEGORY as
     * well.
     */
    public static void addStepMetricsInfo(String message, Object value) {
        addStepMetricsInfo(message, DEFAULT_CATEGORY, value);
    }

    public static void addStepMetricsInfo(String message, Map<String, Object> data) {
        addStepMetricsInfo(message, DEFAULT_CATEGORY, data);
    }

    /**
     * Only non-null arguments are set on the breadcrumb, so a call with everything null still adds
     * a breadcrumb with no fields set.
     */
    private static void addSentryBreadcrumb(String message, String category, Map<String, Object> data, String type) {
        SentryMetricsV2.addBreadcrumb(new Function1<BreadcrumbEventDsl, Unit>() {
            @Override
            public Unit invoke(@NonNull BreadcrumbEventDsl breadcrumbDsl) {
                if (category != null) {
                    breadcrumbDsl.category(category);
                }

                if (type != null) {
                    breadcrumbDsl.type(type);
                }

                if (data != null) {
                    breadcrumbDsl.data(data);
                }

                if (message != null) {
                    breadcrumbDsl.message(message);
                }
                return null;
            }
        });
    }
}
