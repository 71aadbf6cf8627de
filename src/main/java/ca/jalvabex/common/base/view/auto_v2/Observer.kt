/*
 * A generic callback that receives each value ObservableData delivers.
 */
package ca.jalvabex.common.base.view.auto_v2

interface Observer<T> {
    fun onChanged(data: T)
}
