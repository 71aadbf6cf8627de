/*
 * View contract for the ID card chooser page, adding nothing to IView.
 */
package com.ca.jalvabex.customer.app.userinfo.view.authentication

import ca.jalvabex.common.base.iml.IView

interface UploadingFragmentView : IView {
}
