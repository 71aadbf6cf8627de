/*
 * Mutable description of one navigation. The target can be an Activity class, a path, several
 * paths or a link URL, and the start point can be an Activity, a Fragment or a Context; extras,
 * flags, animations, a request code and a callback are also held. Setting a path or paths resolves
 * them through RouterPathCenter at once, so the route table must already be loaded or the class
 * fields stay unset. Interceptors read these fields, and interceptors added here are appended to
 * the manager's chain when the request is sent.
 */
package ca.jalvabex.android.router.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import ca.jalvabex.android.router.Interceptor;
import ca.jalvabex.android.router.RouterCallback;
import ca.jalvabex.android.router.utils.RouterException;
import ca.jalvabex.android.router.utils.SentryUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RouterRequest {
    private static final String TAG = "RouterRequest";

    /**
     * getDataBundle returns this same instance, so callers fill it directly. Each Intent that is
     * built copies it with putExtras.
     */
    private final Bundle bundle = new Bundle();
    private Class<? extends Activity> aClass;
    private String path;
    private Activity activity;
    private Fragment fragment;
    private int requestCode;
    private RouterCallback mRouterCallback;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private Interceptor.Chain chain = new InterceptorChain();
    /**
     * The value -1 means no flags were set. RealCallInterceptor calls setFlags whenever the value
     * differs from -1, so an explicit 0 is still applied.
     */
    private int flags = -1;
    /**
     * These are animation resource ids. When both are 0, no transition override is applied.
     */
    private int enterAnim;
    private int exitAnim;
    private String linkUrl;
    private String[] paths;
    private Context context;

    /**
     * When setPaths fills this list, entry i is the class resolved for paths[i], or null if that
     * path was not found.
     */
    private List<Class<? extends Activity>> classes;

    public int getRequestCode() {
        return requestCode;
    }

    public Class<? extends Activity> getActivityClass() {
        return aClass;
    }

    public String getPath() {
        return path;
    }

    /**
     * Prefers the Activity, then the Fragment's context, then the plain Context. The Fragment's
     * context is null while the Fragment is not attached.
     */
    public Context getIntentContext() {
        if (activity != null) return activity;
        if (fragment != null) return fragment.getContext();
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public String toString() {
        return "RouterRequest{" +
                "bundle=" + bundle +
                ", aClass=" + aClass +
                ", path='" + path + '\'' +
                ", activity=" + activity +
                ", fragment=" + fragment +
                ", requestCode=" + requestCode +
                ", mRouterCallback=" + mRouterCallback +
                ", interceptors=" + interceptors +
                ", chain=" + chain +
                ", context=" + context +
                ", linkUrl=" + linkUrl +
                '}';
    }

    public void setIntentContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }


    public RouterCallback getRouterCallback() {
        return mRouterCallback;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public final Bundle getDataBundle() {
        return bundle;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
    }

    public final int getEnterAnim() {
        return enterAnim;
    }

    public final void setExitAnim(int exitAnim) {
        this.exitAnim = exitAnim;
    }

    public final int getExitAnim() {
        return exitAnim;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    /**
     * The path is stored even when resolution fails, so later code can look it up again. A found
     * class replaces any class set earlier, while an unknown path leaves the earlier class in
     * place.
     */
    public final void setPath(String path) {
        this.path = path;
        try {
            Class<? extends Activity> mClazz = RouterPathCenter.getInstance().findClassByPath(path);
            if (mClazz != null) {
                this.setActivityClass(mClazz);
            }
        } catch (Exception e) {
            Log.e(TAG, "path: " + e.getMessage());
            SentryUtils.sendSentryWithError(RouterException.CLASS_NOT_FIND.getReason(), e.getMessage());
        }
    }

    public String[] getPaths() {
        return paths;
    }

    /**
     * Unresolved paths add null entries, so the list keeps one slot per path. An empty array gives
     * an empty list and leaves classes unchanged. A null array throws NullPointerException in the
     * loop; that exception is caught and reported, and classes stays as it was.
     */
    public void setPaths(String[] paths) {
        this.paths = paths;
        try {
            List<Class<? extends Activity>> mClasses = new ArrayList<>();
            for (String tmpPath : paths) {
                mClasses.add(RouterPathCenter.getInstance().findClassByPath(tmpPath));
            }
            if (mClasses.size() > 0) {
                this.setClasses(mClasses);
            }
        } catch (Exception e) {
            Log.e(TAG, "paths: " + e.getMessage());
            SentryUtils.sendSentryWithError(RouterException.CLASS_NOT_FIND.getReason(), e.getMessage());
        }
    }

    public List<Class<? extends Activity>> getClasses() {
        return classes;
    }

    public void setClasses(List<Class<? extends Activity>> classes) {
        this.classes = classes;
    }

    public final void setActivityClass(Class<? extends Activity> aClass) {
        this.aClass = aClass;
    }

    public final void addInterceptor(Interceptor interceptor) {
        if (null == interceptor) return;
        interceptors.add(interceptor);
    }

    public final void setIntentContext(Activity activity) {
        this.activity = activity;
    }

    public final void setIntentFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void setIntentRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }


    /**
     * A null callback is ignored and any earlier one is kept. The callback is held only through a
     * weak reference, so the caller must keep its own strong reference, or notifications are
     * dropped once the callback is garbage-collected.
     */
    public final void setRouteCallback(RouterCallback routerCallback) {
        if (null == routerCallback) return;
        this.mRouterCallback = new RouterCallbackWrapper(routerCallback);
    }

    /**
     * Passes each notification to the wrapped callback while it is still reachable. Once the
     * callback is gone, each call does nothing.
     */
    private static class RouterCallbackWrapper implements RouterCallback {

        private final WeakReference<RouterCallback> wr;

        public RouterCallbackWrapper(RouterCallback routerCallback) {
            wr = new WeakReference<>(routerCallback);
        }

        @Override
        public void onSuccess() {
            RouterCallback callback = wr == null ? null : wr.get();
            if (callback == null) return;
            callback.onSuccess();
        }

        @Override
        public void onFailed() {
            RouterCallback callback = wr == null ? null : wr.get();
            if (callback == null) return;
            callback.onFailed();
        }

        @Override
        public void onComplete() {
            RouterCallback callback = wr == null ? null : wr.get();
            if (callback == null) return;
            callback.onComplete();
        }
    }
}
