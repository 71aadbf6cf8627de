/*
 * Placeholder presenter with no behaviour of its own, paired with EmptyView.
 */
package ca.jalvabex.android.mvp.activity

import ca.jalvabex.android.mvp.presenter.MVPBasePresenter

class EmptyPresenter : MVPBasePresenter<EmptyView>()
