/*
 * Locks an activity to portrait, but only when its theme does not mark the window translucent, by
 * reading windowIsTranslucent from the activity's styled attributes.
 */
package ca.jalvabex.common.base.view.compatiblity;

import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 兼容安卓8.0：8.0上半透明的页面不能固定方向（系统会抛异常），只有不透明的页面锁定竖屏
 */
public class SystemCompatibilityV8 implements SystemCompatibility {

    @Override
    public void apply(AppCompatActivity act) {
        TypedArray array = act.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        // A theme that leaves the attribute unset reads as false here, so such activities are
        // locked.
        boolean translucent = array.getBoolean(0, false);
        array.recycle();
        if (!translucent) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
