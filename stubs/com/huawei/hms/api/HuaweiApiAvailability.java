// Stand-in for Huawei Mobile Services location (com.huawei.hms:location + base), which no registry here serves and
// which needs HMS Core on the device, absent here: HMS is never available.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** Status for "HMS Core is not installed"; 0 would mean available. */
    public static final int SERVICE_MISSING = 1;
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
