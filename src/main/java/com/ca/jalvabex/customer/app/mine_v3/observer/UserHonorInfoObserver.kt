/*
 * Callback for honor info updates; the default implementation does nothing.
 */
package com.ca.jalvabex.customer.app.mine_v3.observer

import com.ca.jalvabex.model.user.UserHonorInfoModel

interface UserHonorInfoObserver {
    fun updateUserHonorInfo(data: UserHonorInfoModel?) {}
}
