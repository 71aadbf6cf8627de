package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.talmetec.talmetec.adapter.DemandMealMenuAdapter
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.paddedColumn
import com.talmetec.talmetec.view.MealCounterView
import com.talmetec.talmetec.view.OnAddOrRemoveListener

/**
 * A meal's details over the menu (shown under the tag "Menu Details" when a meal row or its image is tapped): its
 * picture, name, description with its discount, price, and the menu row's counter, whose add and remove go to the
 * menu's listener. After a change the menu's visible rows are refreshed ([onMealsChanged]); when the menu refreshes
 * its rows, it calls [refreshMeals] so the counter here shows the cart's count too.
 */
class MenuDetailsDialogFragment() : DialogFragment() {

    private var listener: DemandMealMenuAdapter.OnDemandMealListener? = null
    private var onMealsChanged: (() -> Unit)? = null

    /**
     * The meal and menu type are kept in the arguments; the listener and [onMealsChanged] can't go in a Bundle, so a
     * dialog the system rebuilds (rotation, restore) has none and closes itself in [onViewCreated].
     */
    constructor(
        meal: Meal,
        menuType: MenuType?,
        listener: DemandMealMenuAdapter.OnDemandMealListener?,
        onMealsChanged: () -> Unit
    ) : this() {
        arguments = Bundle().apply {
            putSerializable(ARG_MEAL, meal)
            putSerializable(ARG_MENU_TYPE, menuType)
        }
        this.listener = listener
        this.onMealsChanged = onMealsChanged
    }

    private val meal: Meal
        get() = requireArguments().getSerializable(ARG_MEAL) as Meal
    private val menuType: MenuType?
        get() = requireArguments().getSerializable(ARG_MENU_TYPE) as? MenuType

    private var counter: MealCounterView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val content = context.paddedColumn()
        val menuType = menuType
        if (!meal.isInvalidImageUrl()) {
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            content.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200f.dpToPx()))
            Glide.with(context).load(meal.getImageUrl()).into(image)
        }
        content.addView(TextView(context).apply { text = meal.name; textSize = 18f })
        val description = meal.getMealDescriptionWithDiscount(context)
        if (!TextUtils.isEmpty(description)) content.addView(TextView(context).apply { text = description })
        meal.price?.toFloatOrNull()?.let { content.addView(TextView(context).apply { text = PriceFormatter.formatAmount(it) }) }
        if (menuType != null) {
            counter = MealCounterView(context).also {
                it.attachMealData(menuType, meal, listener)
                it.setOnAddRemoveListener(object : OnAddOrRemoveListener {
                    override fun onAddClicked() = notifyChanged()
                    override fun onRemoveClicked() = notifyChanged()
                })
                content.addView(it)
            }
        }
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost the menu's callbacks, so it closes instead of taking a change that would reach
        // nobody.
        if (onMealsChanged == null) dismiss()
    }

    /** The menu is told after the add or remove has gone to its listener (both run in the same click). */
    private fun notifyChanged() {
        view?.post { onMealsChanged?.invoke() }
    }

    /** The counter shows the cart's count again. */
    fun refreshMeals() {
        counter?.syncCount()
    }

    override fun onDestroyView() {
        counter = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MEAL = "meal"
        private const val ARG_MENU_TYPE = "menuType"
    }
}
