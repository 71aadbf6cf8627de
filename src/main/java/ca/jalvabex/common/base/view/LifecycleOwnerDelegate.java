/*
 * A one-method source of a LifecycleOwner. The base screens implement it with a lambda that
 * returns the screen itself.
 */
package ca.jalvabex.common.base.view;

import androidx.lifecycle.LifecycleOwner;

/**
 * 提供LifecycleOwner的代理
 */
public interface LifecycleOwnerDelegate {

    LifecycleOwner getLifecycleOwner();
}
