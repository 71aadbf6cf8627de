/*
 * Abstraction over the view that hosts hybrid content, offering back navigation, reload and access
 * to it.
 */
package ca.jalvabex.android.hybrid.core.window;

/**
 * 容器代理
 */
public interface ContainerDelegate<T> {

    void goBack();

    boolean canGoBack();

    void reload();

    T getContainer();
}
