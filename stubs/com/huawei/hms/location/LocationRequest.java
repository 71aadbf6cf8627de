// Stand-in for Huawei Mobile Services location (com.huawei.hms:location + base), which no registry here serves and
// which needs HMS Core on the device, absent here: the settings of a location request.
package com.huawei.hms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private int priority = 102;
    private int numUpdates = Integer.MAX_VALUE;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public void setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
    }
}
