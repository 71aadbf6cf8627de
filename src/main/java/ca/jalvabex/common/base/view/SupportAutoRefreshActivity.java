/*
 * Creates an AutoRefreshDelegate in onCreate from two overridable hooks and passes it onDestroy
 * when the activity is destroyed.
 */
package ca.jalvabex.common.base.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegate;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener;

/**
 * Activity counterpart of SupportAutoRefreshFragment: page-level auto refresh tied to the activity's
 * lifecycle.
 */
public abstract class SupportAutoRefreshActivity extends AppCompatActivity {

    private AutoRefreshDelegate mAutoRefreshDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks are read only here, while a subclass's call to super.onCreate is running, so
        // anything they rely on must be ready before that call.
        mAutoRefreshDelegate = AutoRefreshDelegate.Companion.create(this, getAutoRefreshConfig(), getAutoRefreshListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mAutoRefreshDelegate) {
            mAutoRefreshDelegate.onDestroy();
        }
    }

    /**
     * page级别的自动刷新配置
     */
    @Nullable
    protected AutoRefreshConfig getAutoRefreshConfig() {
        // Null unless a subclass overrides it; read once, in onCreate.
        return null;
    }

    /**
     * 自动刷新回调
     */
    @Nullable
    protected AutoRefreshListener getAutoRefreshListener() {
        // Null unless a subclass overrides it; read once, in onCreate.
        return null;
    }
}
