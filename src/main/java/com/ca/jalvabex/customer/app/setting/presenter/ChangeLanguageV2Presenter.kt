/*
 * Sends the chosen Locale to the server as a language type through UpdateUserInfoUseCase. On a
 * successful reply it stores the returned user info in UserInfoHolder and then tells the view. The
 * use case is built in attachView, so attachView must run before changeAppLanguage.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.android.login.usecase.UpdateUserInfoUseCase
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.setting.view.ChangeLanguageV2IView
import java.util.Locale

class ChangeLanguageV2Presenter :BasePresenter<ChangeLanguageV2IView>(),ChangeLanguageV2IPresenter {


    /**
     * Lateinit, so reading it before attachView throws UninitializedPropertyAccessException.
     */
    lateinit var updateUserInfoUseCase: UpdateUserInfoUseCase

    override fun attachView(view: ChangeLanguageV2IView?) {
        super.attachView(view)
        updateUserInfoUseCase = UpdateUserInfoUseCase(lifecycleOwnerCompat)
    }

    override fun changeAppLanguage(locale: Locale) {
        updateUserInfoUseCase.ktxExecute2Inner(UseCaseExecuteOption<UpdateUserInfoRequest, UserInfoVoBean, ExtraData>().apply {
            // InternationalLanguageManager maps the locale to a language type, which is the only
            // field this request sets.
            request = UpdateUserInfoRequest.Builder()
                .setLang(InternationalLanguageManager.instance.getLanguageTypeForLocale(locale))
                .build()
            onSuccess {
                // A null response or null data ends here, and neither the holder nor the view is
                // touched.
                it?.data?.let { userInfo ->
                    //更新本地数据
                    UserInfoHolder.getmInstance().userInfoBean = userInfo
                    // The view gets back the locale that was passed in, not a value read from the
                    // reply.
                    getView().changeAppLanguageSuccess(locale)
                }
            }
        })
    }


}
