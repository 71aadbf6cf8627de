/*
 * Interface for the page window hosting hybrid content. It lets handlers reach the lifecycle
 * owner, activity, fragment and raw window, and close the window, without checking its concrete
 * type.
 */
package ca.jalvabex.android.hybrid.core.window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * 对H5窗口任务的抽象代理
 * 为了避免在任务处理时进行大量的正在H5窗口类型判断，提供一个窗口代理解决方案；
 * 也为了达到解耦的目的；
 */
public interface WindowDelegate<T> {

    LifecycleOwner getLifecycleOwner();

    // 窗口所在的Activity
    FragmentActivity getActivity();

    /**
     * The activity-backed implementation returns null here.
     */
    Fragment getFragment();

    // 完成H5窗口任务
    void finish();

    // 当处理完成 -> 页面加载完毕后的自定义逻辑，比如处理渲染流程
    void pageLoadComplete();

    // 获取真实的窗口实例
    T getWindow();
}
