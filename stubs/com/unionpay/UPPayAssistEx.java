package com.unionpay;

import android.content.Context;

/**
 * Stand-in for the UnionPay vendor SDK's UPPayAssistEx (a vendor jar with no Maven coordinates).
 * There is no UnionPay app to hand the order to, so nothing is paid: the order is not sent
 * anywhere, no result comes back and the payment stays unpaid.
 */
public class UPPayAssistEx {

    /** What startPay answers when the UnionPay payment plug-in cannot be started. */
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
