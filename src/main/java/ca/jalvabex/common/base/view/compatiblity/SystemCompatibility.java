/*
 * Declares a hook that applies Android-version-specific setup to an activity, plus a factory
 * interface that produces such hooks.
 */
package ca.jalvabex.common.base.view.compatiblity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * <p>
 * 实现该接口，设置软件兼容Android 8.0
 *</p>
 *
 */
public interface SystemCompatibility {
    void apply(AppCompatActivity act);

    interface Factory {
        SystemCompatibility create();
    }
}
