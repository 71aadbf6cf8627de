/*
 * Abstract view model holding the meal actions shared by grocery screens. The three services come
 * from the application's service manager when the properties initialise, and the two clients are
 * injected in the init block, so both are ready once construction finishes. Adding a meal needs a
 * current dinner menu; without one only emptyDinnerMenuEvent fires. A restock reminder request
 * runs in viewModelScope and reports its outcome through the message and error events from
 * BaseViewModel2.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.repo.BannersClient
import com.talmetec.talmetec.api.retrofit.repo.MealsClient
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel2
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class GroceryBaseViewModel(application: Application) : BaseViewModel2(application) {
    private  val dinnerMenuService = talmetecApplication().serviceManager.dinnerMenuService
    private val mealService = talmetecApplication().serviceManager.mealService
    private val userProfileService = talmetecApplication().serviceManager.userProfileService
    val emptyDinnerMenuEvent = SingleLiveEvent<Void>()
    @Inject
     lateinit var mealsClient: MealsClient
     @Inject
      lateinit var bannersClient: BannersClient
    init {
        injectDependencies()
    }
    private fun injectDependencies() {
        // Fills the @Inject lateinit fields; reading either client before this runs would throw.
        talmetecApplication().appComponent.inject(this)
    }
    fun addMeal(meal: Meal) {
        // Without a dinner menu the meal cannot be added; let the UI react instead
        if (dinnerMenuService.getCurrentMenu() == null) {
            emptyDinnerMenuEvent.call()
            return
        }
        mealService.addMeal(meal)
    }

    fun removeMeal(meal: Meal) {
        mealService.removeMeal(meal)
    }
   fun requestRemindMeal(meal: Meal) {
        val mealId = meal.id
        val userId = userProfileService.user?.id
        // Without both ids there is nothing to send, so the request is dropped with no UI
        // feedback.
        if (mealId == null || userId == null) {
            return
        }
        viewModelScope.launch {
            val result = mealsClient.requestMealReminder(mealId, userId)
            // Only success and generic errors reach the UI; any other result kind is ignored.
            when (result) {
                is ResultWrapper.Success -> {
                    messageResEvent().value = R.string.success_reming_off_stock
                }
                is ResultWrapper.GenericError -> {
                    errorMessageEvent().value = result.error?.message ?: ""
                }
                else -> {}
            }
        }
    }
}
