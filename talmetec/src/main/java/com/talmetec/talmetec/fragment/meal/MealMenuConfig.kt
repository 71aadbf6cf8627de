package com.talmetec.talmetec.fragment.meal

/** The menu page's settings (MealMenuFragment). */
object MealMenuConfig {
    /** Meal rows a category shows before its "more" row (the page's own example: "5 rows shown, more button at 20"). */
    const val MAX_MEALS_PER_CATEGORY = 5
}
