/*
 * Placeholder view with no members, used as the view type of EmptyPresenter.
 */
package ca.jalvabex.android.mvp.activity

import ca.jalvabex.android.mvp.iml.IView

class EmptyView : IView
