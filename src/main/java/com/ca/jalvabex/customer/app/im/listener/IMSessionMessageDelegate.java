/*
 * Bridges the IM SDK's session-change callback to IMSdkHelper, which is notified on each change;
 * the list of changed sessions is not passed on.
 */
package com.ca.jalvabex.customer.app.im.listener;

import ca.jalvabex.android.im.api.recent.FTIMSession;
import ca.jalvabex.android.im.api.recent.FTIMSessionMessageDelegate;

import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper;

import java.util.List;

public class IMSessionMessageDelegate implements FTIMSessionMessageDelegate {
    @Override
    public void sessionMessageDidChange(List<FTIMSession> messages) {
        IMSdkHelper.getInstance().notifySessionChange();
    }
}
