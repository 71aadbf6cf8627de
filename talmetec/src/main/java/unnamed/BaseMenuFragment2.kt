package unnamed

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.service.RewardsService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.WaitListService

/**
 * The base of a restaurant's menu page (MealMenuFragment): the app's fragment with the services a page reads, the
 * signed-in user's, the wait list's (a joined party shows on its restaurant's menu) and the rewards'.
 */
abstract class BaseMenuFragment2 : BaseFragment() {
    protected val userService: UserProfileService
        get() = TalmetecApplication.getInstance().userService.userProfileService
    protected val waitListService: WaitListService
        get() = TalmetecApplication.getInstance().userService.waitListService
    protected val rewardService: RewardsService
        get() = TalmetecApplication.getInstance().userService.rewardsService
}
