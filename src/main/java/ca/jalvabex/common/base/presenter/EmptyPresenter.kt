/*
 * A presenter with no body of its own, typed to a nullable IView.
 */
package ca.jalvabex.common.base.presenter

import ca.jalvabex.common.base.iml.IView

class EmptyPresenter : BasePresenter<IView?>()
