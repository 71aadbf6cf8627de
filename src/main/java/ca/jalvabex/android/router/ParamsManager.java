/*
 * Fills an Activity's parameters by finding a companion class named after it with the _Params
 * suffix, creating it by reflection and calling its loadExtra. Instances are cached by Activity
 * class name, so reflection runs once per class while the entry stays cached. Failures are logged
 * and reported, never thrown to the caller.
 */
package ca.jalvabex.android.router;

import android.app.Activity;
import android.util.LruCache;

import ca.jalvabex.android.router.template.IParams;
import ca.jalvabex.android.router.utils.RouterException;
import ca.jalvabex.android.router.utils.SentryUtils;

import java.lang.reflect.Constructor;

/**
 * 参数装载管家
 *
 */
public class ParamsManager {
    /**
     * 类后缀
     */
    public static final String SUFFIX_AUTOWIRED = "_Params";

    private static ParamsManager instance;

    /**
     * lru
     */
    private LruCache<String, IParams> classCache = new LruCache<>(100);

    public static ParamsManager getInstance() {
        if (instance == null) {
            synchronized (ParamsManager.class) {
                if (instance == null) {
                    instance = new ParamsManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param activity 加载某个Activity的参数
     */
    public void loadExtras(Activity activity) {
        String className = activity.getClass().getName();
        IParams params = classCache.get(className);
        try {
            if (null == params) {
                // For com.example.DetailActivity this loads com.example.DetailActivity_Params,
                // which needs a public no-argument constructor and must implement IParams.
                Class<?> aClass = Class.forName(activity.getClass().getName() + SUFFIX_AUTOWIRED);
                Constructor<?> constructor = aClass.getConstructor();
                params = (IParams) constructor.newInstance();
            }
            params.loadExtra(activity);
            // Caches the instance only after loadExtra succeeds, so a failing class is retried on
            // the next call.
            classCache.put(className, params);
        } catch (Exception exception) {
            JustRouterInitializer.printLog("getparams error, " + exception.getMessage());
            SentryUtils.sendSentryWithError(RouterException.GET_PARAMS_EXCEPTION.getReason(),exception.getMessage());
        }
    }
}
