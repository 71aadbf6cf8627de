/*
 * Base presenter bound to that guide dialog contract, adding no behavior.
 */
package ca.jalvabex.common.hybrid.dialog

import ca.jalvabex.common.base.presenter.BasePresenter

class LocalLifeWeComGuideDialogPresenter : BasePresenter<LocalLifeWeComGuideDialogContact.View>(),
    LocalLifeWeComGuideDialogContact.Presenter {
}
