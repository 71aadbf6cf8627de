/*
 * Presenter for RankingListFragment with no members of its own; all behavior comes from
 * BasePresenter.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.fragment

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.base.presenter.BasePresenter

class RankingListFragmentPresenter : BasePresenter<IView>(), IPresenter<IView> {

}
