/*
 * Forwards each tracking event from the IM SDK to the app's event tracker, logging the command and
 * data at error level first.
 */
package com.ca.jalvabex.customer.app.im.listener;

import ca.jalvabex.android.im.api.IBuriedPointCallback;
import ca.jalvabex.android.logger.FtLogger;

import com.ca.jalvabex.customer.app.im.growingio.IMSdkEventTracker;

import java.util.Map;

public class IMBuriedPointCallback implements IBuriedPointCallback {
    @Override
    public void onBuriedPoint(String cmd, Map<String, String> data) {
        // A null data map makes this line throw, so the event would then not be sent.
        FtLogger.e("im buried" , "cmd is:" + cmd + ",data is:" + data.toString());
        IMSdkEventTracker.getInstance().sendEvent(cmd , data);
    }
}
