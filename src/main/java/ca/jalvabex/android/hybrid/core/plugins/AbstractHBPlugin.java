/*
 * Base for bridge plugins that holds three references the host injects: the plugin manager, the
 * window delegate and the container delegate. Each bind method is final and write-once, so a later
 * bind with another object is ignored and the first value stays. Activity, Fragment and
 * LifecycleOwner lookups go through the window delegate and return null until it is bound. Error
 * reporting is forwarded to the HBReportManager singleton.
 */
package ca.jalvabex.android.hybrid.core.plugins;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.hybrid.core.HBPluginManager;
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback;
import ca.jalvabex.android.hybrid.core.exception.HybridException;
import ca.jalvabex.android.hybrid.core.report.HBReportManager;
import ca.jalvabex.android.hybrid.core.window.ContainerDelegate;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;

/**
 * <p>
 * 插件基类。<br>
 * 该类提供获取WindowDelegate和ContainerDelegate的方法。
 * 该类还实现了{@link DefaultLifecycleObserver}以接收生命周期事件的回调。
 * </p>
 *
 */

public abstract class AbstractHBPlugin implements DefaultLifecycleObserver {
    /**
     * HB插件管理器
     */
    private HBPluginManager mPluginManager;
    /**
     * 插件与Fragment/Activity交互的接口。
     */
    protected WindowDelegate<?> mWindowDelegate;
    /**
     * 插件与HB容器交互的接口
     */
    protected ContainerDelegate<?> containerDelegate;

    @Deprecated
    public void initPlugin() {
        //do nothing
    }

    /**
     * 将HB插件管理器对象绑定到插件对象，仅绑定一次。
     *
     * @param manager HB插件管理器
     */
    public final void bindPluginManager(final HBPluginManager manager) {
        // Only the first non-null value sticks. A call with null leaves the field unset, so a
        // later call can still bind.
        if (mPluginManager == null) {
            mPluginManager = manager;
        }
    }

    /**
     * 获取HB插件管理器对象
     *
     * @return HB插件管理器
     */
    public HBPluginManager getPluginManager() {
        return mPluginManager;
    }

    /**
     * 提供给插件对象与Fragment/Activity对接的{@link WindowDelegate}
     *
     * @return WindowDelegate
     */
    public WindowDelegate<?> getWindowDelegate() {
        return mWindowDelegate;
    }

    /**
     * 提供给插件对象与HBContainer对接的{@link ContainerDelegate}
     *
     * @return ContainerDelegate
     */
    public ContainerDelegate<?> getContainerDelegate() {
        return containerDelegate;
    }

    /**
     * 将WindowDelegate绑定到插件对象，仅绑定一次。
     *
     * @param windowDelegate WindowDelegate
     */
    public final void bindWindowDelegate(final WindowDelegate<?> windowDelegate) {
        // This follows the same write-once rule as bindPluginManager. The field is protected, so
        // subclasses can still assign it directly and skip this guard.
        if (mWindowDelegate == null) {
            mWindowDelegate = windowDelegate;
        }
    }

    /**
     * 将ContainerDelegate绑定到插件对象，仅绑定一次。
     *
     * @param containerDelegate ContainerDelegate
     */
    public final void bindContainerDelegate(ContainerDelegate<?> containerDelegate) {
        if (this.containerDelegate == null) {
            this.containerDelegate = containerDelegate;
        }
    }

    /**
     * 交由HBReportManager处理插件异常，并通过错误回调通知JS。
     *
     * @param callback OnHybridInvokeErrorCallback
     * @param callbackId 回调ID
     * @param e HBException
     */
    public void reportPluginsException(OnHybridInvokeErrorCallback callback, String callbackId, HybridException e) {
        // HBAsyncPluginImpl.execute uses this overload and returns right after it, leaving any
        // error response for the pending call to the report manager.
        HBReportManager.Companion.getInstance().handleHybridException(callback, callbackId, e);
    }

    /**
     * 将异常上报至Sentry。
     *
     * @param e HBException
     */
    public void reportPluginsException(HybridException e) {
        // This overload takes no callback or callback id, so nothing is sent back for a pending
        // call and only the report manager receives the exception.
        HBReportManager.Companion.getInstance().reportSentryException(e);
    }

    // region 生命周期事件

    /**
     * 返回WindowDelegate提供的LifecycleOwner，未绑定时返回null。
     *
     * @return LifecycleOwner
     */
    protected final LifecycleOwner getLifecycleOwner() {
        // This guard returns null if it is called before bindWindowDelegate, instead of throwing a
        // NullPointerException.
        if (mWindowDelegate == null) {
            return null;
        } else {
            return mWindowDelegate.getLifecycleOwner();
        }
    }

    /**
     * 将插件绑定的Activity返回。
     *
     * @return Activity
     */
    public final FragmentActivity getActivity() {
        // HBAsyncPluginImpl.execute treats a null here as a bad environment and rejects the call,
        // whether the delegate is unbound or returns null itself.
        if (mWindowDelegate == null) {
            return null;
        } else {
            return mWindowDelegate.getActivity();
        }
    }

    /**
     * 将插件绑定的Fragment返回。
     *
     * @return Fragment
     */
    public final Fragment getFragment() {
        if (mWindowDelegate == null) {
            return null;
        } else {
            return mWindowDelegate.getFragment();
        }
    }

    //endregion
}
