/*
 * Hands out one FtThirdLogin per login type: it creates the instance with FtThirdLogin.create on
 * first request and caches it in a HashMap for later calls.
 */
package ca.jalvabex.android.login.third;

import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 三方授权实例工厂
 */
public class FTThirdLoginFactory {

    private Map<FtLoginType, FtThirdLogin> thirdLoginMap;

    public FTThirdLoginFactory() {
        thirdLoginMap = new HashMap<>();
    }

    /**
     * 获取登录实例，创建后缓存
     */
    public FtThirdLogin getThirdLogin(FtLoginType type) {

        FtThirdLogin cached = thirdLoginMap.get(type);
        if (cached != null) {
            return cached;
        } else {
            FtThirdLogin ftThirdLogin = FtThirdLogin.create(type);
            // A null result is returned but not cached, so the next call for that type tries
            // create again.
            if (ftThirdLogin != null) {
                thirdLoginMap.put(type, ftThirdLogin);
            }
            return ftThirdLogin;
        }
    }
}
