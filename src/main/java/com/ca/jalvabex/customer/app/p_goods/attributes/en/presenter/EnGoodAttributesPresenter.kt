/*
 * Presenter for the goods attributes screen; BasePresenter supplies all of its behaviour.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.EnGoodAttributesView

class EnGoodAttributesPresenter:BasePresenter<EnGoodAttributesView>(), EnGoodAttributesIPresenter {
}
