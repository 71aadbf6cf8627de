/*
 * Builds and sends one navigation request through a fluent API. Path, paths, activityClass,
 * extras, flags, animations, link URLs and interceptors are all written into a single
 * RouterRequest, which the first builder call creates. A navigation overload then stores the start
 * point (Activity, Fragment or Context), a request code and an optional callback, and hands the
 * request to this object's own RouterRequestManager. getInstance returns a fresh object each time,
 * so each chain starts empty and nothing carries over between chains. inject loads extras into an
 * Activity through ParamsManager.
 */
package ca.jalvabex.android.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import ca.jalvabex.android.router.core.RouterRequest;
import ca.jalvabex.android.router.core.RouterRequestManager;
import ca.jalvabex.android.router_annotation.model.RouterMeta;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 封装类，提供几个公开函数
 *
 */
public final class JustRouter extends RouterMeta {

    /**
     * The request being built; every builder method creates it if it is null, so calls can come in
     * any order and all land in the same object.
     */
    private RouterRequest request;

    /**
     * Each JustRouter owns a separate manager, created with it.
     */
    private RouterRequestManager manager = new RouterRequestManager();


    private JustRouter() {
    }

    /**
     * Not a singleton: each call returns a new builder, so separate chains never share a request.
     */
    public static JustRouter getInstance() {
        return new JustRouter();
    }

