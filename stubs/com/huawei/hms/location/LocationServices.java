// Stand-in for Huawei Mobile Services location (com.huawei.hms:location + base), which no registry here serves and
// which needs HMS Core on the device, absent here: the entry to the fused location client.
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
