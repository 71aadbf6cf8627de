/*
 * Declares the presenter and view contract pair for a guide dialog, with no added members.
 */
package ca.jalvabex.common.hybrid.dialog

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface LocalLifeWeComGuideDialogContact {
    interface Presenter : IPresenter<View>

    interface View : IView

}
