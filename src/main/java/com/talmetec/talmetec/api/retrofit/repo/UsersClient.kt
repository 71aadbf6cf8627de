package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.safeApiCall
import com.talmetec.talmetec.service.UserProfileService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class UsersClient @Inject constructor(
    var api: UsersApi,
    var userProfileService: UserProfileService
) {
    /**
     * Moves the signed-in user to a service region; on success the stored user carries it too.
     */
    suspend fun updateServiceRegion(serviceRegionId: String): ResultWrapper<Unit> {
        return safeApiCall(Dispatchers.IO) {
            api.updateUser(UpdateUserBody(serviceRegionId))
        }.apply {
            if (this is ResultWrapper.Success)
                userProfileService.user?.service_region_id = serviceRegionId
        }
    }
}
