/*
 * Creates an AutoRefreshDelegate once the host activity is created and destroys it when the
 * fragment is destroyed. The config and listener come from overridable hooks, and both return null
 * by default.
 */
package ca.jalvabex.common.base.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ca.jalvabex.common.base.view.auto_v2.AutoRefreshConfig;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegate;
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshListener;

public class SupportAutoRefreshFragment extends Fragment {

    private AutoRefreshDelegate mAutoRefreshDelegate;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The two hooks are read only once, here. Changing what they return later does not affect
        // this delegate.
        mAutoRefreshDelegate = AutoRefreshDelegate.Companion.create(this, getAutoRefreshConfig(), getAutoRefreshListener());
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
        // The delegate is still null if the fragment is destroyed before onActivityCreated has
        // run.
        if (null != mAutoRefreshDelegate){
            mAutoRefreshDelegate.onDestroy();
        }

    }

    /**
     * page级别的自动刷新配置
     */
    @Nullable
    protected AutoRefreshConfig getAutoRefreshConfig() {
        return null;
    }

    /**
     * 自动刷新回调
     */
    @Nullable
    @SuppressWarnings("unused")
    protected AutoRefreshListener getAutoRefreshListener() {
        return null;
    }
}
