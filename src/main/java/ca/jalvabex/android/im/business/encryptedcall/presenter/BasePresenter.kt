/*
 * Holds the attached view, which stays null until mView is assigned.
 */
package ca.jalvabex.android.im.business.encryptedcall.presenter

abstract class BasePresenter<V : IView> : IPresenter<V> {

    var mView: V? = null

    val view: V?
        get() = mView

}
