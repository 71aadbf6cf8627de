/*
 * Presenter for the combination page; it adds nothing to BasePresenter.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view

import ca.jalvabex.common.base.presenter.BasePresenter

internal class ChGoodAttributesGroupPresenter : BasePresenter<ChGoodAttributesGroupView>(),
    ChGoodAttributesGroupIPresenter
