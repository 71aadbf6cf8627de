/*
 * Presenter contract for the combination page, with no methods beyond IPresenter.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view

import ca.jalvabex.common.base.iml.IPresenter

internal interface ChGoodAttributesGroupIPresenter : IPresenter<ChGoodAttributesGroupView>
