/*
 * Presenter for the deliverer home screen, adding nothing to BasePresenter.
 */
package com.ca.jalvabex.android.deliverer.view

import ca.jalvabex.common.base.presenter.BasePresenter

class DelivererHomePresenter : BasePresenter<DelivererHomeActivityContact.View>(), DelivererHomeActivityContact.Presenter {

}
