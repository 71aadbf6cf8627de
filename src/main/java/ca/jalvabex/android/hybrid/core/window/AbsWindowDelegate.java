/*
 * Base for window delegates: it keeps the wrapped window object and returns it from getWindow.
 */
package ca.jalvabex.android.hybrid.core.window;

/**
 * 窗口代理抽象封装
 */
public abstract class AbsWindowDelegate<T> implements WindowDelegate<T>{

    protected T window;

    public AbsWindowDelegate(T window) {
        this.window = window;
    }

    @Override
    public T getWindow() {
        return window;
    }
}
