// Stand-in for the NetEase IM UIKit's MPermission (not in the tree, not served): asks for runtime permissions for a
// request code and answers through the activity's methods annotated @OnMPermissionGranted / @OnMPermissionDenied /
// @OnMPermissionNeverAskAgain with that code. The activity hands the system's answer to onRequestPermissionsResult.
package ca.jalvabex.android.im.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ca.jalvabex.android.im.support.permission.annotation.OnMPermissionDenied;
import ca.jalvabex.android.im.support.permission.annotation.OnMPermissionGranted;
import ca.jalvabex.android.im.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MPermission {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for the permissions not yet granted; when all are granted already, answers at once. */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean neverAskAgain = false;
        // An empty result, as when the request is cancelled, counts as denied in this stub. The
        // kit's version counts only entries that were refused, so an empty result reaches the
        // granted method there.
        boolean granted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        if (granted) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else if (neverAskAgain && hasMethod(activity, OnMPermissionNeverAskAgain.class, requestCode)) {
            invoke(activity, OnMPermissionNeverAskAgain.class, requestCode);
        } else {
            invoke(activity, OnMPermissionDenied.class, requestCode);
        }
    }

    private static boolean hasMethod(Object target, Class<? extends Annotation> type, int requestCode) {
        return find(target, type, requestCode) != null;
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        Method method = find(target, type, requestCode);
        if (method == null) {
            return;
        }
        try {
            method.setAccessible(true);
            method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method find(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (requestCodeOf(method, type) == requestCode) {
                    return method;
                }
            }
        }
        return null;
    }

    private static int requestCodeOf(Method method, Class<? extends Annotation> type) {
        if (type == OnMPermissionGranted.class && method.isAnnotationPresent(OnMPermissionGranted.class)) {
            return method.getAnnotation(OnMPermissionGranted.class).value();
        }
        if (type == OnMPermissionDenied.class && method.isAnnotationPresent(OnMPermissionDenied.class)) {
            return method.getAnnotation(OnMPermissionDenied.class).value();
        }
        if (type == OnMPermissionNeverAskAgain.class && method.isAnnotationPresent(OnMPermissionNeverAskAgain.class)) {
            return method.getAnnotation(OnMPermissionNeverAskAgain.class).value();
        }
        return Integer.MIN_VALUE;
    }
}
