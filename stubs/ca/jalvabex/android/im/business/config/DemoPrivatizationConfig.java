// Stand-in for the NetEase IM UIKit demo's DemoPrivatizationConfig (not in the tree, not served): the settings of a
// privately deployed IM server. None is deployed here, so there are no server addresses and no app key, and the IM
// options keep their defaults.
package ca.jalvabex.android.im.business.config;

import android.content.Context;

import com.netease.nimlib.sdk.ServerAddresses;

public class DemoPrivatizationConfig {

    public static ServerAddresses getServerAddresses(Context context) {
        return null;
    }

    public static String getAppKey(Context context) {
        return null;
    }
}
