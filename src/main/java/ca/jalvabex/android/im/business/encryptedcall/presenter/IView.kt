/*
 * Empty marker type used as the view bound for presenters.
 */
package ca.jalvabex.android.im.business.encryptedcall.presenter

interface IView
