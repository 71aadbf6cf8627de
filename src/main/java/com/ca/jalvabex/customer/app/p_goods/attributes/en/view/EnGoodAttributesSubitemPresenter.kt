/*
 * Presenter for the sub-item page; it adds nothing beyond BasePresenter's behaviour.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view

import ca.jalvabex.common.base.presenter.BasePresenter

class EnGoodAttributesSubitemPresenter :
    BasePresenter<EnGoodAttributesSubitemView>() , EnGoodAttributesSubitemIPresenter
