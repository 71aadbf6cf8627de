// Stand-in for Huawei Mobile Services location (com.huawei.hms:location + base), which no registry here serves and
// which needs HMS Core on the device, absent here: a location client whose requests fail, as no HMS Core is there to answer them.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private static Exception notAvailable() {
        return new IllegalStateException("HMS Core is not available on this device");
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.forException(notAvailable());
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }

    public Task<Location> getLastLocation() {
        return Tasks.forException(notAvailable());
    }
}
