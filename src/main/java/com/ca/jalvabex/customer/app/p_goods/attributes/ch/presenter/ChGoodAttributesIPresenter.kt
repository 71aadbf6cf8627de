/*
 * Declares the presenter contract for the goods attributes dialog, bound to its view type.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.ChGoodAttributesView

interface ChGoodAttributesIPresenter : IPresenter<ChGoodAttributesView>
