/*
 * Marker type with no members; presenters and delegates use it as their view bound.
 */
package ca.jalvabex.android.mvp.iml

interface IView
