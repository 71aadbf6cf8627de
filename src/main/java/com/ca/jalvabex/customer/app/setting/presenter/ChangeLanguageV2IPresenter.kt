/*
 * Declares the presenter contract for switching the app language to a given Locale.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.setting.view.ChangeLanguageV2IView
import java.util.Locale

interface ChangeLanguageV2IPresenter :IPresenter<ChangeLanguageV2IView> {

    fun changeAppLanguage(locale: Locale)

}
