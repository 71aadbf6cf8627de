// Stand-in for JCore's JCoreInterface (cn.jiguang.sdk:jcore), which no registry here serves and whose servers
// can't be reached: never connected.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void testCountryCode(Context context, String countryCode) {
    }

    public static boolean getConnectionState(Context context) {
        return false;
    }
}
