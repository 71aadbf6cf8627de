/*
 * Keeps the library's process-wide settings in one lazily created singleton. The injected feature
 * provider is stored here and read by login implementations, and the logger is handed on to the
 * logging utility. Set the provider before any login starts, because the fallback login skips
 * reporting when it is null.
 */
package ca.jalvabex.android.thirdlogin;

import ca.jalvabex.android.thirdlogin.config.IFeatureProvider;
import ca.jalvabex.android.thirdlogin.config.ILogger;
import ca.jalvabex.android.thirdlogin.utils.FtLoginLoggerUtil;

public class ThirdLoginLib {
    private IFeatureProvider featureProvider;

    /**
     * 单例方式，外部不要直接new ThirdLoginLib对象,为了防止多线程的问题，加上了双重验证验证。
     * volatile禁止指令重排。
     */
    private static volatile ThirdLoginLib instance;


    private ThirdLoginLib() {
    }

    public static ThirdLoginLib getInstance() {
        if (null == instance) {
            synchronized (ThirdLoginLib.class) {
                // This second check runs inside the lock, so two threads that both saw null cannot
                // each create an instance.
                if (null == instance) {
                    instance = new ThirdLoginLib();
                }

            }
        }
        return instance;
    }

    public IFeatureProvider getFeatureProvider() {
        return featureProvider;
    }

    /**
     * 注意ThirdLoginLib setFeatureProvider 的顺序问题，必须在别的调用前面。
     */
    public void setFeatureProvider(IFeatureProvider featureProvider) {
        this.featureProvider = featureProvider;
    }

    /**
     * 通过setLogger ，设置注入的日志打印类。
     */
    public void setLogger(ILogger logger) {
        FtLoginLoggerUtil.instance().setLogger(logger);
    }
}
