/*
 * Marks presenters bound to an IView and provides a factory that creates them.
 */
package ca.jalvabex.android.im.business.encryptedcall.presenter

interface IPresenter<T : IView> {
    fun interface Factory<T: IPresenter<*>> {
        fun create(): T
    }
}
