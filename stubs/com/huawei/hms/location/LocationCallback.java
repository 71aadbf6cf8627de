// Stand-in for Huawei Mobile Services location (com.huawei.hms:location + base), which no registry here serves and
// which needs HMS Core on the device, absent here: the callback of a location request.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
