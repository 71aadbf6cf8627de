/*
 * Base for container delegates: it stores the wrapped container, which may be null, and returns it
 * from getContainer.
 */
package ca.jalvabex.android.hybrid.core.window;

public abstract class AbsContainerDelegate<T> implements ContainerDelegate<T> {

    protected T container;

    public AbsContainerDelegate(T container) {
        this.container = container;
    }

    @Override
    public T getContainer() {
        return container;
    }
}
