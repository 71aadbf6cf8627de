// Stand-in for JPush's JCoreHelper (cn.jiguang.sdk:jpush), which no registry here serves: its statistics events
// go nowhere.
package cn.jpush.android.helper;

import android.content.Context;
import android.os.Bundle;

public class JCoreHelper {
    public static void saEvent(Context context, String action, Bundle extra) {
    }
}
