/*
 * Sends the app and SMS push settings to the user repository and yields the user info that comes
 * back, with the loading indicator turned off.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import io.reactivex.Observable

class UpdateAppPushUseCase(
  owner: LifecycleOwner?,
  private val repository: UserApiRepository
) : LoadingNetUseCase<UpdateAppPushRequest, UserInfoVoBean, ExtraData>(owner) {
  override fun isShowLoading(): Boolean {
    return false
  }

  override fun getObserver(request: UpdateAppPushRequest): Observable<BaseResponse2<UserInfoVoBean, ExtraData>> {
    // A null flag still goes into the map as a null value under its key and is not dropped; the
    // repository decides how it is sent.
    return repository.updateAppPushStatus(mutableMapOf("enableAppPush" to request.enableAppPush, "enableSmsPush" to request.enableSmsPush))
  }
}
