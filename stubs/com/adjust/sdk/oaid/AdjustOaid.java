// Stand-in for Adjust's OAID plugin (com.adjust.sdk:adjust-android-oaid), which no registry here serves: it would
// read the device's Open Anonymous Device ID from the vendor's service, which this device doesn't have, so it reads
// nothing.
package com.adjust.sdk.oaid;

import android.content.Context;

public class AdjustOaid {
    public static void readOaid(Context context) {
    }
}
