// Stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore), which no registry here serves: nothing here
// collects, so the consent changes nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean enable) {
    }
}
