// Stand-in for JPush's JCommonService (cn.jiguang.sdk:jpush), which no registry here serves: a service that
// binds to nothing (no push connection can be made here).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