    /**
     * Sets a single target path; a later call overwrites it, as does withLinkUrlAndJump when its
     * link matches the prefix.
     */
    public JustRouter path(String path) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setPath(path);
        return this;
    }

    /**
     * Passes the whole array to the request unchanged.
     */
    public JustRouter paths(String[] paths) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setPaths(paths);
        return this;
    }

    /**
     * Stores an explicit Activity class on the request, alongside any path already set.
     */
    public JustRouter activityClass(Class<? extends Activity> activityClass) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setActivityClass(activityClass);
        return this;
    }

    public void navigation(Activity activity) {
        // Shorthand: no callback, then request code -1 through the overloads below.
        navigation(activity, null);
    }

    public void navigation(Activity activity, RouterCallback routerCallback) {
        // -1 is passed as the request code when the caller gives none.
        navigation(activity, -1, routerCallback);
    }

    public void navigation(Activity activity, int requestCode) {
        navigation(activity, requestCode, null);
    }

    /**
     * All Activity overloads end here: the Activity is stored as the intent context, the request
     * code and callback are set, and the request is sent at once.
     */
    public void navigation(Activity activity, int requestCode, RouterCallback routerCallback) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setIntentContext(activity);
        request.setIntentRequestCode(requestCode);
        request.setRouteCallback(routerCallback);
        startRequest(request);
    }

    /**
     * The Fragment overloads mirror the Activity ones: no callback and request code -1 by default.
     */
    public void navigation(Fragment fragment) {
        navigation(fragment, null);
    }

    public void navigation(Fragment fragment, RouterCallback routerCallback) {
        navigation(fragment, -1, routerCallback);
    }

    public void navigation(Fragment fragment, int requestCode) {
        navigation(fragment, requestCode, null);
    }

    /**
     * Same as the Activity form, but the Fragment is stored as the start point; -1 is the default
     * request code.
     */
    public void navigation(Fragment fragment, int requestCode, RouterCallback routerCallback) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setIntentFragment(fragment);
        request.setIntentRequestCode(requestCode);
        request.setRouteCallback(routerCallback);
        startRequest(request);
    }

    public void navigation(Context context) {
        navigation(context, null);
    }

    /**
     * The Context form sets no request code, so the request keeps whatever code it already had.
     */
    public void navigation(Context context, RouterCallback routerCallback) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setIntentContext(context);
        request.setRouteCallback(routerCallback);
        startRequest(request);
    }

    /**
     * The single hand-off point from every navigation overload to this builder's manager.
     */
    protected void startRequest(RouterRequest request) {
        manager.request(request);
    }

    /**
     * ==========================参数传递==========================
     */
    public JustRouter withInt(String key, int intValue) {
        // Extras go into the request's data bundle; if a key is used twice, the last value wins,
        // because Bundle put calls replace entries.
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putInt(key, intValue);
        return this;
    }

    public JustRouter withIntArray(String key, int[] intValue) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putIntArray(key, intValue);
        return this;
    }

    public JustRouter withString(String key, String value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putString(key, value);
        return this;
    }

    public JustRouter withStringArray(String key, String[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putStringArray(key, value);
        return this;
    }

    public JustRouter withStringArrayList(String key, ArrayList<String> value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putStringArrayList(key, value);
        return this;
    }

    public JustRouter withLong(String key, long longValue) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putLong(key, longValue);
        return this;
    }

    public JustRouter withLongArray(String key, long[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putLongArray(key, value);
        return this;
    }

    public JustRouter withDouble(String key, double value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putDouble(key, value);
        return this;
    }

    public JustRouter withDoubleArray(String key, double[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putDoubleArray(key, value);
        return this;
    }

    public JustRouter withFloat(String key, float value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putFloat(key, value);
        return this;
    }

    public JustRouter withFloatArray(String key, float[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putFloatArray(key, value);
        return this;
    }

    public JustRouter withBoolean(String key, boolean value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putBoolean(key, value);
        return this;
    }

    public JustRouter withBooleanArray(String key, boolean[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putBooleanArray(key, value);
        return this;
    }

    public JustRouter withShort(String key, short value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putShort(key, value);
        return this;
    }

    public JustRouter withShortArray(String key, short[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putShortArray(key, value);
        return this;
    }

    public JustRouter withBundle(String key, Bundle bundle) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putBundle(key, bundle);
        return this;
    }

    public JustRouter withBundle(Bundle bundle) {
        if (request == null) {
            request = new RouterRequest();
        }
        // Copies every entry of the given bundle into the data bundle, replacing keys with the
        // same name; withBundle(key, bundle), by contrast, nests the bundle under one key.
        request.getDataBundle().putAll(bundle);
        return this;
    }

    public JustRouter withSerializable(String key, Serializable value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putSerializable(key, value);
        return this;
    }

    public JustRouter withParcelable(String key, Parcelable value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putParcelable(key, value);
        return this;
    }

    public JustRouter withParcelableArray(String key, Parcelable[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putParcelableArray(key, value);
        return this;
    }

    public JustRouter withParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putParcelableArrayList(key, value);
        return this;
    }

    public JustRouter withSparseParcelableArray(String key, SparseArray<? extends Parcelable> value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putSparseParcelableArray(key, value);
        return this;
    }

    public JustRouter withByte(String key, byte value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putByte(key, value);
        return this;
    }

    public JustRouter withByteArray(String key, byte[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putByteArray(key, value);
        return this;
    }

    public JustRouter withChar(String key, char value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putChar(key, value);
        return this;
    }

    public JustRouter withCharArray(String key, char[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putCharArray(key, value);
        return this;
    }

    public JustRouter withCharSequence(String key, CharSequence value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putCharSequence(key, value);
        return this;
    }

    public JustRouter withCharSequenceArray(String key, CharSequence[] value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putCharSequenceArray(key, value);
        return this;
    }

    public JustRouter withCharSequenceArrayList(String key, ArrayList<CharSequence> value) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.getDataBundle().putCharSequenceArrayList(key, value);
        return this;
    }

    /**
     * Stores the flag value as given; combine several flags with bitwise OR before calling.
     */
    public JustRouter setFlags(int flags) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setFlags(flags);
        return this;
    }

    /**
     * Stores the enter animation value on the request for the navigation to use.
     */
    public JustRouter addEnterAnim(int enterAnim) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setEnterAnim(enterAnim);
        return this;
    }

    public JustRouter addExitAnim(int exitAnim) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setExitAnim(exitAnim);
        return this;
    }

    /**
     * Acts only on links that start with the configured prefix from
     * JustRouterInitializer.getLinkStartStr; any other link leaves the request unchanged, apart
     * from creating it. linkUrl must be non-null. No navigation happens here; a navigation call is
     * still needed afterwards.
     */
    public JustRouter withLinkUrlAndJump(String linkUrl) {
        if (request == null) {
            request = new RouterRequest();
        }
        if(linkUrl.startsWith(JustRouterInitializer.getLinkStartStr())){
            // a link without query part has its path up to the end
            int pathEnd = linkUrl.indexOf("?");
            if (pathEnd < 0) {
                pathEnd = linkUrl.length();
            }
            request.setPath(linkUrl.substring(JustRouterInitializer.getLinkStartStr().length(),pathEnd));
            // Query pairs are read only when the link splits into exactly two parts. A link ending
            // in a bare ? yields one part, because trailing empty strings are dropped, and a link
            // with two ? yields three parts. Both cases skip the extras, while the path still
            // stops at the first ?.
            String[] boList=linkUrl.split("\\?");
            if (boList.length==2){
                String[] boList2=boList[1].split("&");
                for (int i=0;i<boList2.length;i++){
                    String aBoList=boList2[i];
                    // Each pair is split at its first "=", so "k=a=b" gives key "k" with value
                    // "a=b"; a pair with no "=" is stored as its key with an empty value. Values are
                    // stored exactly as written, without URL decoding.
                    int eq=aBoList.indexOf("=");
                    // withString writes into this builder's own data bundle, so parsed pairs mix
                    // with other extras and can overwrite earlier keys.
                    withString(eq<0?aBoList:aBoList.substring(0,eq),eq<0?"":aBoList.substring(eq+1,aBoList.length()));
                }
            }
        }
        return this;
    }

    /**
     * Only stores the raw link on the request; unlike withLinkUrlAndJump, it sets no path and
     * parses no query here.
     */
    public JustRouter withLinkUrl(String linkUrl) {
        if (request == null) {
            request = new RouterRequest();
        }
        request.setLinkUrl(linkUrl);
        return this;
    }

    /**
     * 自定义一些路由转发行为，需要注意的是加进去的拦截器一定要按照自己拦截器加入的顺序
     */
    public JustRouter addInterceptor(Interceptor interceptor) {
        // Interceptors are attached to this request only, in the order they are added.
        if (request == null) {
            request = new RouterRequest();
        }
        request.addInterceptor(interceptor);
        return this;
    }

    /**
     * =============================================================================================
     * 依赖注入相关：反射注入——参数
     */

    public void inject(Activity activity) {
        // Delegates to ParamsManager, which finds the Activity's companion _Params class and calls
        // its loadExtra.
        ParamsManager.getInstance().loadExtras(activity);
    }

    public void inject(Fragment fragment) {

    }

    public void inject(View view) {

    }
}
