/*
 * Chooses a per-version hook on every apply call and forwards the activity to it. The nested
 * factory returns SystemCompatibilityV8 when the device runs API level O. On any other level it
 * returns a default hook that locks the activity to portrait.
 */
package ca.jalvabex.common.base.view.compatiblity;

import android.content.pm.ActivityInfo;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 兼容安卓8.0
 */
public class SystemCompatibilityImpl implements SystemCompatibility {

    private final SystemCompatibility.Factory sFactory = new SystemCompatibilityFactory();

    @Override
    public void apply(AppCompatActivity act) {
        // A new hook is built on every call. This factory always returns a new object, so the null
        // check matters only for a different factory.
        SystemCompatibility systemWebViewClient = sFactory.create();
        if (systemWebViewClient != null) {
            systemWebViewClient.apply(act);
        }
    }

    static class SystemCompatibilityFactory implements SystemCompatibility.Factory {
        @Override
        public SystemCompatibility create() {
            // This compares with equality, not >=, so only API 26 takes the V8 path. API 27 and
            // later fall through to the portrait default.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                return new SystemCompatibilityV8();
            }
            return new DefaultSystemCompatibility();
        }
    }

    static class DefaultSystemCompatibility implements SystemCompatibility {
        @Override
        public void apply(AppCompatActivity act) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
