/*
 * Shows an add/remove counter for one meal, animating between a hidden "start" state and an "end"
 * state that shows the count through a MotionLayout. attachMealData must run first: it stores the
 * meal, menu type, callback and the MenuService for that type, and later calls read the count back
 * from that service's quantities. addMeal and removeMeal notify the listener and adapter callback,
 * then redraw from the service count. syncCount reconciles the shown text with the service without
 * firing callbacks. After each jump, the transition is set back to start→end so later
 * transitionToEnd and transitionToStart calls animate between the two states.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.MenuRecyclerAdapter
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.service.MenuService
import unnamed.ViewCountButtonBinding

class MealCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddCountInterface {
    private var meal: Meal? = null
    private var menuService: MenuService? = null
    private var menuType: MenuType? = null
    private var callback: MenuRecyclerAdapter.MenuAdapterCallback? = null
    var binding: ViewCountButtonBinding
    private var listener : OnAddOrRemoveListener? = null

    init {
        binding = ViewCountButtonBinding.inflate(LayoutInflater.from(context), this, true)

        binding.addButton.setOnClickListener {
            // A null meal also fails this check, so taps are ignored until attachMealData has run
            // and while the meal is not available.
            if((meal?.isAvailable() != true)) return@setOnClickListener
            addMeal()
        }

        binding.removeButton.setOnClickListener {
            if((meal?.isAvailable() != true)) return@setOnClickListener
            removeMeal()
        }
    }

    private fun updateProgress(progress: Float) {
        if (isAttachedToWindow) return  // Skip update if view is attached!

        val motionLayout = binding.motionLayout

        // Set the progress
        motionLayout.progress = progress
    }

    /**
     * Writes NaN progress and velocity and -1 start and end ids into the transition-state bundle,
     * then assigns the bundle back so MotionLayout reads the cleared values before the next
     * transition.
     */
    private fun resetTransitionState() {
        val motionLayout = binding.motionLayout

        // Get the mutable transition state bundle
        val transitionState = motionLayout.transitionState

        // Ensure all values are reset
        transitionState.putFloat("motion.progress", Float.NaN)
        transitionState.putFloat("motion.velocity", Float.NaN)
        transitionState.putInt("motion.StartState", -1)
        transitionState.putInt("motion.EndState", -1)

        // Apply the cleaned transition state
        motionLayout.transitionState = transitionState
    }

    /**
     * Jumps to the end state rather than playing the animation: an end→end transition with the end
     * constraint set applied and progress 1.
     */
    private fun showCountAnimated(currentCount: Int) {
        binding.count.text = currentCount.toString()

        // Apply constraints
        binding.motionLayout.setTransition(R.id.end, R.id.end)

        binding.motionLayout.getConstraintSet(R.id.end)?.applyTo(binding.motionLayout)
        // Force MotionLayout to refresh everything
        binding.motionLayout.updateState()

        // Progress to 1 progress
        binding.motionLayout.progress = 1f

        binding.motionLayout.transitionToEnd()
        // Restores the normal transition so later calls animate again.
        binding.motionLayout.setTransition(R.id.start, R.id.end)
    }

    /**
     * Mirror of showCountAnimated, snapping to the start state at progress 0.
     */
    private fun animateToStart() {
        // Apply constraints
        binding.motionLayout.setTransition(R.id.start, R.id.start)

        binding.motionLayout.getConstraintSet(R.id.start)?.applyTo(binding.motionLayout)
        // Force MotionLayout to refresh everything
        binding.motionLayout.updateState()

        // Progress to 0 progress
        binding.motionLayout.progress = 0f
        binding.motionLayout.transitionToStart()

        binding.motionLayout.setTransition(R.id.start, R.id.end)
    }

    /**
     * Sums quantities over every key whose name matches ignoring case, e.g. keys "Salad"×2 and
     * "salad"×1 give 3. Returns 0 when no service is set; if a service is set, meal must be
     * non-null.
     */
    private fun getMealCountByName(): Int {
        return menuService?.getMealQuantities()?.filter {
            it.key.name.equals(meal!!.name, true)
        }?.values?.sum()?: 0
    }

    override fun addMeal() {
        val menuService = menuService ?: return
        val menuType = menuType ?: return
        val meal = meal ?: return

        // Both notifications run before the count is read, so the count reflects any change they
        // made to the service.
        listener?.onAddClicked()
        callback?.onClickAddMeal(meal)
        resetTransitionState()
        // For customizable meals the counter text and animation are left unchanged here.
        if (!meal.can_customize) {
            val count = getMealCountByName()
            binding.count.text = count.toString()
            binding.motionLayout.transitionToEnd()
        }
    }

    /**
     * Returns true when the service holds a positive count. Example: count 3 with progress 0
     * animates to the end, and count 3 with progress already 1 only updates the text. A count of 0
     * always snaps to the start state. A negative count changes nothing and returns false.
     */
    override fun attachMealData(
        type: MenuType,
        meal: Meal,
        listener: MenuRecyclerAdapter.MenuAdapterCallback?
    ): Boolean {
        menuService = MenuService.getMenuService(type)
        this.menuType = type
        this.meal = meal
        this.callback = listener
        val count = getMealCountByName()
        if (count > 0 && binding.motionLayout.progress != 1F) {
            showCountAnimated(count)
            return true
        } else if (count == 0 && binding.motionLayout.progress != 0F) {
            animateToStart()
            return false
        } else {
            if (count > 0) {
                binding.count.text = count.toString()
                return true
            } else if (count == 0) {
                animateToStart()
            }
            return false
        }
    }

    /**
     * Needs all four fields set. Unparsable counter text counts as 0, so showing "2" while the
     * service holds 0 moves the view to the start state.
     */
    fun syncCount() {
        val menuService = menuService ?: return
        val menuType = menuType ?: return
        val meal = meal ?: return
        val callback = callback ?: return
        val count = getMealCountByName()
        val curCount = binding.count.text.toString().toIntOrNull() ?: 0
        if (count == curCount) return
        if (count == 0) {
            binding.motionLayout.transitionToStart()
            updateProgress(0F)
        } else if (count > 0) {
            binding.motionLayout.transitionToEnd()
            updateProgress(1F)
        }
        binding.count.text = count.toString()

    }

    override fun removeMeal() {
        val menuService = menuService ?: return
        val menuType = menuType ?: return
        val meal = meal ?: return
        val callback = callback ?: return

        listener?.onRemoveClicked()
        // Uses the stored meal if the map holds an equal key; otherwise it uses the key with the
        // same id, which is null when none matches.
        val mealData = if (menuService.getMealQuantities().containsKey(meal)) {
            this.meal
        } else {
            menuService.getMealQuantities().keys.find { it.id == meal.id }
        }

        callback.onClickDeleteMeal(mealData)
        resetTransitionState()
        val count = getMealCountByName()
        if (count == 0)
            binding.motionLayout.transitionToStart()
        binding.count.text = count.toString()
    }

    fun setOnAddRemoveListener(onAddOrRemoveListener : OnAddOrRemoveListener) {
        this.listener = onAddOrRemoveListener
    }
}
