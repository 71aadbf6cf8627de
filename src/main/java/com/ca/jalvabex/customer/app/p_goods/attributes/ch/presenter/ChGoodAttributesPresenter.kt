/*
 * Presenter for the goods attributes dialog that adds no behaviour of its own beyond its base
 * class.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.ChGoodAttributesView

class ChGoodAttributesPresenter : BasePresenter<ChGoodAttributesView>(), ChGoodAttributesIPresenter
