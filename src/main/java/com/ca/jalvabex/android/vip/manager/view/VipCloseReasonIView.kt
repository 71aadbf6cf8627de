/*
 * Declares no members of its own and only extends IView.
 */
package com.ca.jalvabex.android.vip.manager.view

import ca.jalvabex.common.base.iml.IView

interface VipCloseReasonIView : IView
