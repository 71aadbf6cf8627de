/*
 * Holds the wrapped window and exposes it as WindowDelegate.window.
 */
package ca.jalvabex.common.window

abstract class SubmitWindowDelegate<T>(val mWindow: T) : WindowDelegate<T> {

    override val window: T
        get() = mWindow

}
