/*
 * Reports IM SDK exceptions by logging module, event key and reason at error level, then sending
 * them to Sentry metrics with the module also passed as the third argument.
 */
package com.ca.jalvabex.customer.app.im.listener;

import ca.jalvabex.android.im.api.TrackExceptionListener;
import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.metrics.SentryMetrics;

import java.util.Map;

public class IMTrackExceptionListener implements TrackExceptionListener {
    @Override
    public void trackException(String module, String eventKey, Map<String, Object> reason) {
        // A null reason map makes this line throw before the event reaches Sentry.
        FtLogger.e("im sdk exception", "module is :" + module + ",eventKey is:" + eventKey + ",reason is:" + reason.toString());
        SentryMetrics.catchEvent(module, eventKey, module, reason);
    }
}
