/*
 * Presenter contract for the sub-item page, bound to EnGoodAttributesSubitemView.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view

import ca.jalvabex.common.base.iml.IPresenter

interface EnGoodAttributesSubitemIPresenter : IPresenter<EnGoodAttributesSubitemView>
