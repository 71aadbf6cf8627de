/*
 * View contract for the authentication screen that declares nothing beyond IView.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import ca.jalvabex.common.base.iml.IView

interface UserAuthenticationInfoView : IView
