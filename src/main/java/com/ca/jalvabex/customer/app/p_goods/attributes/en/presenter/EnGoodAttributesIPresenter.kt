/*
 * Presenter contract for the goods attributes screen, bound to EnGoodAttributesView.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.attributes.en.view.EnGoodAttributesView

interface EnGoodAttributesIPresenter : IPresenter<EnGoodAttributesView> {
}
